package app.ads;

/** The scanner's source of a scanned code. */
public final class RawScan {
    public final ScanPayload payload;

    public RawScan(ScanPayload payload) {
        this.payload = payload;
    }
}
