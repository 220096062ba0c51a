/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here. It never serves
 * an ad: every load reports a failure to its caller.
 */
package com.google.android.gms.ads;

public class LoadAdError {
}
