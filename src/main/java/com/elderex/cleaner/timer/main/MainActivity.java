/*
 * Builds the main menu screen: four vertical RecyclerViews, three collapsible sections, and a
 * consent dialog that shows until consent is stored. The four item lists start empty and are
 * passed to both MenuLoaderThread and AdapterUpdateHandler, and the thread is also given the
 * handler, so all of them work on the same list instances. A SoundLoader is posted to run one
 * second after creation. The dialog's confirm and cancel listeners reach the dialog through the
 * shared DialogHolder, which onDestroy also uses.
 */
package com.elderex.cleaner.timer.main;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.myViews.ExpandLinearLayout;
import com.tencent.mmkv.MMKV;

import app.util.AppPrefs;
import app.timer.dialog.ConsentClickListener;
import app.timer.dialog.DialogHolder;
import app.timer.dialog.DismissAndFinishListener;
import app.timer.dialog.EnableOnCheckListener;
import app.timer.dialog.PrivacyPolicyClickListener;
import app.timer.dialog.UserAgreementClickListener;
import app.timer.ui.AdapterUpdateHandler;
import app.timer.ui.FixedScrollLayoutManager;
import app.timer.ui.LockedLayoutManager;
import app.timer.ui.MenuLoaderThread;
import app.timer.ui.NoOpCallback;
import app.timer.ui.SoundLoader;
import app.timer.ui.StaticLayoutManager;
import app.timer.ui.VerticalNoScrollLayoutManager;
import app.home.menu.MenuAdapter;
import app.ui.dialog.ThemeUtils;

import java.util.ArrayList;
import java.util.Objects;

public class MainActivity extends AppCompatActivity {

    public static final int NO_FLAG = 0x00000000;

    /**
     * These are the collapsible containers for the function, list and type sections. Each one is
     * toggled by its matching expend_ method.
     */
    public ExpandLinearLayout typeExpand;
    public ExpandLinearLayout functionsExpand;
    public ExpandLinearLayout listExpand;

    /**
     * These arrow icons turn to 90 degrees when their section opens and back to 0 when it closes.
     */
    public ImageView functionsIcon;
    public ImageView listIcon;
    public ImageView typeIcon;

    public RecyclerView mainFunctionsRecycler;
    public RecyclerView functionsRecycler;
    public RecyclerView listsRecycler;
    public RecyclerView typeRecycler;

    public MenuAdapter mainFunctionsAdapter;
    public MenuAdapter functionsAdapter;
    public MenuAdapter listsAdapter;
    public MenuAdapter typeAdapter;

    // Holds the consent dialog while it is shown, so that onDestroy can close it.
    public final DialogHolder dialogHolder = new DialogHolder();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.applyTheme(this);
        setContentView(R.layout.activity_main);

        // These are raw lists that start empty. The loader thread and the update handler created
        // below receive these same instances, not copies made here.
        ArrayList mainItems = new ArrayList<>();
        ArrayList todoItems = new ArrayList<>();
        ArrayList typeItems = new ArrayList<>();
        ArrayList addItems = new ArrayList<>();

        // findViewById
        {
            functionsIcon = findViewById(R.id.icon_functions);
            listIcon = findViewById(R.id.icon_list);
            typeIcon = findViewById(R.id.icon_type);

            mainFunctionsRecycler = findViewById(R.id.recyclerView_mainfunctions);
            typeRecycler = findViewById(R.id.recyclerView_type);
            functionsRecycler = findViewById(R.id.recyclerView_functions);
            listsRecycler = findViewById(R.id.recyclerView_lists);
        }

        // RecyclerView布局管理器
        {
            // Each recycler gets its own LinearLayoutManager subclass, each built with this
            // activity as both arguments. All four are then set to vertical orientation.
            LinearLayoutManager mainFunctionsLayout = new VerticalNoScrollLayoutManager(this, this);
            LinearLayoutManager functionsLayout = new FixedScrollLayoutManager(this, this);
            LinearLayoutManager listsLayout = new LockedLayoutManager(this, this);
            LinearLayoutManager typeLayout = new StaticLayoutManager(this, this);

            functionsLayout.setOrientation(LinearLayoutManager.VERTICAL);
            typeLayout.setOrientation(LinearLayoutManager.VERTICAL);
            listsLayout.setOrientation(LinearLayoutManager.VERTICAL);
            mainFunctionsLayout.setOrientation(LinearLayoutManager.VERTICAL);

            mainFunctionsRecycler.setLayoutManager(mainFunctionsLayout);
            typeRecycler.setLayoutManager(typeLayout);
            functionsRecycler.setLayoutManager(functionsLayout);
            listsRecycler.setLayoutManager(listsLayout);
        }

        // 补充ExpandLinearLayout
        {
            functionsExpand = findViewById(R.id.expend_functions);
            listExpand = findViewById(R.id.expend_list);
            typeExpand = findViewById(R.id.expend_type);
        }

