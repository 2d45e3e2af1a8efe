package app.ads;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleInterface extends IInterface {
    Bundle callBundle(Bundle bundle);
}
