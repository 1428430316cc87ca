// Stand-in for Google Mobile Ads (not served here): banner view that never shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // No ad network here, so nothing is loaded.
    public void loadAd(AdRequest adRequest) {
    }
}
