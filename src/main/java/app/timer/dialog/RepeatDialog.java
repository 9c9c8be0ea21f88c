/*
 * Builds and shows a centered repeat picker. A spinner chooses one of three modes, and a
 * five-column grid shows that mode's items: none for mode 0, seven weekday entries for mode 1 and
 * thirty day-of-month entries for mode 2. One RepeatAdapter is reused, and only its items list is
 * swapped between modes. The confirm and cancel listeners read weekItems, monthItems and dialog
 * from this object, so show must run before they are used; each call rebuilds the lists and
 * replaces dialog.
 */
package app.timer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.adapter.RepeatAdapter;
import app.ui.adapter.RepeatItem;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.myViews.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RepeatDialog {
    /**
     * Created empty in the constructor and never filled here, so mode 0 shows an empty grid.
     */
    public ArrayList<RepeatItem> noneItems;
    /**
     * Rebuilt on every show call, so checked flags from an earlier showing are lost; entries
     * follow the mon to sun string resources in order.
     */
    public ArrayList<RepeatItem> weekItems;
    /**
     * Holds thirty entries titled 1 to 30 with the 号 suffix, so index i is day i+1; for example
     * "0-14" checks days 1 and 15.
     */
    public ArrayList<RepeatItem> monthItems;
    public RepeatAdapter adapter;
    /**
     * Null until show creates it; both button listeners dismiss through this field.
     */
    public Dialog dialog = null;

    public RepeatDialog() {

        TypedValue typedValue = new TypedValue();
        noneItems = new ArrayList<>();

    }


    /**
     * repeat is a "-"-separated list of zero-based indexes, e.g. "0-2-4" checks the first, third
     * and fifth week items; "" or "NULL" means nothing is preselected. The context must be of type
     * AppCompatActivity, because it is cast to that for the window manager.
     */
    public void show(Context context, int type, String repeat, OnRepeatSelectedListener onRepeatSelectedListener) {
        //常规对话框
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.Dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.center_repeat_dialog, null);
        AppCompatSpinner spinner = view.findViewById(R.id.spinner);


        // The order of these labels ties spinner positions 0, 1 and 2 to the type values used
        // below; RepeatConfirmListener returns the selected label as raw.
        String[] data = {context.getString(R.string.repeat_day), context.getString(R.string.repeat_week), context.getString(R.string.repeat_month)};
        ArrayAdapter<String> adapter_spinner = new ArrayAdapter<String>(context, R.layout.support_simple_spinner_dropdown_item, data);
        spinner.setAdapter(adapter_spinner);
        final MaxHeightRecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        final GridLayoutManager manager = new GridLayoutManager(context, 5);
        manager.setOrientation(GridLayoutManager.VERTICAL); // 设置为vertical方向，默认是vertical
        recyclerView.setLayoutManager(manager);

        //周
        weekItems = new ArrayList<>();
        RepeatItem repeatItem = new RepeatItem();
        repeatItem.title = context.getString(R.string.mon);
        weekItems.add(repeatItem);

        repeatItem = new RepeatItem();
        repeatItem.title = context.getString(R.string.tues);
        weekItems.add(repeatItem);

        repeatItem = new RepeatItem();
        repeatItem.title = context.getString(R.string.wed);
        weekItems.add(repeatItem);

        repeatItem = new RepeatItem();
        repeatItem.title = context.getString(R.string.thur);
        weekItems.add(repeatItem);

        repeatItem = new RepeatItem();
        repeatItem.title = context.getString(R.string.fri);
        weekItems.add(repeatItem);

        repeatItem = new RepeatItem();
        repeatItem.title = context.getString(R.string.sat);
        weekItems.add(repeatItem);

        repeatItem = new RepeatItem();
        repeatItem.title = context.getString(R.string.sun);
        weekItems.add(repeatItem);
        adapter = new RepeatAdapter(weekItems, context);


        //月
        monthItems = new ArrayList<>();
        for (int i = 1; i < 31; i++) {
            repeatItem = new RepeatItem();
            repeatItem.title = i + "号";
            monthItems.add(repeatItem);
        }

        // The grid starts on the weekly list, and the type check further down may replace it.
        adapter.items = weekItems;
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        // Parsing runs before the mode is applied, so the checked flags are in place when the
        // adapter redraws. A non-numeric part throws NumberFormatException, and an index past the
        // list end throws IndexOutOfBoundsException. Empty parts from "--" or a trailing "-" are
        // skipped.
        if (!repeat.isEmpty() && !repeat.equals("NULL")) {
            String[] rps = repeat.split("-");
            if (type == 1) {
                //周选择
                for (String s : rps) {
                    if (s.isEmpty())
                        continue;
                    int index = Integer.parseInt(s);
                    RepeatItem repeatItem1 = weekItems.get(index);
                    if (repeatItem1 != null)
                        repeatItem1.checked = true;
                }
            } else if (type == 2) {
                //月
                for (String s : rps) {
                    if (s.isEmpty())
                        continue;
                    int index = Integer.parseInt(s);
                    RepeatItem repeatItem1 = monthItems.get(index);
                    if (repeatItem1 != null)
                        repeatItem1.checked = true;
                }
            }
        }
        // A type other than 0, 1 or 2 leaves the grid on weekItems at this point.
        if (type == 0) {
            //不重复
            spinner.setSelection(0);
            adapter.items = noneItems;
            adapter.notifyDataSetChanged();
        } else if (type == 1) {
            //周
            spinner.setSelection(1);
            adapter.items = weekItems;
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        } else if (type == 2) {
            //月
            spinner.setSelection(2);
            adapter.items = monthItems;
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        }


        // Switching modes only swaps which list the adapter shows. Checked flags stay on the
        // items, so going from weekly to monthly and back keeps earlier ticks. Positions outside 0
        // to 2 change nothing.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        adapter.items = noneItems;
                        adapter.notifyDataSetChanged();
                        break;
                    case 1:
                        adapter.items = weekItems;
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        break;
                    case 2:
                        adapter.items = monthItems;
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        view.findViewById(R.id.cancel).setOnClickListener(new RepeatCancelListener(this));
        // adapter_spinner is passed so the confirm listener can report the selected label text.
        view.findViewById(R.id.confirm).setOnClickListener(new RepeatConfirmListener(this, spinner, context, onRepeatSelectedListener, adapter_spinner));

        //设置弹出框
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        // show() runs before the size and content are set, so the layout values and the view below
        // are applied to a window that is already showing.
        dialog.show();
        Window window = dialog.getWindow();
        Objects.requireNonNull(window).setGravity(Gravity.CENTER);//可以设置显示的位置

        // Throws ClassCastException if the context is not an AppCompatActivity.
        WindowManager m = ((androidx.appcompat.app.AppCompatActivity) context).getWindowManager();
        Display d = m.getDefaultDisplay();
        //获取window的LayoutParams
        final WindowManager.LayoutParams attr = Objects.requireNonNull(dialog.getWindow()).getAttributes();
        //将宽度设为手机屏幕宽度
        attr.width = d.getWidth();
        attr.height = d.getHeight();
        // Moves the centered window down by 40% of the display height, e.g. 800 px on a 2000 px
        // tall display.
        attr.y = (int) (d.getHeight() * 0.4);
        window.setAttributes(attr);
        window.setContentView(view);


    }

    /**
     * Receives the spinner position, the zero-based checked indexes (empty for position 0) and the
     * spinner label.
     */
    public interface OnRepeatSelectedListener {
        void onRepeatSelected(int type, List<Integer> days, String raw);
    }



}
