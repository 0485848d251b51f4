/*
 * Stand-in for the ad network's SDK start-up (its SDK cannot be had here). There is no ad server
 * to register with, so init connects nowhere and the banners stay empty.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAds) {
    }
}
