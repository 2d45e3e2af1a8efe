package app.ads;

/** Records one use; the answer is 3 when today is counted now and 1 when it was counted already. */
public interface UsageRecorder {
    int recordUsage();
}
