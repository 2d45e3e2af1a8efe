/*
 * Carries an activity's result code and optional result Intent as an immutable Parcelable pair. In
 * parcel form the code comes first, then a presence flag of 1 or 0, then the Intent only when the
 * flag is 1. writeToParcel and CREATOR must keep this order in step, or every later read shifts.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"BanParcelableUsage"})
public final class ActivityResult implements Parcelable {
    public static final Parcelable.Creator<ActivityResult> CREATOR = new Parcelable.Creator<ActivityResult>() {
        @Override
        public final ActivityResult createFromParcel(Parcel parcel) {
            KotlinChecks.requireParam(parcel, "parcel");
            // A nonzero flag means an Intent follows in the same parcel, so it is read from there;
            // a zero flag yields null data.
            return new ActivityResult(
                    parcel.readInt(),
                    parcel.readInt() != 0 ? Intent.CREATOR.createFromParcel(parcel) : null);
        }

        @Override
        public final ActivityResult[] newArray(int size) {
            return new ActivityResult[size];
        }
    };
    public final int resultCode;
    public final Intent data;

    public ActivityResult(int resultCode, Intent intent) {
        this.resultCode = resultCode;
        this.data = intent;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActivityResult{resultCode=");
        int code = this.resultCode;
        // Codes other than RESULT_OK and RESULT_CANCELED print as numbers.
        sb.append(code != Activity.RESULT_OK ? code != Activity.RESULT_CANCELED ? String.valueOf(code) : "RESULT_CANCELED" : "RESULT_OK");
        sb.append(", data=");
        sb.append(this.data);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        KotlinChecks.requireParam(parcel, "dest");
        parcel.writeInt(this.resultCode);
        Intent intent = this.data;
        // The presence flag goes ahead of the Intent so that a null data field round-trips as null
        // instead of reaching Intent serialization.
        parcel.writeInt(intent == null ? 0 : 1);
        if (intent != null) {
            intent.writeToParcel(parcel, flags);
        }
    }
}
