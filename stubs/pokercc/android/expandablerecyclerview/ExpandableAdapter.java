// Stand-in for pokercc ExpandableRecyclerView's ExpandableAdapter: groups whose child rows show while the group is expanded.
package pokercc.android.expandablerecyclerview;

import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public abstract class ExpandableAdapter<VH extends ExpandableAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final SparseBooleanArray expanded = new SparseBooleanArray();
    private RecyclerView recyclerView;

    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPosition);

    public int getGroupItemViewType(int groupPosition) {
        return 0;
    }

    public abstract VH onCreateGroupViewHolder(ViewGroup viewGroup, int viewType);

    public abstract VH onCreateChildViewHolder(ViewGroup viewGroup, int viewType);

    public abstract void onBindGroupViewHolder(VH holder, int groupPosition, boolean expand, List<?> payloads);

    public abstract void onBindChildViewHolder(VH holder, int groupPosition, int childPosition, List<?> payloads);

    public abstract void onGroupViewHolderExpandChange(VH holder, int groupPosition, long animDuration, boolean expand);

    public boolean isExpand(int groupPosition) {
        return expanded.get(groupPosition);
    }

    public void expandGroup(int groupPosition, boolean anim) {
        setExpand(groupPosition, true, anim);
    }

    public void collapseGroup(int groupPosition, boolean anim) {
        setExpand(groupPosition, false, anim);
    }

    @SuppressWarnings("unchecked")
    private void setExpand(int groupPosition, boolean expand, boolean anim) {
        if (isExpand(groupPosition) == expand) {
            return;
        }
        int position = groupAdapterPosition(groupPosition);
        VH holder = recyclerView == null ? null : (VH) recyclerView.findViewHolderForAdapterPosition(position);
        expanded.put(groupPosition, expand);
        if (expand) {
            notifyItemRangeInserted(position + 1, getChildCount(groupPosition));
        } else {
            notifyItemRangeRemoved(position + 1, getChildCount(groupPosition));
        }
        if (holder != null) {
            onGroupViewHolderExpandChange(holder, groupPosition, anim ? 300 : 0, expand);
        }
    }

    private int groupAdapterPosition(int groupPosition) {
        int position = 0;
        for (int g = 0; g < groupPosition; g++) {
            position += 1 + (isExpand(g) ? getChildCount(g) : 0);
        }
        return position;
    }

    // {group, child} at an adapter position; child is -1 on a group row.
    private int[] locate(int position) {
        for (int g = 0; ; g++) {
            if (position == 0) {
                return new int[]{g, -1};
            }
            position--;
            int count = isExpand(g) ? getChildCount(g) : 0;
            if (position < count) {
                return new int[]{g, position};
            }
            position -= count;
        }
    }

    @Override
    public int getItemCount() {
        return groupAdapterPosition(getGroupCount());
    }

    // Group view types are kept even, child rows are odd.
    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        return at[1] < 0 ? getGroupItemViewType(at[0]) * 2 : 1;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return (viewType & 1) == 0 ? onCreateGroupViewHolder(parent, viewType >> 1) : onCreateChildViewHolder(parent, 0);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        int[] at = locate(position);
        if (at[1] >= 0) {
            onBindChildViewHolder(holder, at[0], at[1], payloads);
        } else {
            boolean expand = isExpand(at[0]);
            onBindGroupViewHolder(holder, at[0], expand, payloads);
            onGroupViewHolderExpandChange(holder, at[0], 0, expand);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    public static abstract class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
