package app.timer.ui2;

import android.view.View;

import androidx.navigation.Navigation;

import com.elderex.cleaner.timer.user.userFragement;

/**
 * Closes the user screen by navigating up, back to whatever opened it.
 */
public class UserCloseClickListener implements View.OnClickListener {
    public UserCloseClickListener(userFragement fragment) {
    }

    @Override
    public void onClick(View v) {
        // The constructor keeps nothing from the fragment, so every click goes only through
        // the nav controller found from the clicked view.
        Navigation.findNavController(v).navigateUp();
    }
}
