/*
 * Stand-in for the ad SDK's Interstitial (the real SDK cannot be had): only the members that the
 * app calls. get() makes the interstitial that SDKManager's preload and show report to.
 */
package com.inappertising.ads;

import android.content.Context;

import com.inappertising.ads.ad.AdParameters;
import com.inappertising.ads.ad.models.InterstitialAd;

public class Interstitial {

    public enum ErrorCode {
        NO_FILL
    }

    public interface InterstitialListener {

        void onAdReadyFailed(ErrorCode errorCode);

        void onAdLoaded(InterstitialAd ad);

        void onAdReady(InterstitialAd ad);

        void onDismiss(InterstitialAd ad);

        void onAdLoadFailed(ErrorCode errorCode);

        void onAdClick(InterstitialAd ad);
    }

    static Interstitial current;

    final InterstitialAd ad = new InterstitialAd();
    InterstitialListener listener;

    public static Interstitial get(Context context, AdParameters parameters) {
        current = new Interstitial();
        return current;
    }

    public void setListener(InterstitialListener listener) {
        this.listener = listener;
    }
}
