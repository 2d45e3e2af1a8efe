/*
 * Checks the provider containers: a set builder that joins single and collection providers in
 * insertion order, a map builder that keeps key order and resolves each provider on get, the null
 * check's message, refusal to build when the added counts differ from the declared sizes, and
 * caching and once providers that run their factory a single time even when the first calls race.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class ProviderMechanismsTest {
    @Test
    public void setJoinsSingleAndCollectionProviders() {
        // The two sizes match the two single providers (addProvider and add) and the one
        // collection provider (addAll) added below, and build's result flattens them as a, b, c,
        // d.
        ProviderSetBuilder builder = ProviderSet.builder(2, 1);
        builder.addProvider(() -> "a");
        builder.add(() -> "b");
        builder.addAll(() -> Arrays.asList("c", "d"));
        assertEquals(Arrays.asList("a", "b", "c", "d"), new ArrayList<>(builder.build().get()));
    }

    @Test
    public void mapKeepsInsertionOrder() {
        ProviderMapBuilder builder = ProviderMap.builder(3);
        builder.put("z", () -> 1);
        builder.putProvider("a", () -> 2);
        builder.putEntry("m", () -> 3);
        assertEquals(Arrays.asList("z", "a", "m"), new ArrayList<>(builder.build().get().keySet()));
        // The map's get resolves each provider, so its values are the providers' results, in the
        // LinkedHashMap's insertion order.
        LinkedHashMap<Object, ValueProvider> stages = CollectionUtil.newLinkedHashMap(2);
        stages.put(PipelineStage.HTTP, () -> "http");
        stages.put(PipelineStage.SIGNALS, () -> "signals");
        assertEquals(Arrays.asList("http", "signals"), new ArrayList<>(new ProviderMap(stages).get().values()));
    }

    @Test
    public void nullCheckNamesItsLabel() {
        NullPointerException thrown = assertThrows(NullPointerException.class, () -> KotlinChecks.checkNotNull(null, "provider"));
        assertEquals("provider", thrown.getMessage());
    }

    @Test
    public void builderWithOtherCountsThanItsSizesIsRefused() {
        ProviderSetBuilder sets = ProviderSet.builder(1, 1);
        sets.add(() -> "a");
        // Sizes (1, 1) promise a collection provider that is never added, so build must throw.
        assertThrows(IllegalStateException.class, sets::build);
        ProviderMapBuilder maps = ProviderMap.builder(2);
        maps.put("key", () -> 1);
        // Two puts under one key with a declared size of 2 must also be refused at build.
        maps.put("key", () -> 2);
        assertThrows(IllegalStateException.class, maps::build);
    }

    @Test
    public void cachingAndOnceProvidersCreateOneValue() throws Exception {
        AtomicInteger created = new AtomicInteger();
        ValueProvider cached = CachedProvider.of(() -> {
            created.incrementAndGet();
            return new Object();
        });
        // All eight threads block on the latch and are released together, so their first get calls
        // race; a factory count of 1 and one shared identity show only one value was made.
        CountDownLatch start = new CountDownLatch(1);
        List<Thread> threads = new ArrayList<>();
        Object[] seen = new Object[8];
        for (int i = 0; i < seen.length; i++) {
            int slot = i;
            Thread thread = new Thread(() -> {
                try {
                    start.await();
                } catch (InterruptedException e) {
                    return;
                }
                seen[slot] = cached.get();
            });
            threads.add(thread);
            thread.start();
        }
        start.countDown();
        for (Thread thread : threads) {
            thread.join();
        }
        assertEquals(1, created.get());
        for (Object value : seen) {
            assertSame(seen[0], value);
        }
        // The counter already stands at 1, so one run of this supplier makes it 2; a second run
        // would leave it at 3 and fail the check below.
        OnceProvider once = LazyProvider.of(() -> created.incrementAndGet());
        assertSame(once.get(), once.get());
        assertEquals(2, created.get());
    }
}
