package app.ads;

import android.os.Parcelable;

/** A Parcelable written in ParcelHeader's frame; it holds no file descriptors. */
public abstract class SafeParcelableBase implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
