package c.y.a;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

/**
 * Insets listener for pager b that dispatches insets to every child and reports the smallest value
 * each child consumed on each side.
 */
public class c_2 implements OnApplyWindowInsetsListener {
    public final Rect a;
    public final ViewPager b;

    public c_2(ViewPager pager) {
        this.b = pager;
        this.a = new Rect();
    }

    @Override // OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsetsCompat innerInsets = ViewCompat.onApplyWindowInsets(view, insets);
        // Consumed insets leave nothing to share with the children, so they pass through
        // unchanged.
        if (innerInsets.isConsumed()) {
            return innerInsets;
        }
        // The rect is reused on every call to avoid allocation; it starts from the pager's own
        // insets.
        Rect rect = this.a;
        rect.left = innerInsets.getSystemWindowInsetLeft();
        rect.top = innerInsets.getSystemWindowInsetTop();
        rect.right = innerInsets.getSystemWindowInsetRight();
        rect.bottom = innerInsets.getSystemWindowInsetBottom();
        int count = this.b.getChildCount();
        // Each side is lowered to the smallest value any child returned, so no side exceeds what
        // every child saw.
        for (int i = 0; i < count; i++) {
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(this.b.getChildAt(i), innerInsets);
            rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
        }
        return innerInsets.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
    }
}
