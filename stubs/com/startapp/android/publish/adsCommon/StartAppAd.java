/*
 * Stand-in for the ad network's interstitial ads (its SDK cannot be had here). With no ad server
 * there is no ad to show when the user leaves, so onBackPressed shows nothing.
 */
package com.startapp.android.publish.adsCommon;

import android.app.Activity;

public class StartAppAd {

    public static void onBackPressed(Activity activity) {
    }
}
