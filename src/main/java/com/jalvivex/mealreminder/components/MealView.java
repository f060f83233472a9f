/*
 * A compound card for one meal. It reads the name, order, icon and three background bitmaps from
 * XML attributes and inflates view_meal into itself. The state field alone sets the name colour,
 * next badge, state label, icon, time strikethrough, tiled background and which swipe buttons are
 * visible; updateState applies it after every change. Swiping the card from the right shows the
 * eat, skip and postpone buttons, whose clicks go to OnBottomButtonClickListener, and a tap on the
 * card goes to OnTimeClickListener. To change state, a caller calls hideBottomButtons(true); the
 * card disables swiping and closes, and when it has closed it turns swiping back on and calls
 * onUpdateAfterStateChanged so the caller can apply the new state.
 */
package com.jalvivex.mealreminder.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
import android.text.format.Time;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvivex.mealreminder.R;
import com.jalvivex.mealreminder.managers.MealState;
import com.jalvivex.mealreminder.managers.TypefaceManager;
import com.daimajia.swipe.SwipeLayout;

public class MealView extends RelativeLayout implements View.OnClickListener {

    /**
     * Background bitmaps for the three looks; each is null when its attribute is missing.
     */
    private Drawable mBgNormalDrawable;

    private Drawable mBgEatenDrawable;

    private Drawable mBgSkippedDrawable;

    private Drawable mMealIconDrawable;

    private String mMealNameString;

    /**
     * Stays -1 when the layout sets no mealOrder; getOrder returns it unchanged.
     */
    private int mMealOrderInt;

    private int state = MealState.STATE_NORMAL;

    private RelativeLayout topWrapper;

    private TextView mealName;

    private TextView mealTime;

    private ImageView foodImage;

    private TextView nextBadge;

    private TextView mealState;

    /**
     * Last time passed to setTime, returned by getTime; null until setTime runs.
     */
    private Time time;

    private FrameLayout skipBtn, eatBtn, postponeBtn;

    private OnBottomButtonClickListener onBottomButtonClickListener;

    private OnTimeClickListener onTimeClickListener;

    /**
     * Set by hideBottomButtons and used and cleared by onClose, so only the close that
     * hideBottomButtons asked for triggers the state update.
     */
    private boolean updateStateAfterBottomButtonsHidden;

    private SwipeLayout swipeLayout;

    public MealView(Context context) {
        super(context);
        init(null, 0);
    }

