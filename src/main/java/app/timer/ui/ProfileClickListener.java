package app.timer.ui;

import android.view.View;

import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.main.MainFragment;

/**
 * Opens the user screen (userFragement) from the home header; the name and introduction go over as
 * the shared elements whose transition names userFragement gives its own views.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public ProfileClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // "name" and "sub" must equal the transitionName values userFragement gives its views, or
        // those views will not animate across.
        FragmentNavigator.Extras extras = new FragmentNavigator.Extras.Builder()
                .addSharedElement(fragment.nameText, "name")
                .addSharedElement(fragment.introText, "sub")
                .build();
        // Passes no arguments or NavOptions; the extras carry only the shared elements.
        Navigation.findNavController(view).navigate(R.id.userFragement, null, null, extras);
    }
}
