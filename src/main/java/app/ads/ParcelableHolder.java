package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableHolder extends SafeParcelableBase {
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes only the begin and finish framing, because this object has no fields to parcel.
        int start = ParcelHeader.begin(20293, parcel);
        ParcelHeader.finish(start, parcel);
    }

    public static final Parcelable.Creator<ParcelableHolder> CREATOR = new HolderCreator();
}
