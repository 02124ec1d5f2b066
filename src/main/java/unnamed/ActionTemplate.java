/*
 * Describes an action template as a set of read-only accessors for its expressions, type, payload
 * and transition.
 */
package unnamed;

import com.yandex.div.json.expressions.Expression;

import org.json.JSONObject;

public interface ActionTemplate {
   AbstractAction getAction();

   Expression getLifetime();

   Expression getTitle();

   String getType();

   Expression getUrl();

   JSONObject getPayload();

   Expression isEnabled();

   ActionTransition getTransition();
}
