package app.ads;

/** Binds the arguments of a compiled SQL statement; indexes start at 1. */
public interface ProgramBinder {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);

    void close();
}
