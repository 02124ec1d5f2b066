/*
 * Converts collection-item templates to and from JSON. serialize writes the data expression, the
 * element name and the prototype list. deserialize reads the same three keys back into a new
 * CollectionItemTemplate. Both directions handle prototypes with the parent component's divParser,
 * so nested templates use the same rules on either side.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class ForEachTemplateParser implements Serializer, Deserializer {
   public final ParsingComponent parent;

   public ForEachTemplateParser(ParsingComponent parent) {
      this.parent = parent;
   }

   public final JSONObject toJsonObject(ParsingContext context, CollectionItemTemplate template) {
      JSONObject object = new JSONObject();
      JsonExpressionParser.writeExpression(context, object, "data", template.data);
      JsonPropertyParser.write(context, object, "data_element_name", template.dataElementName);
      JsonPropertyParser.writeList(context, object, "prototypes", template.prototypes, this.parent.divParser);
      return object;
   }

   @Override
   public final Object deserialize(ParsingContext context, Object value) throws JSONException {
      JSONObject json = (JSONObject)value;
      // The "data" key is read as an expression that must evaluate to a JSON array; deserialize
      // has no fallback for it.
      Expression data = JsonExpressionParser.readExpression(context, json, "data", TypeHelpersKt.TYPE_HELPER_JSON_ARRAY);
      String elementName = (String)JsonPropertyParser.readOptional(context, json, "data_element_name");
      // A missing data_element_name defaults to "it", so templates can refer to the current item
      // without declaring a name.
      if (elementName == null) {
         elementName = "it";
      }

      // Prototypes pass through a validator that accepts the parsed list as is.
      return new CollectionItemTemplate(data, elementName, JsonPropertyParser.readList(context, json, "prototypes", this.parent.divParser, ListValidators.ALWAYS_VALID));
   }

   @Override
   public final Object serialize(ParsingContext context, Object value) {
      return this.toJsonObject(context, (CollectionItemTemplate)value);
   }
}
