package app.ads;

import com.google.android.gms.dynamic.IObjectWrapper;

/** An object handed across a binder call as an opaque binder: Play services' IObjectWrapper. */
public interface ObjectWrapper extends IObjectWrapper {
}
