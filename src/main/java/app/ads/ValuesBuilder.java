package app.ads;

/** Values collected while parsing, each unset (null) until read; ParsedValues copies them. */
public final class ValuesBuilder {
    public Object intValue;
    public Object longValue;
    public Object status;
    public Object flag;
}
