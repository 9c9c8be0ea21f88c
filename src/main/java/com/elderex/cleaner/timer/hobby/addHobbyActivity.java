/*
 * Lets the user create a new hobby (habit) record or edit one passed in as the "hobby" extra. The
 * on-screen fields, the click handlers below and the listener classes they attach all read and
 * write the one shared hobby object. The cover is either a "#…" colour string or an image path. An
 * image goes through a storage permission check, a gallery pick (request code 0), a 16:5 UCrop
 * crop, and is then saved to picturePath. The type dialog is built on demand, and each later
 * resume refills it on a background thread.
 */
package com.elderex.cleaner.timer.hobby;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PositionPopupView;
import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.Dialog.setTypeBottomDialog_only;
import com.elderex.cleaner.timer.database.hobby;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import app.common.utils.AppUtils;
import com.lxj.xpopup.core.PopupInfo;
import app.permission.request.chain.BackgroundPermissionTask;
import app.permission.request.chain.PermissionRequest;
import app.permission.request.chain.PermissionTask;
import app.permission.request.chain.StandardPermissionTask;
import app.timer.dialog.LoadTypesThread;
import app.timer.dialog.TypeLoadHandler;
import app.hobby.listeners.StoragePermissionCallback;
import app.hobby.listeners.AddHobbyMenuListener;
import app.hobby.listeners.AlarmTimeSetListener;
import app.hobby.listeners.AutoShowClickListener;
import app.hobby.listeners.ColorPickListener;
import app.hobby.listeners.EnterKeyListener;
import app.hobby.listeners.FinishClickListener;
import app.hobby.listeners.HobbyNameWatcher;
import app.hobby.listeners.HobbyTypeDialogCallback;
import app.hobby.listeners.RepeatMenuListener;
import app.hobby.listeners.SaveClickListener;
import app.ui.dialog.DialogHelper;
import app.ui.dialog.ThemeUtils;
import colorpicker.core.ui.dialog.ColorDialog;
import colorpicker.core.ui.view.tab.PickerPage;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Objects;

public class addHobbyActivity extends AppCompatActivity {
    public TextView alarmText;
    public TextView typeText;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch autoSwitch;
    public EditText titleEdit;
    public CardView coverCard;
    public MaterialButton saveButton;
    /**
     * Null until serType first runs; onResume checks this before starting a type load.
     */
    public setTypeBottomDialog_only typeDialog;
    /**
     * The record every handler edits; its picture field holds an empty string, a "#…" colour or an
     * image file path, and the cover UI is chosen from which of these it contains.
     */
    public hobby hobby;
    public ImageView pictureView;
    /**
     * The file the cropped cover bitmap is written to; in edit mode with an image cover it is
     * replaced by that cover's existing path, so a new crop overwrites the old file.
     */
    public String picturePath;
    public long timestamp;
    public ColorDialog colorDialog;
    public TextView repeatTypeText;
    /**
     * True only when onCreate received a "hobby" extra.
     */
    public boolean isEditMode;


    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.applyTheme(addHobbyActivity.this);
        setContentView(R.layout.activity_add_hobby);

        alarmText = findViewById(R.id.title_alarm);
        typeText = findViewById(R.id.text_type);
        repeatTypeText = findViewById(R.id.title_repeat_type);
        coverCard = findViewById(R.id.imageView_cover);
        autoSwitch = findViewById(R.id.switch_auto);
        saveButton = findViewById(R.id.button);
        titleEdit = findViewById(R.id.edittext);
        pictureView = findViewById(R.id.imageView_picture);

        autoSwitch.setOnClickListener(new AutoShowClickListener(addHobbyActivity.this));//自动显示
        titleEdit.addTextChangedListener(new HobbyNameWatcher(this));//文本监听
        findViewById(R.id.button_search2).setOnClickListener(new FinishClickListener(addHobbyActivity.this));//完成
        saveButton.setOnClickListener(new SaveClickListener(addHobbyActivity.this));//保存
        titleEdit.setOnKeyListener(new EnterKeyListener(addHobbyActivity.this));//点击软件盘回车

