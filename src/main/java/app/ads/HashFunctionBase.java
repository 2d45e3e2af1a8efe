package app.ads;

/** Base of the hash functions. Nothing reads the two constructor values, so they are not kept. */
public abstract class HashFunctionBase {
    protected HashFunctionBase(int kind, boolean keyed) {
    }
}
