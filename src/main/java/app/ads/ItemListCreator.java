/*
 * Rebuilds an ItemList from a Parcel of tagged fields. The loop reads field headers up to the end
 * position returned by readHeader, and ensureAtEnd is called before the list is wrapped.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ItemListCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        ArrayList items = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Field id 1 holds the item list; any other field is skipped
            if ((65535 & header) != 1) {
                ParcelReader.skipField(header, parcel);
            } else {
                items = ParcelReader.readTypedList(parcel, header, ListItem.CREATOR);
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        // Without field 1, items stays null. If field 1 repeats, the last list read wins.
        return new ItemList(items);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ItemList[size];
    }
}
