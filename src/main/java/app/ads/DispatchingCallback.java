/*
 * Implements a single Kotlin Function1 whose behavior depends on the kind fixed at construction.
 * The two captured objects and the invoke argument together supply the arguments of the chosen
 * branch. Kind 0 turns a barcode ScanResult into a JSONObject and sends it to the bridge under the
 * captured name. It copies each optional payload into a ScanResult entry first, then writes each
 * present entry as a nested value. Kinds 1 and 2 fire an in-app message action and a model change,
 * and any other kind reads outcome params. Throwables from any branch are rethrown unchanged
 * through sneakyThrow.
 */
package app.ads;

import com.onesignal.common.modeling.IModelChangedHandler;
import com.onesignal.common.modeling.Model;
import com.onesignal.common.modeling.ModelChangedArgs;
import com.onesignal.core.internal.backend.impl.ParamsBackendService;
import com.onesignal.inAppMessages.internal.InAppMessage;
import com.onesignal.inAppMessages.internal.InAppMessageClickResult;
import com.onesignal.inAppMessages.internal.lifecycle.IInAppLifecycleEventHandler;
import com.onesignal.inAppMessages.internal.lifecycle.impl.IAMLifecycleService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import org.json.JSONArray;
import org.json.JSONObject;

public final class DispatchingCallback implements Function1 {
    /**
     * Branch selector read on every invoke. It is final, so a given instance always runs the same
     * branch.
     */
    public final int kind;
    /**
     * first and second are cast in invoke to the types the selected branch expects. They must
     * match kind, or the cast throws ClassCastException.
     */
    public final Object first;
    public final Object second;

