/*
 * Builds a bottom sheet for entering or editing a task, bound to the CountdownItem passed in.
 * onCreate ties the title field to the add button and attaches listener objects to the deadline,
 * category, alarm and repeat chips; each listener is given this dialog and its chip. onCreate then
 * fills those chips from the task's current fields, where "NULL", an empty string, -1 or -2 mean
 * not set. The repeat callback writes repeatType and iconName directly into the task.
 * SaveTaskClickListener receives the dialog and both text fields and is attached to the add button
 * last.
 */
package com.elderex.cleaner.timer.Dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.lxj.xpopup.core.BottomPopupView;
import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.typeBrowse.type;

import app.timer.dialog.AlarmClearClickListener;
import app.timer.dialog.AlarmMenuClickListener;
import app.timer.dialog.ChipTypeClickListener;
import app.timer.dialog.ClearDateClickListener;
import app.timer.dialog.DdlClearClickListener;
import app.timer.dialog.OpenDatePickerListener;
import app.timer.dialog.RepeatClearClickListener;
import app.timer.dialog.RepeatDialog;
import app.timer.dialog.SaveTaskClickListener;
import app.globals.CountdownItem;
import app.ui.dialog.DateFormatter;

import java.util.List;

import org.litepal.LitePal;

public class AddTaskBottomDialog extends BottomPopupView {
    public OnFinishListener finishListener;
    public Context context;
    public MaterialButton addButton;
    public setTypeBottomDialog typeDialog;
    /**
     * Kept as a field because the repeat callback is created before this chip is looked up, and
     * the callback reads the chip only later, when a repeat is chosen.
     */
    public Chip repeatChip;
    /**
     * This is the caller's own object, not a copy, so assignments made here, such as those in the
     * repeat callback, are visible to the caller.
     */
    public CountdownItem task;

    public AddTaskBottomDialog(Context context, CountdownItem task) {
        super(context);
        this.context = context;
        this.task = task;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.bottom_add_task;
    }


