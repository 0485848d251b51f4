/*
 * Stand-in for the ad network's banner view (its SDK cannot be had here). There is no ad server,
 * so no ad is ever loaded: the view stays empty and measures zero, as a banner with no ad does.
 */
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hideBanner() {
        setVisibility(View.GONE);
    }
}
