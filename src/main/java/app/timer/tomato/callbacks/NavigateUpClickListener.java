package app.timer.tomato.callbacks;

import android.view.View;

import androidx.navigation.Navigation;

/**
 * A shared stateless instance that navigates up from the clicked view's NavController.
 */
public final class NavigateUpClickListener implements View.OnClickListener {

    public static final NavigateUpClickListener INSTANCE = new NavigateUpClickListener();

    public NavigateUpClickListener() {
    }

    @Override
    public final void onClick(View view) {
        Navigation.findNavController(view).navigateUp();
    }
}
