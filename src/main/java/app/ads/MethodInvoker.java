package app.ads;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/** Calls methods of one receiver by reflection, each with a map of values as its one argument. */
public final class MethodInvoker {
    public final Object receiver;

    public MethodInvoker(Object receiver) {
        this.receiver = receiver;
    }

    /** Calls {@code method} on the invoker's receiver; what the method throws is thrown on unchanged. */
    public static void invoke(MethodInvoker invoker, Method method, Map values) {
        try {
            method.invoke(invoker.receiver, values);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
