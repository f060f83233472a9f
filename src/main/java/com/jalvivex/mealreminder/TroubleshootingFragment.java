/*
 * Shows advice on alarm problems, with fonts from TypefaceManager and configuration text and title
 * chosen from the device manufacturer string. Three buttons pass their work to MealsManager:
 * opening the manufacturer's settings screen, turning on the status bar notification, and sending
 * an alarm issue report. Each button action also sends an analytics event tagged with the
 * manufacturer. The status icon button is made visible only when the notification is off. The host
 * activity must implement OnFragmentInteractionListener, which onAttach enforces.
 */
package com.jalvivex.mealreminder;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvivex.mealreminder.managers.MealsManager;
import com.jalvivex.mealreminder.managers.TypefaceManager;

import java.util.Locale;

/**
 * This custom Fragment contains troubleshooting information on how to deal with alarm issues on different manufacturers.
 * It enables turning on status bar notification after pressing button.
 */
public class TroubleshootingFragment extends Fragment {

    /**
     * Lowercased with Locale.ENGLISH so the substring checks below do not depend on the device
     * locale's casing rules; the value is read once, when the fragment is constructed.
     */
    final String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ENGLISH);
    private OnFragmentInteractionListener mListener;

    public TroubleshootingFragment() {
        // Required empty public constructor
    }

    /**
     * Creates and sets the UI elements of this Fragment instance.
     *
     * @param inflater used to inflate custom layout file containing all information.
     * @param container parent view of the inflated layout.
     * @param savedInstanceState saved state of this Fragment.
     * @return instance's View object.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to the container, as Fragment.onCreateView expects; the
        // layout root is a FrameLayout.
        FrameLayout lay = (FrameLayout) inflater.inflate(R.layout.fragment_troubleshooting, container, false);

        Typeface tfLight = TypefaceManager.getInstance().getTypefaceLight();
        Typeface tfBold = TypefaceManager.getInstance().getTypefaceBold();

        TextView headerTV = (TextView) lay.findViewById(R.id.troubleshooting_header);
        TextView introductionTV = (TextView) lay.findViewById(R.id.troubleshooting_introduction);
        TextView configureHeaderTV = (TextView) lay.findViewById(R.id.configure_header_default);
        TextView configureContentTV = (TextView) lay.findViewById(R.id.configure_content_default);
        ImageView samsungPowerSavingIV = (ImageView) lay.findViewById(R.id.samsung_power_saving_img);
        Button configureBtn = (Button) lay.findViewById(R.id.configure_btn);
        configureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToSettings();
            }
        });
        TextView forceStopHeaderTV = (TextView) lay.findViewById(R.id.force_stop_header);
        TextView forceStopContentTV = (TextView) lay.findViewById(R.id.force_stop_content);
        TextView taskKillersHeaderTV = (TextView) lay.findViewById(R.id.task_killers_header);
        TextView taskKillersContentTV = (TextView) lay.findViewById(R.id.task_killers_content);
        TextView statusIconHeaderTV = (TextView) lay.findViewById(R.id.status_icon_header);
        TextView statusIconContentTV = (TextView) lay.findViewById(R.id.status_icon_content);
        Button statusIconBtn = (Button) lay.findViewById(R.id.turn_on_status_icon_btn);
        statusIconBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                turnOnStatusIcon();
            }
        });
        TextView sendReportHeaderTV = (TextView) lay.findViewById(R.id.send_report_header);
        TextView sendReportContentTV = (TextView) lay.findViewById(R.id.send_report_content);
        Button sendReportBtn = (Button) lay.findViewById(R.id.send_report_btn);
        sendReportBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendReport();
            }
        });


        // Headers and buttons get the bold face and body text gets the light face.
        headerTV.setTypeface(tfBold);
        introductionTV.setTypeface(tfLight);
        configureHeaderTV.setTypeface(tfBold);
        configureContentTV.setTypeface(tfLight);
        configureBtn.setTypeface(tfBold);
        forceStopHeaderTV.setTypeface(tfBold);
        forceStopContentTV.setTypeface(tfLight);
        taskKillersHeaderTV.setTypeface(tfBold);
        taskKillersContentTV.setTypeface(tfLight);
        statusIconHeaderTV.setTypeface(tfBold);
        statusIconContentTV.setTypeface(tfLight);
        statusIconBtn.setTypeface(tfBold);
        sendReportHeaderTV.setTypeface(tfBold);
        sendReportContentTV.setTypeface(tfLight);
        sendReportBtn.setTypeface(tfBold);

        // Generic text and title are the defaults; the manufacturer branches below are tested in
        // order and the first match wins, some changing only the content and others the title as
        // well.
        String configureContent = getString(R.string.troubleshooting_configure_content);
        String configureTitle = getString(R.string.manufacturer_warning_settings);
        if (manufacturer.contains("samsung")) {
            configureContent = getString(R.string.troubleshooting_configure_content_samsung);
            configureTitle = getString(R.string.manufacturer_warning_settings_samsung);
            // Only the first branch also reveals the power-saving screenshot.
            samsungPowerSavingIV.setVisibility(View.VISIBLE);
        } else if (manufacturer.contains("htc")) {
            configureContent = getString(R.string.troubleshooting_configure_content_htc);
        } else if (manufacturer.contains("huawei")) {
            configureContent = getString(R.string.troubleshooting_configure_content_huawei);
            configureTitle = getString(R.string.manufacturer_warning_settings_huawei);
        } else if (manufacturer.contains("xiaomi")) {
            configureContent = getString(R.string.troubleshooting_configure_content_xiaomi);
        } else if (manufacturer.contains("sony")) {
            configureContent = getString(R.string.troubleshooting_configure_content_sony);
        } else if (manufacturer.contains("honor")) {
            configureContent = getString(R.string.troubleshooting_configure_content_honor);
        } else if (manufacturer.contains("asus")) {
            configureContent = getString(R.string.troubleshooting_configure_content_asus);
            configureTitle = getString(R.string.manufacturer_warning_settings_asus);
        } else if (manufacturer.contains("lenovo")) {
            // This branch picks between two texts by SDK level, with M (Android 6.0) as the
            // dividing point.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                configureContent = getString(R.string.troubleshooting_configure_content_lenovo);
            else
                configureContent = getString(R.string.troubleshooting_configure_content_lenovo_6_0);
            configureTitle = getString(R.string.manufacturer_warning_settings_lenovo);
        }

        // Applied after the branches, so an unmatched manufacturer keeps the generic text and
        // title.
        configureContentTV.setText(configureContent);
        configureHeaderTV.setText(configureTitle);

        // Display status bar icon button only when it's neccessary
        if (MealsManager.getInstance().getStorageManager().isNotificationOn() == false)
            statusIconBtn.setVisibility(View.VISIBLE);

        return lay;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the interface fails here, with a ClassCastException
            // that names the activity.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Shows settings screen for the device's manufacturer allowing to change this app's settings. <br>
     * This is called after pressing button in this Fragment.
     */
    private void goToSettings() {
        // The lowercased manufacturer string is passed along, so MealsManager can choose the
        // settings screen to open.
        MealsManager.getInstance().gotoSettingsScreen(getActivity(), manufacturer);
        ((MealReminderApp)getActivity().getApplication())
                .sendAnalyticsEvent("Troubleshooting", "go to settings", manufacturer);
    }

    /**
     * Turn on status bar icon if it's not displayed but meal alarms are on.
     */
    private void turnOnStatusIcon() {
        // Does nothing when alarms are off or the notification is already on, and no analytics
        // event is sent in that case.
        MealsManager mealsMgr = MealsManager.getInstance();
        if (mealsMgr.getStorageManager().isAlarmOn() == false ||
                mealsMgr.getStorageManager().isNotificationOn())
            return;
        // The stored flag is set first, so updateStatusBarNotificationState sees the new state.
        mealsMgr.getStorageManager().turnNotificationOn();
        mealsMgr.updateStatusBarNotificationState();

        ((MealReminderApp)getActivity().getApplication())
                .sendAnalyticsEvent("Troubleshooting", "status bar icon on", manufacturer);
    }


    /**
     * Send report about alarm issue.
     * This is called after pressing button in this Fragment.
     */
    private void sendReport() {
        // The report is built and sent by MealsManager using the current activity.
        MealsManager.getInstance().sendAlarmIssueReport(getActivity());

        ((MealReminderApp)getActivity().getApplication())
                .sendAnalyticsEvent("Troubleshooting", "send report", manufacturer);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment.
     */
    public interface OnFragmentInteractionListener {
    }

}
