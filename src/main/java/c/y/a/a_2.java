package c.y.a;

import android.database.DataSetObservable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base for a paged adapter; b notifies registered observers when the data set changes.
 */
public abstract class a_2 {
    public final DataSetObservable b = new DataSetObservable();

    public abstract int g();

    public abstract Object i(ViewGroup container, int position);

    public abstract void f(ViewGroup container, int position, Object obj);

    public abstract boolean j(View view, Object obj);

    /**
     * Returns null by default, meaning the page has no title.
     */
    public CharSequence h(int position) {
        return null;
    }

    public void k(ViewGroup container, int position, Object obj) {
    }
}
