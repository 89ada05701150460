package com.melsavex.voicesearchtoall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;

/**
 * Launcher activity. Creates and loads the interstitial that the home screen shows, then opens the
 * home screen and finishes.
 */
public class wireless_SplashActivity extends AppCompatActivity {
    public static InterstitialAd facebookAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        facebookAd = new InterstitialAd(getApplicationContext(), getString(R.string.fb_interstitial));
        facebookAd.loadAd();
        startActivity(new Intent(this, wireless_MainActivity.class));
        finish();
    }
}
