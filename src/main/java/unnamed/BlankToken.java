/*
 * A parsed token with the fixed type code 4 whose text form is :blank.
 */
package unnamed;

public final class BlankToken extends ParsedToken {
    @Override
    public final int getType() {
        return 4;
    }

    @Override
    public final String toString() {
        return ":blank";
    }
}
