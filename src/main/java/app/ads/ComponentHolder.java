package app.ads;

/** Holds the resolver that turns a request into a component. */
public final class ComponentHolder {
    public final Resolver resolver;

    public ComponentHolder(Resolver resolver) {
        this.resolver = resolver;
    }

    public interface Resolver {
        Object resolve(ResolveRequest request);
    }
}
