/*
 * Immutable value holding four padding sizes, with equality, hashing and the string form all based
 * on those values.
 */
package unnamed;

public final class InitialPadding {
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    /**
     * Arguments come in left, top, right, bottom order, while the fields are declared with bottom
     * first.
     */
    public InitialPadding(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("InitialPadding(left=");
        builder.append(this.left);
        builder.append(", top=");
        builder.append(this.top);
        builder.append(", right=");
        builder.append(this.right);
        builder.append(", bottom=");
        builder.append(this.bottom);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // Combines the fields as ((left*31 + top)*31 + right)*31 + bottom, letting int overflow
        // wrap; for (1, 2, 3, 4) the steps give 33, then 1026, then 31810.
        return Integer.hashCode(this.bottom) + ((Integer.hashCode(this.right) + ((Integer.hashCode(this.top) + (Integer.hashCode(this.left) * 31)) * 31)) * 31);
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only when the other object is an InitialPadding with all four sides the same,
        // which keeps equals consistent with hashCode.
        if (this == other) {
            return true;
        }
        if (!(other instanceof InitialPadding)) {
            return false;
        }
        InitialPadding initialPadding = (InitialPadding) other;
        if (this.left != initialPadding.left) {
            return false;
        }
        if (this.top != initialPadding.top) {
            return false;
        }
        if (this.right != initialPadding.right) {
            return false;
        }
        return this.bottom == initialPadding.bottom;
    }
}
