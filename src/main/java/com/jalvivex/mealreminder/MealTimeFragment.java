/*
 * Shows the meal that is due, with its name and time taken from MealsManager, and plays the alarm
 * sound and vibration while visible. Each onResume reads the sound, vibration, mute-override,
 * repeat and custom sound preferences and combines them with the current ringer mode; onPause
 * stops and releases whatever onResume started, so the alert lasts only while the fragment is
 * resumed. Button taps are passed to the hosting activity, which must implement
 * OnFragmentInteractionListener or attaching fails.
 */
package com.jalvivex.mealreminder;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvivex.mealreminder.managers.MealsManager;
import com.jalvivex.mealreminder.managers.TypefaceManager;

public class MealTimeFragment extends Fragment implements View.OnClickListener {

    private OnFragmentInteractionListener mListener;
    private Button letsEatBtn, delayBtn, skipBtn;
    private TextView mealName, mealTime;

    private Vibrator vibrator;
    /**
     * Read by Vibrator as a 100 ms delay, then alternating on and off times: four 100 ms pulses
     * with 200 ms gaps, about 1.1 s in all, played once because the repeat index is -1.
     */
    private long[] vibrationPattern = {100, 100, 200, 100, 200, 100, 200, 100};
    /**
     * Holds the player between onResume and onPause so it can be stopped and released.
     */
    private MediaPlayer mediaPlayer;

    public MealTimeFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        RelativeLayout view =  (RelativeLayout) inflater.inflate(
                R.layout.fragment_meal_time, container, false);


        Typeface tfLight = TypefaceManager.getInstance().getTypefaceLight();
        Typeface tfBold = TypefaceManager.getInstance().getTypefaceBold();

        mealName = (TextView) view.findViewById(R.id.meal_name);
        mealName.setTypeface(tfBold);
        mealName.setText(MealsManager.getInstance().getCurrentMealtimeName());

        mealTime = (TextView) view.findViewById(R.id.meal_time);
        mealTime.setTypeface(tfLight);
        mealTime.setText(MealsManager.getInstance().getCurrentMealTime());

        letsEatBtn = (Button) view.findViewById(R.id.lets_eat_btn);
        letsEatBtn.setOnClickListener(this);
        letsEatBtn.setTypeface(tfBold);

        delayBtn = (Button) view.findViewById(R.id.delay_meal_btn);
        delayBtn.setTypeface(tfBold);
        // The delay button and its "or" label are hidden and the delay button gets no click
        // listener, so only eat and skip can be tapped.
        delayBtn.setVisibility(View.GONE);

        skipBtn = (Button) view.findViewById(R.id.skip_meal_btn);
        skipBtn.setOnClickListener(this);
        skipBtn.setTypeface(tfBold);

        TextView delaySkipText = (TextView) view.findViewById(R.id.delay_skip_or);
        delaySkipText.setTypeface(tfBold);
        delaySkipText.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity receives the button callbacks; a host without the interface fails
            // here with a clearer message.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to a detached activity.
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning to this screen starts the sound and vibration again.
        Activity activityContext = getActivity();
        AudioManager audioManager = (AudioManager) activityContext.getSystemService(Context.AUDIO_SERVICE);
        vibrator = (Vibrator) activityContext.getSystemService(Context.VIBRATOR_SERVICE);

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Sound and vibration default to on; forcing sound in mute mode and repeating it default
        // to off, and no custom sound means the bundled one.
        boolean soundOn = settings.getBoolean("pref_key_meals_time_sound", true);
        boolean vibrationOn = settings.getBoolean("pref_key_meals_time_vibration", true);
        boolean forceAlarmSoundInMuteMode = settings.getBoolean("pref_key_alarm_sound_in_mute_mode", false);
        boolean isAlarmSoundRepeated = settings.getBoolean("pref_key_alarm_sound_repeated", false);
        String alarmCustomSoundPath = settings.getString("pref_key_alarm_sound_custom", null);

        // Silent and vibrate modes share one branch; only normal mode plays sound without the
        // mute-override setting.
        switch (audioManager.getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
                Log.i("MealReminder","Silent mode - short vibration");
                // falls through to vibrate mode handling
            case AudioManager.RINGER_MODE_VIBRATE:
                Log.i("MealReminder","Vibrate mode - short vibration");

                // In silent or vibrate mode, sound plays only when soundOn and the override are
                // both set; with sound on, no override and vibration off, a single 300 ms buzz
                // stands in for the sound.
                if (soundOn) {
                    if (forceAlarmSoundInMuteMode) {
                        playAlarmSound(alarmCustomSoundPath, isAlarmSoundRepeated);
                    }
                    else if (!vibrationOn) {
                        vibrator.vibrate(300);
                    }
                }

                // Runs after the sound check, so with the override on the sound and the pattern
                // can both occur.
                if (vibrationOn) {
                    vibrator.vibrate(vibrationPattern, -1);
                }

                break;
            case AudioManager.RINGER_MODE_NORMAL:
                Log.i("MealReminder","Normal mode - audio & vibration according to settings");

                // In normal mode sound and vibration each follow only their own setting.
                if (soundOn) {
                    playAlarmSound(alarmCustomSoundPath, isAlarmSoundRepeated);
                }

                if (vibrationOn) {
                    vibrator.vibrate(vibrationPattern, -1);
                }
                break;
        }
    }

    /**
     * An empty or null path, or one MediaPlayer cannot open, falls back to the bundled sound;
     * looping follows the repeat setting, so a repeated sound keeps playing until onPause.
     */
    private void playAlarmSound(String soundPath, boolean isRepeated) {

        if (soundPath != null && soundPath.length() > 0) {
            Uri mediaUri = Uri.parse(soundPath).buildUpon().build();

            mediaPlayer = MediaPlayer.create(getActivity().getBaseContext(), mediaUri);

            // MediaPlayer.create returns null when the URI cannot be prepared, for example a
            // custom sound that was deleted.
            if (mediaPlayer == null) {
                mediaPlayer = createPlayerWithDefaultAlarmSound();
            }
        } else {
            mediaPlayer = createPlayerWithDefaultAlarmSound();
        }

        mediaPlayer.setLooping(isRepeated);

        mediaPlayer.start();
    }

    private MediaPlayer createPlayerWithDefaultAlarmSound() {
        return MediaPlayer.create( getActivity().getBaseContext(), R.raw.martini_glass_clink_with_spoon);
    }

    @Override
    public void onPause() {

        // Stopping and releasing here ends the alarm when the screen is left and frees the player
        // before the next onResume creates another.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (vibrator != null) {
            // Cancel stops a pattern or buzz still in progress.
            vibrator.cancel();
            vibrator = null;
        }

        super.onPause();
    }

    @Override
    public void onClick(View v) {

        // Buttons are matched by identity against the views found in onCreateView.
        if (v == letsEatBtn) {
            mListener.letsEatMeal();
        } else if (v == delayBtn) {
            mListener.delayMeal();
        } else if (v == skipBtn) {
            mListener.skipMeal();
        }
    }

    /**
     * Implemented by the host activity to act on the user's choice for the due meal.
     */
    public interface OnFragmentInteractionListener {
        public void letsEatMeal();
        public void delayMeal();
        public void skipMeal();
    }
}
