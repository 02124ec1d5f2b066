/*
 * Function0 whose invoke builds a new parser, template parser, resolver or serializer object,
 * chosen by the fixed index given at construction. Nothing is cached, so each call returns a fresh
 * instance.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ComponentFactory2 extends LambdaBase implements Function0 {
    /**
     * Takes values from 0 to 28 and picks the class built in invoke; values outside that range
     * fall to the default branch.
     */
    public final int index;

    public ComponentFactory2(ParserComponent component, int i) {
        super(0);
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Indices run in groups of three for most kinds: entity parser, then template parser, then
        // resolver or serializer. Cases 27 and 28 reverse the serializer and template-parser
        // order.
        switch (this.index) {
            case 0:
                return new FirstEntityParser();
            case 1:
                return new FirstTemplateParser();
            case 2:
                return new FirstTemplateResolver();
            case 3:
                return new SecondEntityParser();
            case 4:
                return new SecondTemplateParser();
            case 5:
                return new SecondTemplateResolver();
            case 6:
                return new ThirdEntityParser();
            case 7:
                return new ThirdTemplateParser();
            case 8:
                // Cases 8 and 20 build the same class and differ only in the constructor argument.
                return new IndexedTemplateResolver(15);
            case 9:
                return new PhoneEntityParser();
            case 10:
                return new PhoneTemplateSerializer();
            case 11:
                return new PhoneTemplateResolver();
            case 12:
                return new FifthEntityParser();
            case 13:
                return new FifthTemplateParser();
            case 14:
                return new FifthTemplateResolver();
            case 15:
                return new SixthEntityParser();
            case 16:
                return new SixthTemplateParser();
            case 17:
                return new SixthTemplateResolver();
            case 18:
                return new SeventhEntityParser();
            case 19:
                return new SeventhTemplateParser();
            case 20:
                return new IndexedTemplateResolver(16);
            case 21:
                return new UnitValueEntityParser();
            case 22:
                return new UnitValueTemplateParser();
            case 23:
                return new UnitValueResolver();
            case 24:
                return new RelativeNumberEntityParser();
            case 25:
                return new RelativeNumberSerializer();
            case 26:
                return new RelativeNumberTemplateResolver();
            case 27:
                return new RelativeSizeSerializer();
            case 28:
                return new RelativeSizeTemplateParser();
            // Index 29 lands here, and so does every other value not listed above, including
            // negative ones.
            default:
                return new RelativeSizeTemplateResolver();
        }
    }
}
