/*
 * Describes a range by a start and an inclusive end, both given as Comparable values.
 */
package unnamed;

public interface ValueRange {
    Comparable getEndInclusive();

    Comparable getStart();
}
