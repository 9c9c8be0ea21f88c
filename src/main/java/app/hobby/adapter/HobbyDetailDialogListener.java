/*
 * Builds and shows a screen-sized detail dialog for one hobby when its row is tapped. The header
 * shows the title over the hobby's picture, colour or a theme background, and the done button
 * reflects today's check-in state. The done button and the details area get listeners that share a
 * DialogHolder and a HobbyDialogCallback carrying the adapter and row position.
 */
package app.hobby.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.database.hobby;

import app.hobby.listeners.DialogHolder;
import app.hobby.listeners.DoneClickListener;
import app.hobby.listeners.EditItemClickListener;
import app.ui.dialog.ThemeUtils;

import java.util.Objects;

/**
 * 爱好详情对话框监听器
 */
public final class HobbyDetailDialogListener implements View.OnClickListener {
    public final HobbyAdapter adapter;
    public final hobby hobby;
    public final int position;

    public HobbyDetailDialogListener(HobbyAdapter adapter, hobby hobby, int position) {
        this.adapter = adapter;
        this.hobby = hobby;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The holder is created before the dialog so the listeners built below can receive it; its
        // dialog field is filled in only after builder.create().
        DialogHolder dialogHolder = new DialogHolder();
        Context context = adapter.context;
        HobbyDialogCallback dialogCallback = new HobbyDialogCallback(adapter, position);
        
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        View v = LayoutInflater.from(context).inflate(R.layout.hobby_dialog, null);
        
        android.widget.TextView title = v.findViewById(R.id.title);
        android.widget.TextView DoneButton = v.findViewById(R.id.textView22);
        ImageView picture = v.findViewById(R.id.imageView_picture);
        ImageView cover = v.findViewById(R.id.imageView_cover);
        
        // The cover drawable follows night mode so the header blends with the dialog's theme.
        cover.setBackgroundResource(ThemeUtils.isNightMode(context) ? R.drawable.cover_top_night : R.drawable.cover_top);
        title.setText(hobby.getTitle());
        
        // 设置图片背景
        int title_color;
        // Three cases: a path containing "Android/" is decoded as an image, a "#" value is used as
        // a colour, and any other value (e.g. empty or "NULL") gets a black or white panel with
        // theme text colours.
        if (hobby.getPicture().contains("Android/")) {
            picture.setImageBitmap(BitmapFactory.decodeFile(hobby.getPicture()));
        } else if (hobby.getPicture().contains("#")) {
            picture.setImageResource(R.drawable.bg_transparent);
            picture.setBackgroundColor(Color.parseColor(hobby.getPicture()));
        } else {
            // One TypedValue serves both lookups, so title_color is copied out before the
            // split-line lookup overwrites t.data.
            TypedValue t = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.title_Color, t, true);
            title_color = t.data;
            picture.setImageResource(R.drawable.bg_transparent);
            picture.setBackgroundColor(ThemeUtils.isNightMode(context) ? Color.BLACK : Color.WHITE);
            // 设置文字颜色
            ((android.widget.TextView) v.findViewById(R.id.textView9)).setTextColor(title_color);
            ((android.widget.TextView) v.findViewById(R.id.textView10)).setTextColor(title_color);
            ((android.widget.TextView) v.findViewById(R.id.textView13)).setTextColor(title_color);
            ((android.widget.TextView) v.findViewById(R.id.textView14)).setTextColor(title_color);
            ((android.widget.TextView) v.findViewById(R.id.tomato_record_title_all_tomato)).setTextColor(title_color);
            ((android.widget.TextView) v.findViewById(R.id.textView12)).setTextColor(title_color);
            title.setTextColor(title_color);
            v.findViewById(R.id.item_data_show).setBackgroundResource(R.drawable.bg_hobby_with_stroke);
            context.getTheme().resolveAttribute(R.attr.splitLine_Color, t, true);
            int splitLine_color = t.data;
            v.findViewById(R.id.divider3).setBackgroundColor(splitLine_color);
            v.findViewById(R.id.divider7).setBackgroundColor(splitLine_color);
        }
        
        // 设置完成按钮状态
        if (hobby.getIsFinish() == 1) {
            // A finished hobby offers to cancel today's record on important_color; an unfinished
            // one offers to finish it on low_color.
            DoneButton.setText(R.string.cancel_today_record);
            DoneButton.setBackgroundColor(context.getResources().getColor(R.color.important_color));
        } else {
            DoneButton.setBackgroundColor(context.getResources().getColor(R.color.low_color));
            DoneButton.setText(R.string.finish_today_record);
        }
        
        DoneButton.setOnClickListener(new DoneClickListener(hobby, DoneButton, context, dialogCallback));
        v.findViewById(R.id.item_details).setOnClickListener(new EditItemClickListener(dialogHolder, context, hobby, adapter));
        
        // The builder has no view, so the inflated layout is placed straight into the window with
        // setContentView after show().
        dialogHolder.dialog = builder.create();
        dialogHolder.dialog.setCanceledOnTouchOutside(true);
        dialogHolder.dialog.show();
        Window window = dialogHolder.dialog.getWindow();
        window.setWindowAnimations(R.style.mystyle);
        WindowManager.LayoutParams lp = Objects.requireNonNull(dialogHolder.dialog.getWindow()).getAttributes();
        // Assumes the context is an AppCompatActivity.
        Display d = ((androidx.appcompat.app.AppCompatActivity) context).getWindowManager().getDefaultDisplay();
        // Width and height are set to the full display size in pixels.
        lp.width = d.getWidth();
        lp.height = d.getHeight();
        window.setGravity(Gravity.CENTER);
        // For a 2000 px tall display the window is offset by 800 px from its centred position.
        lp.y = (int) (d.getHeight() * 0.4);
        window.setAttributes(lp);
        window.setContentView(v);
    }
}
