/*
 * Runs when a meal reminder fires: it wakes the screen over the lock screen and hosts a sequence
 * of fragments, starting with MealTimeFragment. The activity implements each fragment's listener,
 * so button presses flow back here. Eating leads to EnjoyYourMealFragment, and then to
 * GreatFragment or WellDoneFragment; skipping goes straight to the summary. Every exit path except
 * the midnight reset goes through showMealsList, which opens MealReminderActivity and finishes
 * this one. Full-screen ads are rate-limited by a stored timestamp and INTERSTITIAL_NO_ADS_PERIOD,
 * with random chances deciding whether and which ad network is tried.
 */
package com.jalvivex.mealreminder;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.format.Time;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvivex.mealreminder.managers.MealsManager;
import com.jalvivex.mealreminder.managers.TypefaceManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.Random;

public class MealAlarmActivity extends AppCompatActivity implements
		MealTimeFragment.OnFragmentInteractionListener,
		EnjoyYourMealFragment.OnFragmentInteractionListener,
		GreatFragment.OnFragmentInteractionListener,
		WellDoneFragment.OnFragmentInteractionListener,
		MealsManager.OnMidnightResetListener 
{

	private FragmentManager fragmentManager;
	private MealsManager mealsManager;
	
	private InterstitialAd adMobInterstitial;
	
	/**
	 * 8 hours, which is 28,800,000 ms and fits in an int. It is added to a long timestamp, so the
	 * sum is computed as a long.
	 */
	private int INTERSTITIAL_NO_ADS_PERIOD = 8 * 60 * 60 * 1000; // in ms


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		StartAppSDK.init(this, getString(R.string.startapp_app_id), false); 
        StartAppAd.disableSplash();
		
		// init and update meal states for current local time 
		mealsManager = MealsManager.getInstance();
		// The context must be set before initMealsStates. The listener registered next is removed
		// again in showMealsList and resetAtMidnight so the manager stops calling back into a
		// finished activity.
		mealsManager.setContext(getApplicationContext());
		mealsManager.initMealsStates();
		mealsManager.setMidnightResetListener(this);
		
		setContentView(R.layout.activity_meal_alarm);
				
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setTypeface(TypefaceManager.getInstance().getTypefaceBold());
        toolbarTitle.setText(getTitle());
        setSupportActionBar(toolbar);
        
		// The ActionBar object controlling the action bar
		final ActionBar actionBar = getSupportActionBar();	
		actionBar.setDisplayShowTitleEnabled(false);
		
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
	    	actionBar.setElevation(15.0F);
	    }
        
        
        // Show over the lock screen and turn the screen on
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
				| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
				WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
				| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		
		// Create initial UI fragment
        Fragment initFragment = new MealTimeFragment();
        
        Bundle extras = getIntent().getExtras();
  
        // meal_order from the alarm's intent chooses which meal this screen is about. Without
        // extras, the manager keeps whatever current meal initMealsStates set.
        if (extras != null) {
        	int mealOrder = extras.getInt("meal_order");
            mealsManager.setCurrentMeal(mealOrder);
        }
        
        fragmentManager = getSupportFragmentManager();
		fragmentManager.beginTransaction()
				.replace(R.id.container, initFragment).commit();

		adMobInterstitial = new InterstitialAd(MealAlarmActivity.this);
		adMobInterstitial.setAdUnitId(getString(R.string.banner_admob_fullscreen));
        
		// Load interstitial only if the time for not displaying ads has passed
		loadAdMobInterstitialAfterNoAdsPeriod();

        
        //Get tracker.
        Tracker tracker = ((MealReminderApp) getApplication()).getTracker();

        //Set screen name.
        tracker.setScreenName("Alarm Screen");
        //Send a screen view.
            
        tracker.send(new HitBuilders.AppViewBuilder().build());	
        
        // Save time of firing meal reminder
 		mealsManager.getStorageManager().saveLastReminderTime();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		GoogleAnalytics.getInstance(this).reportActivityStart(this); 
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}
	
	@Override
	public void onResume(){
	    super.onResume();
	}
	
	@Override
	public void onPause(){
	    super.onPause();
	}
	
	private void displayStartAppInterstitial(){
		StartAppAd.showAd(this); 
		Log.i("Interstitial", "StartApp interstitial");
	}
	
	private boolean displayAdMobInterstitial(){
		boolean interstitialDisplayed = false;
		
		if(adMobInterstitial.isLoaded()){
			adMobInterstitial.show();
			interstitialDisplayed = true;
			Log.i("Interstitial", "AdMob interstitial");
		} else {
			Log.i("Interstitial", "AdMob interstitial not loaded yet");
		}
		
		return interstitialDisplayed;
	}
	
	/**
	 * The first call ever, when the stored time is 0, only records the current time and shows
	 * nothing, so no ad appears before a full period has passed. Later calls, once the period has
	 * passed, restart the period before showing. For example, with a stored 08:00, a call at 15:59
	 * does nothing and one at 16:00 tries an ad. The 5% branch uses StartApp directly. Otherwise
	 * the AdMob ad is tried, with StartApp as the fallback when it has not finished loading.
	 */
	private void showInterstitialAfterNoAdsPeriod(){
		long nowInMilis = getNowInMilis();
		long interstitialDisplayTime = mealsManager.getStorageManager().getInterstitialDisplayTime();

		if(interstitialDisplayTime == 0){
			mealsManager.getStorageManager().saveInterstitialDisplayTime(nowInMilis);
		} else if(nowInMilis >= interstitialDisplayTime + INTERSTITIAL_NO_ADS_PERIOD){
			mealsManager.getStorageManager().saveInterstitialDisplayTime(nowInMilis);
			if(checkProbability(5)){
				displayStartAppInterstitial();
			} else {
				boolean adMobInterstitialDisplayed = displayAdMobInterstitial();
				if(!adMobInterstitialDisplayed){
					displayStartAppInterstitial();
				}
			}
		}
		
	}
	
	private long getNowInMilis(){
		Time now = new Time();
		now.setToNow();
		return now.toMillis(false);
	}
	
	/**
	 * nextInt(100) returns 0..99, so the check is true for exactly `probability` of the 100
	 * values. For example, 5 gives a 5% chance.
	 */
	private boolean checkProbability(int probability){
		Random r = new Random();
		int generatedInt = r.nextInt(100);
		return generatedInt < probability;
	}

	@Override
	public void onBackPressed() {
		
		// If skipped the meal by going back
		if (fragmentManager.findFragmentById(R.id.container) instanceof MealTimeFragment) {
			mealsManager.skipCurrentMeal();
		}

		// Return to the meals list
		showMealsList();
	}
	
	@Override
	public void delayMeal() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.delay_meal_title)
				.setItems(R.array.delay_periods,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								
								// which is the position of the tapped list item and indexes these
								// intervals of 1, 15, 30 and 60 minutes.
								final int[] delayIntervals = new int[]{60000, 15*60000, 30*60000, 60*60000};

								boolean delay = false;
								
								int milisToDelay = delayIntervals[which];
								
								// A delay must end strictly before the next meal, or before
								// midnight for the day's last meal. For example, with the next
								// meal 20 minutes away, choosing 30 minutes fails (1,200,000 >
								// 1,800,000 is false), shows a toast and leaves the screen open.
								if(!mealsManager.isLastMeal()){
									// Check if meal could be delayed to given period of time
									long timeToNextMeal = mealsManager.timeToNextMeal();
									delay = timeToNextMeal  > milisToDelay;
									if(!delay){
										Toast.makeText(getApplicationContext(), getString(R.string.delay_meal_error_next_meal), Toast.LENGTH_LONG).show();
									}
								} else {
									long timeToMidnight = mealsManager.timeToMidnight();
									delay = timeToMidnight > milisToDelay;
									if(!delay){
										Toast.makeText(getApplicationContext(), getString(R.string.delay_meal_error_midnight), Toast.LENGTH_LONG).show();
									}
								}
								
								if(delay){
									Time now = new Time();
									now.setToNow();
									
									Time newMealTime = new Time();
									newMealTime.set(now.toMillis(false) + milisToDelay);
									// Zeroing seconds moves the time earlier by up to 59 s. For
									// example, 12:10:45 plus 15 minutes becomes 12:25:00.
									newMealTime.second = 0; // set 0 for not showing seconds on alarm
									mealsManager.delayCurrentMealUntil(newMealTime);

									showMealsList();
								}
							}
						});
		AlertDialog dialog = builder.create();
		dialog.show();
	}


	@Override
	public void skipMeal() {
		mealsManager.skipCurrentMeal();
		// The skip must be recorded before summarizing, because GreatFragment reads
		// isCurrentMealSkipped to choose its header.
		summarizeMeal();
	}

	@Override
	public void letsEatMeal() {
		fragmentManager
				.beginTransaction()
				.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
				.replace(R.id.container, new EnjoyYourMealFragment()).commit();
		mealsManager.currentMealEaten();
		// Only 20% of eaten meals even attempt an ad, and that attempt is still subject to the
		// no-ads period.
		if(checkProbability(20)){
			showInterstitialAfterNoAdsPeriod();
		}
	}

	private void loadAdMobInterstitialAfterNoAdsPeriod(){
		long nowInMilis = getNowInMilis();
		long interstitialDisplayTime = mealsManager.getStorageManager().getInterstitialDisplayTime();
		
		// Preloading is skipped while the stored time is 0 or the period is still running. In that
		// case a later showInterstitialAfterNoAdsPeriod finds AdMob unloaded and falls back to
		// StartApp.
		if(interstitialDisplayTime > 0 
				&& nowInMilis >= interstitialDisplayTime + INTERSTITIAL_NO_ADS_PERIOD){
			loadAdMobInterstitial();
		}
	}
	
	private void loadAdMobInterstitial(){
		AdRequest adRequest = new AdRequest.Builder().build();
		adMobInterstitial.loadAd(adRequest);
	}
	
	@Override
	public void userThanked() {
		// 40% of thanks attempt an ad; the summary screen follows either way.
		if(checkProbability(40)){
			showInterstitialAfterNoAdsPeriod();
		}
		summarizeMeal();
	}

	private void summarizeMeal(){
		Fragment nextFreagment;
		// Only the day's last meal ends on WellDoneFragment; any other meal shows the next meal's
		// countdown in GreatFragment.
		if (!mealsManager.isLastMeal()) {
			nextFreagment = new GreatFragment();
		} else {
			nextFreagment = new WellDoneFragment();
		}

		fragmentManager
				.beginTransaction()
				.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
				.replace(R.id.container, nextFreagment).commit();
	}
	
	
	@Override
	public void showMealsList() {
		// Moves the manager to the following meal before the list activity starts, so the list
		// reflects the change.
		mealsManager.markNextMeal();
		mealsManager.removeMidnightResetListener();
		
		Intent homescreenIntent = new Intent(this, MealReminderActivity.class);
		startActivity(homescreenIntent);
		
		showInterstitialAfterNoAdsPeriod();
		
		// Finishing here also ends the activity for Back, because onBackPressed routes here
		// instead of calling super.
		finish();
	}

	@Override
	public void resetAtMidnight() {
		Log.d("MealAlarmActivity", "finished at midnight");
		mealsManager.removeMidnightResetListener();
		this.finish();
	}

}
