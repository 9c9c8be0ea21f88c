/*
 * Saves the hobby being edited, then finishes the editor with a result intent.
 */
package app.hobby.listeners;

import android.content.Intent;
import android.view.View;

import com.elderex.cleaner.timer.hobby.addHobbyActivity;

public final class SaveClickListener implements View.OnClickListener {
    public final addHobbyActivity activity;

    public SaveClickListener(addHobbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // When the save button is disabled, the click does nothing.
        if (this.activity.saveButton.isEnabled()) {
            this.activity.hobby.setTitle(this.activity.titleEdit.getText().toString());
            // Editing keeps the original createTime, which HobbyFragmentLoadThread matches against
            // hobby_sort, so an edited hobby keeps its place in the order. A new hobby gets the
            // screen's timestamp.
            this.activity.hobby.setCreateTime(this.activity.isEditMode ? this.activity.hobby.getCreateTime() : this.activity.timestamp);
            if (this.activity.isEditMode) {
                this.activity.hobby.update(this.activity.hobby.getId());
            } else {
                this.activity.hobby.save();
            }
            Intent intent = new Intent();
            intent.putExtra("result", true);
            // The result is code 0 with the result extra set to true.
            this.activity.setResult(0, intent);
            this.activity.finish();
        }
    }
}
