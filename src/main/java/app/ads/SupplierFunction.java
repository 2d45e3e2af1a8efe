package app.ads;

public interface SupplierFunction<R> extends BaseFunction<R> {
    R invoke();
}
