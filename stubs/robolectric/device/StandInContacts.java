// Stand-in for the device's contacts provider (authority com.android.contacts), which Robolectric lacks; register
// it with Robolectric.setupContentProvider. It holds the contacts that its caller adds and answers the two queries
// that the home screen makes: Contacts.CONTENT_FILTER_URI/<text>, the contacts whose name contains the text,
// ignoring case; and Phone.CONTENT_URI with "contact_id = ?", that contact's numbers.
package device;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StandInContacts extends ContentProvider {
    /** Each contact as its id, display name and number (null for none). */
    private final List<String[]> contacts = new ArrayList<>();

    /** Adds a contact, with no number when number is null, and returns its id. */
    public long add(String name, String number) {
        contacts.add(new String[]{String.valueOf(contacts.size() + 1), name, number});
        return contacts.size();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (uri.getPathSegments().contains("filter")) {
            MatrixCursor cursor = new MatrixCursor(new String[]{Contacts._ID, Contacts.LOOKUP_KEY, Contacts.DISPLAY_NAME});
            String text = uri.getLastPathSegment().toLowerCase(Locale.ROOT);
            for (String[] contact : contacts) {
                if (contact[1].toLowerCase(Locale.ROOT).contains(text)) {
                    cursor.addRow(new Object[]{contact[0], "lookup" + contact[0], contact[1]});
                }
            }
            return cursor;
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{Phone.CONTACT_ID, Phone.NUMBER});
        for (String[] contact : contacts) {
            if (contact[2] != null && contact[0].equals(selectionArgs[0])) {
                cursor.addRow(new Object[]{contact[0], contact[2]});
            }
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
