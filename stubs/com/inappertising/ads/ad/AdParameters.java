/*
 * Stand-in for the ad SDK's AdParameters (the real SDK cannot be had): the placement of a request.
 */
package com.inappertising.ads.ad;

public class AdParameters {

    private final String placementKey;

    public AdParameters(String placementKey) {
        this.placementKey = placementKey;
    }

    public String getPlacementKey() {
        return placementKey;
    }
}
