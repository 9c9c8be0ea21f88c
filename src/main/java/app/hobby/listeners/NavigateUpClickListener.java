/*
 * Navigates up from the screen containing the tapped view.
 */
package app.hobby.listeners;

import android.view.View;

/**
 * 返回按钮点击监听器
 */
public final class NavigateUpClickListener implements View.OnClickListener {
    /**
     * Holds no state, so one shared instance can serve every up button.
     */
    public static final NavigateUpClickListener instance = new NavigateUpClickListener();

    @Override
    public final void onClick(View view) {
        androidx.navigation.Navigation.findNavController(view).navigateUp();
    }
}
