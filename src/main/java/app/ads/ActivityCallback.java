/*
 * Declares the callback surface that an activity host drives through its lifecycle. It extends the
 * Android IInterface so it can be exposed over a binder. Implementations receive lifecycle events,
 * activity and permission results, back presses, state saving and attachment of a wrapped object.
 */
package app.ads;

import android.content.Intent;
import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface ActivityCallback extends IInterface {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onAttach(IObjectWrapper wrapper);

    void onBackPressed();

    void onCreate(Bundle savedState);

    void onDestroy();

    void onPause();

    void onRelease();

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onRestart();

    void onResume();

    void onStart();

    void onStop();

    void onUserLeave();

    void saveState(Bundle outState);

    boolean shouldClose();
}
