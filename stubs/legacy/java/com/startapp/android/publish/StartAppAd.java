/*
 * Local stand-in, not the StartApp SDK: no registry reached here serves that library. It holds only the
 * members that the earlier version's MealAlarmActivity calls, and it never shows an ad.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

    public static void disableSplash() {
    }

    /**
     * Shows nothing and answers that no ad was shown (no fill).
     */
    public static boolean showAd(Context context) {
        return false;
    }
}
