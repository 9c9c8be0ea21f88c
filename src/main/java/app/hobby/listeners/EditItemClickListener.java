/*
 * Opens the hobby editor prefilled with one hobby. The launch goes through the adapter rather than
 * the context.
 */
package app.hobby.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elderex.cleaner.timer.database.hobby;
import com.elderex.cleaner.timer.hobby.addHobbyActivity;

import app.hobby.adapter.HobbyAdapter;

public final class EditItemClickListener implements View.OnClickListener {
    /**
     * The dialog must be assigned before a click reaches onClick, because it is dismissed there.
     */
    public final DialogHolder dialogHolder;
    public final Context context;
    public final hobby item;
    public final HobbyAdapter adapter;


    public EditItemClickListener(DialogHolder dialogHolder, Context context, hobby item, HobbyAdapter adapter) {
        this.dialogHolder = dialogHolder;
        this.adapter = adapter;
        this.context = context;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The hobby travels under the extra key hobby, and the receiving screen has to read the
        // same key.
        Intent intent = new Intent(context, addHobbyActivity.class);
        // Opens the editor with this hobby and request code 0, and the dialog closes after the
        // launch.
        intent.putExtra("hobby", item);
        adapter.startEditor(intent);
        dialogHolder.dialog.dismiss();
    }
}
