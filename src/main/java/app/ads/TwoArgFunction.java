package app.ads;

public interface TwoArgFunction<P1, P2, R> extends BaseFunction<R> {
    R invoke(P1 first, P2 second);
}
