/*
 * Local stand-in for the ad SDK, not the SDK: the stand-in never loads a form; one made by a test
 * shows nothing and reports itself dismissed at once.
 */
package com.appodeal.consent;

import android.app.Activity;

public class ConsentForm {
  public void show(Activity activity, OnConsentFormDismissedListener listener) {
    listener.onConsentFormDismissed(null);
  }
}
