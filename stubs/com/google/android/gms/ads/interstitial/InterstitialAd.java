// Stand-in for Google Mobile Ads (not served here): full-screen ad that never loads.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {

    // No ad network here: every load fails at once, before this method returns.
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        loadCallback.onAdFailedToLoad(
                new LoadAdError("No ad network here: " + adUnitId + " not loaded"));
    }

    public abstract void show(Activity activity);
}
