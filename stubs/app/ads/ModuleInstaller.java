// Stands in for Play services' optional-module installer (ModuleInstallClient). The device's download is not rebuilt:
// each install waits for the outcome a run or test gives it (complete or fail).
package app.ads;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ModuleInstaller {
    /** The modules are installed (ModuleInstallStatusUpdate.STATE_COMPLETED). */
    public static final int STATE_COMPLETED = 4;

    public final List<InstallListener> listeners = new CopyOnWriteArrayList<>();
    private final ArrayDeque<TaskCompletionSource<Boolean>> open = new ArrayDeque<>();
    private boolean installed;

    /** Starts an install: the task gives whether the modules were there already; the listener hears the states. */
    public synchronized Task<Boolean> installModules(InstallListener listener) {
        if (installed) {
            return Tasks.forResult(true);
        }
        listeners.add(listener);
        TaskCompletionSource<Boolean> install = new TaskCompletionSource<>();
        open.add(install);
        return install.getTask();
    }

    public void unregisterListener(InstallListener listener) {
        listeners.remove(listener);
    }

    /** The download finished: open installs succeed and the listeners hear the completed state. */
    public synchronized void complete() {
        installed = true;
        while (!open.isEmpty()) {
            open.remove().setResult(false);
        }
        for (InstallListener listener : listeners) {
            listener.onInstallStatusUpdated(STATE_COMPLETED);
        }
    }

    /** The oldest open install failed. */
    public synchronized void fail(Exception failure) {
        open.remove().setException(failure);
    }
}
