/*
 * Receives the confirmed priority, type id and note from the type dialog and stores them on the
 * task. The type title is looked up in the database by create time. The chip then shows the
 * priority and type names, or is hidden when neither is set.
 */
package app.timer.dialog;

import android.view.View;

import com.google.android.material.chip.Chip;
import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.Dialog.AddTaskBottomDialog;
import com.elderex.cleaner.timer.Dialog.setTypeBottomDialog;
import com.elderex.cleaner.timer.typeBrowse.type;

import java.util.List;

import org.litepal.LitePal;

public final class TypeSelectedListener implements setTypeBottomDialog.OnTypeSelectedListener {
    public final AddTaskBottomDialog dialog;
    public final Chip chip;

    public TypeSelectedListener(AddTaskBottomDialog dialog, Chip chip) {
        this.dialog = dialog;
        this.chip = chip;
    }

    @Override
    public final void onSelected(int priority, String typeId, String note) {
        dialog.task.updatedBy = typeId;
        dialog.task.degree = priority;
        dialog.task.extraNote = note;
        chip.setVisibility(View.VISIBLE);
        // Both -1 and -2 count as no priority, and both "NULL" and the empty string count as no
        // type.
        boolean hasPriority = dialog.task.degree != -1 && dialog.task.degree != -2;
        boolean hasCustomType = !dialog.task.updatedBy.equals("NULL") && !dialog.task.updatedBy.equals("");
        // This lookup runs on every selection. An id with no match, including "NULL", keeps the
        // fixed default label.
        List<type> matched = LitePal.where("createtime = ?", dialog.task.updatedBy).find(type.class);
        String typeName = "未归类";
        if (!matched.isEmpty()) {
            typeName = matched.get(0).getTitle();
        }
        String priorityName = "";
        // Any degree other than 0, 1 or 2, including -1 and -2, shows the null-degree string.
        switch (dialog.task.degree) {
            default:
                priorityName = dialog.context.getString(R.string.degree_null);
                break;
            case 0:
                priorityName = dialog.context.getString(R.string.degree_low);
                break;
            case 1:
                priorityName = dialog.context.getString(R.string.degree_middle);
                break;
            case 2:
                priorityName = dialog.context.getString(R.string.degree_high);
                break;
        }
        // For example, degree -1 with a known type shows "<null degree>,<title>", and degree 1
        // with no type shows the middle string, a comma and the default label.
        if (hasPriority || hasCustomType) {
            String display = priorityName + "," + typeName;
            chip.setText(display);
        } else {
            chip.setVisibility(View.GONE);
        }
    }
}
