/*
 * Shows one OK button, sized to WRAP_CONTENT and centered in a FrameLayout built in code, and
 * sends a click on it to the host activity's showMealsList(). The host becomes the listener in
 * onAttach and the reference is dropped in onDetach; onClick reads it between those two points.
 */
package com.jalvivex.mealreminder;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * Shown after the last meal of the day. Its OK button returns to the meals list. The host activity must
 * implement OnFragmentInteractionListener.
 */
public class WellDoneFragment extends Fragment implements View.OnClickListener {

    private OnFragmentInteractionListener mListener;

    public WellDoneFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getActivity() can be used here because onCreateView comes after onAttach in the fragment
        // lifecycle.
        FrameLayout layout = new FrameLayout(getActivity());
        Button okBtn = new Button(getActivity());
        // android.R.string.ok is the platform's own label, so the app needs no string of its own.
        okBtn.setText(android.R.string.ok);
        okBtn.setOnClickListener(this);
        layout.addView(okBtn, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return layout;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            // A host that does not implement the interface fails at attach time, and the message
            // names the activity.
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the field stops the fragment from holding on to an activity it has left.
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        mListener.showMealsList();
    }

    public interface OnFragmentInteractionListener {
        public void showMealsList();
    }
}
