// Stands in for Play services' code scanner (GmsBarcodeScanner), which opens the camera: each scan waits for the
// code (or the failure) that a run or test hands it.
package app.ads;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayDeque;

public final class CodeScanner {
    private static final ArrayDeque<TaskCompletionSource<ScanResult>> open = new ArrayDeque<>();

    private CodeScanner() {
    }

    public static synchronized Task<ScanResult> startScan() {
        TaskCompletionSource<ScanResult> scan = new TaskCompletionSource<>();
        open.add(scan);
        return scan.getTask();
    }

    /** The code the user pointed the camera at: answers the oldest open scan. */
    public static synchronized void scanned(ScanResult code) {
        open.remove().setResult(code);
    }

    public static synchronized void failed(Exception failure) {
        open.remove().setException(failure);
    }
}
