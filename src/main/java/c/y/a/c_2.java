package c.y.a;

import android.graphics.Rect;
import android.view.View;

import c.h.j.j;
import c.h.j.l;
import c.h.j.v;

/**
 * Insets listener for pager b that dispatches insets to every child and reports the smallest value
 * each child consumed on each side.
 */
public class c_2 implements j {
    public final Rect a;
    public final b_2 b;

    public c_2(b_2 pager) {
        this.b = pager;
        this.a = new Rect();
    }

    @Override // c.h.j.j
    public v a(View view, v insets) {
        v innerInsets = l.n(view, insets);
        // Consumed insets leave nothing to share with the children, so they pass through
        // unchanged.
        if (innerInsets.h()) {
            return innerInsets;
        }
        // The rect is reused on every call to avoid allocation; it starts from the pager's own
        // insets.
        Rect rect = this.a;
        rect.left = innerInsets.c();
        rect.top = innerInsets.e();
        rect.right = innerInsets.d();
        rect.bottom = innerInsets.b();
        int count = this.b.getChildCount();
        // Each side is lowered to the smallest value any child returned, so no side exceeds what
        // every child saw.
        for (int i = 0; i < count; i++) {
            v childInsets = l.e(this.b.getChildAt(i), innerInsets);
            rect.left = Math.min(childInsets.c(), rect.left);
            rect.top = Math.min(childInsets.e(), rect.top);
            rect.right = Math.min(childInsets.d(), rect.right);
            rect.bottom = Math.min(childInsets.b(), rect.bottom);
        }
        return innerInsets.i(rect.left, rect.top, rect.right, rect.bottom);
    }
}
