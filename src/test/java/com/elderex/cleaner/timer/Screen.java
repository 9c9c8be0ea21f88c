package com.elderex.cleaner.timer;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

/** What the job tests do on a screen as a user does: reach a row of a list, tap a row of a popup menu. */
public final class Screen {

    private Screen() {
    }

    /** Lays the list out on a phone-wide screen and returns the row at the position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the given row of the popup menu shown last. */
    public static void popupClick(int position) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        list.performItemClick(null, position, list.getAdapter().getItemId(position));
    }
}
