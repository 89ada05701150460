/*
 * Turns a grid of tiles into voice shortcuts. Each tap stores a code from 100 to 110 in flag, and
 * promptSpeechInput opens the system speech recognizer with a matching prompt, using that code as
 * the request code. onActivityResult then routes the top transcript by the same code to a handler.
 * Most handlers build a web URL from the spoken text and open it with ACTION_VIEW. The contact,
 * app and place handlers first query the contacts provider, the installed package list or the
 * Geocoder. When a network is up, a native ad is requested into a container, and a static ad held
 * by wireless_SplashActivity is shown or reloaded.
 */
package com.melsavex.voicesearchtoall;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.speech.RecognizerIntent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.InterstitialAd;
import com.melsavex.voicesearchtoall.Utilities.PermissionUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Registers itself as the LocationListener, so GPS fixes requested by the navigate tile land in
 * mLatitude and mLongitude; onDestroy unregisters it.
 */
public class wireless_MainActivity extends AppCompatActivity implements LocationListener {
    //fbAdds
    private LinearLayout adViewLayout;
    /**
     * Looked up only inside the online branch of loadFbNativeAd. LoadAd inflates the ad layout
     * into it and registers it for ad clicks.
     */
    private LinearLayout nativeAdContainer;
    /**
     * A new instance is created on each loadFbNativeAd call. LoadAd reads its title, body, social
     * context and call-to-action once it has loaded.
     */
    private NativeAd nativeAd;

