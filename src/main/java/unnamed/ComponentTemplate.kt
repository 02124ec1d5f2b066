/*
 * A template of 35 Field slots whose JSON form is produced by the shared ComponentTemplateParser.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext
import org.json.JSONObject

/**
 * The slots are kept as untyped Field values in a fixed order. Code that reads or writes this
 * template depends on that position.
 */
class ComponentTemplate(
   val firstProperty: Field<*>,
   val secondProperty: Field<*>,
   val thirdProperty: Field<*>,
   val fourthProperty: Field<*>,
   val fifthProperty: Field<*>,
   val sixthProperty: Field<*>,
   val seventhProperty: Field<*>,
   val eighthProperty: Field<*>,
   val ninthProperty: Field<*>,
   val tenthProperty: Field<*>,
   val eleventhProperty: Field<*>,
   val twelfthProperty: Field<*>,
   val thirteenthProperty: Field<*>,
   val fourteenthProperty: Field<*>,
   val fifteenthProperty: Field<*>,
   val sixteenthProperty: Field<*>,
   val seventeenthProperty: Field<*>,
   val eighteenthProperty: Field<*>,
   val nineteenthProperty: Field<*>,
   val twentiethProperty: Field<*>,
   val twentyFirstProperty: Field<*>,
   val twentySecondProperty: Field<*>,
   val twentyThirdProperty: Field<*>,
   val twentyFourthProperty: Field<*>,
   val twentyFifthProperty: Field<*>,
   val twentySixthProperty: Field<*>,
   val twentySeventhProperty: Field<*>,
   val twentyEighthProperty: Field<*>,
   val twentyNinthProperty: Field<*>,
   val thirtiethProperty: Field<*>,
   val thirtyFirstProperty: Field<*>,
   val thirtySecondProperty: Field<*>,
   val thirtyThirdProperty: Field<*>,
   val thirtyFourthProperty: Field<*>,
   val thirtyFifthProperty: Field<*>,
) : JsonTemplate<Any>,
   JSONSerializable {

   companion object {
      init {
         Expression.constant(1.0)
         Expression.constant(true)
         Expression.constant(VisibilityMode.VISIBLE)
      }
   }

   /**
    * Builds nothing itself: it takes the parser from the built-in parser component and serializes
    * this template with the built-in parsing context.
    */
   override fun writeToJSON(): JSONObject {
      return (getBuiltInParserComponent().componentTemplateParser.value as ComponentTemplateParser)
         .serialize(getBuiltInParsingContext(), this)
   }
}
