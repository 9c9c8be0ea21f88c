/*
 * Carries the outer group adapter, the group and its row position, so a sub-task tap can update
 * that group and rebind its row.
 */
package target.adapter;

public class TargetCallbackImpl implements TargetAdapter.TargetAdapterCallback {
    public final TargetGroup group;
    public final int position;
    public final TargetGroupAdapter adapter;

    public TargetCallbackImpl(TargetGroupAdapter adapter, TargetGroup group, int position) {
        this.adapter = adapter;
        this.group = group;
        this.position = position;
    }
}
