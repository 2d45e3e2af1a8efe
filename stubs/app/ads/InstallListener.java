// Stands in for Play services' InstallStatusListener: hears an optional-module install's state.
package app.ads;

public interface InstallListener {
    void onInstallStatusUpdated(int state);
}
