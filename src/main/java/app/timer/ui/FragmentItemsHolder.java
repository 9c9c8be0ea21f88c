/*
 * Holds a MainFragment and an item list as final fields, implementing MainCardAdapter.MainHost
 * without declaring any methods of its own.
 */
package app.timer.ui;

import com.elderex.cleaner.timer.main.MainFragment;

import app.home.menu.MainCardAdapter;

import java.util.ArrayList;

public final class FragmentItemsHolder implements MainCardAdapter.MainHost {
    public final MainFragment fragment;
    public final ArrayList items;

    public FragmentItemsHolder(MainFragment fragment, ArrayList items) {
        this.fragment = fragment;
        this.items = items;
    }
}
