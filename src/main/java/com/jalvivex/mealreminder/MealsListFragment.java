/*
 * Shows the day's meals and keeps each meal row in step with the MealsManager singleton. onAttach
 * must run first: it sets the host listener and the manager, and onCreateView reads both.
 * onCreateView inflates the layout and fills every MealView by its order index. It registers the
 * fragment for time, eat, skip, postpone and long clicks, and evens out row heights once after the
 * first layout pass. Eat and skip results go to the manager. Navigation such as the reminder
 * screen, the why-5-meals screen and time editing is passed to the host activity.
 */
package com.jalvivex.mealreminder;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.text.format.Time;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.jalvivex.mealreminder.components.EatenMealTimePickerDialog;
import com.jalvivex.mealreminder.components.MealView;
import com.jalvivex.mealreminder.components.TastyFlowView;
import com.jalvivex.mealreminder.components.Why5MealsView;
import com.jalvivex.mealreminder.managers.MealState;
import com.jalvivex.mealreminder.managers.MealsManager;
import com.jalvivex.mealreminder.managers.TypefaceManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Locale;
import java.util.Vector;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link MealsListFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class MealsListFragment extends Fragment implements View.OnClickListener, MealView.OnTimeClickListener,
        MealView.OnBottomButtonClickListener, View.OnLongClickListener {

    /**
     * Host activity, set in onAttach and cleared in onDetach; every forwarded action goes through
     * it, so those callbacks expect the fragment to be attached.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * MealsManager singleton taken in onAttach and cleared in onDetach; view setup and each
     * refresh read meal names, states and the alarm flag from it.
     */
    private MealsManager manager;
    /**
     * nextMealView is set only in onClick, to the clicked meal row.
     */
    private MealView firstBreakfastView, secondBreakfastView, lunchView, dinnerView, supperView, snackView, nextMealView;
    private Why5MealsView why5MealsView;
    private TastyFlowView tastyFlowView;
    private ScrollView scrollView;
    private LinearLayout topBannerContainer;
    private RelativeLayout mealsListLayout, alarmsOffLayout;
    private TextView alarmsOffText;
    /**
     * Filled in layout order from first breakfast to snack; refresh, listener setup, height
     * adjustment and closing other rows all loop over it.
     */
    private Vector<MealView> mealViewVector;
    private Button turnOnBtn;
    /**
     * The eat-time picker that is currently open, kept so that an out-of-range pick or the
     * midnight reset can cancel it; null when no picker is open.
     */
    private EatenMealTimePickerDialog eatenMealTimePickerDialog;

    public MealsListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        mealsListLayout = (RelativeLayout) inflater.inflate(R.layout.fragment_meals_list, container, false);

        scrollView = (ScrollView) mealsListLayout.findViewById(R.id.meals_list_scroller);
        topBannerContainer = (LinearLayout) mealsListLayout.findViewById(R.id.top_banner_container);

        why5MealsView = (Why5MealsView)mealsListLayout.findViewById(R.id.why_5_meals);
        why5MealsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.showWhy5MealsScreen();
            }
        });

        tastyFlowView = (TastyFlowView)mealsListLayout.findViewById(R.id.tasty_flow);
        tastyFlowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoTastyFlow();
            }
        });

        // For a Polish default language the why-5-meals card is replaced by the tasty flow card.
        // Both sides go through Locale.getLanguage, so they are compared in the same normalised
        // form.
        if(Locale.getDefault().getLanguage().equals(new Locale("pl").getLanguage())) {
            why5MealsView.setVisibility(View.GONE);
            tastyFlowView.setVisibility(View.VISIBLE);
        }

        mealViewVector = new Vector<MealView>();
        firstBreakfastView = (MealView) mealsListLayout.findViewById(R.id.first_breakfast);
        mealViewVector.add(firstBreakfastView);
        secondBreakfastView = (MealView) mealsListLayout.findViewById(R.id.second_breakfast);
        mealViewVector.add(secondBreakfastView);
        lunchView = (MealView) mealsListLayout.findViewById(R.id.lunch);
        mealViewVector.add(lunchView);
        dinnerView = (MealView) mealsListLayout.findViewById(R.id.dinner);
        mealViewVector.add(dinnerView);
        supperView = (MealView) mealsListLayout.findViewById(R.id.supper);
        mealViewVector.add(supperView);
        snackView = (MealView) mealsListLayout.findViewById(R.id.snack);
        // The snack row is hidden when the extra snack setting is off, but it is still added to
        // the vector, so it keeps receiving names, states and listeners.
        snackView.setVisibility(manager.getStorageManager().getAdditionalSnackEnabled() ? View.VISIBLE : View.GONE);
        mealViewVector.add(snackView);

        // Passing true attaches the listeners once here; later refreshes pass false and only
        // update names and states.
        updateMealViewsLayout(true);

        Typeface tfBold = TypefaceManager.getInstance().getTypefaceBold();

        alarmsOffLayout = (RelativeLayout) mealsListLayout.findViewById(R.id.alarms_off_layout);
        alarmsOffText = (TextView) alarmsOffLayout.findViewById(R.id.alarms_off_text);
        alarmsOffText.setTypeface(tfBold);
        turnOnBtn = (Button) alarmsOffLayout.findViewById(R.id.turn_on_btn);
        turnOnBtn.setTypeface(tfBold);
        turnOnBtn.setOnClickListener(this);

        // Real heights are known only after the first layout pass. The listener removes itself
        // right away, so the height adjustment runs once per created view and not again on the
        // relayouts its own requestLayout calls cause.
        ViewTreeObserver vto = mealsListLayout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener exists from API 16; older devices use the
                // deprecated name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mealsListLayout.getViewTreeObserver()
                            .removeOnGlobalLayoutListener(this);
                } else {
                    //noinspection deprecation
                    mealsListLayout.getViewTreeObserver()
                            .removeGlobalOnLayoutListener(this);
                }

                adjustMealViewsHeight();
            }
        });

        // The alarms-off panel with its turn-on button shows only while alarms are off in storage.
        if(manager.getStorageManager().isAlarmOn()) {
            alarmsOffLayout.setVisibility(View.GONE);
        } else {
            alarmsOffLayout.setVisibility(View.VISIBLE);
        }

        return mealsListLayout;
    }

    /**
     * The open picker is cancelled because its meal and its min/max bounds were read before the
     * reset; then every row is refreshed without re-adding listeners.
     */
    public void resetMealViewAtMidnight() {
        if (eatenMealTimePickerDialog != null) {
            eatenMealTimePickerDialog.cancel();
            eatenMealTimePickerDialog = null;
        }
        updateMealViewsLayout(false);
    }


    /**
     * Each row gets the name and state stored for its order index; the alarm flag is read once and
     * shared by all rows.
     */
    private void updateMealViewsLayout(boolean setListeners) {
        boolean isAlarmOn = manager.getStorageManager().isAlarmOn();
        for (MealView mealView : mealViewVector) {
            mealView.setName(manager.getMealName(mealView.getOrder()));
            mealView.initSetup(manager.getMealState(mealView.getOrder()),
                    isAlarmOn);
            if (setListeners) {
                mealView.setOnTimeClickListener(this);
                mealView.setOnBottomButtonClickListener(this);
                mealView.setOnLongClickListener(this);
            }
        }
    }

    /**
     * This only evens out small overflows or gaps of up to 100 px. Larger differences are left to
     * scrolling. Example: content 23 px taller than the scroller gives 23 / 5 = 4 px off each of
     * five shown meal views and the remaining 3 px off the top banner.
     */
    private void adjustMealViewsHeight() {
        ScrollView scroller = (ScrollView) mealsListLayout.findViewById(R.id.meals_list_scroller);
        LinearLayout scrollerInner = (LinearLayout) mealsListLayout.findViewById(R.id.meals_list_scroller_inner);
        int viewHeightPerLayout, viewHeightRemainder;
        // The snack view takes a share only while it is shown.
        int shownMealViews = snackView.getVisibility() == View.VISIBLE ? 6 : 5;
        // Positive means the content is taller than the scroller. In the negative branch, a
        // scroller 30 px taller gives -30, negated to 30; 30 / 5 = 6 px is added to each row, the
        // remainder is 0, and the banner stays unchanged.
        int heightDiff = scrollerInner.getHeight() - scroller.getHeight();
        if (heightDiff > 0) {
            if (heightDiff <= 100) {
                viewHeightPerLayout = heightDiff / shownMealViews;
                viewHeightRemainder = heightDiff - (shownMealViews * viewHeightPerLayout);
                ViewGroup.LayoutParams params;
                for (MealView mealView : mealViewVector) {
                    params = mealView.getLayoutParams();
                    params.height -= viewHeightPerLayout;
                    mealView.requestLayout();
                }
                if (viewHeightRemainder > 0) {
                    params = topBannerContainer.getLayoutParams();
                    params.height -= viewHeightRemainder;
                    topBannerContainer.requestLayout();
                }
            }
        } else if (heightDiff < 0) {
            if (heightDiff >= -100) {
                heightDiff = -heightDiff;
                viewHeightPerLayout = heightDiff / shownMealViews;
                viewHeightRemainder = heightDiff - (shownMealViews * viewHeightPerLayout);
                ViewGroup.LayoutParams params;
                for (MealView mealView : mealViewVector) {
                    params = mealView.getLayoutParams();
                    params.height += viewHeightPerLayout;
                    mealView.requestLayout();
                }
                if (viewHeightRemainder > 0) {
                    params = topBannerContainer.getLayoutParams();
                    params.height += viewHeightRemainder;
                    topBannerContainer.requestLayout();
                }
            }
        }

        // When alarms are on and dinner is already eaten or skipped, the list jumps to its bottom.
        if (manager.getStorageManager().isAlarmOn()) {
            MealState dinnerState = manager.getMealState(MealsManager.DINNER);
            if (dinnerState != null && (dinnerState.state == MealState.STATE_EATEN || dinnerState.state == MealState.STATE_SKIPPED)) {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        // Look up the AdView as a resource and load a request.
        AdView mAdView = (AdView) getView().findViewById(R.id.adView);
        // The emulator and the device whose id is held in a string resource get test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice(getString(R.string.my_samsung_galaxy_s3_id))
                .build();
        mAdView.loadAd(adRequest);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the interface fails here, with a message that names the
        // activity.
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }

        // The manager is obtained here, before onCreateView needs it.
        manager = MealsManager.getInstance();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes states that may have changed while the fragment was not resumed.
        updateMealViewsLayout(false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        manager = null;
    }

    @Override
    public void onClick(View v) {
        // Any view other than the turn-on button is cast to MealView; its order becomes the
        // current meal and the host shows the reminder screen.
        if(v == turnOnBtn) {
            // States are initialised and alarms scheduled and saved as on before the rows refresh,
            // so the rows draw the new states. The alarm-issue warning then opens.
            manager.initMealsStates();
            manager.setAlarms(getActivity().getApplicationContext());
            manager.getStorageManager().saveAlarmOn(true);
            updateMealViewsLayout(false);
            alarmsOffLayout.setVisibility(View.GONE);
            manager.showAlarmIssueWarningDialog(getActivity(), false);
        } else {
            nextMealView = (MealView)v;
            manager.setCurrentMeal(nextMealView.getOrder());
            mListener.showMealReminder();
        }
    }

    public void gotoTastyFlow() {
        // Opens the link with ACTION_VIEW, which hands it to whatever app handles web links;
        // startActivity needs the fragment to be attached.
        Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "http://tastyflow.pl?utm_source=MealReminderApp&utm_medium=MobileApp&utm_campaign=TastyFlowLead" ) );
        startActivity( browse );
    }



    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called with the row whose time was clicked; the host decides how the time is edited.
         */
        void onTimeClick(MealView v);
        void showMealReminder();
        void showWhy5MealsScreen();
    }

    @Override
    public void onTimeClick(MealView v) {
        // Passed on unchanged to the host.
        mListener.onTimeClick(v);
    }

    @Override
    public void onEatButtonClick(MealView v) {
        // The picker starts at the meal's alarm time and allows only times between the eaten times
        // of the previous and next meals, which the manager supplies.
        final int mealOrder = v.getOrder();

        Time now = new Time();
        now.setToNow();
        // Seconds are zeroed so that "now" is compared at minute precision.
        now.second = 0;


        Time minTime = manager.getEatenTimeOfPrevMeal(mealOrder);
        Time maxTime = manager.getEatenTimeOfNextMeal(mealOrder);
        Time mealAlarmTime = manager.getMealState(mealOrder).alarmTime;

        final MealView mealView = v;
        // The bounds become milliseconds once and are captured as finals by the listener below.
        final long minTimeMilis = minTime.toMillis(false);
        final long maxTimeMilis = maxTime.toMillis(false);

        TimePickerDialog.OnTimeSetListener onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // The chosen hour and minute are applied to today's date with seconds at 0. With
                // bounds 08:00 and 13:00, picking 12:30 records the meal; picking 14:00 is above
                // the maximum and shows the error. Both bounds are inclusive.
                Time time = new Time();
                time.setToNow();
                time.hour = hourOfDay;
                time.minute = minute;
                time.second = 0;
                long setTimeMilis = time.toMillis(false);
                if(setTimeMilis >= minTimeMilis && setTimeMilis <= maxTimeMilis) {
                    onEatTimeSelected(mealView, time);
                } else {
                    // For an out-of-range time the dialog is cancelled and cleared, and the meal
                    // state stays unchanged.
                    eatenMealTimePickerDialog.cancel();
                    eatenMealTimePickerDialog = null;
                    Toast.makeText(getActivity(), getString(R.string.edit_past_meal_eaten_time_range_error), Toast.LENGTH_LONG).show();
                }
            }
        };

        eatenMealTimePickerDialog = new EatenMealTimePickerDialog(getActivity(), onTimeSetListener, mealAlarmTime.hour, mealAlarmTime.minute, DateFormat.is24HourFormat(getActivity()), minTime, maxTime, now);
        eatenMealTimePickerDialog.show();
    }

    private void onEatTimeSelected(MealView v, Time eatTime) {
        // The manager records the meal, then the row hides its buttons with true, whereas postpone
        // passes false. The analytics label is one-based, so order 0 is sent as "Meal 1".
        manager.eatPastMeal(v.getOrder(), eatTime);
        v.hideBottomButtons(true);
        ((MealReminderApp) getActivity().getApplication())
                .sendAnalyticsEvent("Meal View - Bottom Button",
                        "Eat button clicked",
                        "Meal " + String.valueOf(v.getOrder()+1));
    }

    @Override
    public void onSkipButtonClick(MealView v) {
        // Same flow as eating, but the meal is marked skipped and no time is asked for.
        manager.skipPastMeal(v.getOrder());
        v.hideBottomButtons(true);
        ((MealReminderApp) getActivity().getApplication())
                .sendAnalyticsEvent("Meal View - Bottom Button",
                        "Skip button clicked",
                        "Meal " + String.valueOf(v.getOrder()+1));
    }

    @Override
    public void onPostponeButtonClick(MealView v) {
        // Postpone only closes the buttons with false; the manager is not called, so the meal
        // state does not change.
        v.hideBottomButtons(false);
    }

    @Override
    public void onStartShowBottomButtons(MealView v) {
        // Closes every other row, so at most one row shows its bottom buttons at a time.
        for(MealView mealView: mealViewVector) {
            if(mealView != v) {
                mealView.closeIfOpened();
            }
        }
    }

    @Override
    public void onUpdateAfterStateChanged(MealView v) {
        // The state is read fresh from the manager, so the row shows what the manager now holds.
        MealState mealState = manager.getMealState(v.getOrder());
        v.update(mealState, manager.getStorageManager().isAlarmOn());
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true marks the long press as handled, so the view does not also treat it as a
        // normal click.
        Log.i("LONG CLICK", "Long click: " + v.getId());
        return true;
    }
}
