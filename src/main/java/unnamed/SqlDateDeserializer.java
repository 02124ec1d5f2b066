/*
 * Converts the java.util.Date produced by parseDate into a java.sql.Date with the same millisecond
 * value, and returns null when parsing yields null. withDateFormat builds a new instance from this
 * one plus the given format and string rather than changing this one.
 */
package unnamed;

import java.text.DateFormat;
import java.util.Date;

public final class SqlDateDeserializer extends DateDeserializerBase {
    public SqlDateDeserializer(Class cls) {
        super(cls);
    }

    @Override
    public final Object deserialize(JsonTokenParser parser, DeserializeContext context) {
        Date date = parseDate(parser, context);
        if (date == null) {
            return null;
        }
        return new java.sql.Date(date.getTime());
    }

    @Override
    public final DateDeserializerBase withDateFormat(DateFormat dateFormat, String str) {
        return new SqlDateDeserializer(this, dateFormat, str);
    }

    public SqlDateDeserializer(DateDeserializerBase base, DateFormat dateFormat, String str) {
        super(base, dateFormat, str);
    }
}
