/*
 * Represents an ID3 private frame with the id "PRIV", holding an owner string and raw bytes.
 * Equality and hashing use the owner and the byte contents, so two frames with equal but separate
 * arrays are equal.
 */
package unnamed;

import java.util.Arrays;

public final class PrivFrame extends Id3Frame {
    public final String owner;
    public final byte[] data;

    public PrivFrame(String owner, byte[] data) {
        super("PRIV");
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (PrivFrame.class != obj.getClass()) {
            return false;
        }
        PrivFrame other = (PrivFrame) obj;
        return this.owner.equals(other.owner) && Arrays.equals(this.data, other.data);
    }

    @Override
    public final int hashCode() {
        int f2 = HashUtil.combine(527, 31, this.owner);
        // Adds the content hash of the bytes, matching Arrays.equals in equals.
        return Arrays.hashCode(this.data) + f2;
    }

    @Override
    public final String toString() {
        // Prints the frame id and owner but leaves out the bytes.
        return this.id + ": owner=" + this.owner;
    }
}
