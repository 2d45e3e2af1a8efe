// Stand-in for Material's BottomAppBar (com.google.android.material, on Google Maven, not reachable here),
// with its modeAnimator: the animator of the bar's running mode change (null when none runs).
package com.google.android.material.bottomappbar;

import android.animation.Animator;
import android.content.Context;
import android.widget.Toolbar;

public class BottomAppBar extends Toolbar {
    public Animator modeAnimator;

    public BottomAppBar(Context context) {
        super(context);
    }
}
