// Stand-in base for the ad service's factories that give a collection of elements (what a provider
// set adds through addAll/addCollectionProvider) for one of their kinds, or for all of them.
package app.ads;

import java.util.Collections;

public class CollectionFactory extends StandInFactory {
    /** The kind that gives a collection; ALL when every kind does. */
    public static final int ALL = -1;
    private final int collectionIndex;

    protected CollectionFactory(int collectionIndex, Object[] inputs) {
        super(inputs);
        this.collectionIndex = collectionIndex;
    }

    @Override
    protected Object build(Object[] values) {
        Object built = super.build(values);
        return this.collectionIndex == ALL || this.collectionIndex == this.index ? Collections.singletonList(built) : built;
    }
}
