/*
 * Metadata key whose values go through an ASCII marshaller: the constructor refuses names ending
 * in "-bin" and a null marshaller, and both conversion methods hand their work to that marshaller.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class AsciiMetadataKey extends MetadataKey {
    public final AsciiMarshaller marshaller;

    public AsciiMetadataKey(String str, boolean flag, AsciiMarshaller marshaller) {
        // The superclass receives the marshaller before the null check below, because Java
        // requires the super call to come first.
        super(marshaller, str, flag);
        Preconditions.checkArgument(!str.endsWith("-bin"), "ASCII header is named %s.  Only binary headers may end with %s", str, "-bin");
        this.marshaller = Preconditions.checkNotNull(marshaller, "marshaller");
    }

    @Override
    public final Object fromAsciiString(byte[] bytes) {
        return this.marshaller.parseAsciiString(bytes);
    }

    @Override
    public final byte[] toAsciiString(Object obj) {
        // A null encoding fails here with a NullPointerException that carries the given message,
        // so it never reaches callers.
        return Preconditions.checkNotNull(this.marshaller.toAsciiString(obj), "null marshaller.toAsciiString()");
    }
}
