package com.elderex.cleaner.timer.myViews;

import androidx.annotation.NonNull;

import com.elderex.MagicTodoPre.R;

import app.timer.core.common.navigation.CustomFragmentNavigator;
import c.r.q;
import c.r.u.a_2;
import c.r.u.b_2;

public class NavHostFragment extends b_2 {
    @Override
    @NonNull
    public q<? extends a_2.a_3> v0() {
        // 0 and -1 both mean no container id was set, so the layout's own container id is used
        // instead.
        int containerId = w;
        if (containerId == 0 || containerId == -1) {
            containerId = R.id.nav_host_fragment_container;
        }
        return new CustomFragmentNavigator(j0(), k(), containerId);
    }

}
