/*
 * Builds a plain white list of three screen titles. When a row is tapped, it closes the drawer and
 * reports a drawer position to the host. Rows are mapped through POSITIONS instead of being passed
 * as raw indexes, so the row order and that array must change together. The host becomes the
 * callback in onAttach and is dropped in onDetach. setUp must be called separately to give the
 * fragment its DrawerLayout and container view; until then, closing the drawer is skipped and
 * isDrawerOpen reports false.
 */
package com.jalvivex.mealreminder;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Drawer that lists the screens MealReminderActivity opens by drawer position: 0 why 5 meals, 1 settings and
 * 9 troubleshooting. The host activity must implement NavigationDrawerCallbacks.
 */
public class NavigationDrawerFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * The drawer position reported for each list row.
     */
    private static final int[] POSITIONS = {0, 1, 9};

    private NavigationDrawerCallbacks mCallbacks;

    private DrawerLayout mDrawerLayout;

    private View mFragmentContainerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        list.setBackgroundColor(getResources().getColor(R.color.white));
        // The row order here must match POSITIONS, because row i is reported to the host as
        // POSITIONS[i].
        list.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, new String[]{
                getString(R.string.actionbar_why_5_meals),
                getString(R.string.actionbar_settings),
                getString(R.string.actionbar_troubleshooting)}));
        list.setOnItemClickListener(this);
        return list;
    }

    /**
     * @param fragmentId   the id of this fragment in the activity's layout
     * @param drawerLayout the drawer that holds it
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        // This uses getActivity(), so it only works once the fragment is attached. Until it runs,
        // mDrawerLayout stays null.
        mFragmentContainerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
    }

    public boolean isDrawerOpen() {
        // Returns false before setUp has run, instead of failing.
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(mFragmentContainerView);
        }
        if (mCallbacks != null) {
            // Tapping the third row, troubleshooting, gives position 2, and POSITIONS[2] sends 9
            // to the host.
            mCallbacks.onNavigationDrawerItemSelected(POSITIONS[position]);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mCallbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement NavigationDrawerCallbacks");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With the callback null, a tap that arrives after detach only closes the drawer.
        mCallbacks = null;
    }

    public interface NavigationDrawerCallbacks {
        void onNavigationDrawerItemSelected(int position);
    }
}
