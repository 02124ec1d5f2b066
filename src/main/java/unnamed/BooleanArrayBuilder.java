/*
 * Accumulates booleans in a growable array and builds a copy trimmed to the used size.
 */
package unnamed;

import java.util.Arrays;

public final class BooleanArrayBuilder extends PrimitiveArrayBuilder {
    public boolean[] values;
    public int size;

    @Override
    public final Object build() {
        return Arrays.copyOf(this.values, this.size);
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final void ensureCapacity(int i) {
        boolean[] current = this.values;
        // Grows to the larger of the request and double the current length: with length 10, a
        // request of 11 gives 20 and a request of 50 gives 50.
        if (current.length < i) {
            int length = current.length * 2;
            if (i < length) {
                i = length;
            }
            this.values = Arrays.copyOf(current, i);
        }
    }
}
