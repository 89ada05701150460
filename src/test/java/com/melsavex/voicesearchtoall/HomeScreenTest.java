/*
 * Checks the home screen reached by the launcher path that Start.openHomeScreen follows. The first
 * test expects every tile to be drawn and tappable, the native ad to be filled with the fixed
 * texts of the NativeAd class, and the splash's interstitial to be used up by showing and then
 * reloaded by a later home screen. The second test makes the device look offline and expects no ad
 * view, with the interstitial left loaded.
 */
package com.melsavex.voicesearchtoall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * The image ids of the eleven tiles.
     */
    private static final int[] TILES = {R.id.img_navigate, R.id.img_contacts, R.id.img_app, R.id.img_search,
            R.id.img_weather, R.id.img_news, R.id.img_places, R.id.img_wiki, R.id.img_youtube, R.id.img_amazon,
            R.id.playstore};

    @Test
    public void opensFromTheLauncherWithTilesAndAds() throws Exception {
        wireless_MainActivity home = Start.openHomeScreen();
        for (int tile : TILES) {
            ImageView view = home.findViewById(tile);
            // isShown is true only when the view and all of its ancestors are visible, so a hidden
            // parent also fails this check.
            assertTrue(view.isShown() && view.isClickable() && view.getDrawable() != null);
        }
        LinearLayout container = home.findViewById(R.id.native_ad_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        // Exactly one child is expected: the ad view put into the container, titled with the text
        // that NativeAd.getAdTitle returns.
        assertEquals(1, container.getChildCount());
        assertEquals("Ad title", ((TextView) home.findViewById(R.id.native_ad_title)).getText().toString());
        assertTrue(((LinearLayout) home.findViewById(R.id.ad_choices_container)).getChildAt(0) instanceof AdChoicesView);
        // The splash's interstitial was loaded, so the home screen showed it; a later home screen loads it again.
        assertFalse(wireless_SplashActivity.facebookAd.isAdLoaded());
        // This home screen is built directly, without the splash, so it works on the same static
        // facebookAd; only its loading the ad again can set the flag back to true after show()
        // cleared it.
        Robolectric.buildActivity(wireless_MainActivity.class).setup();
        assertTrue(wireless_SplashActivity.facebookAd.isAdLoaded());
    }

    @Test
    public void offlineRequestsNoAd() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network info, the device reads as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        wireless_MainActivity home = Start.openHomeScreen();
        LinearLayout container = home.findViewById(R.id.native_ad_container);
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
        // Still loaded, so the offline home screen never called show(), which would have cleared
        // the flag.
        assertTrue(wireless_SplashActivity.facebookAd.isAdLoaded());
    }
}
