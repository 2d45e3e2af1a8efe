package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Rebuilds an ItemList from a parcel. If field 1 never appears, the ItemList gets a null list.
 */
public final class ItemListCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        ArrayList arrayList = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Field id 1 holds the item list; any other field is skipped
            if ((65535 & readInt) != 1) {
                ParcelReader.skipField(readInt, parcel);
            } else {
                // If field 1 appears again, the later list replaces the earlier one.
                arrayList = ParcelReader.readTypedList(parcel, readInt, ListItem.CREATOR);
            }
        }
        // Checks the read position against the end offset taken from the header.
        ParcelReader.ensureAtEnd(end, parcel);
        return new ItemList(arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        // Array slots start null. The creator never fills them.
        return new ItemList[i];
    }
}
