package com.elderex.cleaner.timer;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

/**
 * What the job tests do on a screen as a user does: reach a row of a list, find a text, tap a row
 * of a popup menu or a toolbar's back arrow.
 */
public final class Screen {

    private Screen() {
    }

    /** Lays the list out on a phone-wide screen, so that its rows are there. */
    public static void layOut(RecyclerView list) {
        // An unspecified height lets the list grow to hold every row, so each adapter position has
        // a bound view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** Lays the list out and returns the row at the position. */
    public static View row(RecyclerView list, int position) {
        layOut(list);
        // Throws NullPointerException when the position has no holder, for example one past the
        // item count.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first text view in the tree that shows the text, or null. */
    public static View withText(View view, String text) {
        // Searches depth first, parent before children; the texts must match exactly.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the given row of the popup menu shown last. */
    public static void popupClick(int position) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The cast assumes the latest popup's content is a ListView, as for the list popups these
        // screens open.
        ListView list = (ListView) popup.getContentView();
        // No row view is passed; the listener gets only the position and the id.
        list.performItemClick(null, position, list.getAdapter().getItemId(position));
    }

    /** Taps the toolbar's back arrow. */
    public static void tapBack(Toolbar toolbar) {
        // Clicks every ImageButton directly in the toolbar, not only the first.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }
}
