/*
 * Converts phone mask templates to and from JSON. deserialize reads raw_text_variable and falls
 * back on the parent template's value when a parent is given. serialize writes that field plus a
 * type of "phone".
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class PhoneTemplateSerializer implements Serializer, TemplateDeserializer {

  @Override
  public final EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object data)
      throws JSONException {
    PhoneMaskTemplate ownerTemplate = (PhoneMaskTemplate) template;
    JSONObject json = (JSONObject) data;
    boolean parseOverride;
    ParsingContext parsingContext;

    // The override flag is taken from the incoming context, while the field is read through a
    // restricted copy of that context.
    parseOverride = context.getAllowPropertyOverride();
    parsingContext = ParsingContextKt.restrictPropertyOverride(context);
    // A null parent template gives the field no fallback.
    return new PhoneMaskTemplate(JsonFieldParser.readField(parsingContext, json, "raw_text_variable", parseOverride,
        ownerTemplate != null ? ownerTemplate.rawTextVariable : null));
  }

  public static JSONObject serialize(ParsingContext context, PhoneMaskTemplate value) {
    JSONObject json;

    json = new JSONObject();
    JsonFieldParser.writeField(context, json, "raw_text_variable", value.rawTextVariable);
    JsonPropertyParser.write(context, json, "type", "phone");
    return json;
  }

  @Override
  public final Object serialize(ParsingContext context, Object obj) {
    return serialize(context, (PhoneMaskTemplate) obj);
  }
}
