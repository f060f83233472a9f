/*
 * Compound view that inflates its fixed layout into itself and gives its five text views the app's
 * shared typefaces: light for the question mark and the arrow, bold for the three lines of text.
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

public class TastyFlowView extends RelativeLayout
{
    private TextView questionMark;
    private TextView lookingText;
    private TextView visitText;
    private TextView blogUrlText;
    private TextView seeWhyArrow;
    
    public TastyFlowView(Context context)
    {
        super(context);
        init(null, 0);
    }
    
    public TastyFlowView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(attrs, 0);
    }
    
    /**
     * Shared by both constructors; the attrs and defStyle arguments are not read here.
     */
    private void init(AttributeSet attrs, int defStyle)
    {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated children become children of this RelativeLayout,
        // which is why findViewById on this view finds them next.
        inflater.inflate(R.layout.view_tasty_flow, this, true);
        
        questionMark = (TextView)findViewById(R.id.question_mark);
        lookingText = (TextView)findViewById(R.id.tasty_flow_looking_text);
        visitText = (TextView)findViewById(R.id.tasty_flow_visit_text);
        blogUrlText = (TextView)findViewById(R.id.tasty_flow_blog_url_text);
        seeWhyArrow = (TextView)findViewById(R.id.see_why_arrow);
        
        // Both typefaces come from the TypefaceManager singleton, so every instance shares the
        // same Typeface objects.
        Typeface tfLight = TypefaceManager.getInstance().getTypefaceLight();
        Typeface tfBold = TypefaceManager.getInstance().getTypefaceBold();
        questionMark.setTypeface(tfLight);
        lookingText.setTypeface(tfBold);
        visitText.setTypeface(tfBold);
        blogUrlText.setTypeface(tfBold);
        seeWhyArrow.setTypeface(tfLight);
    }
}