    public DispatchingCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        // JSONObject.put declares the checked JSONException. Catching Throwable here lets invoke,
        // which cannot declare it, pass such errors on through sneakyThrow.
        try {
            switch (this.kind) {
                case 0: {
                    // In kind 0, first is the bridge that receives the result, second is the name
                    // it is sent under, and obj is the ScanResult.
                    com.dorletec.template.BarcodeBridge target = (com.dorletec.template.BarcodeBridge) this.first;
                    String name = (String) this.second;
                    ScanResult result = (ScanResult) obj;
                    KotlinChecks.checkNotNull(result);
                    JSONObject value = new JSONObject()
                            .put("ok", true);
                    RawScan raw = result.raw;
                    ScanPayload payload = raw.payload;

                    // Null text is written as an empty string, here and in every nested text field
                    // below, so a present text key never holds JSON null.
                    String rawValue = payload.rawValue;
                    value.put("value", rawValue == null ? "" : rawValue);
                    String displayValue = payload.displayValue;
                    // displayValue falls back to rawValue and then to an empty string. For
                    // example, a null displayValue with rawValue "ABC" gives "ABC".
                    if (displayValue == null) {
                        displayValue = payload.rawValue;
                        if (displayValue == null) {
                            displayValue = "";
                        }
                    }
                    value.put("displayValue", displayValue);

                    // Format codes above 4096 or equal to 0 are looked up as -1
                    int formatId = payload.format;
                    if (formatId > 4096 || formatId == 0) {
                        formatId = -1;
                    }
                    // Finds the format name by scanning formatCodes for the first entry whose
                    // number equals formatId, so the map is used in reverse. For example, format 0
                    // becomes -1 and takes the name of the entry valued -1, if there is one. No
                    // match, or a null key, gives "unknown".
                    Map.Entry formatEntry = null;
                    Iterator iterator = ((Map) com.dorletec.template.BarcodeBridge.formatCodes).entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        if (((Number) entry.getValue()).intValue() == formatId) {
                            formatEntry = entry;
                            break;
                        }
                    }
                    String format;
                    if (formatEntry == null || (format = (String) formatEntry.getKey()) == null) {
                        format = "unknown";
                    }
                    value.put("format", format);

                    String type = "unknown";
                    // valueType codes 1 to 12 map to fixed names. Any other code, for example 0 or
                    // 13, leaves "unknown".
                    switch (payload.valueType) {
                        case 1:
                            type = "contact";
                            break;
                        case 2:
                            type = "email";
                            break;
                        case 3:
                            type = "isbn";
                            break;
                        case 4:
                            type = "phone";
                            break;
                        case 5:
                            type = "product";
                            break;
                        case 6:
                            type = "sms";
                            break;
                        case 7:
                            type = "text";
                            break;
                        case 8:
                            type = "url";
                            break;
                        case 9:
                            type = "wifi";
                            break;
                        case 10:
                            type = "geo";
                            break;
                        case 11:
                            type = "calendar";
                            break;
                        case 12:
                            type = "driver_license";
                            break;
                        default:
                            break;
                    }
                    value.put("type", type);

                    // Each optional payload is copied into a ScanResult entry and serialized from
                    // that entry. This happens only when the payload is non-null, so an absent
                    // payload leaves its key out of value.
                    UrlPayload urlData = payload.urlData;
                    ScanResult.Bookmark bookmark;
                    if (urlData != null) {
                        bookmark = new ScanResult.Bookmark(urlData.title, urlData.url);
                    } else {
                        bookmark = null;
                    }
                    if (bookmark != null) {
                        String url = bookmark.url;
                        String title = bookmark.title;
                        value.put("url", new JSONObject()
                                .put("url", url == null ? "" : url)
                                .put("title", title == null ? "" : title));
                    }

                    WifiPayload wifiData = payload.wifiData;
                    ScanResult.WifiEntry wifi;
                    if (wifiData != null) {
                        wifi = new ScanResult.WifiEntry(wifiData.encryptionType, wifiData.ssid, wifiData.password);
                    } else {
                        wifi = null;
                    }
                    if (wifi != null) {
                        int encryptionType = wifi.encryptionType;
                        // Encryption code 2 is reported as wpa, 3 as wep, and any other value as
                        // open. For example, code 1 gives open.
                        String encryption = encryptionType != 2 ? encryptionType != 3 ? "open" : "wep" : "wpa";
                        String ssid = wifi.ssid;
                        String password = wifi.password;
                        value.put("wifi", new JSONObject()
                                .put("ssid", ssid == null ? "" : ssid)
                                .put("password", password == null ? "" : password)
                                .put("encryption", encryption));
                    }

                    PhonePayload phoneData = payload.phoneData;
                    ScanResult.PhoneEntry phone;
                    if (phoneData != null) {
                        phone = new ScanResult.PhoneEntry(phoneData.number);
                    } else {
                        phone = null;
                    }
                    // Unlike the other sections, phone is written as a plain string rather than as
                    // a nested object.
                    if (phone != null) {
                        String number = phone.number;
                        value.put("phone", number == null ? "" : number);
                    }

                    EmailPayload emailData = payload.emailData;
                    ScanResult.EmailEntry email;
                    if (emailData == null) {
                        email = null;
                    } else {
                        email = new ScanResult.EmailEntry(emailData.address, emailData.subject, emailData.body);
                    }
                    if (email != null) {
                        String address = email.address;
                        String subject = email.subject;
                        String body = email.body;
                        value.put("email", new JSONObject()
                                .put("address", address == null ? "" : address)
                                .put("subject", subject == null ? "" : subject)
                                .put("body", body == null ? "" : body));
                    }

                    SmsPayload smsData = payload.smsData;
                    ScanResult.SmsEntry sms;
                    if (smsData != null) {
                        sms = new ScanResult.SmsEntry(smsData.message, smsData.phoneNumber);
                    } else {
                        sms = null;
                    }
                    if (sms != null) {
                        String phoneNumber = sms.phoneNumber;
                        String message = sms.message;
                        value.put("sms", new JSONObject()
                                .put("phoneNumber", phoneNumber == null ? "" : phoneNumber)
                                .put("message", message == null ? "" : message));
                    }

                    GeoPayload geoData = payload.geoData;
                    ScanResult.GeoEntry geo;
                    if (geoData != null) {
                        geo = new ScanResult.GeoEntry(geoData.lat, geoData.lng);
                    } else {
                        geo = null;
                    }
                    if (geo != null) {
                        // lat and lng are written as read, with no empty-string fallback.
                        value.put("geo", new JSONObject()
                                .put("lat", geo.lat)
                                .put("lng", geo.lng));
                    }

                    ContactPayload contactData = payload.contactData;
                    ScanResult.ContactEntry contact;
                    if (contactData != null) {
                        // A contact without a name keeps nameEntry null, which later yields an
                        // empty name string.
                        NamePayload namePayload = contactData.name;
                        ScanResult.NameEntry nameEntry;
                        if (namePayload == null) {
                            nameEntry = null;
                        } else {
                            nameEntry = new ScanResult.NameEntry(namePayload.formattedName);
                        }
                        String organization = contactData.organization;
                        PhonePayload[] phonePayloads = contactData.phones;
                        ArrayList phones = new ArrayList<>();
                        // Null elements in the phone, email and address arrays are skipped, so
                        // each list holds entries only for non-null payloads.
                        if (phonePayloads != null) {
                            for (int i = 0; i < phonePayloads.length; i++) {
                                PhonePayload phonePayload = phonePayloads[i];
                                if (phonePayload != null) {
                                    phones.add(new ScanResult.PhoneEntry(phonePayload.number));
                                }
                            }
                        }
                        EmailPayload[] emailPayloads = contactData.emails;
                        ArrayList emails = new ArrayList<>();
                        if (emailPayloads != null) {
                            for (int i = 0; i < emailPayloads.length; i++) {
                                EmailPayload emailPayload = emailPayloads[i];
                                if (emailPayload != null) {
                                    emails.add(new ScanResult.EmailEntry(emailPayload.address, emailPayload.subject,
                                            emailPayload.body));
                                }
                            }
                        }
                        String[] urls = contactData.urls;
                        // A null urls array becomes an empty list. Otherwise Arrays.asList wraps
                        // the array in a fixed-size list view.
                        List urlList = urls != null ? Arrays.asList(urls) : new ArrayList<>();
                        AddressPayload[] addressPayloads = contactData.addresses;
                        ArrayList addresses = new ArrayList<>();
                        if (addressPayloads != null) {
                            for (int i = 0; i < addressPayloads.length; i++) {
                                if (addressPayloads[i] != null) {
                                    addresses.add(new ScanResult.AddressEntry());
                                }
                            }
                        }
                        contact = new ScanResult.ContactEntry(nameEntry, organization, phones, emails, urlList, addresses);
                    } else {
                        contact = null;
                    }
                    if (contact != null) {
                        // Only non-null numbers and addresses go into the JSON arrays, so an array
                        // can be shorter than its entry list. For example, phones with numbers "1"
                        // and null give ["1"].
                        JSONArray phonesArr = new JSONArray();
                        ArrayList phoneEntries = contact.phones;
                        int phoneCount = phoneEntries.size();
                        int phoneIndex = 0;
                        while (phoneIndex < phoneCount) {
                            Object item = phoneEntries.get(phoneIndex);
                            phoneIndex++;
                            String number = ((ScanResult.PhoneEntry) item).number;
                            if (number != null) {
                                phonesArr.put(number);
                            }
                        }
                        JSONArray emailsArr = new JSONArray();
                        ArrayList emailEntries = contact.emails;
                        int emailCount = emailEntries.size();
                        int emailIndex = 0;
                        while (emailIndex < emailCount) {
                            Object item = emailEntries.get(emailIndex);
                            emailIndex++;
                            String address = ((ScanResult.EmailEntry) item).address;
                            if (address != null) {
                                emailsArr.put(address);
                            }
                        }
                        ScanResult.NameEntry contactName = contact.name;
                        String fullName;
                        // fullName is the formatted name. It is an empty string when the contact
                        // has no name or the name has no formatted form.
                        if (contactName == null || (fullName = contactName.formattedName) == null) {
                            fullName = "";
                        }
                        String organization = contact.organization;
                        value.put("contact", new JSONObject()
                                .put("name", fullName)
                                .put("organization", organization != null ? organization : "")
                                .put("phones", phonesArr)
                                .put("emails", emailsArr));
                    }

                    KotlinChecks.checkNotNull(value);
                    // The finished object goes to the bridge under the captured name. The branch
                    // returns Unit because the callback has no result of its own.
                    target.sendResult(name, value);
                    return Unit.INSTANCE;
                }

                case 1:
                    // Kinds 1 and 2 pass the captured pair plus obj to static helpers and return
                    // whatever those helpers return.
                    return IAMLifecycleService.fireMessageActionOccurred((InAppMessage) this.first, (InAppMessageClickResult) this.second, (IInAppLifecycleEventHandler) obj);
                case 2:
                    return Model.fireChanged((ModelChangedArgs) this.first, (String) this.second, (IModelChangedHandler) obj);
                default:
                    // Every kind other than 0, 1 or 2 reaches this branch. An unexpected kind
                    // therefore runs an outcomes read, with first cast to Ref.ObjectRef and second
                    // to the service.
                    return ParamsBackendService.readOutcomes((Ref.ObjectRef) this.first, (ParamsBackendService) this.second, (JSONObject) obj);
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached. It only lets the catch
            // block end without producing a return value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // with its own type and stack trace.
        throw (T) thrown;
    }
}
