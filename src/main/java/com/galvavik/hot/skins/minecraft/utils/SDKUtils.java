/*
 * Wraps the ad SDK's fullscreen interstitial behind static methods that try to keep one ad
 * preloaded. preloadFullscreenAd(context) stores the context, registers the single
 * FullscreenLoader as listener and asks SDKManager to preload. onAdReady sets the ready flag, and
 * onAdReadyFailed schedules a new preload after 30 seconds. showFullscreenAd shows an ad only when
 * the flag is set, then starts the next preload at once. The stored context is cast to Activity
 * for each SDK call, so it must be an Activity.
 */
package com.galvavik.hot.skins.minecraft.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.inappertising.ads.Interstitial;
import com.inappertising.ads.SDKManager;
import com.inappertising.ads.ad.models.InterstitialAd;

public class SDKUtils {
    private static FullscreenLoader loader = new FullscreenLoader();
    /**
     * Shared by the static methods and the loader; set by preloadFullscreenAd(Context), which must
     * run before showFullscreenAd uses it.
     */
    private static Context mContext;

    private static class FullscreenLoader implements Interstitial.InterstitialListener {
        /**
         * Cleared when each preload starts and set only by onAdReady, so it means a loaded ad is
         * waiting to be shown.
         */
        private static boolean isReady = false;

        public boolean isReady() {
            return isReady;
        }

        public void preloadFullscreenAd() {
            // Clearing the flag before the request keeps showFullscreenAd from acting while the
            // next ad is still loading.
            isReady = false;

            Interstitial.get(mContext, DeviceUtils.getAdFullscreenParams(mContext))
                    .setListener(this);

            SDKManager.get().preloadFullscreenAd((Activity) mContext);
        }

        public void showFullscreenAd() {
            if (isReady) {
                SDKManager.get().showFullscreenAd((Activity) mContext);
                // The shown ad is used up, so a new preload starts straight away; it clears the
                // flag again until onAdReady fires.
                preloadFullscreenAd();
            }
        }

        @Override
        public void onAdReadyFailed(Interstitial.ErrorCode errorCode) {
            Runnable runnable = new Runnable() {
                public void run() {
                    preloadFullscreenAd();
                }
            };
            // new Handler() binds to the calling thread's looper, and the retry runs there after
            // 30 * 1000 = 30000 ms, which is 30 seconds.
            Handler handler = new Handler();
            handler.postDelayed(runnable, 30 * 1000);
        }

        @Override
        public void onAdLoaded(InterstitialAd ad) {

        }

        @Override
        public void onAdReady(InterstitialAd ad) {
            isReady = true;
        }

        @Override
        public void onDismiss(InterstitialAd ad) {

        }

        @Override
        public void onAdLoadFailed(Interstitial.ErrorCode errorCode) {

        }

        @Override
        public void onAdClick(InterstitialAd ad) {

        }
    }

    public static void preloadFullscreenAd(Context context) {
        mContext = context;
        loader.preloadFullscreenAd();
    }

    public static boolean isReady() {
        return loader.isReady();
    }

    public static void showFullscreenAd() {
        loader.showFullscreenAd();
    }

}
