/*
 * Builds, once at class load, a static list that pairs each VersionedItem with a VersionRange
 * running from that item's version to the next item's version. The items are first sorted with
 * EntryComparator(9), which decides which items become neighbours.
 */
package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;

public abstract class ConfigTable {
    public static final ArrayList entries = new ArrayList<>();

    static {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new VersionedItem(19, new VersionNumber(21, 0, 0), 2));
        arrayList.add(new VersionedItem(19, new VersionNumber(22, 0, 0), 0));
        arrayList.add(new VersionedItem(21, new VersionNumber(23, 0, 0), 1));
        // Sorting must happen before the loop because each range's upper bound is taken from the
        // item that follows in this order.
        Collections.sort(arrayList, new EntryComparator(9));
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            VersionedItem item = (VersionedItem) arrayList.get(i);
            // The last item has no successor, so its range gets a null upper bound.
            VersionedItem next = i < size + (-1) ? (VersionedItem) arrayList.get(i + 1) : null;
            // Each range runs from this item's version up to the next item's version.
            entries.add(new Pair(
                    new VersionRange(item.version, next != null ? next.version : null, true, false),
                    item
            ));
        }
    }
}
