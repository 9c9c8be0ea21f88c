/*
 * Makes the navigation host build its fragment navigator as a CustomFragmentNavigator, so fragment
 * destinations go through that class instead of the library default.
 */
package com.elderex.cleaner.timer.myViews;

import android.view.View;

import androidx.annotation.NonNull;

import com.elderex.MagicTodoPre.R;

import app.timer.core.common.navigation.CustomFragmentNavigator;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;

public class NavHostFragment extends androidx.navigation.fragment.NavHostFragment {
    @Override
    @NonNull
    public Navigator<? extends FragmentNavigator.Destination> createFragmentNavigator() {
        int containerId = getId();
        // When the fragment has no usable id, nav_host_fragment_container serves as the container
        // for destination fragments.
        if (containerId == 0 || containerId == View.NO_ID) {
            containerId = R.id.nav_host_fragment_container;
        }
        return new CustomFragmentNavigator(requireContext(), getChildFragmentManager(), containerId);
    }

}
