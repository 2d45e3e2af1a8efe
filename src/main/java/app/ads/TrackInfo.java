/*
 * Holds a track's type, a read-only entry list and raw bytes. A null list becomes the shared empty
 * list, and the index and name arguments are not kept.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TrackInfo {
    public final int type;
    public final List entries;
    public final byte[] data;

    public TrackInfo(int index, String name, int type, ArrayList list, byte[] data) {
        this.type = type;
        this.entries = list == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(list);
        this.data = data;
    }

    /**
     * Type 2 gives 2048, type 3 gives 512, and every other type gives 0.
     */
    public final int getMaxInputSize() {
        int i = this.type;
        if (i != 2) {
            return i != 3 ? 0 : 512;
        }
        return 2048;
    }
}