        // 初始化菜单
        AdapterUpdateHandler adapterUpdateHandler = new AdapterUpdateHandler(this, mainItems, todoItems, addItems, typeItems);
        // The thread starts only after every recycler, layout manager and expand layout field is
        // assigned, so those fields are already set when it runs with this activity.
        MenuLoaderThread menuLoaderThread = new MenuLoaderThread(this, mainItems, todoItems, addItems, typeItems, adapterUpdateHandler);
        menuLoaderThread.start();

        // SoundLoader is posted to this thread's Handler and runs one second after onCreate, not
        // at once.
        new Handler().postDelayed(new SoundLoader(this), 1000);
        // The dialog shows whenever give_permission is false or was never stored, because
        // decodeBool falls back to false on a first run.
        if (MMKV.defaultMMKV().decodeBool("give_permission", false) == false) {
            NoOpCallback callbackInterface = NoOpCallback.instance;
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog);
            View layout = LayoutInflater.from(this).inflate(R.layout.dialog_permission, null);
            CheckBox checkBox = layout.findViewById(R.id.checkBox);
            MaterialButton privacyButton = layout.findViewById(R.id.button2);
            MaterialButton confirmButton = layout.findViewById(R.id.button_confirm);
            MaterialButton cancelButton = layout.findViewById(R.id.button_cancel);
            // The two link buttons get their own listeners. The checkbox is wired to the confirm
            // button through EnableOnCheckListener, and the confirm listener also receives the
            // checkbox.
            privacyButton.setOnClickListener(new PrivacyPolicyClickListener(this));
            layout.findViewById(R.id.button1).setOnClickListener(new UserAgreementClickListener(this));
            confirmButton.setOnClickListener(new ConsentClickListener(dialogHolder, checkBox, callbackInterface, this));
            checkBox.setOnCheckedChangeListener(new EnableOnCheckListener(confirmButton));
            // Cancel receives both the dialog holder and this activity.
            cancelButton.setOnClickListener(new DismissAndFinishListener(dialogHolder, this));
            // The dialog is stored in the holder that the confirm and cancel listeners were given,
            // so they reach this dialog through it.
            dialogHolder.dialog = builder.create();
            // Neither a tap outside nor the back key closes the dialog, so it ends through its
            // button listeners or onDestroy.
            dialogHolder.dialog.setCanceledOnTouchOutside(false);
            dialogHolder.dialog.setCancelable(false);
            dialogHolder.dialog.show();
            // Window attributes are changed after show(), and the inflated layout is set on the
            // window itself rather than through the builder.
            Window window = dialogHolder.dialog.getWindow();
            WindowManager.LayoutParams layoutParams = Objects.requireNonNull(dialogHolder.dialog.getWindow()).getAttributes();
            Display display = getWindowManager().getDefaultDisplay();
            // The width is 400 dp, but it becomes the full display width when 420 dp would not
            // fit. For example, if 420 dp converts to 1260 px on a 1000 px wide display, the width
            // becomes 1000.
            int width = AppPrefs.dpToPx(MainActivity.this, 400);
            if (AppPrefs.dpToPx(MainActivity.this, 420) > display.getWidth())
                width = display.getWidth();
            layoutParams.width = width;
            // The height spans the whole display, and y is 40% of that height. On a 2000 px tall
            // display, y is 800.
            layoutParams.height = display.getHeight();
            Objects.requireNonNull(window).setGravity(Gravity.CENTER);
            layoutParams.y = (int) (display.getHeight() * 0.4);
            window.setAttributes(layoutParams);
            window.setContentView(layout);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The consent dialog closes with the activity, so its window does not outlive it.
        if (dialogHolder.dialog != null) {
            dialogHolder.dialog.dismiss();
        }
    }

    //展开或折叠功能列表
    public void expend_function(View view) {
        // The value from toggle() picks the arrow angle: true turns the icon to 90 degrees and
        // false turns it back to 0. Each turn takes 300 ms.
        boolean isExpand = functionsExpand.toggle();
        ObjectAnimator animation;
        if (!isExpand) {
            animation = ObjectAnimator.ofFloat(functionsIcon, View.ROTATION, 0);
        } else {
            animation = ObjectAnimator.ofFloat(functionsIcon, View.ROTATION, 90);
        }
        animation.setDuration(300);
        animation.start();
    }

    //展开或折叠清单列表
    public void expend_list(View view) {
        // This works the same as expend_function, but acts on the list section and its icon.
        boolean isExpand = listExpand.toggle();
        ObjectAnimator animation;
        if (!isExpand) {
            animation = ObjectAnimator.ofFloat(listIcon, View.ROTATION, 0);
        } else {
            animation = ObjectAnimator.ofFloat(listIcon, View.ROTATION, 90);
        }
        animation.setDuration(300);
        animation.start();
    }

    //展开或折叠类型列表
    public void expend_type(View view) {
        // This works the same as expend_function, but acts on the type section and its icon.
        boolean isExpand = typeExpand.toggle();
        ObjectAnimator animation;
        if (!isExpand) {
            animation = ObjectAnimator.ofFloat(typeIcon, View.ROTATION, 0);
        } else {
            animation = ObjectAnimator.ofFloat(typeIcon, View.ROTATION, 90);
        }
        animation.setDuration(300);
        animation.start();
    }


}
