package org.raltero.twelve.fragments;

// The library screen: home sections and the album, artist, genre and playlist tabs.
public class MainFragment extends h0.z_2 {
    public static E3.d_2[] $$delegatedProperties = new E3.d_2[0];

    private final HomeAdapter adapter = new HomeAdapter();

    public HomeAdapter getAdapter() {
        return adapter;
    }

    public static final class HomeAdapter {
        public Object items;

        public Object e(Object items) {
            this.items = items;
            return null;
        }
    }
}
