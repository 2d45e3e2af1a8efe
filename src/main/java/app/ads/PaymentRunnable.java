/*
 * Runnable for payment outcomes. Kind 0 clears the activity's in-flight purchase flag and
 * refreshes its purchases. Any other kind shows a long toast saying the payment is still pending.
 */
package app.ads;

import android.widget.Toast;

import com.dorletec.template.WebViewActivity;

/** Runnables fired on payment-flow outcomes; {@code kind} selects the case. */
public final class PaymentRunnable implements Runnable {

  public final int kind;
  public final WebViewActivity activity;

  public PaymentRunnable(int kind, WebViewActivity activity) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void run() {
    WebViewActivity owner;
    switch (kind) {
      case 0:
        owner = activity;
        // The flag is cleared first, so the refresh runs while no purchase is marked in flight.
        owner.purchaseInFlight = false;
        owner.refreshPurchases();
        break;
      default:
        owner = activity;
        Toast.makeText(owner, "Payment pending \u2014 this unlocks automatically once Google confirms.", Toast.LENGTH_LONG).show();
        break;
    }
  }
}
