package app.ads;

import android.os.Parcel;

/** Writes the frame ParcelReader reads: a header with the id and a size that finish fills in. */
public final class ParcelHeader {
    private ParcelHeader() {
    }

    /** Writes the header of field id with a size to come; returns where the field's data starts. */
    public static int begin(int id, Parcel parcel) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Writes the size of the data written since begin into its header. */
    public static void finish(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
