package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConfigParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int field9 = -1;
        int field3 = 0;
        int field2 = 0;
        int field1 = 0;
        int field8 = 0;
        String field6 = null;
        String field7 = null;
        long field4 = 0;
        long field5 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    field1 = ParcelReader.readInt(readInt, parcel);
                    break;
                case 2:
                    field2 = ParcelReader.readInt(readInt, parcel);
                    break;
                case 3:
                    field3 = ParcelReader.readInt(readInt, parcel);
                    break;
                case 4:
                    field4 = ParcelReader.readLong(readInt, parcel);
                    break;
                case 5:
                    field5 = ParcelReader.readLong(readInt, parcel);
                    break;
                case 6:
                    field6 = ParcelReader.readString(readInt, parcel);
                    break;
                case 7:
                    field7 = ParcelReader.readString(readInt, parcel);
                    break;
                case 8:
                    field8 = ParcelReader.readInt(readInt, parcel);
                    break;
                case 9:
                    field9 = ParcelReader.readInt(readInt, parcel);
                    break;
                default:
                    ParcelReader.skipField(readInt, parcel);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new ConfigParcel(field1, field2, field3, field4, field5, field6, field7, field8, field9);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ConfigParcel[size];
    }
}