    ImageView img_navigate,img_contacts,img_app,img_search,img_weather,img_news,img_places,img_wiki,img_youtube,img_amazon,playstore;
    /**
     * Top recognizer hypothesis from the latest successful result. Each branch of onActivityResult
     * overwrites it and passes it on.
     */
    private String speechData;
    private Location mLastLocation;
    /**
     * Origin for the directions URL, together with mLongitude. Only onLocationChanged sets them,
     * so both stay 0.0 until a GPS fix arrives.
     */
    private double mLatitude;
    private double mLongitude;
    /**
     * Destination coordinates taken from the first Geocoder match in getLocationFromAddress.
     */
    private double dLat;
    private double dLng;
    /**
     * Chooses the prompt in promptSpeechInput and also serves as the request code, so each value
     * from 100 to 110 must match a case in onActivityResult. Example: the YouTube tile sets 108,
     * the recognizer returns with request 108, and searchYoutube gets the text.
     */
    int flag;
    /**
     * Request code sent with the fine-location permission request; the contacts request uses 2.
     */
    private int LOCATION_PERMISSION_REQUEST_CODE = 1;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar before the layout is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.wireless_activity_main);

        // Offline, all ad work is skipped, so the native ad container keeps the visibility the
        // layout gives it.
        if (isOnline()){
            loadFbNativeAd();
            // The ad held statically by wireless_SplashActivity is shown if it has finished
            // loading; otherwise a new load starts. When it is null, nothing happens.
            if ((wireless_SplashActivity.facebookAd != null) && (wireless_SplashActivity.facebookAd.isAdLoaded())) {
                wireless_SplashActivity.facebookAd.show();
            } else if (wireless_SplashActivity.facebookAd != null) {
                wireless_SplashActivity.facebookAd.loadAd();
            }
        }

        // Each tile gets its own listener. All of them set flag and call promptSpeechInput, except
        // that the contacts tile may stop at a permission request.
        img_navigate = findViewById(R.id.img_navigate);
        img_navigate.setOnClickListener(new img_navigate());
        img_contacts = findViewById(R.id.img_contacts);
        img_contacts.setOnClickListener(new img_contacts());
        img_app = findViewById(R.id.img_app);
        img_app.setOnClickListener(new img_app());
        img_search = findViewById(R.id.img_search);
        img_search.setOnClickListener(new search());
        img_weather = findViewById(R.id.img_weather);
        img_weather.setOnClickListener(new weather());
        img_news = findViewById(R.id.img_news);
        img_news.setOnClickListener(new news());
        img_places = findViewById(R.id.img_places);
        img_places.setOnClickListener(new places());
        img_wiki = findViewById(R.id.img_wiki);
        img_wiki.setOnClickListener(new wiki());
        img_youtube = findViewById(R.id.img_youtube);
        img_youtube.setOnClickListener(new youtube());

        img_amazon = findViewById(R.id.img_amazon);
        img_amazon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Amazon tile: code 109 leads to searchAmazon.
                flag =109;
                promptSpeechInput();
            }
        });
        playstore = findViewById(R.id.playstore);
        playstore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play Store tile: code 110 leads to searchPlaystore, which opens the same store
                // search that getApp falls back on.
                flag =110;
                promptSpeechInput();
            }
        });
    }

    /**
     * Makes the container visible and then starts a load for a NativeAd built from the fb_native
     * string id. LoadAd fills the container when the ad arrives.
     */
    private void loadFbNativeAd() {
        if (isOnline()){
            nativeAdContainer = findViewById(R.id.native_ad_container);
            nativeAdContainer.setVisibility(LinearLayout.VISIBLE);
            nativeAd = new NativeAd(this, getString(R.string.fb_native));
            nativeAd.setAdListener(new wireless_MainActivity.LoadAd());
            // Request an ad
            nativeAd.loadAd();
        }
        else {
            Log.e("nativeAdContainer", "GONE");
            nativeAdContainer.setVisibility(LinearLayout.GONE);
        }
    }

    /**
     * A network that is still connecting counts as online. With no active network,
     * getActiveNetworkInfo returns null and the result is false.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * The YouTube (108), wiki (107), places (106), news (105), weather (104), search (103) and app
     * (102) tiles differ only in the code they store before prompting.
     */
    class youtube implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            flag =108;
            promptSpeechInput();
        }
    }
    class wiki implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            flag = 107;
            promptSpeechInput();
        }
    }
    class places implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            flag =106;
            promptSpeechInput();
        }
    }
    class news implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            flag=105;
            promptSpeechInput(); }
    }
    class weather implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            flag = 104;
            promptSpeechInput();
        }
    }

    class search implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            flag =103;
            promptSpeechInput();
        }
    }

    class img_app implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            flag=102;
            promptSpeechInput(); }
    }

    class img_contacts implements View.OnClickListener {
        @Override
        public void onClick(View v)
        {
            // The permission request is asynchronous and does not block. The speech prompt starts
            // only while access is granted, so a user who allows it taps the tile again.
            if (ContextCompat.checkSelfPermission(wireless_MainActivity.this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                // Permission is not granted
                PermissionUtils.requestPermission( wireless_MainActivity.this, 2,Manifest.permission.READ_CONTACTS, true);
            } else {
                // Code 101 leads to getContact once the recognizer returns.
                flag=101;
                promptSpeechInput();
            }
        }
    }

    /**
     * When fine location is granted, starts GPS updates and passes the last known fix straight to
     * onLocationChanged, so an origin may be set before any new fix arrives. The prompt opens
     * whether or not permission was granted. Without it, the origin stays at whatever coordinates
     * were stored before.
     */
    class img_navigate implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (ContextCompat.checkSelfPermission(wireless_MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Permission is not granted
                PermissionUtils.requestPermission( wireless_MainActivity.this, LOCATION_PERMISSION_REQUEST_CODE,
                        Manifest.permission.ACCESS_FINE_LOCATION, true);
            } else {
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                // Zero minimum time and zero minimum distance, so every GPS fix reaches
                // onLocationChanged until onDestroy removes the listener.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, wireless_MainActivity.this);
                Location lastFix = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (lastFix != null) {
                    onLocationChanged(lastFix);
                }
            }

            flag = 100;
            promptSpeechInput();

        }
    }

    /**
     * Every request uses the free-form model and the device's default locale; only the prompt text
     * depends on flag. A flag outside 100 to 110 falls through all branches, and nothing starts.
     * If no app handles the recognizer intent, startActivityForResult throws
     * ActivityNotFoundException and a toast is shown instead.
     */
    private void promptSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());

        try {
            if(flag==100) {
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                        "Please Tell The Name of the Place");
                startActivityForResult(intent,flag);
            }
            else if(flag==101) {
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                        "Please Tell The Name of the Contact");
                startActivityForResult(intent,flag);
            }
            else if(flag==102)
            {
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                        "Please Tell The Name of the APP");
                startActivityForResult(intent,flag);
            }
            else if(flag==103)
            {
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                        "Please Tell What do you want to Search");
                startActivityForResult(intent,flag);
            }
            else if(flag==104)
            {
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                        "Please Tell the name of the place You want to see weather off");
                startActivityForResult(intent,flag);
            }
            else if(flag==105)
            {
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                        "Please Tell the category of the News you want to see");
                startActivityForResult(intent,flag);
            }
            else if(flag==106)
            {
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                        "Please Tell the name of the facility you want to see");
                startActivityForResult(intent,flag);
            }
            else if(flag==107)
            {
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                        "Please Tell the name of the Item you want to search");
                startActivityForResult(intent,flag);
            }
            else if(flag==108)
            {
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                        "Please Tell the name of the Item you want to search");
                startActivityForResult(intent,flag);
            }
            //for amazon and Playstore
            else if(flag==109)
            {
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                        "Please Tell the name of the Item you want to search");
                startActivityForResult(intent,flag);
            }
            else if(flag==110)
            {
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                        "Please Tell the name of the Item you want to search");
                startActivityForResult(intent,flag);
            }
        } catch (ActivityNotFoundException a) {

            Toast.makeText(getApplicationContext(),
                    "Device not supported",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks for a spoken yes with request code 101. onActivityResult handles that code in its
     * contact branch, so the reply is passed to getContact.
     */
    private void confirmSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                        "Please Say Yes If Result is correct");
        try {
            startActivityForResult(intent,101);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getApplicationContext(),
                    "Device not supported",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A cancelled recognizer or a null intent is ignored. Only the first entry of EXTRA_RESULTS,
     * the recognizer's best guess, is used, and the other hypotheses are dropped. Request codes
     * outside 100 to 110 fall out of the switch untouched.
     */
    @Override
    protected void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);

        switch (request) {
            case 100: {
                if (result == RESULT_OK && data != null) {
                    // Example: saying "central station" gives a list whose first entry is geocoded
                    // and routed from the stored GPS origin.
                    speechData = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0);
                    getLocationFromAddress(speechData);
                }
                break;
            }
            case 101: {
                if (result == RESULT_OK && data != null) {
                    speechData = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0);
                    getContact(speechData);
                }
                break;
            }
            case 102: {
                if (result == RESULT_OK && data != null) {

                    speechData = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0);
                    getApp(speechData);
                }
                break;
            }
            case 103: {
                if (result == RESULT_OK && data != null) {

                    speechData = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0);
                    searchGoogle(speechData);
                }
                break;
            }
            case 104: {
                if (result == RESULT_OK && data != null) {

                    speechData = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0);
                    searchWeather(speechData);
                }
                break;
            }
            case 105: {
                if (result == RESULT_OK && data != null) {

                    speechData = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0);
                    searchNews(speechData);
                }
                break;
            }
            case 106: {
                if (result == RESULT_OK && data != null) {

                    speechData = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0);
                    searchPlaces(speechData);
                }
                break;
            }
            case 107: {
                if (result == RESULT_OK && data != null) {

                    speechData = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0);
                    searchWiki(speechData);
                }
                break;
            }
            case 108: {
                if (result == RESULT_OK && data != null) {

                    speechData = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0);
                    searchYoutube(speechData);
                }
                break;
            }
            case 109: {
                if (result == RESULT_OK && data != null) {

                    speechData = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0);
                    searchAmazon(speechData);
                }
                break;
            }
            case 110: {
                if (result == RESULT_OK && data != null) {

                    speechData = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0);
                    searchPlaystore(speechData);
                }
                break;
            }

        }
    }

    public void searchWeather(String weather)
    {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/search?q=weather "+weather));
        startActivity(browserIntent);
    }

    public void searchPlaces(String places)
    {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/search/" + places+"/"));
        startActivity(browserIntent);
    }
    /**
     * " news" is appended after the spoken category, so "sports" searches for "sports news".
     */
    public void searchNews(String news)
    {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/search?q=" + news+" news"));
        startActivity(browserIntent);
    }
    public void searchGoogle(String search)
    {

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/search?q=" + search));
        startActivity(browserIntent);
    }

    /**
     * The spoken text is used as the article title in the path; for example, "Moon" opens
     * /wiki/Moon.
     */
    public void searchWiki(String search)
    {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://en.wikipedia.org/wiki/" + search));
        startActivity(browserIntent);
    }

    /**
     * The text goes directly after the site root instead of into a query parameter.
     */
    public void searchAmazon(String write)
    {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.amazon.in/" + write));
        startActivity(browserIntent);
    }

    /**
     * Searches the mobile YouTube site through its search_query parameter.
     */
    public void searchYoutube(String write)
    {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.youtube.com/results?search_query="+write));
        startActivity(browserIntent);
    }

    public void searchPlaystore(String write)
    {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=" + write));
        startActivity(browserIntent);
    }
    /**
     * Matches the spoken name against the contacts filter URI, keeps the last matching row, then
     * reads that contact's phone rows and keeps the last number. No name match, or a match with no
     * phone number, ends in a toast. Otherwise the name and number are toasted and the contact's
     * detail screen opens by its _ID. Example: if "Sam" matches two contacts, the one the cursor
     * returns last is used.
     */
    public void getContact(String speechData) {

        String lookupKey = null;
        String name = null;
        String number = null;
        ContentResolver contentResolver = getContentResolver();
        String contactId = null;
        Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_FILTER_URI, speechData);
        Cursor cursor =
                contentResolver.query(uri,
                        null, null,
                        null, null);
        // Each row overwrites the previous one, so only the final match survives the loop.
        while (cursor.moveToNext()) {
            contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            lookupKey = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY));
            name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
        }
        cursor.close();
        if(name==null)
        {
            Toast.makeText(getApplicationContext(),"No Contact Found",Toast.LENGTH_LONG).show();
            return;
        }


        // Phone rows are filtered by the _ID taken from the last matching contact.
        Cursor cursorPhone = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                new String[]{contactId},
                null);
        // As with the contacts loop, a contact with several numbers ends with the last one read.
        while (cursorPhone.moveToNext()) {
            number = cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
        }
        cursorPhone.close();
        if(number!=null)
        {
            Toast.makeText(getApplicationContext(),"Name: "+name +" Contact Number :"+number,Toast.LENGTH_LONG).show();
            Intent contactIntent = new Intent(Intent.ACTION_VIEW);
            Uri selectedContact = ContactsContract.Contacts.CONTENT_URI;
            // The detail URI is the contacts content URI with the contact's _ID appended.
            selectedContact = Uri.withAppendedPath(selectedContact, String.valueOf(contactId));
            contactIntent.setData(selectedContact);
            // Open the contact's details
            startActivity(contactIntent);
            return;
        }
        else
        {
            Toast.makeText(getApplicationContext(),"No Contact Found1",Toast.LENGTH_LONG).show();
            return;
        }

    }


    /**
     * Compares each installed app's label to the spoken text, ignoring case, and only an exact
     * full match counts. So "maps" matches a label "Maps" but not "Google Maps". Every matching
     * app is launched in turn. If none matches, a toast appears and the Play Store search opens
     * with the spoken text.
     */
    public void getApp(String speechData) {
        boolean found = false;
        PackageManager packageManager = getPackageManager();
        String applicationName = "";
        List<ApplicationInfo> installedApps = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo ai : installedApps) {
            // A null entry is labelled "Unknown" so the comparison still runs.
            applicationName = (String) (ai != null ? packageManager.getApplicationLabel(ai) : "Unknown");
            if (applicationName.compareToIgnoreCase(speechData) == 0) {
                // Any exception from the launch is swallowed, yet found is still set afterwards,
                // so the store fallback does not run for that match.
                try {
                    Intent i = getPackageManager().getLaunchIntentForPackage(ai.packageName);
                    startActivity(i);
                } catch (Exception e) {

                }

                found = true;
            }
        }

        if (!found) {
            Toast.makeText(getApplicationContext(), "No Application Found, Searching App", Toast.LENGTH_LONG).show();
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=" + speechData));
            startActivity(browserIntent);
        }

    }

    /**
     * Geocodes the spoken text, asking for at most five matches and using only the first. It then
     * opens a Maps directions URL from the stored origin to that point. No match shows a toast
     * asking for a valid address, and an IOException from the lookup shows a retry toast. Example:
     * a match at 48.85, 2.35 with origin 51.5, -0.12 gives saddr=51.5,-0.12&daddr=48.85,2.35.
     */
    public void getLocationFromAddress(String strAddress) {
        Geocoder coder = new Geocoder(this);
        List<Address> address;
        try {
            address = coder.getFromLocationName(strAddress, 5);
            if (address == null || address.isEmpty()) {
                Toast.makeText(getApplicationContext(), "Please give a valid address", Toast.LENGTH_LONG).show();

            } else {
                Address location = address.get(0);
                dLat = location.getLatitude();
                dLng = location.getLongitude();

                // The origin is the last fix: the GPS's last known location when the tile was
                // tapped, then onLocationChanged. With no fix yet, the route starts at 0,0.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://maps.google.com/maps?saddr=" + mLatitude + "," + mLongitude + "&daddr=" + dLat + "," + dLng));
                startActivity(intent);
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Address lookup failed, please try again", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Called by the LocationManager for each GPS fix, and directly by the navigate tile with the
     * last known fix; only the latest fix is kept.
     */
    public void onLocationChanged(Location location) {
        mLastLocation = location;
        mLatitude = location.getLatitude();
        mLongitude = location.getLongitude();
    }

    /**
     * Unregisters the GPS listener so the LocationManager stops delivering fixes to a destroyed
     * activity. This runs even if updates were never requested.
     */
    @Override
    protected void onDestroy() {
        ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
        super.onDestroy();
    }

    //fbAddsLoadListener
    class LoadAd implements AdListener {

        /**
         * Inflates the ad unit layout without attaching it, then adds it to the container
         * explicitly. The views are filled from the loaded NativeAd, and the AdChoices icon goes
         * into a container found in the activity's own view tree.
         */
        @Override
        public void onAdLoaded(Ad ad) {
            // Inflate Native Ad into Container
            adViewLayout = (LinearLayout) LayoutInflater.from(wireless_MainActivity.this).inflate(R.layout.wireless_ad_unit, nativeAdContainer, false);
            nativeAdContainer.addView(adViewLayout);

            // Create native UI using the ad metadata.
            TextView nativeAdTitle = adViewLayout.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = adViewLayout.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = adViewLayout.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = adViewLayout.findViewById(R.id.native_ad_body);
            Button nativeAdCallToAction = adViewLayout.findViewById(R.id.native_ad_call_to_action);

            // Set the Text.
            nativeAdTitle.setText(nativeAd.getAdTitle());
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
            nativeAdBody.setText(nativeAd.getAdBody());
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

            // Download and display the cover image.
            nativeAdMedia.setNativeAd(nativeAd);

            // Add adChoices icon
            LinearLayout adChoicesContainer = wireless_MainActivity.this.findViewById(R.id.ad_choices_container);
            AdChoicesView adChoicesView = new AdChoicesView(wireless_MainActivity.this.getApplicationContext(), nativeAd, true);
            adChoicesContainer.addView(adChoicesView);
            Log.e("native_ad_container", "native_ad_container");

            // Register the Title and CTA button to listen for clicks.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            // The whole container is registered, but clicks are taken only from the title and the
            // call-to-action button listed above.
            nativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);
            Log.e("native_ad_container", "native_ad_container");
        }

        /**
         * An error, a click or an impression triggers nothing here. On error, the container keeps
         * the visibility set in loadFbNativeAd.
         */
        @Override
        public void onError(Ad ad, AdError adError) {

        }

        @Override
        public void onAdClicked(Ad ad) {

        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }
    }
}
