// Stand-in for pokercc ExpandableRecyclerView's ExpandableRecyclerView: a RecyclerView that hosts an ExpandableAdapter.
package pokercc.android.expandablerecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ExpandableRecyclerView extends RecyclerView {
    public ExpandableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
