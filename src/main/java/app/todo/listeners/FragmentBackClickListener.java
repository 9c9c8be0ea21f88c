/*
 * Shared stateless click listener that finds the navigation controller owning the clicked view and
 * navigates up from it.
 */
package app.todo.listeners;

import android.view.View;

public final class FragmentBackClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        androidx.navigation.Navigation.findNavController(view).navigateUp();
    }

    public static final FragmentBackClickListener instance = new FragmentBackClickListener();
}
