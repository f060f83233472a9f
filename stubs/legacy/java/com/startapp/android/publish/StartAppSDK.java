/*
 * Local stand-in, not the StartApp SDK: no registry reached here serves that library. It holds only the
 * member that the earlier version's MealAlarmActivity calls, and it does nothing.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAds) {
    }
}
