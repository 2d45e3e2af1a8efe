/*
 * Loads configuration asynchronously. fetch reads settings on the executor service, then passes
 * the result through three chained stages. A LoadException anywhere along the chain is mapped
 * through a fallback, and the latency of the whole chain is logged. buildCounter is a separate
 * helper that builds a one-field message holding an int.
 */
package app.ads;

import android.content.Context;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

public final class ServiceFactory implements AsyncLoader {
    public final Context context;
    public final SettingsStore settings;
    public final ConfigProvider configProvider;
    public final EventLogger eventLogger;
    public final ExecutorService executorService;
    public final CacheStore cacheStore;
    public final TimeSource clock;

    public ServiceFactory(Context context, SettingsStore settings, ConfigProvider configProvider, EventLogger eventLogger, ExecutorService executorService, CacheStore cacheStore, TimeSource clock) {
        this.context = context;
        this.settings = settings;
        this.configProvider = configProvider;
        this.eventLogger = eventLogger;
        this.executorService = executorService;
        this.cacheStore = cacheStore;
        this.clock = clock;
    }

    public static ProtoValueMessage buildCounter(int value) {
        ProtoValueBuilder builder = ProtoValueMessage.newBuilder();
        // The copy step must come before the direct write into builder.instance below, which
        // bypasses the builder's own setter.
        builder.copyOnWrite();
        ((ProtoValueMessage) builder.instance).setValue(value);
        return (ProtoValueMessage) builder.build();
    }

    @Override
    public final FluentTask fetch() {
        SettingsStore settings = this.settings;
        Objects.requireNonNull(settings);
        SettingsTask task = new SettingsTask(settings, 4);
        ExecutorService executorService = this.executorService;
        // The settings read is the only step submitted straight to executorService; the stages
        // chained after it run when it completes.
        FluentTask future = FluentTask.from(FutureOps.submit(task, executorService));
        ConfigStep step1 = new ConfigStep(this, 1);
        DirectRunner direct = DirectRunner.INSTANCE;
        // ConfigStep and CacheStep run on DirectRunner and LoaderStep on executorService. A
        // LoadException from any stage is caught and mapped with Fallbacks.EMPTY, while other
        // failures still propagate.
        CatchingFuture result = FutureOps.catching(FutureOps.transformAsync(FutureOps.transform(FutureOps.transformAsync(future, step1, direct), new CacheStep(this, 5), direct), new LoaderStep(this, 1), executorService), LoadException.class, Fallbacks.EMPTY, direct);
        // Latency is attached to the final caught future, so the measured span covers the full
        // chain including any fallback.
        eventLogger.logLatency(15202, result);
        return result;
    }
}
