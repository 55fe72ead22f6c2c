/*
 * Checks the fullscreen ad flow of SDKUtils and the parameter maps that AnalyticsHelper builds
 * from the app's resources, under Robolectric.
 */
package com.galvavik.hot.skins.minecraft.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.galvavik.hot.skins.minecraft.activities.WebActivity;
import com.galvavik.hot.skins.minecraft.analytics.AnalyticsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdsAndAnalyticsTest {

    @Test
    public void fullscreenAdShowsOnlyOnceReadyAndPreloadsTheNext() {
        // Without a type extra, WebActivity loads nothing and serves only as a host activity for
        // the ad.
        Activity activity = Robolectric.buildActivity(WebActivity.class).setup().get();

        assertFalse(SDKUtils.isReady());
        // Showing before any preload does nothing, so no dialog appears.
        SDKUtils.showFullscreenAd();
        assertNull(ShadowDialog.getLatestDialog());

        SDKUtils.preloadFullscreenAd(activity);
        assertTrue(SDKUtils.isReady());
        SDKUtils.showFullscreenAd();

        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertEquals("Ad", ((TextView) ad.findViewById(android.R.id.message)).getText().toString());
        // Still ready after showing, so showing also preloads the next ad.
        assertTrue(SDKUtils.isReady());
    }

    @Test
    public void analyticsParametersComeFromTheResources() {
        Context context = RuntimeEnvironment.getApplication();

        Map<String, String> base = AnalyticsHelper.constructParams(context);
        // Five base keys, each read from the app's resources.
        assertEquals(5, base.size());
        assertEquals("aff-placeholder", base.get("aff"));
        assertEquals("user-placeholder", base.get("pub"));
        assertEquals("app-placeholder", base.get("app"));
        assertEquals("market-placeholder", base.get("market"));
        assertEquals("2000-01-01", base.get("created_date"));

        Map<String, String> placed = AnalyticsHelper.constructParams(context, DeviceUtils.getAdFullscreenParams(context));
        // Passing ad parameters adds one key, placement, holding the placement name.
        assertEquals(6, placed.size());
        assertEquals(DeviceUtils.FULLSCREEN_PLACEMENT, placed.get("placement"));

        Map<String, String> appWall = AnalyticsHelper.constructParamsAppWall(context);
        // The app-wall map is the base map plus request_type; removing that key must leave a map
        // equal to the base.
        assertEquals("appwall", appWall.remove("request_type"));
        assertEquals(base, appWall);
    }
}
