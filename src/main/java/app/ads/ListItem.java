package app.ads;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** An entry of an ItemList: an object frame; nothing reads fields of it, so any it has are skipped. */
public final class ListItem extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ListItem> CREATOR = new Parcelable.Creator<ListItem>() {
        @Override
        public ListItem createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelReader.skipField(parcel.readInt(), parcel);
            }
            ParcelReader.ensureAtEnd(end, parcel);
            return new ListItem();
        }

        @Override
        public ListItem[] newArray(int size) {
            return new ListItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelHeader.finish(ParcelHeader.begin(20293, parcel), parcel);
    }
}
