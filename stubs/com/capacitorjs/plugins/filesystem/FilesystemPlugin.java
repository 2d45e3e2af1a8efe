// Stand-in for the Capacitor Filesystem plugin (@capacitor/filesystem, served on npm only): the plugin
// with its legacy implementation, which is set while the plugin serves the legacy directories.
package com.capacitorjs.plugins.filesystem;

import android.app.Activity;

import com.getcapacitor.Plugin;

public class FilesystemPlugin extends Plugin {
    public Object legacyImplementation;

    public FilesystemPlugin(Activity activity) {
        super(activity);
    }
}
