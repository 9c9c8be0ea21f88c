/*
 * Handles the cover popup menu on the hobby editor screen. change_cover opens a full-screen dialog
 * that previews the cover picture and lets a seek bar set its transparency. The seek bar, confirm
 * and cancel listeners share one AlphaDialogHolder, so all three reach the same alpha value and
 * dialog. delete removes the cover, and change asks for storage permission.
 */
package app.hobby.listeners;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.hobby.addHobbyActivity;

import app.timer.dialog.AlphaApplyClickListener;
import app.timer.dialog.AlphaDialogHolder;
import app.timer.dialog.AlphaSeekBarListener;
import app.timer.dialog.DismissClickListener;

import java.util.Objects;

public final class AddHobbyMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final addHobbyActivity activity;

    public AddHobbyMenuListener(addHobbyActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    @SuppressWarnings("ConstantConditions")
    public final boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            //修改封面透明度
            case R.id.change_cover: {
                // 建立AlphaDialogHolder来持有对话框的引用，其中alpha为背景透明度
                AlphaDialogHolder holder = new AlphaDialogHolder();
                // Alpha is a fraction, which the label and the seek bar show as a rounded
                // percentage: 0.35 becomes 35.
                double alpha = activity.hobby.getAlpha();
                String picture = activity.hobby.getPicture();
                CoverAlphaCallback callback = new CoverAlphaCallback(
                        activity
                );
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Dialog);
                View v = LayoutInflater.from(activity).inflate(R.layout.center_alpha_dialog, null);
                holder.alpha = alpha;
                ImageView imageView_picture = v.findViewById(R.id.imageView_picture);
                CardView cardView = v.findViewById(R.id.imageView_cover);
                TextView alpha_textView = v.findViewById(R.id.textView);
                SeekBar seekBar = v.findViewById(R.id.seekBar);
                String alpha_text = activity.getString(R.string.alpha_title);

                // 设置文本和滑动条的进度.
                alpha_textView.setText(alpha_text + Math.round(alpha * 100));
                // The animated setProgress overload exists only from API 24, so older devices jump
                // straight to the value.
                if (Build.VERSION.SDK_INT >= 24) {
                    seekBar.setProgress((int) Math.round(alpha * 100), true);
                } else {
                    seekBar.setProgress((int) Math.round(alpha * 100));
                }


                seekBar.setOnSeekBarChangeListener(
                        new AlphaSeekBarListener(holder, alpha_textView, activity, cardView)
                );
                // decodeFile returns null when the path can't be decoded, and that leaves the
                // preview image empty.
                Bitmap bitmap = BitmapFactory.decodeFile(picture);
                imageView_picture.setImageBitmap(bitmap);

                // 设置内容视图，绑定点击事件.
                v.findViewById(R.id.confirm).setOnClickListener(
                        new AlphaApplyClickListener(
                                holder, callback
                        ));
                v.findViewById(R.id.cancel).setOnClickListener(
                        new DismissClickListener(holder)
                );
                // holder.dialog is assigned before the dialog is shown, so the confirm and cancel
                // listeners, which were created earlier, find it when clicked.
                holder.dialog = builder.create();
                holder.dialog.setCanceledOnTouchOutside(true);
                holder.dialog.show();
                Window window = holder.dialog.getWindow();
                WindowManager.LayoutParams lp = Objects.requireNonNull(holder.dialog.getWindow()).getAttributes();
                Display display = activity.getWindowManager().getDefaultDisplay();
                // Sizing the window to the whole display makes the dialog full screen. With centre
                // gravity, lp.y offsets it by 40% of the height, e.g. 800 px on a 2000 px display.
                lp.width = display.getWidth();
                lp.height = display.getHeight();
                Objects.requireNonNull(window).setGravity(Gravity.CENTER);
                lp.y = (int) (display.getHeight() * 0.4);
                window.setAttributes(lp);
                // The content view is set after show, replacing the layout the AlertDialog built
                // for itself with the inflated alpha layout.
                window.setContentView(v);
            }
            break;
            case R.id.delete: {
                //删除封面
                activity.hobby.setPicture("");
                activity.pictureView.setVisibility(View.INVISIBLE);
                activity.coverCard.setVisibility(View.INVISIBLE);
                break;
            }
            case R.id.change: {
                activity.requestStoragePermission();
                break;
            }
        }
        // Returns false for every item, reporting the click as not consumed.
        return false;
    }
}
