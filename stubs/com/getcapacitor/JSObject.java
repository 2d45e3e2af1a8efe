// Stand-in for Capacitor's JSObject (@capacitor/android, served on npm only): a JSONObject whose
// getString gives null for a missing or null key instead of throwing.
package com.getcapacitor;

import org.json.JSONObject;

public class JSObject extends JSONObject {
    @Override
    public String getString(String key) {
        return isNull(key) ? null : optString(key);
    }
}
