/*
 * Builds a Throwable from a JSON object whose fields may come in any order. A configured
 * property-based creator or delegate takes over completely. Otherwise the instance comes from a
 * single-string creator given the message, or from a default creator, and other known properties
 * are set on it. Properties read before the message are buffered and replayed once the instance
 * exists, so field order does not change the result.
 */
package unnamed;

import java.util.Set;

public final class ThrowableDeserializer extends BeanDeserializer {
    public ThrowableDeserializer(BaseBeanDeserializer base, NameTransformer transformer) {
        super(base, transformer);
    }

    public ThrowableDeserializer(BaseBeanDeserializer base, boolean flag) {
        super(base, flag);
    }

    @Override // unnamed.BeanDeserializer
    public final Object deserializeFromObject(DeserializationContext context, JsonSource jsonParser) {
        Object result;
        // Creator-based and delegate-based construction skip the field loop below entirely.
        if (this.propertyBasedCreator != null) {
            return deserializeUsingPropertyBased(context, jsonParser);
        }
        ValueDeserializer delegate = this.delegateDeserializer;
        ValueInstantiator instantiator = this.valueInstantiator;
        if (delegate != null) {
            return instantiator.createUsingDelegate(context, this.delegateDeserializer.deserialize(context, jsonParser));
        }
        TypeDescriptor beanType = this.beanType;
        if (beanType.isAbstract()) {
            context.reportMissingInstantiator(beanType.rawClass, instantiator, "abstract type (need to add/enable type information?)");
            throw null;
        }
        boolean hasStringCreator = instantiator.canCreateFromString();
        boolean hasDefaultCreator = instantiator.canCreateUsingDefault();
        // With neither creator, the loop is skipped and the missing instantiator is reported.
        if (hasStringCreator || hasDefaultCreator) {
            // properties read before the message are buffered as (property, value) pairs
            Object[] buffered = null;
            Object throwable = null;
            int count = 0;
            // The parser must sit on a field name. Each pass reads the name, moves to its value,
            // handles it, then moves on to the next name or to END_OBJECT.
            while (!jsonParser.hasToken(JsonToken.END_OBJECT)) {
                String propName = jsonParser.currentName();
                PropertyMap properties = this.beanProperties;
                SettableProperty property = properties.find(propName);
                jsonParser.nextToken();
                if (property != null) {
                    if (throwable != null) {
                        property.deserializeAndSet(jsonParser, context, throwable);
                    } else {
                        if (buffered == null) {
                            int size = properties.size;
                            // Each buffered entry takes two slots, the property followed by its
                            // value. For example, with three known properties the array has six
                            // slots, and after two properties are buffered count is 4, with their
                            // values at indexes 1 and 3.
                            buffered = new Object[(size + size)];
                        }
                        int i3 = count + 1;
                        buffered[count] = property;
                        count += 2;
                        buffered[i3] = property.deserialize(context, jsonParser);
                    }
                } else if ("message".equals(propName) && hasStringCreator) {
                    String message = jsonParser.valueAsString();
                    throwable = instantiator.createFromString(context, message);
                    if (buffered != null) {
                        for (int i4 = 0; i4 < count; i4 += 2) {
                            ((SettableProperty) buffered[i4]).set(throwable, buffered[i4 + 1]);
                        }
                        buffered = null;
                    }
                } else {
                    Set set = this.ignorableProps;
                    if (set == null || !set.contains(propName)) {
                        AnySetter anySetter = this.anySetter;
                        if (anySetter != null) {
                            // Before the message is seen, throwable is still null, so the
                            // any-setter and the unknown-property handler receive a null target.
                            anySetter.deserializeAndSet(context, jsonParser, throwable, propName);
                        } else {
                            handleUnknownProperty(context, jsonParser, throwable, propName);
                        }
                    } else {
                        // Ignorable properties have their whole value skipped, including nested
                        // objects or arrays.
                        jsonParser.skipChildren();
                    }
                }
                jsonParser.nextToken();
            }
            if (throwable != null) {
                return throwable;
            }
            // With no message field, the string creator is still preferred and is given null. For
            // example, an object holding only known properties yields an instance built from a
            // null message with those properties then applied.
            if (hasStringCreator) {
                result = instantiator.createFromString(context, null);
            } else {
                result = instantiator.createUsingDefault(context);
            }
            if (buffered != null) {
                for (int i5 = 0; i5 < count; i5 += 2) {
                    ((SettableProperty) buffered[i5]).set(result, buffered[i5 + 1]);
                }
            }
            return result;
        }
        context.reportMissingInstantiator(beanType.rawClass, instantiator, "Throwable needs a default constructor, a single-String-arg constructor; or explicit @JsonCreator");
        throw null;
    }

    @Override // unnamed.BeanDeserializer
    public final ValueDeserializer unwrappingDeserializer(NameTransformer transformer) {
        // Returns a new instance built from this one and the given transformer.
        return new ThrowableDeserializer(this, transformer);
    }
}
