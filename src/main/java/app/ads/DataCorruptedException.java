package app.ads;

import java.io.IOException;

/** Stored data that cannot be read back. */
public class DataCorruptedException extends IOException {
}
