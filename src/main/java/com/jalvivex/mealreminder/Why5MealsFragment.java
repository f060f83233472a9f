/*
 * Inflates a static text screen and sets typefaces on its headers and paragraphs: the bold face
 * for the why, 5-meals and main-paragraph views, and the light face for the others. onAttach
 * requires the hosting activity to implement OnFragmentInteractionListener and throws otherwise.
 * onDetach clears that reference, so it is only set while the fragment is attached.
 */
package com.jalvivex.mealreminder;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvivex.mealreminder.managers.TypefaceManager;

public class Why5MealsFragment extends Fragment {

    private OnFragmentInteractionListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        FrameLayout lay = (FrameLayout) inflater.inflate(R.layout.fragment_why_5_meals, container, false);

        Typeface tfLight = TypefaceManager.getInstance().getTypefaceLight();
        Typeface tfBold = TypefaceManager.getInstance().getTypefaceBold();

        TextView whyTV = (TextView) lay.findViewById(R.id.why_header_why);
        TextView shouldTV = (TextView) lay.findViewById(R.id.why_header_should);
        TextView iEatTV = (TextView) lay.findViewById(R.id.why_header_i_eat);
        TextView fiveMealsTV = (TextView) lay.findViewById(R.id.why_header_5_meals);
        TextView aDayTV = (TextView) lay.findViewById(R.id.why_header_a_day);
        TextView mainParagraphTV = (TextView) lay.findViewById(R.id.why_paragraph_main);
        TextView paragraphTV = (TextView) lay.findViewById(R.id.why_paragraph);

        whyTV.setTypeface(tfBold);
        shouldTV.setTypeface(tfLight);
        iEatTV.setTypeface(tfLight);
        fiveMealsTV.setTypeface(tfBold);
        aDayTV.setTypeface(tfLight);
        mainParagraphTV.setTypeface(tfBold);
        paragraphTV.setTypeface(tfLight);

        return lay;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast is the only check of the host's contract, and it fails as soon as the
            // fragment is attached to an activity of the wrong type.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            // Rethrown with the activity's name so the message says which host is missing the
            // interface.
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
     * Declares no methods, so a host satisfies the contract just by implementing the type.
     */
    public interface OnFragmentInteractionListener {
    }

}
