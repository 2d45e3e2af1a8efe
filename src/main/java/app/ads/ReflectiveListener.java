/*
 * Callback with two roles whose fields are cast according to the role. accept invokes a Method on
 * a MethodInvoker with a Map, and create asks a ComponentHolder's resolver to resolve a
 * ResolveRequest.
 */
package app.ads;

import java.lang.reflect.Method;
import java.util.Map;

public final class ReflectiveListener implements ValueConsumer, Deferred.Factory {
    public final Object target;
    public final Object method;

    public ReflectiveListener(Object target, Object method) {
        this.target = target;
        this.method = method;
    }

    @Override
    public void accept(Object obj) {
        MethodInvoker.invoke((MethodInvoker) this.target, (Method) this.method, (Map) obj);
    }

    @Override
    public Object create() {
        return ((ComponentHolder) this.target).resolver.resolve((ResolveRequest) this.method);
    }
}