        // The timestamp names the cover file: timestamp 1234 gives <externalFilesDir>/1234.png,
        // under "Android/". The crop step in onActivityResult writes its output to that same file.
        timestamp = System.currentTimeMillis();
        picturePath = new File(getExternalFilesDir(null), timestamp + ".png").getPath();
        // The presence of a serialized "hobby" extra selects edit mode; without it a fresh record
        // is built in the else branch.
        if (getIntent().getSerializableExtra("hobby") != null) {//如果不是空，说明是修改

            hobby = (hobby) getIntent().getSerializableExtra("hobby");
            TextView titleText = findViewById(R.id.title);
            titleText.setText("修改习惯养成");
            isEditMode = true;
            // Repeat type 1 is weekly and 2 is monthly, each shown with the day count from
            // getDay_todo; any other value, such as the 0 given to new records, leaves the
            // layout's default text.
            if (hobby.getRepeatType() == 1) {
                repeatTypeText.setText(getString(R.string.week_record_title) + hobby.getDay_todo() + getString(R.string.day));

            } else if (hobby.getRepeatType() == 2) {
                repeatTypeText.setText(getString(R.string.month_record_title) + hobby.getDay_todo() + getString(R.string.day));
            }
            titleEdit.setText(hobby.getTitle());
            // Both an empty type and the literal string "NULL" count as no type, so the type label
            // keeps its layout text.
            if (!hobby.getType().isEmpty() && !hobby.getType().equals("NULL")) {
                typeText.setText(hobby.getType_name());
            }
            if (!hobby.getAlarmTime_str().isEmpty() && !hobby.getAlarmTime_str().equals("NULL")) {
                // The alarm time is stored with "-" and shown with ":" and a two-digit minute, so
                // "8-5" is shown as "8:05".
                alarmText.setText(getString(R.string.at) + hobby.getAlarmTime_str().replaceAll("-(\\d)$", "-0$1").replace("-", ":") + getString(R.string.alarm_me));

            }
            // auto_show_record is stored as an int: 1 checks the switch, and any other value
            // leaves it off.
            autoSwitch.setChecked(hobby.getAuto_show_record() == 1);
            // A picture value containing "Android/" is treated as a file under the app's external
            // files directory, so it is decoded and shown with the stored alpha as the card's
            // opacity.
            if (hobby.getPicture().contains("Android/")) {
                pictureView.setImageBitmap(BitmapFactory.decodeFile(hobby.getPicture()));
                pictureView.setVisibility(View.VISIBLE);
                coverCard.setVisibility(View.VISIBLE);
                coverCard.setAlpha((float) hobby.getAlpha());
                picturePath = hobby.getPicture();
            }
            // A picture value containing "#" is parsed as a colour; this check is separate from
            // the path check, so both run if the value contains both markers.
            if (hobby.getPicture().contains("#")) {
                CardView cardView = findViewById(R.id.cardview_color);
                cardView.setCardBackgroundColor(Color.parseColor(hobby.getPicture()));
                findViewById(R.id.imageView_color).setVisibility(View.INVISIBLE);
                cardView.setVisibility(View.VISIBLE);
                TextView tv = findViewById(R.id.textView48);
                tv.setText(hobby.getPicture());
                findViewById(R.id.cancel_color).setVisibility(View.VISIBLE);

            }

        } else {
            isEditMode = false;
            // New records start with repeat type 0 (no repeat text) and a cover opacity of 0.3.
            hobby = new hobby();
            hobby.setRepeatType(0);
            hobby.setAlpha(0.3);
        }


    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume after the type dialog exists starts a new LoadTypesThread, which hands its
        // results to the dialog through TypeLoadHandler.
        if (typeDialog != null) {
            // 这里需要后台加载全部的Type加入到typeDialog里面
            TypeLoadHandler uiHandler = new TypeLoadHandler(addHobbyActivity.this.typeDialog);
            LoadTypesThread typesThread = new LoadTypesThread(addHobbyActivity.this.typeDialog, uiHandler);
            typesThread.start();
        }

    }


    public void serType(View v) {
        // Each call builds a fresh dialog, preselects the record's current type, and reports the
        // choice through HobbyTypeDialogCallback.
        typeDialog = new setTypeBottomDialog_only(this, hobby.getType(), new HobbyTypeDialogCallback(this));
        PopupInfo config = new PopupInfo();
        config.isDismissOnBackPressed = false;
        config.isDismissOnTouchOutside = true;
        BasePopupView dialog = typeDialog;
        if (dialog instanceof CenterPopupView || dialog instanceof BottomPopupView || dialog instanceof AttachPopupView || dialog instanceof ImageViewerPopupView || dialog instanceof PositionPopupView) {
            Objects.requireNonNull(config);
        }
        // The config must be attached before show(): back press leaves the sheet open, while a
        // touch outside dismisses it.
        dialog.popupInfo = config;
        dialog.show();

    }

    public void setColor(View v) {
        // The picker starts at black unless the record already holds a "#…" colour cover.
        int initColor = Color.BLACK;
        if (hobby.getPicture().contains("#")) {
            initColor = Color.parseColor(hobby.getPicture());
        }

        ColorDialog dialog = new ColorDialog();
        dialog.setPickerType(PickerPage.class);
        dialog.listener = new ColorPickListener(addHobbyActivity.this);
        colorDialog = dialog;
        // The night-mode check picks the Dark style; otherwise the ColorPickerDialog style is
        // used.
        int dialogStyle = ThemeUtils.isNightMode(addHobbyActivity.this) ? R.style.Dark : R.style.ColorPickerDialog;
        dialog.style = 0;
        if (dialogStyle != 0)
            dialog.theme = dialogStyle;
        // The starting colour is set on the dialog before it is shown; the chosen colour comes
        // back through ColorPickListener.
        colorDialog.color = initColor;
        colorDialog.show(getSupportFragmentManager(), getString(R.string.cover_color));
    }

    public void auto(View v) {
        // Flips the switch, then copies its new state into the record as 1 or 0.
        autoSwitch.setChecked(!autoSwitch.isChecked());
        hobby.setAuto_show_record(autoSwitch.isChecked() ? 1 : 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 返回码不可用时直接返回; a failed crop goes to its error case.
        if (resultCode != RESULT_OK && resultCode != UCrop.RESULT_ERROR) {
            return;
        }
        // A crop error is routed by result code whatever the request code was; every other result
        // is routed by request code.
        switch (resultCode == UCrop.RESULT_ERROR ? resultCode : requestCode) {
            // Request code 0 is the gallery pick started in requestStoragePermission; the picked
            // image goes on to the crop screen.
            case 0:
                Uri selectedUri = data.getData();
                // The crop output goes to "<timestamp>.png" in the external files directory, the
                // same file picturePath names for a new record.
                Uri destinationUri = Uri.fromFile(new File(getExternalFilesDir(null), timestamp + ".png"));
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable(UCrop.EXTRA_INPUT_URI, selectedUri);//输入的图片
                bundle.putParcelable(UCrop.EXTRA_OUTPUT_URI, destinationUri);//输出路径
                // The crop frame is fixed at 16:5, and the output is limited to 1000 by 1000
                // pixels.
                bundle.putFloat(UCrop.EXTRA_ASPECT_RATIO_X, 16);//裁切框比例x
                bundle.putFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 5);//裁切框比例y
                bundle.putInt(UCrop.EXTRA_MAX_SIZE_X, 1000);//最大宽
                bundle.putInt(UCrop.EXTRA_MAX_SIZE_Y, 1000);//最大高
                intent.setClass(addHobbyActivity.this, UCropActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, UCrop.REQUEST_CROP);
                break;
            case UCrop.REQUEST_CROP:
                // UCrop returns the output URI in the result intent, so the cropped image is read
                // back through the content resolver.
                final Uri resultUri = data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
                if (resultUri != null) {
                    try {
                        InputStream in = this.getContentResolver().openInputStream(resultUri);
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        in.close();
                        // The decoded bitmap is saved to picturePath, which in edit mode can
                        // differ from the crop output file.
                        AppUtils.saveBitmap(picturePath, bitmap);
                        // An image cover replaces any colour cover, so the colour UI is reset
                        // before the picture field is set to the saved path.
                        close_color(null);
                        hobby.setPicture(picturePath);
                        pictureView.setImageBitmap(bitmap);
                        pictureView.setVisibility(View.VISIBLE);
                        coverCard.setVisibility(View.VISIBLE);
                        coverCard.setAlpha((float) hobby.getAlpha());
                    } catch (Exception e) {
                        Toast.makeText(this, "裁剪图片出错", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
                break;
            case UCrop.RESULT_ERROR:
                // The error throwable is read from the intent, but only a fixed log line and toast
                // are shown.
                final Throwable cropError = (Throwable) data.getSerializableExtra(UCrop.EXTRA_ERROR);
                Log.i("RESULT_ERROR", "UCrop_RESULT_ERROR");
                Toast.makeText(this, "裁剪图片出错", Toast.LENGTH_SHORT).show();
                break;
        }
        // Only OK and crop-error results reach this call.
        super.onActivityResult(requestCode, resultCode, data);
    }


    public void close_color(View v) {
        // Clearing the picture field also removes an image path, because colour and image share
        // this one field.
        hobby.setPicture("");
        findViewById(R.id.cancel_color).setVisibility(View.INVISIBLE);
        findViewById(R.id.imageView_color).setVisibility(View.VISIBLE);
        CardView cardView = findViewById(R.id.cardview_color);
        cardView.setVisibility(View.INVISIBLE);
        TextView tv = findViewById(R.id.textView48);
        tv.setText(R.string.set_cover_color);
    }

    public void close_alarm(View v) {
        // v is the view that was tapped, which is hidden here along with clearing the stored alarm
        // time.
        v.setVisibility(View.INVISIBLE);
        hobby.setAlarmTime_str("");
        alarmText.setText(R.string.text_null);
    }

    public void setAlarm(View v) {
        // The picker opens at 0:00 in 12-hour mode, and AlarmTimeSetListener receives the chosen
        // time.
        TimePickerDialog selDialog = new TimePickerDialog(addHobbyActivity.this, new AlarmTimeSetListener(this), 0, 0, false);
        selDialog.show();
    }

    public void setPicture(View v) {

        // Without an "http" or "Android/" image cover, the code goes straight to the permission
        // check and gallery; with one, a menu offers ways to change it.
        if (!hobby.getPicture().contains("http") && !hobby.getPicture().contains("Android/")) {
            requestStoragePermission();
        } else {
            PopupMenu popupMenu = new PopupMenu(this, v);
            popupMenu.inflate(R.menu.popup_menu_change_hobby);
            popupMenu.setOnMenuItemClickListener(new AddHobbyMenuListener(this));
            popupMenu.show();
        }
    }

    public void setRepeat(View v) {
        PopupMenu popupMenu = new PopupMenu(this, v);
        popupMenu.inflate(R.menu.popup_menu_hobby_new);
        popupMenu.setOnMenuItemClickListener(new RepeatMenuListener(addHobbyActivity.this));
        popupMenu.show();

    }


    // 获取读写权限
    public void requestStoragePermission() {
        // The gallery opens only when both read and write storage permissions are already held;
        // otherwise a confirm dialog explains why they are needed.
        if (AppUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && AppUtils.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Intent intent;
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Request code 0 matches case 0 in onActivityResult, which starts the crop.
            startActivityForResult(intent, 0);

        } else {
            //提示用户为什么需要这个权限
            DialogHelper dialogHelper = new DialogHelper();
            dialogHelper.showConfirmDialog(this, "提示", "选择图片需要用到文件读写权限，请授予相关权限", "授予", "取消", new DialogHelper.ConfirmDialogCallback() {
                @Override
                public void onConfirm() {
                    dialogHelper.currentDialog.dismiss();
                    addHobbyActivity activity = addHobbyActivity.this;
                    // The requested set is built from the two storage permissions; a HashSet also
                    // drops any duplicates.
                    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                    ArrayList<String> permissionList = new ArrayList<>(Arrays.asList(permissions));
                    HashSet<String> permissionSet = new HashSet<>(permissionList);
                    HashSet<String> skippedPermissions = new HashSet<>();
                    boolean requestBackgroundLocation;
                    // 后台定位权限按系统版本单独处理
                    if (permissionSet.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                        int sdkInt = Build.VERSION.SDK_INT;
                        int targetSdkVersion = activity.getApplicationInfo().targetSdkVersion;
                        if (sdkInt >= 30 && targetSdkVersion >= 30) {
                            permissionSet.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
                            requestBackgroundLocation = true;
                        } else {
                            if (sdkInt < 29) {
                                permissionSet.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
                                skippedPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
                            }
                            requestBackgroundLocation = false;
                        }
                    } else {
                        requestBackgroundLocation = false;
                    }
                    // StoragePermissionCallback receives the outcome of the whole request.
                    PermissionRequest request = new PermissionRequest(activity, null, permissionSet, requestBackgroundLocation, skippedPermissions);
                    request.callback = new StoragePermissionCallback(activity);
                    // run() starts the chain at the standard task, with the background task linked
                    // as its next step; both tasks share the one request object.
                    PermissionTask task = new StandardPermissionTask(request);
                    task.next = new BackgroundPermissionTask(request);
                    task.run();
                }

                @Override
                public void cancel() {
                    dialogHelper.currentDialog.dismiss();
                }
            });

        }

    }


}
