// Stand-in for the Capacitor Privacy Screen plugin (@capacitor/privacy-screen, served on npm only):
// enableOnUiThread turns the screen protection on (the window becomes secure) and answers the call.
package com.capacitorjs.plugins.privacyscreen;

import android.app.Activity;
import android.view.WindowManager;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;

public class PrivacyScreenPlugin extends Plugin {
    public PrivacyScreenPlugin(Activity activity) {
        super(activity);
    }

    public static void enableOnUiThread(PrivacyScreenPlugin plugin, PluginCall call) {
        plugin.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        call.resolve(new JSObject());
    }
}
