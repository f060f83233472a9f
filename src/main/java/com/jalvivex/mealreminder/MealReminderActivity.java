/*
 * Hosts the app's main screen: a custom toolbar, a navigation drawer and one content container
 * whose fragment is swapped between the meals list, settings, the why-five-meals page and
 * troubleshooting. On creation it prepares the MealsManager singleton, re-sets alarms the system
 * no longer holds and warns the user when it had to, then records a screen view for analytics.
 * Drawer picks, menu items, fragment callbacks and the back key all end in fragment replacements
 * on the same container, with mTitle updated first and then pushed into the toolbar title. While
 * registered, MealsManager calls resetAtMidnight so the visible list can refresh.
 */
package com.jalvivex.mealreminder;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvivex.mealreminder.components.MealView;
import com.jalvivex.mealreminder.managers.AppRater;
import com.jalvivex.mealreminder.managers.MealsManager;
import com.jalvivex.mealreminder.managers.StatusBarNotificationManager;
import com.jalvivex.mealreminder.managers.TypefaceManager;
import com.jalvivex.mealreminder.utils.StoreLinksUtils;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class MealReminderActivity extends AppCompatActivity implements
        NavigationDrawerFragment.NavigationDrawerCallbacks,
        MealsListFragment.OnFragmentInteractionListener,
        Why5MealsFragment.OnFragmentInteractionListener,
        TroubleshootingFragment.OnFragmentInteractionListener,
        MealsManager.OnMidnightResetListener {

    private NavigationDrawerFragment mNavigationDrawerFragment;
    /**
     * Title text shown in the toolbar; it is set before each screen change and displayed by
     * setToolbarTitle, directly or through restoreActionBar.
     */
    private CharSequence mTitle;
    /**
     * The list instance put back by the back key, the settings toggle and onNewIntent; the
     * drawer's home entry creates a new list instead.
     */
    private MealsListFragment mealListFragment;
    private FragmentManager fragmentManager;
    private Toolbar toolbar;
    private TextView toolbarTitle;
    private DrawerLayout mDrawerLayout;
    private Toolbar mToolbar;
    private ActionBarDrawerToggle mDrawerToggle;
    private MealsManager mealsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // MealsManager needs its context before initMealsStates and the other calls below can use
        // storage or alarms.
        mealsManager = MealsManager.getInstance();
        mealsManager.setContext(getApplicationContext());
        mealsManager.initMealsStates();
        // Registered here and removed in onDestroy, so midnight resets reach this activity only
        // while it exists.
        mealsManager.setMidnightResetListener(this);

        // The layout must be set before any findViewById below, or they would return null.
        setContentView(R.layout.activity_meal_reminder);

        mTitle = getTitle();

        //Initializing toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setTypeface(TypefaceManager.getInstance().getTypefaceBold());
        // Shows mTitle, which is the activity title at this point, in the custom bold title view.
        setToolbarTitle();
        // Must come before getSupportActionBar, which returns the toolbar only after it is
        // installed as the action bar.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The built-in title is hidden because toolbarTitle shows the text instead.
        actionBar.setDisplayShowTitleEnabled(false);
        // Enables the home button so the drawer can be opened from the toolbar.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        // setElevation is applied only on API 21 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            actionBar.setElevation(15);
        }

        mNavigationDrawerFragment = (NavigationDrawerFragment)
                getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        //Set up the drawer.
        mNavigationDrawerFragment.setUp(
                R.id.navigation_drawer,
                mDrawerLayout
        );

        mealListFragment = new MealsListFragment();
        fragmentManager = getSupportFragmentManager();
        // On recreation the fragment manager has restored the screen that was shown.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction()
                    .replace(R.id.container, mealListFragment)
                    .commit();
        }


        // The status bar notification is refreshed only when both the alarm and notification
        // settings are on.
        if (mealsManager.getStorageManager().isAlarmOn() && mealsManager.getStorageManager().isNotificationOn()) {
            StatusBarNotificationManager.getInstance().updateNotification(this);
        }

        // Storage says reminders are on but no alarm is registered with the system; the alarms are
        // set again, the time of recreation is saved and the user is told why.
        if (mealsManager.getStorageManager().isAlarmOn() && !mealsManager.isAlarmManagerOn(getApplicationContext())) {

            mealsManager.setAlarms(getApplicationContext());
            mealsManager.getStorageManager().saveAlarmsRecreatedTime();
            showKilledAppWarning();
        }



        // Lets AppRater count this launch.
        AppRater.app_launched(this);

        Tracker t = ((MealReminderApp)getApplication()).getTracker();
        t.setScreenName("Home Screen");
        t.send(new HitBuilders.AppViewBuilder().build());

    }

    /**
     * Explains that reminders were lost and offers a way to the troubleshooting screen; the event
     * is also sent to analytics with the lower-cased device maker as label.
     */
    private void showKilledAppWarning() {

        new AlertDialog.Builder(this)
                .setTitle(R.string.killed_app_warning_title)
                .setMessage(R.string.killed_app_warning_content)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // continue with close action
                    }
                })
                .setNegativeButton(getString(R.string.manufacturer_warning_read_more).toUpperCase(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // go to troubleshooting screen
                        showTroubleshootingScreen();
                    }
                })
                .show();

        ((MealReminderApp)getApplicationContext()).sendAnalyticsEvent("Reminder Issue", "killed app warning dialog shown", Build.MANUFACTURER.toLowerCase());

    }

    @Override
    public void onNewIntent(Intent intent) {
        // Brings the user back to the meals list when the activity is reopened from another intent
        // while a different screen shows.
        super.onNewIntent(intent);

        // Nothing happens if the list is already in the container.
        if (!(fragmentManager.findFragmentById(R.id.container) instanceof MealsListFragment)) {

            mTitle = getString(R.string.app_name);
            restoreActionBar();

            // back to home list
            fragmentManager.beginTransaction()
                    .replace(R.id.container, mealListFragment)
                    .commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with reportActivityStop in onStop so analytics sees when this activity is
        // visible.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    /**
     * Maps a drawer position to an action: -1 is home, 0 why five meals, 1 settings, 9
     * troubleshooting, 3 rate, 4 share, 5 feedback and 6 the social page; any other position does
     * nothing.
     */
    @Override
    public void onNavigationDrawerItemSelected(int position) {

        // Stays null for actions that open other apps and for screens already shown, so no
        // transaction is made for them.
        Fragment fragment = null;


        switch (position) {
            // Home uses the backward animation and returns early so the forward transaction below
            // is skipped.
            case -1:

                if (!(fragmentManager.findFragmentById(R.id.container) instanceof MealsListFragment)) {

                    mTitle = getString(R.string.app_name);

                    fragmentManager.beginTransaction().setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right)
                            .replace(R.id.container, new MealsListFragment()).commit();
                }

                return;

            case 4:
                shareIt();
                break;
            case 3:
                rateIt();
                break;
            case 0:
                // Re-selecting the screen already shown leaves it in place instead of replacing it
                // with a fresh copy.
                if (!(fragmentManager.findFragmentById(R.id.container) instanceof Why5MealsFragment)) {
                    mTitle = getString(R.string.actionbar_why_5_meals);
                    fragment = new Why5MealsFragment();
                }
                break;
            case 1:
                if (!(fragmentManager.findFragmentById(R.id.container) instanceof SettingsFragment)) {
                    mTitle = getString(R.string.actionbar_settings);
                    fragment = new SettingsFragment();
                }
                break;
            case 9:
                if (!(fragmentManager.findFragmentById(R.id.container) instanceof TroubleshootingFragment)) {
                    mTitle = getString(R.string.actionbar_troubleshooting);
                    fragment = new TroubleshootingFragment();
                }
                break;
            case 5:
                sendFeedback();
                break;
            case 6:
                likeOnFacebook();
                break;
        }

        // Screens selected from the drawer enter from the right; going home enters from the left.
        if (fragment != null) {
            fragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
                    .replace(R.id.container, fragment).commit();
        }
    }

    /**
     * Only re-applies mTitle to the toolbar; callers update mTitle before calling it.
     */
    public void restoreActionBar() {
        setToolbarTitle();
    }

    public void setToolbarTitle() {
        toolbarTitle.setText(mTitle);
    }

    /**
     * Shows a string resource directly without changing mTitle, so a later restoreActionBar brings
     * mTitle back.
     */
    public void setToolbarTitle(int resId) {
        toolbarTitle.setText(resId);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // When the drawer is open, the menu is not inflated here and the title is left as it is.
        if (!mNavigationDrawerFragment.isDrawerOpen()) {
            // Only show items in the action bar relevant to this screen
            // if the drawer is not showing. Otherwise, let the drawer
            // decide what to show in the action bar.
            getMenuInflater().inflate(R.menu.meals_list, menu);
            restoreActionBar();
            return true;
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {

            // The settings item acts as a toggle: tapping it while settings are shown goes back to
            // the list.
            if (fragmentManager.findFragmentById(R.id.container) instanceof SettingsFragment) {

                goBackToMealsList();

                return false;
            }

            // Opens a new settings screen each time, with no meal order argument.
            mTitle = getString(R.string.action_settings);
            restoreActionBar();

            fragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
                    .replace(R.id.container, new SettingsFragment()).commit();

            return true;
        } else if (id == R.id.action_share) {
            shareIt();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // Only the meals list lets the back key leave the activity; every other screen returns to
        // the list first.
        if (fragmentManager.findFragmentById(R.id.container) instanceof MealsListFragment) {
            super.onBackPressed();
        } else {
            goBackToMealsList();
        }
    }

    /**
     * Resets the title to the app name and puts the kept list instance back with the backward
     * animation.
     */
    private void goBackToMealsList() {
        mTitle = getString(R.string.app_name);
        restoreActionBar();

        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right)
                .replace(R.id.container, mealListFragment).commit();
    }

    /**
     * Shares plain text built by StoreLinksUtils through a chooser, so the user picks the target
     * app.
     */
    private void shareIt() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject));
        String shareContent = StoreLinksUtils.getShareContent(this);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareContent);
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_chooser)));
        ((MealReminderApp)getApplication()).sendAnalyticsEvent("Main Menu", "button clicked", "Share");
    }

    /**
     * Opens the store rating link; when no app can handle it, a short toast is shown instead, and
     * the analytics event is sent in both cases.
     */
    private void rateIt() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StoreLinksUtils.RATE_APP_URL)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, getString(R.string.rate_error_no_store_app), Toast.LENGTH_SHORT).show();
        }

        ((MealReminderApp)getApplication()).sendAnalyticsEvent("Main Menu", "button clicked", "Rate App");
    }


    /**
     * SENDTO with a mailto URI limits the chooser to email apps; without one a toast explains the
     * problem.
     */
    private void sendFeedback() {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:feedback@support.example"));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_subject));

        try {
            startActivity(Intent.createChooser(emailIntent, getString(R.string.feedback_chooser)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, getString(R.string.feedback_no_email_client), Toast.LENGTH_SHORT).show();
        }

        ((MealReminderApp)getApplication()).sendAnalyticsEvent("Main Menu", "button clicked", "Send feedback");
    }

    /**
     * Tries the page in its native app first and falls back to the web page if no app handles that
     * scheme; the fallback call has no handler of its own.
     */
    private void likeOnFacebook() {
        try {
            Intent facebookAppIntent =  new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000"));
            startActivity(facebookAppIntent);
        } catch (ActivityNotFoundException ex) {
            Intent facebookAppIntent =  new Intent(Intent.ACTION_VIEW, Uri.parse("http://social.example/app-page"));
            startActivity(facebookAppIntent);
        }

        ((MealReminderApp)getApplication()).sendAnalyticsEvent("Main Menu", "button clicked", "Go to Facebook Page");

    }

    /**
     * The drawer handler only sets mTitle, so the toolbar is refreshed here afterwards.
     */
    public void showTroubleshootingScreen() {
        onNavigationDrawerItemSelected(9);
        restoreActionBar();
    }

    @Override
    public void showWhy5MealsScreen() {

        // The page is created only when it is not already shown, and the title is refreshed right
        // away.
        if (!(fragmentManager.findFragmentById(R.id.container) instanceof Why5MealsFragment)) {
            mTitle = getString(R.string.actionbar_why_5_meals);
            restoreActionBar();

            Why5MealsFragment whyFragment = new Why5MealsFragment();

            fragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
                    .replace(R.id.container, whyFragment).commit();
        }
    }

    /**
     * Replaces the container with the meal time screen without a custom animation.
     */
    @Override
    public void showMealReminder() {

        FragmentManager fragmentManager = getSupportFragmentManager();

        fragmentManager.beginTransaction()
                .replace(R.id.container, new MealTimeFragment())
                .commit();
    }

    /**
     * Opens settings with the tapped meal's order in the arguments under MEAL_ORDER_TO_SET_TIME,
     * for example order 2 for the third meal if orders start at zero.
     */
    @Override
    public void onTimeClick(MealView v) {

        mTitle = getString(R.string.action_settings);
        restoreActionBar();

        Bundle args = new Bundle();
        args.putInt(SettingsFragment.MEAL_ORDER_TO_SET_TIME, v.getOrder());

        Fragment settings = new SettingsFragment();
        settings.setArguments(args);

        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
                .replace(R.id.container, settings).commit();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from MealsManager before teardown, matching the registration in onCreate.
        mealsManager.removeMidnightResetListener();
        super.onDestroy();
    }

    @Override
    public void resetAtMidnight() {
        Log.d("MealReminderActivity", "reset at midnight");
        Fragment fragment = fragmentManager.findFragmentById(R.id.container);
        // Only the meals list is refreshed; on any other screen the reset is not shown until the
        // list is displayed again.
        if (fragment instanceof MealsListFragment) {
            ((MealsListFragment)fragment).resetMealViewAtMidnight();
        }
    }
}