    @Override
    public int getMaxHeight() {
        // Caps the sheet at 85% of the window height, for example 2000 gives 1700.
        return (int) (com.lxj.xpopup.util.XPopupUtils.getWindowHeight(getContext()) * 0.85f);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate() {
        addButton = findViewById(R.id.button_add);
        EditText editText_title = findViewById(R.id.edittext_title);
        EditText editText_content = findViewById(R.id.edittext_content);

        //监听标题
        editText_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only emptiness is checked, so a title of just spaces still enables the button.
                // The button's state before the first edit comes from the layout.
                if (editable.toString().isEmpty()) {
                    //没有标题
                    addButton.setEnabled(false);
                } else {
                    addButton.setEnabled(true);
                }
            }
        });


        //截止日期
        Chip chip_date = findViewById(R.id.chip_date);
        // A single listener instance serves both the chip and its icon, so tapping either one runs
        // the same handler.
        OpenDatePickerListener datePickerListener = new OpenDatePickerListener(this, chip_date);
        chip_date.setOnClickListener(datePickerListener);
        findViewById(R.id.imageView_date).setOnClickListener(datePickerListener);
        chip_date.setOnCloseIconClickListener(new DdlClearClickListener(this, chip_date));


        //任务类型
        Chip chip_type = findViewById(R.id.chip_type);
        // The type chip's close icon is shown unconditionally here, while the date, alarm and
        // repeat chips show theirs only when a value is loaded below.
        chip_type.setCloseIconVisible(true);
        ChipTypeClickListener chipTypeListener = new ChipTypeClickListener(this, chip_type);
        findViewById(R.id.imageView_type).setOnClickListener(chipTypeListener);
        chip_type.setOnClickListener(chipTypeListener);
        chip_type.setOnCloseIconClickListener(new ClearDateClickListener(this, chip_type));


        //提醒我
        Chip chip_alarm = findViewById(R.id.chip_alarm);
        AlarmMenuClickListener alarmMenuListener = new AlarmMenuClickListener(this, chip_alarm);
        chip_alarm.setOnClickListener(alarmMenuListener);
        findViewById(R.id.imageView_alarm).setOnClickListener(alarmMenuListener);
        chip_alarm.setOnCloseIconClickListener(new AlarmClearClickListener(this, chip_alarm));

        //重复日程
        View.OnClickListener repeatClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RepeatDialog repeatDialog = new RepeatDialog();
                // The current repeatType and iconName are passed in, so the dialog opens on the
                // existing repeat settings.
                repeatDialog.show(context, task.repeatType, task.iconName, new RepeatDialog.OnRepeatSelectedListener() {
                    @Override
                    public void onRepeatSelected(int repeatType, List<Integer> selectedDays, String repeatSummary) {
                        repeatChip.setText(repeatSummary);
                        repeatChip.setChecked(true);
                        repeatChip.setVisibility(View.VISIBLE);
                        repeatChip.setCloseIconVisible(true);
                        repeatChip.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        // The repeat type is 0 for day, 1 for week and 2 for month,
                        // matching the switch below.
                        task.repeatType = repeatType;
                        // repeatType is set at once, but the day list is joined on a new thread
                        // with a dash before each entry. For example, [1, 3, 5] becomes "-1-3-5",
                        // and a null or empty list gives "". The result replaces task.iconName
                        // when the thread runs.
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                String repeatInfo = "";
                                if (selectedDays != null) {
                                    for (Integer i : selectedDays
                                    ) {
                                        repeatInfo = repeatInfo + "-" + i;
                                    }
                                }
                                //重复列表
                                task.iconName = repeatInfo;
                            }
                        }.start();
                    }
                });
            }
        };


        repeatChip = findViewById(R.id.chip_repeat);
        repeatChip.setOnClickListener(repeatClickListener);
        findViewById(R.id.imageView_repeat).setOnClickListener(repeatClickListener);
        repeatChip.setOnCloseIconClickListener(new RepeatClearClickListener(this));


        //设置已有内容
        //设置闹钟
        String alarmId = task.colorTag;
        // colorTag must be non-null. It is split on dashes. With sortIndex 0, parts 0 and 1 are
        // used, so "8-5" shows 8:05. With any other sortIndex, parts 3 and 4 are used, so the
        // string then needs at least five parts. A non-numeric part makes parseInt throw
        // NumberFormatException.
        if (!alarmId.isEmpty() && !alarmId.equals("NULL")) {
            String[] alarmString = alarmId.split("-");
            int hour;
            int minute;
            String title;
            if (task.sortIndex == 0) {
                hour = Integer.parseInt(alarmString[0]);
                minute = Integer.parseInt(alarmString[1]);
                // Minutes are zero-padded, so 9:05 is shown as "9:05".
                title = context.getString(R.string.at) + hour + ":" + (minute < 10 ? "0" : "") + minute + context.getString(R.string.alarm_me_time);
            } else {
                hour = Integer.parseInt(alarmString[3]);
                minute = Integer.parseInt(alarmString[4]);
                title = context.getString(R.string.at) + hour + ":" + (minute < 10 ? "0" : "") + minute + context.getString(R.string.alarm_me_time);
            }
            chip_alarm.setText(title);
            chip_alarm.setCloseIconVisible(true);
            chip_alarm.setVisibility(View.VISIBLE);
        }
        //设置重复日程
        if (task.repeatType != -1 && task.repeatType != -2) {
            // Only the values 0 to 2 change the text. Any other value besides -1 and -2 still
            // makes the chip visible, keeping the layout's text.
            switch (task.repeatType) {
                case 0:
                    repeatChip.setText(context.getString(R.string.repeat_day));
                    break;
                case 1:
                    repeatChip.setText(context.getString(R.string.repeat_week));
                    break;
                case 2:
                    repeatChip.setText(context.getString(R.string.repeat_month));
                    break;
            }
            repeatChip.setVisibility(View.VISIBLE);
            repeatChip.setCloseIconVisible(true);
        }

        //设置截止日期
        if (!task.coverPath.equals("NULL") && !task.coverPath.isEmpty()) {
            String[] dateStrings = task.coverPath.split("-");
            chip_date.setCloseIconVisible(true);
            chip_date.setText(dateStrings[1] + context.getString(R.string.title_month) + dateStrings[2] + context.getString(R.string.calendar_day) + " " + DateFormatter.formatTime(task.deadline));
            chip_date.setVisibility(View.VISIBLE);
        }

        //设置分类
        Boolean has_priority = false;  //是否设置了任务优先度
        Boolean has_type = false;  //是否设置了任务类型

        // The degree (priority) is 2 for high, 1 for middle and 0 for low, while -1 and -2
        // mean none.
        if (task.degree != -1 && task.degree != -2) {
            has_priority = true;
        }

        if (!task.updatedBy.equals("NULL") && !task.updatedBy.equals("")) {
            has_type = true;
        }
        //查询分类显示名称
        String typeName;
        // The lookup runs even when has_type is false. Only the first matching row's title is
        // used. When no row's createtime equals updatedBy, the fixed fallback label is used.
        List<type> types = LitePal.where("createtime = ?", task.updatedBy).find(type.class);
        if (!types.isEmpty()) {
            typeName = types.get(0).getTitle();
        } else {
            typeName = "未归类";
        }

        String degreeName;
        switch (task.degree) {
            case 2:
                degreeName = context.getString(R.string.degree_high);
                break;
            case 1:
                degreeName = context.getString(R.string.degree_middle);
                break;
            case 0:
                degreeName = context.getString(R.string.degree_low);
                break;
            default:
                degreeName = context.getString(R.string.degree_null);
                break;
        }
        // Once either value is set, both are shown. For example, degree 1 with no category reads
        // as the middle label, a comma, then the fallback label.
        if (has_priority || has_type) {
            chip_type.setText(degreeName + "," + typeName);
            // VISIBLE is the View.VISIBLE constant, inherited through the popup's View superclass.
            chip_type.setVisibility(VISIBLE);
            chip_type.setCloseIconVisible(true);
        }


        //确定添加
        addButton.setOnClickListener(new SaveTaskClickListener(this, editText_title, editText_content));
    }

    public interface OnFinishListener {
        void onFinish(CountdownItem task);
    }

    /**
     * Only one callback is kept; a later call replaces the earlier one.
     */
    public void setOnFinishListener(OnFinishListener listener) {
        this.finishListener = listener;
    }
}
