/*
 * A pair of boolean expressions that can serialize itself to JSON and provide a cached hash.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext
import org.json.JSONObject

class ExpressionPair(firstExpression: Expression<Boolean>, secondExpression: Expression<Boolean>) :
   JSONSerializable, Hashable {
   val firstExpression: Expression<Boolean>
   val secondExpression: Expression<Boolean>
   var cachedHash: Int? = null
   companion object {
      init {
         Expression.constant(true)
      }
   }

   init {
      this.firstExpression = firstExpression
      this.secondExpression = secondExpression
   }

   /**
    * On first call, the hash is the sum of the class's hash and both expressions' hashes. It is
    * stored in cachedHash, and later calls return it without recomputing. The expressions are val,
    * so the stored hash stays consistent with them.
    */
   override fun hash(): Int {
      return if (cachedHash != null) {
         cachedHash!!
      } else {
         val run: Int = ExpressionPair::class.hashCode() +
            firstExpression.hashCode() + secondExpression.hashCode()
         cachedHash = run
         run
      }
   }

   /**
    * Serialization goes through the shared ExpressionPairParser rather than code in this class.
    */
   override fun writeToJSON(): JSONObject {
      val value = getBuiltInParserComponent().expressionPairParser.value as ExpressionPairParser
      val builtInParsingContext: ParsingContext = getBuiltInParsingContext()
      return value.serialize(builtInParsingContext, this)
   }
}
