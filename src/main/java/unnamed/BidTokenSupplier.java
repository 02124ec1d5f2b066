/*
 * Supplies a label string built from the held token's id each time get is called, with the action
 * code picking the prefix.
 */
package unnamed;

import io.bidmachine.BidToken;

/** Builds a log message about the token; {@code action} selects which message. */
public final class BidTokenSupplier implements ValueProvider
{
    public final int action;
    public final BidToken token;
    
    public BidTokenSupplier(final BidToken token, final int action) {
        this.action = action;
        this.token = token;
    }
    
    @Override
    public final Object get() {
        // Action 0 gives "BidTokenId - <id>" and any other value gives "BidToken expired - <id>";
        // the id is read again on every call.
        switch (this.action) {
            default: {
                return StringUtils.concat("BidToken expired - ", this.token.getId());
            }
            case 0: {
                return StringUtils.concat("BidTokenId - ", this.token.getId());
            }
        }
    }
}
