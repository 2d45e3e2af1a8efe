// Stand-in for Capacitor's PluginCall (@capacitor/android, served on npm only): a call from the web page
// to a plugin; resolve hands the answer to the bridge side that made the call.
package com.getcapacitor;

import java.util.function.Consumer;

public class PluginCall {
    private final Consumer<JSObject> responder;

    public PluginCall(Consumer<JSObject> responder) {
        this.responder = responder;
    }

    public void resolve(JSObject data) {
        responder.accept(data);
    }
}
