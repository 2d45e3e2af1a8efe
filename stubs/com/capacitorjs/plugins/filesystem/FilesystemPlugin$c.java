// Stand-in for the Capacitor Filesystem plugin's download callback (@capacitor/filesystem, served on npm
// only; FilesystemPlugin$c in its shrunk build): the plugin, the target directory and the page's call.
package com.capacitorjs.plugins.filesystem;

import com.getcapacitor.PluginCall;

public class FilesystemPlugin$c {
    public final FilesystemPlugin this$0;
    public final String val$b;
    public final PluginCall val$c;

    public FilesystemPlugin$c(FilesystemPlugin plugin, String directory, PluginCall call) {
        this.this$0 = plugin;
        this.val$b = directory;
        this.val$c = call;
    }
}
