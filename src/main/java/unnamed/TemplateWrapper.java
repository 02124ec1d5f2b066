/*
 * Wraps a single template field and serializes itself to JSON through the static focus-element
 * writer, using the built-in parsing context.
 */
package unnamed;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class TemplateWrapper implements JSONSerializable, JsonTemplate {
   public final Field field;

   public TemplateWrapper(Field field) {
      this.field = field;
   }

   @Override
   public JSONObject writeToJSON() {
      FocusElementSerializer serializer = (FocusElementSerializer)BuiltInParserKt.getBuiltInParserComponent().p0.getValue();
      // The shared built-in parsing context is fetched on each call and passed to the writer along
      // with this wrapper.
      ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
      return FocusElementSerializer.writeFocusElement(context, this);
   }
}
