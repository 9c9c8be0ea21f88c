/*
 * Opens the task list screen for one category. It passes the category's title, a sort key built
 * from its creation time, and a query condition whose argument is that same creation time, so the
 * screen selects tasks whose type column matches.
 */
package app.browse;

import android.content.Intent;
import android.view.View;

import com.elderex.cleaner.timer.todo.todoActivity;
import com.elderex.cleaner.timer.typeBrowse.type;

import java.util.Objects;

public final class TypeOpenListener implements View.OnClickListener {
    public final TypeAdapter adapter;
    public final type type;

    @Override
    public final void onClick(View view) {
        TypeAdapter typeAdapter = this.adapter;
        type clickedType = this.type;
        Objects.requireNonNull(typeAdapter);
        Intent intent = new Intent(typeAdapter.context, todoActivity.class);
        intent.putExtra("isDefault", false);
        intent.putExtra("title", clickedType.getTitle());
        // The sort key is the creation time with _sort appended; if getCreateTime() returns X, the
        // key is X_sort.
        intent.putExtra("sort", clickedType.getCreateTime() + "_sort");
        intent.putExtra("condition", "type = ?");
        intent.putExtra("content", clickedType.getCreateTime());
        typeAdapter.context.startActivity(intent);
    }

    public TypeOpenListener(TypeAdapter typeAdapter, type type) {
        this.adapter = typeAdapter;
        this.type = type;
    }
}
