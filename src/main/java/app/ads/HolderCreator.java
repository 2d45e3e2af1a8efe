/*
 * Rebuilds a ParcelableHolder by reading the object header for its end offset and skipping every
 * field before that end.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a ParcelableHolder: an object frame whose fields, if any, are skipped. */
public final class HolderCreator implements Parcelable.Creator<ParcelableHolder> {
    @Override
    public ParcelableHolder createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // An object with no fields leaves the position already at the end, so the loop does not
        // run.
        while (parcel.dataPosition() < end) {
            ParcelReader.skipField(parcel.readInt(), parcel);
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new ParcelableHolder();
    }

    @Override
    public ParcelableHolder[] newArray(int size) {
        return new ParcelableHolder[size];
    }
}
