/*
 * Carries the adapter and the tapped row's position so the detail dialog's listeners can reach
 * that row.
 */
package app.hobby.adapter;

import app.hobby.listeners.DialogHolder;

// 对话框回调实现类
public class HobbyDialogCallback implements DialogHolder.DialogCallback {
    public final HobbyAdapter adapter;
    public final int position;
    
    public HobbyDialogCallback(HobbyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
