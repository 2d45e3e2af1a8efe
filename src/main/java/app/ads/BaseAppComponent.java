package app.ads;

/**
 * Base of the app graph: hands out one handler per request or stream.
 */
public abstract class BaseAppComponent {
    public abstract RequestHandler newRequestHandler(RequestContext context, RequestParams params, ResponseListener listener);

    public abstract StreamHandler newStreamHandler(RequestContext context, RequestParams params, StreamListener listener);
}
