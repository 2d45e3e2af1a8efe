package app.ads;

/** Listens to the child with the given id on behalf of a composite source. */
public final class ChildEventForwarder {
    public final CompositeSource owner;
    public final Integer id;

    public ChildEventForwarder(CompositeSource owner, Integer id) {
        this.owner = owner;
        this.id = id;
    }
}
