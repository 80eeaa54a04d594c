/*
 * Hosts the library screen's tab strip and its child fragments. A click on a tab view calls
 * selectTab with that view's position, which swaps the fragment in the tab container and restyles
 * the strip. onViewCreated also reopens the tab stored in selectedTab, adds the search child and
 * wires the create-playlist, provider and settings buttons.
 */
package org.raltero.twelve.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import app.ui.collectors.ActivityFragment;
import app.ui.collectors.ArtistsViewModel;
import app.ui.collectors.FragmentHostProvider;
import app.ui.collectors.MainFragment2;
import app.ui.collectors.StateHolderFragment;
import org.raltero.twelve.R;

// The library screen: home sections and the album, artist, genre and playlist tabs.
public class MainFragment extends h0.z_2 {
    public static E3.d_2[] $$delegatedProperties = new E3.d_2[0];

    private final HomeAdapter adapter = new HomeAdapter();
    // The shown tab's fragment and its index among the tabs.
    private h0.z_2 tab;
    /**
     * Starts at 0, so the first view shows whatever newTab returns for index 0.
     */
    private int selectedTab;

    public HomeAdapter getAdapter() {
        return adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ViewGroup tabs = view.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // A lambda needs an effectively final value, so each listener captures its own copy of
            // the position.
            int index = i;
            tabs.getChildAt(i).setOnClickListener(v -> selectTab(index));
        }
        // selectTab reads the strip through requireView(), so it can only run once the view
        // exists, as it does here.
        selectTab(selectedTab);
        // The search field's results (SearchFragment) and the entry that names a new playlist.
        getChildFragmentManager().add(R.id.searchContainer, new SearchFragment(), null);
        view.findViewById(R.id.createPlaylistButton).setOnClickListener(
                v -> i2.g_2.L(a.a_2.t(this), R.id.fragment_create_playlist, null, null, 12));
        // The provider picker and the settings screen.
        view.findViewById(R.id.providerButton).setOnClickListener(
                v -> i2.g_2.L(a.a_2.t(this), R.id.fragment_provider_selector, null, null, 0));
        view.findViewById(R.id.settingsButton).setOnClickListener(
                v -> requireContext().startActivity(new android.content.Intent(requireContext(), org.raltero.twelve.SettingsActivity.class)));
    }

    // Replaces the shown tab's fragment with a new one for the tab at index.
    public void selectTab(int index) {
        FragmentManager fragmentManager = getChildFragmentManager();
        // The previous tab's fragment is removed before the new one is added, so the container
        // holds one tab after each call.
        if (tab != null) {
            fragmentManager.remove(tab);
        }
        selectedTab = index;
        tab = newTab(index);
        fragmentManager.add(R.id.tabContainer, tab, null);
        ViewGroup tabs = requireView().findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Only the child at index is selected and bold; every other child is reset to normal.
            // The cast means each child must be a TextView.
            tabs.getChildAt(i).setSelected(i == index);
            ((TextView) tabs.getChildAt(i)).setTypeface(null, i == index ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    private static h0.z_2 newTab(int index) {
        // Indexes 1 to 4 each pick their own fragment; 0 and any other value, such as 7, get
        // ActivityFragment.
        switch (index) {
            case 1:
                return new StateHolderFragment();
            case 2:
                return new ArtistsViewModel();
            case 3:
                return new MainFragment2();
            case 4:
                return new FragmentHostProvider();
            default:
                return new ActivityFragment();
        }
    }

    public static final class HomeAdapter {
        public Object items;

        /**
         * Keeps the given items in the public field and returns null.
         */
        public Object e(Object items) {
            this.items = items;
            return null;
        }
    }
}
