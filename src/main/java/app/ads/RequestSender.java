package app.ads;

/** Sends HTTP requests; each result is a future of the response body. */
public interface RequestSender {
    FutureAdapter.Result post(String url, byte[] body);

    FutureAdapter.Result fetch(String url);
}
