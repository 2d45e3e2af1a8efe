package app.ads;

/** A base shared by several small classes; tag tells which one an instance is. */
public abstract class TaggedItem {
    public final int tag;

    protected TaggedItem(int tag) {
        this.tag = tag;
    }
}
