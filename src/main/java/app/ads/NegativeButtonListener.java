package app.ads;

import android.content.DialogInterface;

/** Listens for the negative button of a biometric prompt. */
public interface NegativeButtonListener extends DialogInterface.OnClickListener {
}
