/*
 * Lets the user rename the six meals in one dialog. When the dialog opens it builds one row per
 * meal, a numbered label plus a text field filled with the stored name, and a reset button below
 * the rows. The reset button only refills the fields with default names. The names are saved
 * through MealsManager only when the dialog is closed with the positive button. An optional
 * validation callback can stop the dialog from opening.
 */
package com.jalvivex.mealreminder.components;

import android.content.Context;
import android.graphics.Typeface;
import android.preference.DialogPreference;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvivex.mealreminder.R;
import com.jalvivex.mealreminder.SettingsFragment;
import com.jalvivex.mealreminder.managers.MealsManager;
import com.jalvivex.mealreminder.managers.StorageManager;
import com.jalvivex.mealreminder.managers.TypefaceManager;

public class RenameMealsPreference extends DialogPreference
{
    /**
     * Maximum length of every meal name; a LengthFilter on each field cuts typed or pasted text
     * beyond 15 characters.
     */
    private final int MEAL_NAME_CHARS_LIMIT = 15;
    
    /**
     * Root of the dialog content, kept so resetMealNames and onDialogClosed can find the fields by
     * id; it stays null until the dialog view has been created.
     */
    private LinearLayout contentLayout;
    
    /**
     * Optional; while null, a click opens the dialog without any check.
     */
    private SettingsFragment.ValidationInterface validationCallback;
    
    public RenameMealsPreference(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        
        // The buttons reuse the set/cancel strings of the time preference.
        setPositiveButtonText(R.string.pref_time_set);
        setNegativeButtonText(R.string.pref_time_cancel);
    }
    
    public RenameMealsPreference(Context context)
    {
        this(context, null);
    }
    
    public RenameMealsPreference(Context context, AttributeSet attrs)
    {
        this(context, attrs, android.R.attr.dialogPreferenceStyle);
    }
    
    @Override
    protected void onBindView(View view)
    {
        super.onBindView(view);
        
        // The light typeface is applied to both the title and the summary of the preference row.
        Typeface tfLight = TypefaceManager.getInstance().getTypefaceLight();
        
        TextView title = (TextView)view.findViewById(android.R.id.title);
        title.setTypeface(tfLight);
        
        TextView summary = (TextView)view.findViewById(android.R.id.summary);
        summary.setTypeface(tfLight);
    }
    
    @Override
    protected View onCreateDialogView()
    {
        StorageManager storage = MealsManager.getInstance().getStorageManager();
        
        // Create content page layout
        contentLayout = new LinearLayout(getContext());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        int padding = getContext().getResources().getDimensionPixelOffset(R.dimen.preference_rename_container_padding);
        contentLayout.setPadding(padding, padding, padding, padding);
        
        // The label pattern is resolved by resource name at runtime rather than through a
        // generated R constant.
        int mealSequenceIdentifier = getContext().getResources().getIdentifier("pref_rename_meal_order", "string",
                        getContext().getPackageName());
        String mealSequencePattern = getContext().getResources().getString(mealSequenceIdentifier);
        
        // One row with a label and a name field per meal; the field id is the meal id
        for (int mealId = 0; mealId < 6; mealId++)
        {
            LinearLayout horizontalLayout = new LinearLayout(getContext());
            horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
            contentLayout.addView(horizontalLayout);
            
            TextView textView = new TextView(getContext());
            // For example, mealId 2 gives the pattern with %order% replaced by "3", followed by a
            // colon, so labels count from 1 while ids count from 0.
            textView.setText(mealSequencePattern.replace("%order%", String.valueOf(mealId + 1)) + ":");
            horizontalLayout.addView(textView);
            
            EditText editTextMealName = new EditText(getContext());
            // The field id equals the meal index 0..5, which is the only link resetMealNames and
            // onDialogClosed use to read each field back.
            editTextMealName.setId(mealId);
            editTextMealName.setFilters(new InputFilter[] {new InputFilter.LengthFilter(MEAL_NAME_CHARS_LIMIT)});
            editTextMealName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE);
            editTextMealName.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            editTextMealName.setGravity(Gravity.CENTER_HORIZONTAL);
            // Each field starts with the currently stored name, so confirming without edits writes
            // the same names again.
            editTextMealName.setText(storage.getMealName(mealId));
            horizontalLayout.addView(editTextMealName);
        }
        
        Button resetButton = new Button(getContext());
        resetButton.setText(R.string.pref_rename_set_default_btn);
        resetButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.standard_button_text_size));
        resetButton.setOnClickListener(new View.OnClickListener()
        {
                    
                    @Override
                    public void onClick(View v)
                    {
                        // Only the visible fields change here; nothing is stored unless the dialog
                        // is then confirmed.
                        resetMealNames();
                    }
                });
        contentLayout.addView(resetButton);
                
        return contentLayout;
    }
    
    /**
     * Refills each field with the default name for its meal index; a field that cannot be found is
     * logged and skipped, and the other meals are still reset.
     */
    private void resetMealNames()
    {
        MealsManager mealsManager = MealsManager.getInstance();
        
        for (int mealId = 0; mealId < 6; mealId++)
        {
            EditText textView = (EditText)contentLayout.findViewById(mealId);
            if (textView != null)
            {
                textView.setText(mealsManager.getDefaultMealName(mealId));
            }
            else
            {
                Log.w("RenameMealsPreference", "[resetMealNames] Cannot find edit meal name field");
            }
        }
    }
    
    @Override
    protected void onDialogClosed(boolean positiveResult)
    {
        super.onDialogClosed(positiveResult);
        
        // A negative close discards all edits, and a null layout means no dialog view was ever
        // built, so there is nothing to read.
        if (positiveResult && contentLayout != null)
        {
            MealsManager mealsManager = MealsManager.getInstance();
            
            for (int mealId = 0; mealId < 6; mealId++)
            {
                EditText textView = (EditText)contentLayout.findViewById(mealId);
                if (textView != null)
                {
                    // The text is saved as typed, so an empty field is passed on as an empty name.
                    mealsManager.setMealName(mealId, textView.getText().toString());
                }
                else
                {
                    Log.w("RenameMealsPreference", "[onDialogClosed] Cannot find edit meal name field");
                }
            }
        }
    }
    
    public void setValidationInterface(SettingsFragment.ValidationInterface validation)
    {
        this.validationCallback = validation;
    }
    
    @Override
    protected void onClick()
    {
        boolean shouldShow = true;
        if (validationCallback != null)
        {
            shouldShow = validationCallback.validateNewSetting(getKey());
        }
        
        if (shouldShow)
            super.onClick();
    }
}
