package app.timer.core.common.navigation;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;

/**
 * The fragment navigator that the app's NavHostFragment registers for its container; the name
 * "fragment" makes it serve the fragment destinations of the nav graph.
 */
@Navigator.Name("fragment")
public class CustomFragmentNavigator extends FragmentNavigator {

    /**
     * Everything is passed on to FragmentNavigator; containerId must be the view that hosts the
     * destination fragments.
     */
    public CustomFragmentNavigator(Context context, FragmentManager manager, int containerId) {
        super(context, manager, containerId);
    }
}
