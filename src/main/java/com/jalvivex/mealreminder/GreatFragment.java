/*
 * Shows the summary screen after a meal has been eaten or skipped: the name of the next meal and
 * the hours and minutes until it, read from the shared MealsManager singleton when the view is
 * built. The screen also loads a banner ad, and its OK button hands control back to the hosting
 * activity through OnFragmentInteractionListener. The activity is bound in onAttach and released
 * in onDetach, so button clicks only reach it while the fragment is attached.
 */
package com.jalvivex.mealreminder;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvivex.mealreminder.managers.MealsManager;
import com.jalvivex.mealreminder.managers.TypefaceManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class GreatFragment extends Fragment implements View.OnClickListener {

	private TextView greatHeader;
	private TextView mealName;
	private TextView goingToBe;
	private TextView timeLeftH;
	private TextView timeLeftM;
	private TextView timeLeftHours;
	private TextView timeLeftMinutes;
	private Button okBtn;

	private OnFragmentInteractionListener mListener;

	public GreatFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		RelativeLayout layout = (RelativeLayout) inflater.inflate(
				R.layout.fragment_great, container, false);
		
        Typeface tfLight = TypefaceManager.getInstance().getTypefaceLight();
        Typeface tfBold = TypefaceManager.getInstance().getTypefaceBold();

		greatHeader = (TextView) layout.findViewById(R.id.great_header);
		greatHeader.setTypeface(tfLight);
		// For a skipped meal the header text from the layout is replaced. GreatFragment itself has
		// no other way to know which outcome led here.
		if(MealsManager.getInstance().isCurrentMealSkipped()) {
			greatHeader.setText(R.string.sorry_to_see_that);
		}
		
		mealName = (TextView) layout.findViewById(R.id.meal_name);
		mealName.setTypeface(tfBold);
		mealName.setText(MealsManager.getInstance().getNextMealName());

		goingToBe = (TextView) layout.findViewById(R.id.going_to_be);
		goingToBe.setTypeface(tfLight);
		
		timeLeftHours = (TextView) layout.findViewById(R.id.time_left_hours);
		timeLeftHours.setTypeface(tfBold);
		timeLeftH = (TextView) layout.findViewById(R.id.time_left_h);
		timeLeftH.setTypeface(tfLight);
		
		timeLeftMinutes = (TextView) layout.findViewById(R.id.time_left_minutes);
		timeLeftMinutes.setTypeface(tfBold);
		timeLeftM = (TextView) layout.findViewById(R.id.time_left_m);
		timeLeftM.setTypeface(tfLight);
		
		okBtn = (Button) layout.findViewById(R.id.ok_btn);
        okBtn.setOnClickListener(this);
        okBtn.setTypeface(tfBold);
        
        // The countdown is computed once, when the view is built, and is not refreshed while the
        // screen stays open.
        long timeToNextMeal = MealsManager.getInstance().timeToNextMeal();
        displayTimeToNextMeal(timeToNextMeal);
		
		return layout;
	}
	
	/**
	 * Splits a millisecond span into whole hours and leftover minutes, dropping the seconds. For
	 * example, 5,430,000 ms gives 90 minutes, so it shows 1 and 30. When under an hour, the hours
	 * number and its label are hidden and only minutes show: 1,500,000 ms shows just 25.
	 */
	private void displayTimeToNextMeal(long time){
		// The long division already discards the partial minute, so Math.round receives a whole
		// number.
		long minutesFull = Math.round(time / 60000);
		int hours = (int) Math.floor(minutesFull / 60);
		int minutes = (int) (minutesFull % 60);
		
		if(hours != 0){
			timeLeftHours.setText(String.valueOf(hours));
			timeLeftMinutes.setText(String.valueOf(minutes));
		} else {
			timeLeftHours.setVisibility(View.GONE);
			timeLeftH.setVisibility(View.GONE);
			timeLeftMinutes.setText(String.valueOf(minutes));
		}
	}

	@Override
	public void onActivityCreated(Bundle savedState) {
		super.onActivityCreated(savedState);

		// getView() is only non-null here because onCreateView has already returned the layout by
		// the time onActivityCreated runs.
		AdView mAdView = (AdView) getView().findViewById(R.id.adView);
        // Request for Ads
        AdRequest adRequest = new AdRequest.Builder()

        // Add a test device to show Test Ads
        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
        .addTestDevice(getString(R.string.my_samsung_galaxy_s3_id))
        .build();

        // Load ads into Banner Ads
        mAdView.loadAd(adRequest);
	}


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// A host that does not implement the interface fails here, at attach time, with a
			// descriptive message rather than later on a click.
			mListener = (OnFragmentInteractionListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so a detached fragment holds no reference to the old activity.
		mListener = null;
	}

	public interface OnFragmentInteractionListener {
		public void showMealsList();
	}

	@Override
	public void onClick(View v) {
		if(v == okBtn){
			mListener.showMealsList();
		}
		
	}

}
