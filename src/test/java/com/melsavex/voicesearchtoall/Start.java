package com.melsavex.voicesearchtoall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import device.StandInContacts;

/**
 * Starts the app as a device does, under Robolectric (not a test: the test run does not pick it up):
 * mvn -q test -Dtest=Start [-Dtile=img_weather -Dsay=london]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /** Resolves the launcher activity, starts it, and follows the intent that it starts to the home screen. */
    static wireless_MainActivity openHomeScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        Intent home = shadowOf(splash).getNextStartedActivity();
        return (wireless_MainActivity) Robolectric.buildActivity(activityClass(home), home).setup().get();
    }

    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    /**
     * Taps the tile, allows a permission that it asks for (tapping again if no prompt followed), answers the
     * recognizer with the phrase as its only result, and returns the request.
     */
    static IntentForResult say(Activity home, String tile, String phrase) {
        View view = home.findViewById(home.getResources().getIdentifier(tile, "id", home.getPackageName()));
        shadowOf(home).clearNextStartedActivities();
        view.performClick();
        IntentForResult request = null;
        for (IntentForResult next; (next = shadowOf(home).getNextStartedActivityForResult()) != null; ) {
            if (RecognizerIntent.ACTION_RECOGNIZE_SPEECH.equals(next.intent.getAction())) {
                request = next;
            } else { // a permission request, which the user allows
                shadowOf(home.getApplication()).grantPermissions(shadowOf(home).getLastRequestedPermission().requestedPermissions);
            }
        }
        if (request == null) { // the tile prompts only once the permission is allowed
            view.performClick();
            request = shadowOf(home).getNextStartedActivityForResult();
        }
        answer(home, request, phrase);
        return request;
    }

    /** Answers the recognizer's request with the phrase as its only result, after dropping what was started before. */
    static void answer(Activity home, IntentForResult request, String phrase) {
        shadowOf(home).clearNextStartedActivities();
        ArrayList<String> results = new ArrayList<>(List.of(phrase));
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, results));
    }

    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(StandInContacts.class, "com.android.contacts");
        wireless_MainActivity home = openHomeScreen();
        View screen = home.getWindow().getDecorView();
        print(screen, "");
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/home-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/home-screen.png");
        String tile = System.getProperty("tile");
        if (tile != null) {
            say(home, tile, System.getProperty("say", ""));
            for (Intent started; (started = shadowOf(home).getNextStartedActivity()) != null; ) {
                System.out.println("started: " + started.toUri(0));
            }
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void print(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        System.out.println(indent + view.getClass().getSimpleName() + id + (text == null ? "" : " \"" + text + "\""));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
