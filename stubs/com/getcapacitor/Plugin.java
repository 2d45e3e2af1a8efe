// Stand-in for Capacitor's Plugin base class (@capacitor/android, served on npm only): the activity the
// plugin works in, which the bridge gives it.
package com.getcapacitor;

import android.app.Activity;
import android.content.Context;

public class Plugin {
    private final Activity activity;

    public Plugin(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }
}
