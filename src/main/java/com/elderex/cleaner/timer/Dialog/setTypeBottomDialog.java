/*
 * Shows a bottom sheet for choosing a task's priority and category together. The constructor
 * records the starting priority and category key twice, once as the original values and once as
 * the selected ones. The click listeners built in onCreate each receive this dialog.
 * updatePriorityViews redraws the four priority rows from selectedPriority and enables the confirm
 * button only when the selection differs from the original. loadTypes reads every stored category
 * on a worker thread, prepends an extra entry, marks the selected one and passes the list to the
 * adapter through a Handler.
 */
package com.elderex.cleaner.timer.Dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.lxj.xpopup.core.BottomPopupView;
import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.typeBrowse.type;

import app.timer.dialog.ConfirmTypeClickListener;
import app.timer.dialog.HighDegreeClickListener;
import app.timer.dialog.OpenTypeBrowseListener;
import app.timer.dialog.ResetTypeClickListener;
import app.timer.dialog.SetNegativeListener;
import app.timer.dialog.SetPositiveListener;
import app.timer.dialog.TypeChangeListener;
import app.ui.adapter.TypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class setTypeBottomDialog extends BottomPopupView {
    public Context context;
    public OnTypeSelectedListener listener;

    public RecyclerView recyclerView;
    public TypeAdapter adapter;
    public List<type> types;

    public MaterialButton addButton;

    /**
     * The original pair is compared with the selected pair in updatePriorityViews. "NULL" and -1
     * mean no category and no priority.
     */
    public String originalTypeId = "NULL";
    public int originalPriority = -1;
    public String selectedTypeId = "NULL";
    public int selectedPriority = -1;

    public ImageView defaultIcon, lowIcon, middleIcon, highIcon;
    public ConstraintLayout defaultItem, lowItem, middleItem, highItem;


    public String selectedTypeName = "";

    public setTypeBottomDialog(Context context, int priority, String typeId, OnTypeSelectedListener listener) {
        super(context);
        // -2 is folded into -1, so both "none" values compare as equal and select the default row.
        if (priority == -2) {
            priority = -1;
        }
        this.context = context;
        this.listener = listener;
        this.selectedTypeId = typeId;
        this.selectedPriority = priority;
        this.originalPriority = priority;
        this.originalTypeId = typeId;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.bottom_set_type;
    }

    @Override
    public int getMaxHeight() {
        // Uses the full window height with no 85% cap.
        return com.lxj.xpopup.util.XPopupUtils.getWindowHeight(getContext());
    }


    @Override
    public void onCreate() {
        recyclerView = findViewById(R.id.recyclerView);
        addButton = findViewById(R.id.button_add);

        defaultIcon = findViewById(R.id.button_default);
        highIcon = findViewById(R.id.button_high);
        middleIcon = findViewById(R.id.button_middle);
        lowIcon = findViewById(R.id.button_low);

        defaultItem = findViewById(R.id.item_default);
        lowItem = findViewById(R.id.item_low);
        middleItem = findViewById(R.id.item_middle);
        highItem = findViewById(R.id.item_high);

        //初始化分类
        types = new ArrayList<>();


        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);


        defaultItem.setOnClickListener(new SetNegativeListener(this));
        lowItem.setOnClickListener(new ResetTypeClickListener(this));
        middleItem.setOnClickListener(new SetPositiveListener(this));
        highItem.setOnClickListener(new HighDegreeClickListener(this));
        addButton.setOnClickListener(new ConfirmTypeClickListener(this));
        findViewById(R.id.button_type).setOnClickListener(new OpenTypeBrowseListener(this));

        // loadTypes returns at once and fills the list later, while updatePriorityViews runs now.
        // Both read the view fields assigned above. Because the constructor sets the original and
        // selected values equal, the button starts disabled.
        loadTypes();
        updatePriorityViews();


    }

    public final void updatePriorityViews() {
        //选择有改动时才能确定
        boolean enable;
        // For example, original "k1" with -1 and selected "k1" with 2 enables the button; setting
        // the priority back to -1 disables it again. originalTypeId must be non-null for equals to
        // run.
        if (!originalTypeId.equals(selectedTypeId)) {
            enable = true;
        } else {
            enable = originalPriority != selectedPriority;
        }
        addButton.setEnabled(enable);


        // The highlight follows selectedPriority, not originalPriority: 0 is low, 1 is middle, 2
        // is high, and anything else is the default item.
        switch (selectedPriority) {
            // Each case sets all four icons and all four backgrounds, so the previous highlight is
            // cleared without being tracked.
            case 0:
                //更新UI
                highIcon.setImageResource(R.drawable.ic_button_unselected);
                lowIcon.setImageResource(R.drawable.ic_button_selected_low);
                middleIcon.setImageResource(R.drawable.ic_button_unselected);
                defaultIcon.setImageResource(R.drawable.ic_button_unselected);

                highItem.setBackgroundResource(R.drawable.bg_type_null_with_stroke);
                lowItem.setBackgroundResource(R.drawable.bg_type_low_with_stroke);
                defaultItem.setBackgroundResource(R.drawable.bg_type_null_with_stroke);
                middleItem.setBackgroundResource(R.drawable.bg_type_null_with_stroke);
                break;
            case 1:
                //更新UI
                highIcon.setImageResource(R.drawable.ic_button_unselected);
                lowIcon.setImageResource(R.drawable.ic_button_unselected);
                middleIcon.setImageResource(R.drawable.ic_button_selected_middle);
                defaultIcon.setImageResource(R.drawable.ic_button_unselected);

                highItem.setBackgroundResource(R.drawable.bg_type_null_with_stroke);
                lowItem.setBackgroundResource(R.drawable.bg_type_null_with_stroke);
                defaultItem.setBackgroundResource(R.drawable.bg_type_null_with_stroke);
                middleItem.setBackgroundResource(R.drawable.bg_type_middle_with_stroke);
                break;
            case 2:
                highIcon.setImageResource(R.drawable.ic_button_selected_important);
                lowIcon.setImageResource(R.drawable.ic_button_unselected);
                middleIcon.setImageResource(R.drawable.ic_button_unselected);
                defaultIcon.setImageResource(R.drawable.ic_button_unselected);

                lowItem.setBackgroundResource(R.drawable.bg_type_null_with_stroke);
                middleItem.setBackgroundResource(R.drawable.bg_type_null_with_stroke);
                defaultItem.setBackgroundResource(R.drawable.bg_type_null_with_stroke);
                highItem.setBackgroundResource(R.drawable.bg_type_high_with_stroke);
                break;
            default:
                highIcon.setImageResource(R.drawable.ic_button_unselected);
                lowIcon.setImageResource(R.drawable.ic_button_unselected);
                middleIcon.setImageResource(R.drawable.ic_button_unselected);
                defaultIcon.setImageResource(R.drawable.ic_button_selected);

                lowItem.setBackgroundResource(R.drawable.bg_type_null_with_stroke);
                middleItem.setBackgroundResource(R.drawable.bg_type_null_with_stroke);
                highItem.setBackgroundResource(R.drawable.bg_type_null_with_stroke);
                defaultItem.setBackgroundResource(R.drawable.bg_type_default_with_stroke);
                break;
        }

    }

    public void loadTypes() {
        // new Handler() binds to the Looper of the thread that calls loadTypes, so the adapter is
        // created on that thread rather than on the worker. The calling thread must have a Looper.
        @SuppressLint("HandlerLeak") Handler handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // The worker sends only message 0, so this is the only case handled.
                if (msg.what == 0) {
                    adapter = new TypeAdapter(context, types, new TypeChangeListener(setTypeBottomDialog.this));
                    recyclerView.setAdapter(adapter);

                    recyclerView.setVisibility(View.VISIBLE);

                    //layoutAnimation动画
                    recyclerView.scheduleLayoutAnimation();
                }
            }
        };
        // The worker reassigns types before sending the message, so the handler builds the adapter
        // from the reloaded list with the extra entry at index 0.
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Replaces the empty list set in onCreate() with every stored category.
                types = LitePal.findAll(type.class);
                // The extra entry is only added to the in-memory list, at position 0, so stored
                // categories start at index 1 in the adapter.
                type type = new type();
                type.setTitle(context.getString(R.string.this_fair_not_classic));

                // If a category is selected, every type whose createtime matches it is
                // checked; otherwise the synthetic first entry is checked.
                if (!selectedTypeId.equals("NULL") && !selectedTypeId.isEmpty()) {
                    //选中对应的type
                    for (type t :
                            types) {
                        // If no stored createtime matches selectedTypeId, no entry is checked, and
                        // that includes the extra one.
                        if (t.getCreateTime().equals(selectedTypeId)) {
                            t.setCheck(true);
                        }
                    }
                } else {
                    type.setCheck(true);
                }
                types.add(0, type);
                handler.sendEmptyMessage(0);
            }
        }.start();
    }


    public interface OnTypeSelectedListener {

        /**
         * Reports the chosen priority together with the category key and its display name.
         */
        void onSelected(int priority, String id, String name);
    }


}
