/*
 * Wraps a raw scan and defines plain holders for each section a page result can carry: bookmark,
 * Wi-Fi, phone, email, SMS, geo point and contact. Each holder keeps the values its constructor
 * gets in final fields, with no checks on them.
 */
package app.ads;

import java.util.ArrayList;
import java.util.List;

/** A code the scanner read (ML Kit's Barcode), and the sections a page result is built from. */
public final class ScanResult {
    public final RawScan raw;

    public ScanResult(RawScan raw) {
        this.raw = raw;
    }

    public static final class Bookmark {
        public final String title;
        public final String url;

        public Bookmark(String title, String url) {
            this.title = title;
            this.url = url;
        }
    }

    /**
     * encryptionType is kept as a plain int code; nothing here maps it to a name.
     */
    public static final class WifiEntry {
        public final int encryptionType;
        public final String ssid;
        public final String password;

        public WifiEntry(int encryptionType, String ssid, String password) {
            this.encryptionType = encryptionType;
            this.ssid = ssid;
            this.password = password;
        }
    }

    public static final class PhoneEntry {
        public final String number;

        public PhoneEntry(String number) {
            this.number = number;
        }
    }

    public static final class EmailEntry {
        public final String address;
        public final String subject;
        public final String body;

        public EmailEntry(String address, String subject, String body) {
            this.address = address;
            this.subject = subject;
            this.body = body;
        }
    }

    public static final class SmsEntry {
        public final String message;
        public final String phoneNumber;

        public SmsEntry(String message, String phoneNumber) {
            this.message = message;
            this.phoneNumber = phoneNumber;
        }
    }

    /**
     * Holds a point as two doubles, latitude first.
     */
    public static final class GeoEntry {
        public final double lat;
        public final double lng;

        public GeoEntry(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }
    }

    public static final class NameEntry {
        public final String formattedName;

        public NameEntry(String formattedName) {
            this.formattedName = formattedName;
        }
    }

    /**
     * Has no fields, so an address entry carries no data of its own.
     */
    public static final class AddressEntry {
    }

    /**
     * A contact card. The list fields are raw types, so their element types are not checked here.
     * The lists are stored by reference, so later changes the caller makes to them show through.
     */
    public static final class ContactEntry {
        public final NameEntry name;
        public final String organization;
        public final ArrayList phones;
        public final ArrayList emails;
        public final List urls;
        public final ArrayList addresses;

        public ContactEntry(NameEntry name, String organization, ArrayList phones, ArrayList emails, List urls,
                ArrayList addresses) {
            this.name = name;
            this.organization = organization;
            this.phones = phones;
            this.emails = emails;
            this.urls = urls;
            this.addresses = addresses;
        }
    }
}
