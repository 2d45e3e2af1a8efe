package app.ads;

/** Hears of a source's data transfers. */
public interface TransferObserver {
}
