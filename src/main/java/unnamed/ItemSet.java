/*
 * Keeps a list next to a HashSet copy of its elements for quick membership checks; duplicates
 * collapse in the set, and later list changes do not reach it.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;

public final class ItemSet {
    public final List items;
    public final HashSet uniqueItems;

    public ItemSet(List list) {
        list.getClass();
        this.items = list;
        this.uniqueItems = new HashSet(list);
    }
}
