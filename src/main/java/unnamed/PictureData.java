/*
 * Immutable picture metadata entry. read decodes one from a reader field by field, writeTo hands
 * only the image bytes and picture type to a MetadataBuilder, and equality covers every field,
 * including the array contents.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class PictureData implements MetadataEntry {
    public final int colorCount;
    public final int colorDepth;
    public final byte[] data;
    public final String description;
    public final int height;
    public final String mimeType;
    public final int pictureType;
    public final int width;

    public PictureData(int pictureType, String mimeType, String description, int width, int height, int colorDepth, int colorCount, byte[] data) {
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.colorDepth = colorDepth;
        this.colorCount = colorCount;
        this.data = data;
    }

    /**
     * Fields must be read in exactly this order: type, a length-prefixed US-ASCII MIME string, a
     * length-prefixed UTF-8 description, width, height, colour depth, colour count, then a
     * length-prefixed byte array. A negative data length throws NegativeArraySizeException.
     */
    public static PictureData read(Mp4BoxReader reader) {
        int type = reader.readInt();
        String mimeMajorMinor = AsciiStrings.normalize(reader.readString(reader.readInt(), StandardCharsets.US_ASCII));
        String description = reader.readString(reader.readInt(), StandardCharsets.UTF_8);
        int width = reader.readInt();
        int height = reader.readInt();
        int colorDepth = reader.readInt();
        int colorCount = reader.readInt();
        byte[] data = new byte[reader.readInt()];
        reader.readBytes(data, 0, data.length);
        return new PictureData(type, mimeMajorMinor, description, width, height, colorDepth, colorCount, data);
    }

    @Override
    public final void writeTo(MetadataBuilder builder) {
        // mimeType, description, dimensions and colour fields are not passed on to the builder.
        builder.setArtwork(data, pictureType);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PictureData.class != obj.getClass()) {
            return false;
        }
        PictureData pictureData = (PictureData) obj;
        return pictureType == pictureData.pictureType && mimeType.equals(pictureData.mimeType) && description.equals(pictureData.description) && width == pictureData.width && height == pictureData.height && colorDepth == pictureData.colorDepth && colorCount == pictureData.colorCount && Arrays.equals(data, pictureData.data);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier chain with seed 17, hence 17 × 31 = 527 added to
        // pictureType. For example, pictureType 3 starts the chain at 530.
        return ((((((((((((((pictureType + 527) * 31) + mimeType.hashCode()) * 31) + description.hashCode()) * 31) + width) * 31) + height) * 31) + colorDepth) * 31) + colorCount) * 31) + Arrays.hashCode(data);
    }

    @Override
    public final String toString() {
        // Leaves out the image bytes and all numeric fields.
        return "Picture: mimeType=" + mimeType + ", description=" + description;
    }
}
