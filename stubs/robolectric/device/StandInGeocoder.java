// Stand-in for the device's geocoder, which Robolectric 4.18.1 lacks for place names on SDK 35: a shadow of
// Geocoder.getFromLocationName(String, int) that answers from the places its caller adds. robolectric.properties
// puts it in force.
package device;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Implements(Geocoder.class)
public class StandInGeocoder {
    private static final List<Address> places = new ArrayList<>();

    public static void addPlace(String name, double latitude, double longitude) {
        Address place = new Address(Locale.getDefault());
        place.setFeatureName(name);
        place.setLatitude(latitude);
        place.setLongitude(longitude);
        places.add(place);
    }

    /** The places named locationName, ignoring case, at most maxResults of them. */
    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        List<Address> found = new ArrayList<>();
        for (Address place : places) {
            if (found.size() < maxResults && place.getFeatureName().equalsIgnoreCase(locationName)) {
                found.add(place);
            }
        }
        return found;
    }
}
