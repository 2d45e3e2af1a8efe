/*
 * Checks which executor the holder picks: the default one in a plain JVM, the Android one when the
 * java.vendor property names the Android runtime, and a checked one when a StrictMode VM policy is
 * also active.
 */
package app.ads;

import static org.junit.Assert.assertTrue;

import android.os.StrictMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskExecutorHolderTest {
    @Test
    public void picksExecutorByEnvironment() {
        assertTrue(TaskExecutorHolder.FIXED.executor instanceof DefaultTaskExecutor);
        String vendor = System.getProperty("java.vendor");
        try {
            System.setProperty("java.vendor", "The Android Project");
            assertTrue(new TaskExecutorHolder(new CachedSource(3)).executor instanceof AndroidTaskExecutor);
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().build());
            assertTrue(new TaskExecutorHolder(new CachedSource(3)).executor instanceof CheckedTaskExecutor);
        } finally {
            // Restoring the lax policy and the old vendor lets the last assertion, and later
            // tests, see the plain environment again.
            StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
            System.setProperty("java.vendor", vendor);
        }
        assertTrue(new TaskExecutorHolder(new CachedSource(3)).executor instanceof DefaultTaskExecutor);
    }
}
