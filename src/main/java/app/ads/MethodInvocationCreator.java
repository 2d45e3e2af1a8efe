/*
 * Decodes a MethodInvocation from a parcel holding a field-tagged object. It reads the object
 * header to learn where the object ends, then reads one field header at a time and stores the
 * value by its id until that end, skipping ids it does not know. Fields may come in any order, a
 * repeated id keeps its last value, and a missing field keeps its default.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class MethodInvocationCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // Latency starts at -1, the only default that is not zero or null, so a parcel without
        // field 9 yields -1.
        int latencyMillis = -1;
        int connectionResultStatusCode = 0;
        int resultStatusCode = 0;
        int methodKey = 0;
        int serviceId = 0;
        String callingModuleId = null;
        String callingEntryPoint = null;
        long startTimeMillis = 0;
        long endTimeMillis = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header as the field id; for example,
            // header 0x00040003 gives id 3.
            switch ((char) header) {
                case 1:
                    methodKey = ParcelReader.readInt(header, parcel);
                    break;
                case 2:
                    resultStatusCode = ParcelReader.readInt(header, parcel);
                    break;
                case 3:
                    connectionResultStatusCode = ParcelReader.readInt(header, parcel);
                    break;
                case 4:
                    startTimeMillis = ParcelReader.readLong(header, parcel);
                    break;
                case 5:
                    endTimeMillis = ParcelReader.readLong(header, parcel);
                    break;
                case 6:
                    callingModuleId = ParcelReader.readString(header, parcel);
                    break;
                case 7:
                    callingEntryPoint = ParcelReader.readString(header, parcel);
                    break;
                case 8:
                    serviceId = ParcelReader.readInt(header, parcel);
                    break;
                case 9:
                    latencyMillis = ParcelReader.readInt(header, parcel);
                    break;
                // Unknown ids go to skipField so the loop can move on to the next field.
                default:
                    ParcelReader.skipField(header, parcel);
                    break;
            }
        }
        // Hands the end offset from the header back to ParcelReader to check where reading
        // stopped.
        ParcelReader.ensureAtEnd(end, parcel);
        return new MethodInvocation(methodKey, resultStatusCode, connectionResultStatusCode, startTimeMillis,
                endTimeMillis, callingModuleId, callingEntryPoint, serviceId, latencyMillis);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new MethodInvocation[size];
    }
}
