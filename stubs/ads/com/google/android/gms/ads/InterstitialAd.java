// Stand-in for Google Mobile Ads' InterstitialAd, which no registry here serves. The home screen only
// declares a field of this type.
package com.google.android.gms.ads;

public class InterstitialAd {
}
