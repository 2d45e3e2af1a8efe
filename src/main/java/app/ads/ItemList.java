package app.ads;

import java.util.ArrayList;

/** The list ItemListCreator reads from field 1; null when the parcel had no such field. */
public final class ItemList {
    public final ArrayList<ListItem> items;

    public ItemList(ArrayList<ListItem> items) {
        this.items = items;
    }
}
