/*
 * Turns a dict value template and its JSON into a DictValueEntity by resolving the value field as
 * a dictionary expression.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONException;
import org.json.JSONObject;

public final class ValueTemplateResolver2 implements TemplateResolver {
   @Override
   public final Object resolve(ParsingContext parsingContext, EntityTemplate template, Object json) throws JSONException {
      // Both casts throw ClassCastException if the resolver is given another template type or a
      // JSON value that is not an object.
      DictValueTemplate data = (DictValueTemplate) template;
      JSONObject object = (JSONObject) json;
      return new DictValueEntity(JsonFieldResolver.resolveExpression(parsingContext, data.value, object, "value", TypeHelpersKt.TYPE_HELPER_DICT));
   }
}
