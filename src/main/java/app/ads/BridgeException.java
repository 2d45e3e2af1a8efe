/*
 * A ServiceException subtype that can optionally wrap a causing throwable.
 */
package app.ads;

public class BridgeException extends ServiceException {
    public BridgeException() {
    }

    public BridgeException(Throwable cause) {
        super(cause);
    }
}
