/*
 * Parcels as a header with no fields: writeToParcel opens a header with a fixed id and closes it
 * straight away. CREATOR rebuilds instances through HolderCreator.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelableHolder extends AbstractSafeParcelable {
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelHeader.begin(20293, parcel);
        ParcelHeader.finish(start, parcel);
    }

    public static final Parcelable.Creator<ParcelableHolder> CREATOR = new HolderCreator();
}
