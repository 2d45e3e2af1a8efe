package app.ads;

import android.net.Uri;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.Map;

/** A native ad's image held by the ads service: each read is a remote call and may fail. */
public interface NativeImageSource {
    /** The image's Drawable, wrapped. */
    IObjectWrapper getImageWrapper() throws RemoteException;

    Uri getUri() throws RemoteException;

    double getScale() throws RemoteException;

    int getWidth() throws RemoteException;

    int getHeight() throws RemoteException;

    Map getExtras() throws RemoteException;
}
