/*
 * JSON template for a point that holds x and y as Field values; writeToJSON writes both through
 * the built-in parsing context.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

/** Point template */
public final class PointTemplate implements JSONSerializable, JsonTemplate {
  public final Field xField;
  public final Field yField;

  public PointTemplate(Field xField, Field yField) {
    this.xField = xField;
    this.yField = yField;
  }

  @Override
  public final JSONObject writeToJSON() {
    // The writer and the converter come from the built-in parser component, and the same converter
    // is used for x and y, so both fields are written the same way.
    PointTemplateWriter value = (PointTemplateWriter) BuiltInParserKt.getBuiltInParserComponent().X5.getValue();
    ParsingContext builtInParsingContext = BuiltInParserKt.getBuiltInParsingContext();
    JSONObject json = new JSONObject();
    FieldConverter converter = value.component.N2;
    JsonFieldParser.writeField(builtInParsingContext, json, "x", xField, converter);
    JsonFieldParser.writeField(builtInParsingContext, json, "y", yField, converter);
    return json;
  }
}
