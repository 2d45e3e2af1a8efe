// Stand-in for the ad service's source of an ad request and its format.
package app.ads;

public class AdRequestSource {
    private final Request request;

    public AdRequestSource(int formatType) {
        this.request = new Request(new Format(formatType));
    }

    public Request request() {
        return this.request;
    }

    public static final class Request {
        public final Format format;

        Request(Format format) {
            this.format = format;
        }
    }

    public static final class Format {
        public final int type;

        Format(int type) {
            this.type = type;
        }
    }
}
