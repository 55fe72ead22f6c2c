/*
 * Builds a new AdParameters on each call, holding only the fullscreen placement name; the tests
 * show analytics then reports it under the placement key.
 */
package com.galvavik.hot.skins.minecraft.utils;

import android.content.Context;

import com.inappertising.ads.ad.AdParameters;

/**
 * Ad request parameters for this device and app.
 */
public class DeviceUtils {

    public static final String FULLSCREEN_PLACEMENT = "fullscreen";

    public static AdParameters getAdFullscreenParams(Context context) {
        return new AdParameters(FULLSCREEN_PLACEMENT);
    }
}
