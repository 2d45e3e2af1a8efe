package app.ads;

/** A call to a service failed. */
public class ServiceException extends Exception {
    public ServiceException() {
    }

    public ServiceException(Throwable cause) {
        super(cause);
    }
}
