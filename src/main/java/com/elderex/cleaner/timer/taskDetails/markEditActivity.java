/*
 * Lets the user edit the category text of one CountdownItem passed in through the intent under the
 * "task" key. The toolbar shows the task's title, and the edit box starts with its category unless
 * that is empty or the string "NULL". Each text change writes the new text back into the task and
 * passes the task to AppPrefs.save.
 */
package com.elderex.cleaner.timer.taskDetails;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.elderex.MagicTodoPre.R;

import app.util.AppPrefs;
import app.globals.CountdownItem;
import task.listeners.TaskMarkEditCloseListener;
import app.ui.dialog.ThemeUtils;

/**************************************************
 * 功能简介：用于编辑标签
 **************************************************/
public class markEditActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.applyTheme(this);
        setContentView(R.layout.activity_mark_edit);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        EditText editText = findViewById(R.id.editText);
        // getSerializableExtra yields null when no "task" extra was sent; the title and text setup
        // is then skipped, but the back listener and the text watcher are still attached.
        CountdownItem task = (CountdownItem) getIntent().getSerializableExtra("task");
        if (task!=null){
            toolbar.setTitle(task.title);
            if (task.category.equals("NULL")||task.category.isEmpty()){

            }else {
                editText.setText(task.category);
            }
        }
        toolbar.setNavigationOnClickListener(new TaskMarkEditCloseListener(this));
        // 监听文本编辑框内容变化事件
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 在文本变化之前调用
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 在文本变化时调用
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 在文本变化之后调用
                // Without a task there is nothing to save the text into.
                if (task != null) {
                    // Runs after every edit, so the task is saved again on each keystroke rather
                    // than once on leaving the screen.
                    task.category = editText.getText().toString();
                    AppPrefs.save(task);
                }
            }
        });
    }

}
