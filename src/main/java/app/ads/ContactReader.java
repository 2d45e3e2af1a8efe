/*
 * Queries a picked contact's entity rows, one per data item. It takes the name from the first row
 * and sorts each row's value into phone or e-mail arrays by MIME type, returning them as JSON.
 */
package app.ads;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Reads a contact picked from Android's contacts provider. */
public final class ContactReader {
    private ContactReader() {
    }

    /**
     * The contact at {@code contactUri} as {@code {name, phones: [...], emails: [...]}}, read from its
     * data rows; null when there is no uri (the pick was cancelled) or no such contact.
     */
    public static JSONObject readContact(Context context, Uri contactUri) throws JSONException {
        if (contactUri == null) {
            return null;
        }
        // Entity rows join the contact with each of its data rows, so one query yields the name
        // and every item.
        Uri rows = Uri.withAppendedPath(contactUri, ContactsContract.Contacts.Entity.CONTENT_DIRECTORY);
        String[] columns = {ContactsContract.Contacts.Entity.DISPLAY_NAME, ContactsContract.Contacts.Entity.MIMETYPE,
                ContactsContract.Contacts.Entity.DATA1};
        // Try-with-resources closes the cursor on every return, the early null one included.
        try (Cursor cursor = context.getContentResolver().query(rows, columns, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            // Each entity row repeats the contact's display name, so the first row's value serves.
            String name = cursor.getString(0);
            JSONArray phones = new JSONArray();
            JSONArray emails = new JSONArray();
            do {
                String mimeType = cursor.getString(1);
                String value = cursor.getString(2);
                // Inside do-while, continue still runs moveToNext in the loop condition, so
                // valueless rows are skipped.
                if (value == null) {
                    continue;
                }
                if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    phones.put(value);
                } else if (ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    emails.put(value);
                }
            } while (cursor.moveToNext());
            // A null name becomes an empty string; rows of any other MIME type are dropped.
            return new JSONObject().put("name", name == null ? "" : name).put("phones", phones).put("emails", emails);
        }
    }
}
