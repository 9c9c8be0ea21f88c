// Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView: shows the popup's layout in a Dialog window.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupStatus;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    public PopupStatus popupStatus = PopupStatus.Dismiss;
    int gravity = Gravity.CENTER;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    protected int getMaxHeight() {
        return 0;
    }

    protected void onCreate() {
    }

    public BasePopupView show() {
        if (dialog == null) {
            inflate(getContext(), getImplLayoutId(), this);
            View content = getChildAt(0);
            ((LayoutParams) content.getLayoutParams()).gravity = gravity;
            // Touches on the content stop there; the rest of the window is "outside".
            content.setClickable(true);
            // The backdrop is always drawn and appears at once, whereas the library can turn its
            // shadow off and animates showing and dismissing.
            setBackgroundColor(0x80000000);
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(this);
            dialog.setOnDismissListener(d -> popupStatus = PopupStatus.Dismiss);
            onCreate();
        }
        dialog.setCancelable(popupInfo.isDismissOnBackPressed);
        popupStatus = PopupStatus.Show;
        dialog.show();
        return this;
    }

    public void dismiss() {
        popupStatus = PopupStatus.Dismissing;
        dialog.dismiss();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.isDismissOnTouchOutside) {
            dismiss();
        }
        return true;
    }

    @Override
    protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
        int max = getMaxHeight();
        if (max > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(Math.min(max, MeasureSpec.getSize(heightSpec)), MeasureSpec.getMode(heightSpec));
        }
        super.measureChildWithMargins(child, widthSpec, widthUsed, heightSpec, heightUsed);
    }
}
