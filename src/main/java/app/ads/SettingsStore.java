package app.ads;

/**
 * Where ServiceFactory's settings are kept; read() blocks, so fetch calls it on its executor.
 */
public interface SettingsStore {
    Object read();
}
