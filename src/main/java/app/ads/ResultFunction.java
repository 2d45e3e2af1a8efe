package app.ads;

public interface ResultFunction<P1, R> extends BaseFunction<R> {

    R invoke(P1 p1);
}
