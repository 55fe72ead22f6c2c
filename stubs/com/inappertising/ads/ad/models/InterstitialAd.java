/*
 * Stand-in for the ad SDK's InterstitialAd (the real SDK cannot be had): the ad handed to the
 * listener; the app reads nothing from it.
 */
package com.inappertising.ads.ad.models;

public class InterstitialAd {
}
