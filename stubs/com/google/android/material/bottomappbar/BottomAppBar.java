// Stand-in for Material's BottomAppBar (com.google.android.material, on Google Maven, not reachable here),
// with its shrunk fields: l0 is the animator of the bar's running mode change (null when none runs), u0
// the bar's default style resource (none in this stand-in).
package com.google.android.material.bottomappbar;

import android.animation.Animator;
import android.content.Context;
import android.widget.Toolbar;

public class BottomAppBar extends Toolbar {
    public static int u0;

    public Animator l0;

    public BottomAppBar(Context context) {
        super(context);
    }
}
