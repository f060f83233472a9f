/*
 * Singleton that holds a light and a bold typeface loaded from the app's assets. init must run
 * before the getters, which return null until it does. A Russian-language configuration gets the
 * Lato files; every other language gets the Nexa files.
 */
package com.jalvivex.mealreminder.managers;

import android.content.Context;
import android.graphics.Typeface;

public class TypefaceManager {

    private static TypefaceManager ourInstance = new TypefaceManager();

    public static TypefaceManager getInstance() {
        return ourInstance;
    }

    private TypefaceManager() {
    }

    private Typeface tfLight;
    private Typeface tfBold;

    public void init(Context context) {
        // The language is read from the configuration at call time, so a later language change
        // takes effect only on the next init call.
        String locale = context.getResources().getConfiguration().locale.getLanguage();
        if (locale.toLowerCase().equals("ru")) {
            tfLight = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Light.ttf");
            tfBold = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Bold.ttf");
        } else {
            tfLight = Typeface.createFromAsset(context.getAssets(), "fonts/Nexa-Light.otf");
            tfBold = Typeface.createFromAsset(context.getAssets(), "fonts/Nexa-Bold.otf");
        }
    }

    public Typeface getTypefaceLight() {
        return tfLight;
    }

    public Typeface getTypefaceBold() {
        return tfBold;
    }

}
