/*
 * Builds maps of tracking parameters whose values come from the app's string resources.
 * constructParams(Context) puts the five shared keys into a new HashMap. The ad-parameters
 * overload reuses that map and adds a placement key. constructParamsAppWall repeats the same five
 * keys and adds a fixed request type. Each call returns a fresh mutable map that the caller owns.
 */
package com.galvavik.hot.skins.minecraft.analytics;

import android.content.Context;

import com.inappertising.ads.ad.AdParameters;
import com.galvavik.hot.skins.minecraft.R;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsHelper {

    /**
     * Calls the context-only overload first so the base keys come from one place, then adds
     * "placement"; a null placement key is stored as a null value, since HashMap accepts nulls.
     */
    public static Map<String, String> constructParams(Context ctx, AdParameters adParams) {

        Map<String, String> paramsMap = constructParams(ctx);

        paramsMap.put("placement", adParams.getPlacementKey());

        return paramsMap;

    }

    public static Map<String, String> constructParams(Context ctx) {

        Map<String, String> paramsMap = new HashMap<String, String>();

        paramsMap.put("aff", ctx.getString(R.string.aff_id));
        paramsMap.put("pub", ctx.getString(R.string.user_id));
        paramsMap.put("app", ctx.getString(R.string.app_key));
        paramsMap.put("market", ctx.getString(R.string.market));
        paramsMap.put("created_date", ctx.getString(R.string.created_date));

        return paramsMap;

    }

    /**
     * Fills the base keys itself instead of calling constructParams, so a key added there must
     * also be added here; "request_type" is always the literal "appwall".
     */
    public static Map<String, String> constructParamsAppWall(Context ctx) {

        Map<String, String> paramsMap = new HashMap<String, String>();

        paramsMap.put("aff", ctx.getString(R.string.aff_id));
        paramsMap.put("pub", ctx.getString(R.string.user_id));
        paramsMap.put("app", ctx.getString(R.string.app_key));
        paramsMap.put("market", ctx.getString(R.string.market));
        paramsMap.put("created_date", ctx.getString(R.string.created_date));
        paramsMap.put("request_type", "appwall");

        return paramsMap;

    }

}
