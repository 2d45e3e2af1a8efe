package app.ads;

import android.os.IInterface;

/** An object handed across a binder call as an opaque binder (IObjectWrapper). */
public interface ObjectWrapper extends IInterface {
}
