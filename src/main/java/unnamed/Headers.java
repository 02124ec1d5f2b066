/*
 * Stores HTTP-style headers as one flat array of alternating names and values, so pair i has its
 * name at 2i and its value at 2i+1. get scans the pairs backward so the latest value wins, values
 * collects every match ignoring case in array order, and toMultimap groups all pairs under
 * case-insensitive keys. Iteration and toString walk the same pairs, and toString masks the values
 * of sensitive names. Equality and hashing compare the raw array, so the order and letter case of
 * names both count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import kotlin.Pair;

public final class Headers implements Iterable, CharRangeMarker {
    /**
     * The length is expected to be even; size() drops a trailing odd entry, since 5 elements give
     * 2 pairs.
     */
    public final String[] namesAndValues;

    public Headers(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

    /**
     * Returns the value paired with the last matching name, or null when no name matches.
     */
    public final String get(String name) {
        String[] namesAndValues = this.namesAndValues;
        int i = namesAndValues.length - 2;
        int last = ProgressionUtils.lastElement(i, 0, -2);
        // When last lies above the start index there is no pair to check, so null is returned.
        if (last > i) {
            return null;
        }
        // Search from the end so that the last value for the name wins
        while (!StringExtensions.equals(name, namesAndValues[i], true)) {
            if (i == last) {
                return null;
            }
            i -= 2;
        }
        return namesAndValues[i + 1];
    }

    public final String name(int index) {
        return this.namesAndValues[index * 2];
    }

    public final ListBuilder newBuilder() {
        ListBuilder builder = new ListBuilder(3, (byte) 0);
        CollectionUtils.addAll(builder.items, this.namesAndValues);
        return builder;
    }

    /**
     * The case-insensitive map order makes "Accept: a" and "accept: b" share one key whose list is
     * [a, b], in array order.
     */
    public final Map toMultimap() {
        TreeMap treeMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        int size = this.size();
        for (int i = 0; i < size; i++) {
            String name = this.name(i);
            Locale locale = Locale.US;
            String lowerName = CaseConversions.toLowerCase(locale, name, locale);
            List list = (List) treeMap.get(lowerName);
            if (list == null) {
                list = new ArrayList(2);
                treeMap.put(lowerName, list);
            }
            list.add(this.value(i));
        }
        return treeMap;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof Headers && Arrays.equals(this.namesAndValues, ((Headers) object).namesAndValues)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.namesAndValues);
    }

    @Override
    public final Iterator iterator() {
        int size = this.size();
        Pair[] pairArray = new Pair[size];
        for (int i = 0; i < size; ++i) {
            String name = this.name(i);
            String value = this.value(i);
            pairArray[i] = new Pair(name, value);
        }
        // The pairs are built before the iterator is returned, so the iterator reflects the array
        // at the time of the call.
        return new IntArrayIterator(pairArray);
    }

    public final int size() {
        return this.namesAndValues.length / 2;
    }

    public final String value(int index) {
        return this.namesAndValues[index * 2 + 1];
    }

    /**
     * Returns an unmodifiable list of every value whose name matches ignoring case, or the shared
     * EmptyLists.EMPTY when none matches, so no list is allocated for a miss.
     */
    public final List values(String name) {
        int size = this.size();
        List list = null;
        for (int i = 0; i < size; ++i) {
            if (name.equalsIgnoreCase(this.name(i))) {
                if (list == null) {
                    list = new ArrayList(2);
                }
                list.add(this.value(i));
            }
        }
        if (list != null) {
            return Collections.unmodifiableList(list);
        }
        return EmptyLists.EMPTY;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        int size = this.size();
        for (int i = 0; i < size; ++i) {
            String name = this.name(i);
            String value = this.value(i);
            stringBuilder.append(name);
            stringBuilder.append(": ");
            // Values of names that HttpUtils reports as sensitive are printed as two block
            // characters instead of the real value.
            if (HttpUtils.isSensitiveHeader(name)) {
                value = "\u2588\u2588";
            }
            stringBuilder.append(value);
            stringBuilder.append("\n");
        }
        return stringBuilder.toString();
    }
}
