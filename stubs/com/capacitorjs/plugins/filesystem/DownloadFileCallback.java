// Stand-in for the Capacitor Filesystem plugin's download callback (@capacitor/filesystem, served on npm
// only; the callback object of the plugin's downloadFile): the plugin, the target directory and the page's call.
package com.capacitorjs.plugins.filesystem;

import com.getcapacitor.PluginCall;

public class DownloadFileCallback {
    public final FilesystemPlugin plugin;
    public final String directory;
    public final PluginCall call;

    public DownloadFileCallback(FilesystemPlugin plugin, String directory, PluginCall call) {
        this.plugin = plugin;
        this.directory = directory;
        this.call = call;
    }
}
