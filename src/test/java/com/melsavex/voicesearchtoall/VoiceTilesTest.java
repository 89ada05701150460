/*
 * Drives each voice tile of the home screen through Start.say, which taps the tile, allows any
 * permission it asks for and answers the recognizer, and then checks the intent that the home
 * screen started in response. The tests cover the web search tiles (request code, prompt and
 * address), the app tile matching installed labels, the contacts tile backed by StandInContacts,
 * the navigate tile backed by StandInGeocoder and simulated fixes, and recognizer results that
 * must start nothing. The package manager, the contacts provider and the places are set up before
 * the home screen opens.
 */
package com.melsavex.voicesearchtoall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.speech.RecognizerIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import device.StandInContacts;
import device.StandInGeocoder;

@RunWith(RobolectricTestRunner.class)
public class VoiceTilesTest {
    /**
     * The Robolectric application, whose package manager, location manager and permissions the
     * tests configure.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Says the phrase to the tile and returns the address of the one intent that the app started then. */
    private static String opened(Activity home, String tile, String phrase) {
        Start.say(home, tile, phrase);
        Intent started = shadowOf(home).getNextStartedActivity();
        // A second started intent fails the test, so a tile may start at most one activity per
        // phrase.
        assertNull(shadowOf(home).getNextStartedActivity());
        // Null means nothing was started, which the no-match cases expect.
        return started == null ? null : started.getDataString();
    }

