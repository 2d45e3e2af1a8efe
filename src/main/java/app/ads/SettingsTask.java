package app.ads;

import java.util.concurrent.Callable;

/**
 * Reads the settings: the first step of ServiceFactory.fetch.
 */
public final class SettingsTask implements Callable {
    public final SettingsStore settings;

    public SettingsTask(SettingsStore settings, int unused) {
        this.settings = settings;
    }

    @Override
    public final Object call() {
        return settings.read();
    }
}
