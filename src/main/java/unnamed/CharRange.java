package unnamed;

import java.util.Iterator;

public final class CharRange implements ValueRange, Iterable, CharRangeMarker {
    public final char endInclusive;
    public final char start;
    public final int step;

    static {
        new CharRange('\u0001', (char) 0);
    }

    public CharRange(char c, char c2) {
        this.start = c;
        this.endInclusive = (char) NetworkErrorChecker.getProgressionLastElement(c, c2, 1);
        this.step = 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof CharRange) {
            if (isEmpty() && ((CharRange) obj).isEmpty()) {
                return true;
            }
            CharRange charRange = (CharRange) obj;
            return this.start == charRange.start && this.endInclusive == charRange.endInclusive;
        }
        return false;
    }

    @Override
    public final Comparable getEndInclusive() {
        return Character.valueOf(this.endInclusive);
    }

    @Override
    public final Comparable getStart() {
        return Character.valueOf(this.start);
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        return (this.start * 31) + this.endInclusive;
    }

    public final boolean isEmpty() {
        if (ResultKt.compare(this.start, this.endInclusive) > 0) {
            return true;
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        return new CharRangeIterator(this.start, this.endInclusive, this.step);
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.endInclusive;
    }
}
