// Stand-in for the Capacitor Status Bar plugin (@capacitor/status-bar, served on npm only):
// hideOnMainThread hides the status bar and answers the call.
package com.capacitorjs.plugins.statusbar;

import android.app.Activity;
import android.view.View;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;

public class StatusBarPlugin extends Plugin {
    public StatusBarPlugin(Activity activity) {
        super(activity);
    }

    @SuppressWarnings("deprecation")
    public static void hideOnMainThread(StatusBarPlugin plugin, PluginCall call) {
        View decorView = plugin.getActivity().getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_FULLSCREEN);
        call.resolve(new JSObject());
    }
}
