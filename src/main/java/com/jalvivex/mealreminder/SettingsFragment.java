/*
 * Builds the settings screen from an XML preference resource and wires its custom preferences to
 * validators, click actions and app-wide state held by MealsManager. The six meal-time preferences
 * are chained to their neighbours, and their titles are refreshed from MealsManager's meal names.
 * Changes to shared preferences are routed by key to MealsManager, but only between onResume and
 * onPause, when the listener is registered and mealsManager is set. A custom alarm sound is picked
 * through a system content chooser, saved as a URI string and shown by title. An optional argument
 * names a meal whose time dialog opens on its own shortly after the view is created.
 */
package com.jalvivex.mealreminder;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.preference.PreferenceFragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jalvivex.mealreminder.components.AlarmSoundPreference;
import com.jalvivex.mealreminder.components.CheckBoxPreference;
import com.jalvivex.mealreminder.components.Preference;
import com.jalvivex.mealreminder.components.SwitchPreference;
import com.jalvivex.mealreminder.components.TimePreference;
import com.jalvivex.mealreminder.managers.MealsManager;

public class SettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * Argument key holding an int meal order; onCreateView turns it into the key "meal" + order +
	 * "_alarmTime", so 2 opens "meal2_alarmTime".
	 */
	public static String MEAL_ORDER_TO_SET_TIME = "mealOrderToSetTime";
	/**
	 * Time preference whose dialog onCreateView opens after a delay, or null when no argument
	 * selected one.
	 */
	private TimePreference mealTimePreferenceToAutoclick;
	/**
	 * Request code passed to the sound chooser and matched again in onActivityResult.
	 */
	private static final int CUSTOM_ALARM_SOUND_REQUEST_CODE = 1;
	private static final int CUSTOM_ALARM_RINGTONE_REQUEST_CODE = 2;
	private AlarmSoundPreference customSoundPref;
	private SwitchPreference alarmSoundInMuteModePref;
	private SwitchPreference alarmSoundRepeatedPref;

	private MealsManager mealsManager;
    private SharedPreferences settings;
    /**
     * One editor taken in onCreate and reused by onActivityResult and doSoundSettingsReset; each
     * write there ends in commit().
     */
    private SharedPreferences.Editor editor;

    /**
     * Meal-time preferences for meal orders 0 to 5, in the same order that updateMealNames uses
     * for their titles.
     */
    private TimePreference firstBreakfast;
    private TimePreference secondBreakfast;
    private TimePreference lunch;
    private TimePreference dinner;
    private TimePreference supper;
	private TimePreference snack;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Add a preferences from XML resource
	    addPreferencesFromResource(R.xml.preferences);
	    
	    // set meal time preferences for validation
	    firstBreakfast = (TimePreference) getPreferenceScreen().findPreference("meal0_alarmTime");
	    secondBreakfast = (TimePreference) getPreferenceScreen().findPreference("meal1_alarmTime");
	    lunch = (TimePreference) getPreferenceScreen().findPreference("meal2_alarmTime");
	    dinner = (TimePreference) getPreferenceScreen().findPreference("meal3_alarmTime");
	    supper = (TimePreference) getPreferenceScreen().findPreference("meal4_alarmTime");
	    snack = (TimePreference) getPreferenceScreen().findPreference("meal5_alarmTime");
	    // Each time preference gets its previous and next meal, forming a chain from meal0 to
	    // meal5; the first has no previous and the last has no next.
	    firstBreakfast.setLinkedTimePreferences(null, secondBreakfast);
	    secondBreakfast.setLinkedTimePreferences(firstBreakfast, lunch);
	    lunch.setLinkedTimePreferences(secondBreakfast, dinner);
	    dinner.setLinkedTimePreferences(lunch, supper);
	    supper.setLinkedTimePreferences(dinner, snack);
	    snack.setLinkedTimePreferences(supper, null);

	    // for save operations
		settings = PreferenceManager.getDefaultSharedPreferences(this.getActivity());
		// Created once here, so every later write to the custom sound goes through this single
		// editor.
		editor = settings.edit();

		Preference alarmIssueWarning = (Preference) getPreferenceScreen().findPreference("pref_key_alarm_issue_warning");
		alarmIssueWarning.setOnPreferenceClickListener(new android.preference.Preference.OnPreferenceClickListener() {
			public boolean onPreferenceClick(android.preference.Preference preference) {
				// getActivity() can return null after detach, hence the check before opening the
				// troubleshooting screen.
				MealReminderActivity mainActivity = (MealReminderActivity)getActivity();
				if (mainActivity != null) {
					mainActivity.showTroubleshootingScreen();
				}
				return false;
			}
		});

		// set on preference change validator and custom callback
		CheckBoxPreference snackPref = (CheckBoxPreference) findPreference("pref_key_additional_snack");
		snackPref.setValidationInterface(new ValidationInterface() {
			public boolean validateNewSetting(String key) {
				CheckBoxPreference additionalSnackPref = (CheckBoxPreference) findPreference(key);
				TimePreference snackTime = (TimePreference) getPreferenceScreen().findPreference("meal5_alarmTime");
				// Short-circuit order matters: adjustTimeAfterPreviousMeal runs only when the box
				// reads unchecked and the snack time is not already after the previous meal, so
				// the time is changed only as a last resort.
				if (additionalSnackPref.isChecked() || snackTime.isAfterPreviousMeal(null) ||
                        snackTime.adjustTimeAfterPreviousMeal())
					return true;
				else {
					Toast.makeText(getActivity(), R.string.additional_meal_no_time_validation_error, Toast.LENGTH_LONG).show();
					return false;
				}
			}
		});

		// set on preference change validator for sound and vibration on meal time
		ValidationInterface soundVibrationValidationCallback = new ValidationInterface() {
			public boolean validateNewSetting(String key) {
				CheckBoxPreference soundPref = (CheckBoxPreference) findPreference("pref_key_meals_time_sound");
				CheckBoxPreference vibrationPref = (CheckBoxPreference) findPreference("pref_key_meals_time_vibration");
				CheckBoxPreference changedPref = (CheckBoxPreference) findPreference(key);
				CheckBoxPreference otherPref = (changedPref == soundPref) ? vibrationPref : soundPref;
				
				// Rejects only when the changed box reads checked while the other reads unchecked;
				// with sound checked and vibration unchecked, a change to sound is refused and a
				// toast is shown.
				if (!changedPref.isChecked() || otherPref.isChecked())
					return true;
				else {
					Toast.makeText(getActivity(), R.string.notification_validation_error, Toast.LENGTH_SHORT).show();
					return false;
				}
			}
		};
		((CheckBoxPreference) findPreference("pref_key_meals_time_sound"))
				.setValidationInterface(soundVibrationValidationCallback);
		((CheckBoxPreference) findPreference("pref_key_meals_time_vibration"))
				.setValidationInterface(soundVibrationValidationCallback);

		alarmSoundInMuteModePref = (SwitchPreference) getPreferenceScreen().findPreference("pref_key_alarm_sound_in_mute_mode");
		alarmSoundRepeatedPref = (SwitchPreference) getPreferenceScreen().findPreference("pref_key_alarm_sound_repeated");
		customSoundPref = (AlarmSoundPreference) getPreferenceScreen().findPreference("pref_key_alarm_sound_custom");
		customSoundPref.setOnPreferenceClickListener(new android.preference.Preference.OnPreferenceClickListener() {
			public boolean onPreferenceClick(android.preference.Preference preference) {
				chooseCustomAlarmSound();
				return false;
			}
		});
		// display current sound title
		String alarmCustomSoundPath = settings.getString("pref_key_alarm_sound_custom", null);
		String ringtoneTitle;
		// An unset (null) or empty stored path shows the default title; otherwise the stored URI
		// is resolved through RingtoneManager, and a null ringtone also falls back to the default.
		if (alarmCustomSoundPath == null || alarmCustomSoundPath.length() <= 0) {
			ringtoneTitle = getString(R.string.custom_sound_default);
		} else {
			Uri soundUri = Uri.parse(alarmCustomSoundPath).buildUpon().build();
			Ringtone ringtone = RingtoneManager.getRingtone(getActivity(), soundUri);
			if (ringtone != null)
				ringtoneTitle = ringtone.getTitle(getActivity());
			else
				ringtoneTitle = getString(R.string.custom_sound_default);
		}
		customSoundPref.displaySoundTitle(ringtoneTitle);

		Preference resetSound = (Preference) getPreferenceScreen().findPreference("pref_key_alarm_sound_reset");
		resetSound.setOnPreferenceClickListener(new android.preference.Preference.OnPreferenceClickListener() {
			public boolean onPreferenceClick(android.preference.Preference preference) {
				resetAlarmSoundSettings();
				return false;
			}
		});

		Preference translation = (Preference) getPreferenceScreen().findPreference("pref_key_help_translate");
		translation.setOnPreferenceClickListener(new android.preference.Preference.OnPreferenceClickListener() {
			public boolean onPreferenceClick(android.preference.Preference preference) {
				helpTranslate();
				return false;
			}
		});
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The preference list view must exist before a time dialog can be opened on top of it, so
		// the default view is created first.
		View view = super.onCreateView(inflater, container, savedInstanceState);
		Bundle args = getArguments();
		if (args == null || args.isEmpty()) {
			mealTimePreferenceToAutoclick = null;
			Log.i("setTime", "start settings without arguments");
		} else {
		    // getInt returns 0 when the key is missing, so a non-empty bundle without this key
		    // opens the first meal's time.
		    int mealOrder = args.getInt(MEAL_ORDER_TO_SET_TIME);
		    mealTimePreferenceToAutoclick = (TimePreference) getPreferenceScreen()
		    		.findPreference("meal" + String.valueOf(mealOrder) + "_alarmTime");
		    // A key that matches no preference, such as an order outside 0 to 5, leaves the field
		    // null and nothing is opened.
		    if (mealTimePreferenceToAutoclick != null) {
		    	Log.i("setTime", "set time of " + mealTimePreferenceToAutoclick.getKey());
		    	// The Handler is bound to the calling thread's looper, and the 250 ms delay lets
		    	// the screen finish laying out before show() is called.
		    	Handler handler = new Handler();
				handler.postDelayed(new Runnable(){

					@Override
					public void run() {
						mealTimePreferenceToAutoclick.show();
					}
				},  250L);	
		    }
		}
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registered here and removed in onPause, so preference changes are handled only while the
		// fragment is resumed.
		getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
		// mealsManager must be set before updateMealNames, which reads the meal names from it.
		mealsManager = MealsManager.getInstance();
		updateMealNames();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		// After this point mealsManager is null; the listener is already unregistered, so
		// onSharedPreferenceChanged does not run.
		mealsManager = null;
	}
	
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Dispatches on the changed key; each meal time key maps to its meal order, e.g.
		// "meal3_alarmTime" calls updateAlarmAfterAlarmTimeChanged(3).
		if (key.equals("pref_key_alarm_state")) { // turning on/off alarms
			
			CheckBoxPreference alarmStatePref = (CheckBoxPreference) findPreference(key);
        	// When checked, alarms are scheduled and the alarm-issue warning dialog is offered;
        	// when unchecked, all alarms are cancelled.
        	if (alarmStatePref.isChecked()) {
        		Toast.makeText(getActivity(), R.string.alarms_turned_on, Toast.LENGTH_SHORT).show();
        			mealsManager.setAlarms(getActivity().getApplicationContext());
        			mealsManager.showAlarmIssueWarningDialog(getActivity(), false);
        	} else {
	        		mealsManager.cancelAlarms(getActivity().getApplicationContext());
	        		Toast.makeText(getActivity(), R.string.alarms_turned_off, Toast.LENGTH_SHORT).show();
        	}
		} else if (key.equals("pref_key_status_bar_notification_on")) {
			// The storage manager re-reads the notification flag before the status bar is updated,
			// so the logged ON/OFF state matches the new value.
			mealsManager.getStorageManager().updateNotificationOn();
			mealsManager.updateStatusBarNotificationState();
			String notificationState = mealsManager.getStorageManager().isNotificationOn() ? "ON" : "OFF";
			((MealReminderApp) getActivity().getApplication())
					.sendAnalyticsEvent("Settings", "state changed","Status bar icon: " + notificationState);
		}
		else if (key.equals("meal0_alarmTime"))
			updateAlarmAfterAlarmTimeChanged(0);
		else if (key.equals("meal1_alarmTime"))
			updateAlarmAfterAlarmTimeChanged(1);
		else if (key.equals("meal2_alarmTime"))
			updateAlarmAfterAlarmTimeChanged(2);
		else if (key.equals("meal3_alarmTime"))
			updateAlarmAfterAlarmTimeChanged(3);
		else if (key.equals("meal4_alarmTime"))
			updateAlarmAfterAlarmTimeChanged(4);
		else if (key.equals("pref_key_additional_snack"))
			updateAdditionalSnackState();
		else if (key.equals("meal5_alarmTime"))
			updateAlarmAfterAlarmTimeChanged(5);
		else if (key.equals("pref_key_renamed_meals") || key.equals("meal0_name")
				|| key.equals("meal1_name") || key.equals("meal2_name") || key.equals("meal3_name")
				|| key.equals("meal4_name") || key.equals("meal5_name"))
			updateMealNames();

	}
	

	private void updateAlarmAfterAlarmTimeChanged(int mealOrder) {
		// Delegates to MealsManager, which takes the activity as its context.
		mealsManager.updateAlarmAfterAlarmTimeChanged(getActivity(), mealOrder);	
	}

	private void updateAdditionalSnackState() {
		mealsManager.updateAdditionalSnackState(getActivity());
	}
	
	private void updateMealNames() {
		// Titles follow meal orders 0 to 5, so renamed meals show up on both the preference row
		// and its dialog.
		firstBreakfast.setTitleAndDialogTitle(mealsManager.getMealName(0));
		secondBreakfast.setTitleAndDialogTitle(mealsManager.getMealName(1));
		lunch.setTitleAndDialogTitle(mealsManager.getMealName(2));
		dinner.setTitleAndDialogTitle(mealsManager.getMealName(3));
		supper.setTitleAndDialogTitle(mealsManager.getMealName(4));
		snack.setTitleAndDialogTitle(mealsManager.getMealName(5));
	}
	
	/**
	 * Callback that custom checkbox preferences call with their own key; returning false rejects
	 * the new value.
	 */
	public interface ValidationInterface {
		public boolean validateNewSetting(String key);
	}
	
    private void chooseCustomAlarmSound() {
		// Asks for any audio content; if no app can handle the chooser, the exception is caught
		// and nothing happens.
		Intent customSoundIntent = new Intent(Intent.ACTION_GET_CONTENT);
		customSoundIntent.setType("audio/*");
		try {
			startActivityForResult(
					Intent.createChooser(customSoundIntent, getString(R.string.custom_sound_chooser)), 
					CUSTOM_ALARM_SOUND_REQUEST_CODE);
		} catch (ActivityNotFoundException ex) {
		}
    }
    
	@Override
	public void onActivityResult (int requestCode, int resultCode, Intent data){
		// Cancelled or failed picks return here, so the stored sound stays as it was.
		if (resultCode != Activity.RESULT_OK) 
			return;
		
		Uri soundUri = null;
		// Both request codes read the picked URI in the same way.
		switch (requestCode) {
		case CUSTOM_ALARM_SOUND_REQUEST_CODE:
			soundUri = data.getData();
            break;
		case CUSTOM_ALARM_RINGTONE_REQUEST_CODE:
			soundUri = data.getData();
			break;
		}
		
		if (soundUri != null) {
			Ringtone ringtone = RingtoneManager.getRingtone(getActivity(), soundUri);
			// The URI is saved only when RingtoneManager can resolve it, so whatever is stored
			// always had a title to display.
			if (ringtone != null) {
				String ringtoneTitle = ringtone.getTitle(getActivity());
				Log.i("CUSTOM_SOUND", soundUri.toString() + ", path: " + soundUri.getPath() + ", title: " + ringtoneTitle);
				editor.putString("pref_key_alarm_sound_custom", 
								(soundUri == null) ? null : soundUri.toString()
								).commit();
				
				customSoundPref.displaySoundTitle(ringtoneTitle);
			}
		}
	}
	
	private void resetAlarmSoundSettings() {
		// Asks before resetting; only the positive button runs doSoundSettingsReset, and the
		// negative button just closes the dialog.
		new AlertDialog.Builder(this.getActivity())
        .setTitle(R.string.pref_alarm_sound_reset)
        .setMessage(R.string.alarm_sound_reset_question)
		.setNegativeButton(R.string.alarm_sound_reset_no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            	dialog.cancel();
            }
        })
        .setPositiveButton(R.string.alarm_sound_reset_yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            	doSoundSettingsReset();
            }
        }).show();
	}
	
	private void doSoundSettingsReset() {
		// Both switches are cleared and the custom sound is removed, so the next onCreate finds no
		// path and shows the default title.
		alarmSoundInMuteModePref.setChecked(false);
		alarmSoundRepeatedPref.setChecked(false);
		editor.putString("pref_key_alarm_sound_custom", null).commit();
		customSoundPref.displaySoundTitle(getString(R.string.custom_sound_default));
	}

	private void helpTranslate() {
		// ACTION_SENDTO with a mailto URI limits the chooser to email apps; the subject and body
		// come from string resources.
		Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
		emailIntent.setData(Uri.parse("mailto:translations@mealapp.example"));
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.help_translate_subject));
		emailIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.help_translate_content));
		// If no email app is found, a toast explains this; the analytics event below is sent in
		// either case.
		try {
			startActivity(Intent.createChooser(emailIntent, getString(R.string.help_translate_chooser)));
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(getActivity(), getString(R.string.help_translate_no_email_client), Toast.LENGTH_SHORT).show();
		}
		((MealReminderApp) getActivity().getApplication())
				.sendAnalyticsEvent("Settings", "button clicked", "Help translate");
	}

}
