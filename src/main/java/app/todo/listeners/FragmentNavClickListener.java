package app.todo.listeners;

import android.view.View;

/**
 * Shared stateless click listener that navigates up from the clicked view.
 */
public final class FragmentNavClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        androidx.navigation.Navigation.findNavController(it).navigateUp();
    }

    public static final FragmentNavClickListener instance = new FragmentNavClickListener();
}
