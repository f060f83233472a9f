/*
 * Compound view that inflates its fixed layout into itself and styles its three text views with
 * the shared typefaces: light for the question mark and the arrow, bold for the main text.
 */
package com.jalvivex.mealreminder.components;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvivex.mealreminder.R;
import com.jalvivex.mealreminder.managers.TypefaceManager;

public class Why5MealsView extends RelativeLayout
{    
    private TextView questionMark;
    private TextView why5MealsText;
    private TextView seeWhyArrow;
    
    public Why5MealsView(Context context)
    {
        super(context);
        init(null, 0);
    }
    
    public Why5MealsView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(attrs, 0);
    }
    
    private void init(AttributeSet attrs, int defStyle)
    {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated children belong to this RelativeLayout and the
        // findViewById calls below can reach them.
        inflater.inflate(R.layout.view_why_5_meals, this, true);
        
        questionMark = (TextView)findViewById(R.id.question_mark);
        why5MealsText = (TextView)findViewById(R.id.why_5_meals_text);
        seeWhyArrow = (TextView)findViewById(R.id.see_why_arrow);
        
        // Both typefaces come from the TypefaceManager singleton and are shared by every instance.
        Typeface tfLight = TypefaceManager.getInstance().getTypefaceLight();
        Typeface tfBold = TypefaceManager.getInstance().getTypefaceBold();

        questionMark.setTypeface(tfLight);
        why5MealsText.setTypeface(tfBold);
        seeWhyArrow.setTypeface(tfLight);
    }
}
