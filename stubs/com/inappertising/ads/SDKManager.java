/*
 * Stand-in for the ad SDK's SDKManager (the real SDK cannot be had): no ad is fetched. A preload
 * is ready at once; a show is a plain dialog reading "Ad" over the activity.
 */
package com.inappertising.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class SDKManager {

    private static final SDKManager INSTANCE = new SDKManager();

    public static SDKManager get() {
        return INSTANCE;
    }

    public void preloadFullscreenAd(Activity activity) {
        Interstitial interstitial = Interstitial.current;
        if (interstitial != null && interstitial.listener != null) {
            interstitial.listener.onAdLoaded(interstitial.ad);
            interstitial.listener.onAdReady(interstitial.ad);
        }
    }

    public void showFullscreenAd(Activity activity) {
        final Interstitial interstitial = Interstitial.current;
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("Ad").create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (interstitial != null && interstitial.listener != null) {
                    interstitial.listener.onDismiss(interstitial.ad);
                }
            }
        });
        dialog.show();
    }
}
