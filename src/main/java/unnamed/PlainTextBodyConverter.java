/*
 * Converts any value into a plain-text UTF-8 request payload, using a media type parsed once when
 * the class loads.
 */
package unnamed;

import java.util.regex.Pattern;

public final class PlainTextBodyConverter implements Converter {
    public static final PlainTextBodyConverter INSTANCE = new PlainTextBodyConverter();
    public static final ContentType MEDIA_TYPE;
    static {
        Pattern pattern = ContentType.PATTERN;
        // Parsing the media type in the static initializer means every convert call reuses the
        // same ContentType object.
        MEDIA_TYPE = CoroutineLauncher.parseContentType("text/plain; charset=UTF-8");
    }

    @Override
    public final Object convert(Object obj) {
        // String.valueOf turns a null argument into the text "null" rather than throwing.
        return RequestPayload.create(MEDIA_TYPE, String.valueOf(obj));
    }
}