    @Test
    public void webSearchTilesOpenTheirAddresses() throws Exception {
        wireless_MainActivity home = Start.openHomeScreen();
        // Each row holds the tile id, the expected request code, the prompt, the spoken phrase and
        // the expected data string. The phrase goes into the address unescaped: weather with
        // "london" gives "...search?q=weather london".
        String[][] cases = {
                {"img_search", "103", "Please Tell What do you want to Search", "cats", "https://www.google.com/search?q=cats"},
                {"img_weather", "104", "Please Tell the name of the place You want to see weather off", "london", "https://www.google.com/search?q=weather london"},
                {"img_news", "105", "Please Tell the category of the News you want to see", "sports", "https://www.google.com/search?q=sports news"},
                {"img_places", "106", "Please Tell the name of the facility you want to see", "cafe", "https://www.google.com/maps/search/cafe/"},
                {"img_wiki", "107", "Please Tell the name of the Item you want to search", "alan turing", "https://en.wikipedia.org/wiki/alan turing"},
                {"img_youtube", "108", "Please Tell the name of the Item you want to search", "cats", "https://m.youtube.com/results?search_query=cats"},
                {"img_amazon", "109", "Please Tell the name of the Item you want to search", "shoes", "https://www.amazon.in/shoes"},
                {"playstore", "110", "Please Tell the name of the Item you want to search", "maps", "https://play.google.com/store/search?q=maps"}};
        for (String[] c : cases) {
            // say has already answered the request, so the intent started in response is waiting
            // in the queue.
            IntentForResult request = Start.say(home, c[0], c[3]);
            assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.getAction());
            assertEquals(Integer.parseInt(c[1]), request.requestCode);
            assertEquals(c[2], request.intent.getStringExtra(RecognizerIntent.EXTRA_PROMPT));
            // Start.answer cleared the queue just before delivering the result, so the next
            // started intent is the response to this phrase.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(c[4], started.getDataString());
        }
    }

    @Test
    public void appTileLaunchesTheAppWhoseLabelMatches() throws Exception {
        PackageInfo maps = new PackageInfo();
        maps.packageName = "com.example.maps";
        maps.applicationInfo = new ApplicationInfo();
        maps.applicationInfo.packageName = maps.packageName;
        maps.applicationInfo.nonLocalizedLabel = "Maps";
        shadowOf(app.getPackageManager()).installPackage(maps);
        ComponentName launcher = new ComponentName(maps.packageName, "com.example.maps.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        // The package now has a launcher activity with the label "Maps", so launcher queries on
        // the package manager can find it.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        wireless_MainActivity home = Start.openHomeScreen();

        // "MAPS" differs in case from "Maps", so the expected launch shows that the label match
        // ignores case.
        Start.say(home, "img_app", "MAPS");
        assertEquals(launcher, shadowOf(home).getNextStartedActivity().getComponent());
        assertNull(shadowOf(home).getNextStartedActivity());
        // No label matches "chess", so a store search is expected instead, together with a toast.
        assertEquals("https://play.google.com/store/search?q=chess", opened(home, "img_app", "chess"));
        assertEquals("No Application Found, Searching App", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactsTileShowsAndOpensTheContact() throws Exception {
        // Ann gets id 1 and Carl gets id 2, with no number.
        StandInContacts contacts = Robolectric.setupContentProvider(StandInContacts.class, "com.android.contacts");
        long ann = contacts.add("Ann Lee", "555-0100");
        contacts.add("Carl Noe", null);
        wireless_MainActivity home = Start.openHomeScreen();
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.img_contacts).performClick();
        // The first tap is expected to ask for the contacts permission under request code 2.
        assertEquals(2, shadowOf(home).getLastRequestedPermission().requestCode);
        shadowOf(home).getNextStartedActivityForResult();
        // Popping one entry leaves none, so only the permission request was started and no
        // recognizer prompt.
        assertNull(shadowOf(home).getNextStartedActivityForResult()); // no prompt before contacts are allowed
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);

        // "ann" is contained in "Ann Lee" when case is ignored, so contact 1 opens and a toast
        // shows its name and number.
        assertEquals("content://com.android.contacts/contacts/" + ann, opened(home, "img_contacts", "ann"));
        assertEquals("Name: Ann Lee Contact Number :555-0100", ShadowToast.getTextOfLatestToast());
        // No name contains "bob", so nothing starts.
        assertNull(opened(home, "img_contacts", "bob"));
        assertEquals("No Contact Found", ShadowToast.getTextOfLatestToast());
        // "carl" matches Carl Noe, but the phone query returns no rows, so nothing starts and a
        // different toast text is expected.
        assertNull(opened(home, "img_contacts", "carl"));
        assertEquals("No Contact Found1", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void navigateTileRoutesFromTheLastFix() throws Exception {
        // The geocoder knows only "London".
        StandInGeocoder.addPlace("London", 51.507, -0.127);
        wireless_MainActivity home = Start.openHomeScreen();
        // The phrase "atlantis" has no place, and there is no fix yet; the tap is expected to ask
        // for the location permission under code 1.
        Start.say(home, "img_navigate", "atlantis");
        assertEquals(1, shadowOf(home).getLastRequestedPermission().requestCode);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("Please give a valid address", ShadowToast.getTextOfLatestToast());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(51.5);
        fix.setLongitude(-0.12);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // The start address is the simulated fix and the end address is the geocoded place, each
        // written as latitude,longitude.
        assertEquals("http://maps.google.com/maps?saddr=51.5,-0.12&daddr=51.507,-0.127", opened(home, "img_navigate", "london"));

        home.findViewById(R.id.img_navigate).performClick();
        IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        Location moved = new Location(fix);
        moved.setLatitude(51.4);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(moved);
        // Running the main looper delivers the moved fix before the answer arrives.
        shadowOf(Looper.getMainLooper()).idle();
        Start.answer(home, request, "london");
        // The start address shows 51.4, so the fix read when the answer arrives is used, not the
        // one from the tap.
        assertEquals("http://maps.google.com/maps?saddr=51.4,-0.12&daddr=51.507,-0.127", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void recognizerErrorsStartNothing() throws Exception {
        wireless_MainActivity home = Start.openHomeScreen();
        home.findViewById(R.id.img_search).performClick();
        IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        shadowOf(home).clearNextStartedActivities();
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        // Neither a cancelled result nor an OK result without data may start anything.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertNull(shadowOf(home).getNextStartedActivity());

        // With strict checking, starting an activity that nothing resolves throws; no recognizer
        // is installed, so the weather tile is expected to report "Device not supported".
        shadowOf(app).checkActivities(true);
        home.findViewById(R.id.img_weather).performClick();
        assertEquals("Device not supported", ShadowToast.getTextOfLatestToast());
    }
}