    public MealView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public MealView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * Runs once from each constructor. Attributes are read before inflating because the inflated
     * views get their text, icon and background from those values.
     */
    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.MealView, defStyle, 0);

        mMealNameString = a.getString(R.styleable.MealView_mealName);
        mMealOrderInt = a.getInt(R.styleable.MealView_mealOrder, -1);  // -1 means no order was set

        // hasValue keeps missing attributes as null; setCallback(this) lets an animated or
        // changing drawable ask this view to redraw.
        if (a.hasValue(R.styleable.MealView_mealIcon)) {
            mMealIconDrawable = a.getDrawable(R.styleable.MealView_mealIcon);
            mMealIconDrawable.setCallback(this);
        }

        if (a.hasValue(R.styleable.MealView_mealBgNormal)) {
            mBgNormalDrawable = a.getDrawable(R.styleable.MealView_mealBgNormal);
            mBgNormalDrawable.setCallback(this);
        }

        if (a.hasValue(R.styleable.MealView_mealBgEaten)) {
            mBgEatenDrawable = a.getDrawable(R.styleable.MealView_mealBgEaten);
            mBgEatenDrawable.setCallback(this);
        }

        if (a.hasValue(R.styleable.MealView_mealBgSkipped)) {
            mBgSkippedDrawable = a.getDrawable(R.styleable.MealView_mealBgSkipped);
            mBgSkippedDrawable.setCallback(this);
        }

        // Recycle & Inflate
        a.recycle();
        // attachToRoot is true, so the layout's views become children of this RelativeLayout and
        // findViewById below finds them.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_meal, this, true);

        topWrapper = (RelativeLayout) findViewById(R.id.top_wrapper);

        mealName = (TextView) findViewById(R.id.meal_name);
        mealName.setText(mMealNameString);

        mealTime = (TextView) findViewById(R.id.meal_time);
        // The listener on the card itself is what later routes a card tap to dispatchOnTimeClick.
        setOnClickListener(this);

        // In 12-hour mode the time uses a smaller text size, and addRule with 0 clears the bottom
        // alignment so the time goes below the name.
        if (!DateFormat.is24HourFormat(getContext())) {
            mealTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.meal_view_time_12h_format_text_size));
            RelativeLayout.LayoutParams lp = (LayoutParams) mealTime.getLayoutParams();
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            lp.addRule(RelativeLayout.BELOW, R.id.meal_name);
        }

        foodImage = (ImageView) findViewById(R.id.food_image);

        nextBadge = (TextView) findViewById(R.id.next_badge);

        mealState = (TextView) findViewById(R.id.meal_state);

        eatBtn = (FrameLayout) findViewById(R.id.eat_btn);
        eatBtn.setOnClickListener(this);
        skipBtn = (FrameLayout) findViewById(R.id.skip_btn);
        skipBtn.setOnClickListener(this);
        postponeBtn = (FrameLayout) findViewById(R.id.postpone_btn);
        postponeBtn.setOnClickListener(this);

        Typeface tfBold = TypefaceManager.getInstance().getTypefaceBold();
        Typeface tfLight = TypefaceManager.getInstance().getTypefaceLight();
        mealName.setTypeface(tfBold);
        mealTime.setTypeface(tfLight);
        nextBadge.setTypeface(tfLight);
        mealState.setTypeface(tfLight);

        if (mMealIconDrawable != null) {
            foodImage.setImageDrawable(mMealIconDrawable);
        }

        if (mBgNormalDrawable != null) {
            // The cast requires a bitmap resource; any other drawable type in mealBgNormal throws
            // ClassCastException.
            setBg((BitmapDrawable) mBgNormalDrawable);
        }

        // updateState tiles the background for the current state; a state whose background
        // attribute is missing shows none.
        updateState();
        setSwipe();
    }

    /**
     * Set swipe listener
     */
    private void setSwipe() {
        updateStateAfterBottomButtonsHidden = false;

        // Each card turns on swiping, sets the reveal mode and edge, and adds its own listener to
        // its swipe layout.
        swipeLayout = (SwipeLayout) findViewById(R.id.swipe_layout);
        swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        swipeLayout.setDragEdge(SwipeLayout.DragEdge.Right);
        swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
                // The listener is told when opening begins, not when the buttons are fully shown.
                notifyStartShowBottomButtons();
            }

            @Override
            public void onOpen(SwipeLayout layout) {

            }

            @Override
            public void onStartClose(SwipeLayout layout) {

            }

            @Override
            public void onClose(SwipeLayout layout) {
                if (updateStateAfterBottomButtonsHidden) {
                    // The flag is cleared before the callback, so a later ordinary close does not
                    // repeat the update.
                    updateStateAfterBottomButtonsHidden = false;
                    updateAfterStateChanged();
                }
            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
            }
        });
    }

    /**
     * Tiling is set on the drawable object itself, so it stays in effect whenever the same
     * drawable is used again.
     */
    private void setBg(BitmapDrawable bg) {
        // Repeat tiling in both directions lets the bitmap pattern fill the wrapper at any size.
        // A missing background attribute gives null, which clears the background.
        if (bg != null) {
            bg.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        }
        topWrapper.setBackgroundDrawable(bg);
    }

    /**
     * Update visibility of the swipe buttons
     */
    private void updateSwipeButtonsAvailability() {
        // States 1 and 2 show all three buttons, 3 shows only skip and 4 only eat. Other values
        // leave visibility unchanged.
        switch (state) {
            case MealState.STATE_NORMAL:
            case MealState.STATE_NEXT:
                eatBtn.setVisibility(View.VISIBLE);
                skipBtn.setVisibility(View.VISIBLE);
                postponeBtn.setVisibility(View.VISIBLE);
                break;

            case MealState.STATE_EATEN:
                eatBtn.setVisibility(View.GONE);
                skipBtn.setVisibility(View.VISIBLE);
                postponeBtn.setVisibility(View.GONE);
                break;

            case MealState.STATE_SKIPPED:
                eatBtn.setVisibility(View.VISIBLE);
                skipBtn.setVisibility(View.GONE);
                postponeBtn.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * bg starts as the normal background and only the eaten and skipped cases replace it. A state
     * value not listed here changes no views but still resets the background to normal and runs
     * the button update.
     */
    private void updateState() {
        BitmapDrawable bg = (BitmapDrawable) mBgNormalDrawable;

        switch (state) {
            case MealState.STATE_NORMAL:
                mealName.setTextColor(getResources().getColor(R.color.dark_green));
                nextBadge.setVisibility(View.GONE);
                mealState.setVisibility(View.GONE);
                foodImage.setImageDrawable(mMealIconDrawable);
                // AND with the inverted flag clears only the strikethrough bit and keeps the other
                // paint flags; the skipped case sets the bit with OR.
                mealTime.setPaintFlags(mealTime.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                break;

            case MealState.STATE_NEXT:
                mealName.setTextColor(getResources().getColor(R.color.dark_green));
                nextBadge.setVisibility(View.VISIBLE);
                mealState.setVisibility(View.GONE);
                foodImage.setImageDrawable(mMealIconDrawable);
                mealTime.setPaintFlags(mealTime.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                break;

            case MealState.STATE_EATEN:
                mealName.setTextColor(getResources().getColor(R.color.very_dark_green));
                nextBadge.setVisibility(View.GONE);
                mealState.setText(R.string.meal_state_eaten);
                mealState.setTextColor(getResources().getColor(R.color.very_dark_green));
                mealState.setVisibility(View.VISIBLE);
                bg = (BitmapDrawable) mBgEatenDrawable;
                // Eaten and skipped show fixed icons in place of the meal's own icon; the normal
                // and next cases bring the meal's icon back.
                foodImage.setImageDrawable(getResources().getDrawable(R.drawable.food_eaten));
                mealTime.setPaintFlags(mealTime.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                break;

            case MealState.STATE_SKIPPED:
                mealName.setTextColor(getResources().getColor(R.color.white));
                nextBadge.setVisibility(View.GONE);
                mealState.setText(R.string.meal_state_skipped);
                mealState.setTextColor(getResources().getColor(R.color.white));
                mealState.setVisibility(View.VISIBLE);
                bg = (BitmapDrawable) mBgSkippedDrawable;
                foodImage.setImageDrawable(getResources().getDrawable(R.drawable.food_skipped));
                mealTime.setPaintFlags(mealTime.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                break;
        }

        setBg(bg);
        updateSwipeButtonsAvailability();
    }

    @Override
    public void onClick(View view) {
        if (view == eatBtn) {
            if (onBottomButtonClickListener != null) {
                onBottomButtonClickListener.onEatButtonClick(this);
            }
        } else if (view == skipBtn) {
            if (onBottomButtonClickListener != null) {
                onBottomButtonClickListener.onSkipButtonClick(this);
            }
        } else if (view == postponeBtn) {
            if (onBottomButtonClickListener != null) {
                onBottomButtonClickListener.onPostponeButtonClick(this);
            }
        } else if (view == this) {
            dispatchOnTimeClick();
        }
    }

    public void setOnTimeClickListener(OnTimeClickListener listener) {
        onTimeClickListener = listener;
    }

    protected void dispatchOnTimeClick() {
        if (onTimeClickListener != null) {
            onTimeClickListener.onTimeClick(this);
        }
    }

    public void setOnBottomButtonClickListener(OnBottomButtonClickListener listener) {
        onBottomButtonClickListener = listener;
    }

    /**
     * With true, swiping stays off until onClose calls updateAfterStateChanged, which stops the
     * user from reopening the card before the new state is shown. With false, the card just closes
     * and the state stays as it was.
     */
    public void hideBottomButtons(boolean updateStateAfterClosed) {
        updateStateAfterBottomButtonsHidden = updateStateAfterClosed;
        if (updateStateAfterBottomButtonsHidden) {
            swipeLayout.setSwipeEnabled(false);
        }
        swipeLayout.close(true);
    }

    private void notifyStartShowBottomButtons() {
        if (onBottomButtonClickListener != null) {
            onBottomButtonClickListener.onStartShowBottomButtons(this);
        }
    }

    public void closeIfOpened() {
        // Only an open card is closed. The false second argument tells the swipe library not to
        // notify listeners, so this close does not fire onClose and leaves any pending state
        // update waiting.
        if (swipeLayout.getOpenStatus() == SwipeLayout.Status.Open) {
            swipeLayout.close(true, false);
        }
    }

    private void updateAfterStateChanged() {
        // Turning swiping back on here undoes the lock set by hideBottomButtons(true).
        swipeLayout.setSwipeEnabled(true);
        if (onBottomButtonClickListener != null) {
            onBottomButtonClickListener.onUpdateAfterStateChanged(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public int getOrder() {
        return mMealOrderInt;
    }

    public void setName(String name) {
        mealName.setText(name);
    }

    /**
     * The format is chosen on each call, so a time of 19:30 shows as "19:30" or "07:30 PM"
     * according to the device setting at that moment.
     */
    public void setTime(Time time) {
        this.time = time;

        if (DateFormat.is24HourFormat(getContext())) {
            mealTime.setText(this.time.format("%k:%M"));
        } else {
            mealTime.setText(this.time.format("%I:%M %p"));
        }
    }

    public Time getTime() {
        return time;
    }

    /**
     * Sets the given time and the skipped look together, without waiting for the swipe-close
     * sequence.
     */
    public void skip(Time time) {
        setTime(time);
        state = MealState.STATE_SKIPPED;
        updateState();
    }

    /**
     * Set the initial meal state
     *
     * @param mealState the state of the meal
     * @param isAlarmOn whether the alarm is on; if not, the meal is shown in the default state
     */
    public void initSetup(MealState mealState, boolean isAlarmOn) {
        // With the alarm off the stored state is ignored and the card shows the normal look. An
        // eaten meal shows when it was eaten, or the alarm time if no eaten time was recorded. For
        // a state value not listed below the time is not changed.
        state = mealState.state;

        if (!isAlarmOn) {
            state = MealState.STATE_NORMAL;
        }

        switch (state) {
            case MealState.STATE_NORMAL:
            case MealState.STATE_NEXT:
            case MealState.STATE_SKIPPED:
                setTime(mealState.alarmTime);
                break;

            case MealState.STATE_EATEN:
                setTime(mealState.eatenTime != null ? mealState.eatenTime : mealState.alarmTime);
                break;
        }
        updateState();
    }

    /**
     * Same work as initSetup, kept as a separate name for refreshing a card that is already set
     * up.
     */
    public void update(MealState mealState, boolean isAlarmOn) {
        initSetup(mealState, isAlarmOn);
    }

    public int getState() {
        return state;
    }

    public interface OnTimeClickListener {

        void onTimeClick(MealView mealView);
    }

    /**
     * Every callback receives the card itself, so one listener can serve many meal cards.
     */
    public interface OnBottomButtonClickListener {

        void onEatButtonClick(MealView mealView);

        void onSkipButtonClick(MealView mealView);

        void onPostponeButtonClick(MealView mealView);

        void onStartShowBottomButtons(MealView mealView);

        void onUpdateAfterStateChanged(MealView mealView);
    }
}
