package com.elderex.cleaner.timer.typeBrowse;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.myViews.XiaYiYeNestedScrollView;
import com.elderex.cleaner.timer.todo.todoActivity;

import app.browse.FabScrollListener;
import app.browse.FinishClickListener;
import app.browse.TypeAdapter;
import app.browse.TypeUpdateHandler;
import app.browse.TypeLoadThread;
import app.browse.TaskCountThread;
import app.text.util.StringHelper;
import app.ui.dialog.DialogHelper;
import app.ui.dialog.ThemeUtils;

import java.util.ArrayList;
import java.util.List;

public class typeBrowsectivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    public TextView diyText, highText, lowText, middleText;
    /**
     * Not set in this class; it must be assigned before add() confirms a name, because onInput
     * reads adapter.types.
     */
    public TypeAdapter adapter;


    public int lowCount = 0;
    public int middleCount = DEFAULT_VALUE;
    public RecyclerView recyclerView;
    public int highCount = 0;
    /**
     * Shared with the adapter in onInput, so both refer to one list.
     */
    public List<type> types = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Called before setContentView so that the layout is inflated after the theme call.
        ThemeUtils.applyTheme(this);
        setContentView(R.layout.activity_type_browse);

        //初始化
        diyText = findViewById(R.id.textView_diy);
        highText = findViewById(R.id.textView_hight);
        lowText = findViewById(R.id.textView_low);
        middleText = findViewById(R.id.textView_middle);
        Toolbar mToolbar = findViewById(R.id.toolbar);


        //toolbar界面基本设置
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.title_Color, typedValue, true);
        mToolbar.setNavigationOnClickListener(new FinishClickListener(this));

         /*类型集合 RecyclerView 初始化*/
        recyclerView = findViewById(R.id.recyclerView);
        //展示样式
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Lets the enclosing scroll view do the scrolling, since the list sits inside it.
        recyclerView.setNestedScrollingEnabled(false);


        //FAB
        FloatingActionButton fab = findViewById(R.id.fab);
        XiaYiYeNestedScrollView scrollView = findViewById(R.id.scrollview);
        // The listener receives the FAB so it can react to scroll changes of the outer view.
        scrollView.setXiaYiYeOnScrollChanged(new FabScrollListener(fab));

    }

    @Override
    public void onResume() {
        super.onResume();
        // A new handler and two new threads on each resume, so the data is reloaded whenever the
        // screen comes back to the front.
        TypeUpdateHandler handler = new TypeUpdateHandler(this);
        new TypeLoadThread(this, handler).start();
        new TaskCountThread(this, handler).start();
    }

    public void add(View view) {
        DialogHelper dialogHelper = new DialogHelper();
        //获取名称
        String joinedNames = "";
        // Builds "-" plus each title; titles "A" and "B" give "-A-B", which split turns into ["",
        // "A", "B"], and a title that contains "-" is split into pieces.
        for (type type : types) {
            joinedNames = StringHelper.concat2(joinedNames, "-").append(type.title).toString();
        }
        String[] existingNames = joinedNames.split("-");
        // The existing names are passed to the input dialog together with the title, hint and
        // button texts.
        dialogHelper.showInputDialog(typeBrowsectivity.this, getString(R.string.add_type), "", getString(R.string.please_input_type_name), getString(R.string.title_confirm), getString(R.string.title_cancel), existingNames, new DialogHelper.InputDialogCallback() {
            @Override
            public void onInput(String content) {
                type type = new type();
                type.setTitle(content);
                recyclerView.setVisibility(View.VISIBLE);
                diyText.setText(R.string.my_diy);
                // A new type starts with count 0 and its creation time as a millisecond string.
                type.setCount(0);
                type.setCreateTime(String.valueOf(System.currentTimeMillis()));
                types.add(type);
                // The adapter is refreshed before type.save() runs, so the row is visible even
                // before it is saved.
                adapter.types = types;
                adapter.notifyDataSetChanged();
                type.save();
                dialogHelper.currentDialog.dismiss();
            }

            @Override
            public void cancel() {
                dialogHelper.currentDialog.dismiss();
            }
        });
    }


    public void browseHigh(View view) {
        Intent i = new Intent(this, todoActivity.class);
        i.putExtra("isDefault", false);
        i.putExtra("title", "高优先级");
        i.putExtra("sort", "high_sort");
        i.putExtra("condition", "degree = ?");
        i.putExtra("content", "2");

        startActivity(i);
    }

    public void browseLow(View view) {
        Intent i = new Intent(this, todoActivity.class);
        i.putExtra("isDefault", false);
        i.putExtra("title", "低优先级");
        i.putExtra("sort", "low_sort");
        i.putExtra("condition", "degree = ?");
        i.putExtra("content", "0");

        startActivity(i);
    }

    public void browseMiddle(View view) {
        Intent i = new Intent(this, todoActivity.class);
        i.putExtra("isDefault", false);
        i.putExtra("title", "中优先级");
        i.putExtra("sort", "middle_sort");
        i.putExtra("condition", "degree = ?");
        i.putExtra("content", "1");
        startActivity(i);
    }


}
