/*
 * Drives the factory's fetch chain: read settings, turn them into a config future, look up a cache
 * entry for the config, read a count from it and deliver the count as a message, with the returned
 * future also passed to the latency logger.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceFactoryTest {
    /**
     * The factory is given this single-thread executor; shutdownNow after each test stops its
     * thread.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final List<Object> steps = new ArrayList<>();
    private final List<Object> logged = new ArrayList<>();

    @After
    public void stop() {
        executor.shutdownNow();
    }

    /**
     * Each stub records its call in steps, so the order of steps is the order in which the factory
     * called them; the last argument is null in every factory built here.
     */
    private ServiceFactory factory(CacheStore cache) {
        return new ServiceFactory(RuntimeEnvironment.getApplication(), () -> {
            steps.add("settings");
            return "s";
        }, settings -> {
            steps.add("config:" + settings);
            return FutureOps.immediate("cfg");
        }, (id, future) -> {
            logged.add(id);
            logged.add(future);
        }, executor, cache, null);
    }

    @Test
    public void fetchRunsStepsInOrderAndLogsLatency() throws Exception {
        FluentTask result = factory(new CacheStore() {
            public Object entryFor(Object config) {
                steps.add("entry:" + config);
                return "e";
            }

            public int read(Object entry) {
                steps.add("read:" + entry);
                return 7;
            }
        }).fetch();
        ProtoValueMessage counter = (ProtoValueMessage) result.get(5, TimeUnit.SECONDS);
        assertEquals(7, counter.getValue());
        assertEquals(List.of("settings", "config:s", "entry:cfg", "read:e"), steps);
        // The logger receives an id and the same future that fetch returned.
        assertEquals(List.of(15202, result), logged);
    }

    @Test
    public void loadFailureEndsInEmptyFallbackOtherFailuresFail() throws Exception {
        RuntimeException broken = new IllegalStateException();
        // The calls counter is shared by both factories, so order matters: the first fetch reaches
        // read and its LoadException, while the second fails in entryFor.
        CacheStore cache = new CacheStore() {
            int calls;

            public Object entryFor(Object config) {
                if (calls++ > 0) {
                    throw broken;
                }
                return "e";
            }

            public int read(Object entry) throws LoadException {
                throw new LoadException();
            }
        };
        FluentTask empty = factory(cache).fetch();
        // A LoadException from read ends in the default message rather than a failure, while the
        // exception thrown by entryFor surfaces unchanged as the ExecutionException cause.
        assertSame(ProtoValueMessage.getDefaultInstance(), empty.get(5, TimeUnit.SECONDS));
        try {
            factory(cache).fetch().get(5, TimeUnit.SECONDS);
            fail();
        } catch (ExecutionException e) {
            assertSame(broken, e.getCause());
        }
    }
}
