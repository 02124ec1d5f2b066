/*
 * Lists the ways a type identifier can be placed in serialized output.
 */
package unnamed;

public enum TypeInclusion {
   PROPERTY,
   WRAPPER_OBJECT,
   WRAPPER_ARRAY,
   EXTERNAL_PROPERTY,
   EXISTING_PROPERTY
}
