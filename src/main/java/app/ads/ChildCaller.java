package app.ads;

/** The caller under which a composite source drives its child with the given id. */
public final class ChildCaller {
    public final CompositeSource owner;
    public final Integer id;

    public ChildCaller(CompositeSource owner, Integer id) {
        this.owner = owner;
        this.id = id;
    }

    /** Called when the child source has its timeline: the owner hears of it under this caller's id. */
    public void onSourceInfoRefreshed(BaseSource source, SourceTimeline timeline) {
        owner.onChildSourceInfoRefreshed(id, source, timeline);
    }
}
