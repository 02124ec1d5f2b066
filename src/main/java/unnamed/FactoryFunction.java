/*
 * Acts as a no-argument factory that builds a new parser, template parser or template resolver,
 * chosen by the index fixed at construction. Every invoke() returns a new instance, so callers
 * that want a shared object must cache the result themselves. The component argument is not
 * stored.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FactoryFunction extends LambdaBase implements Function0 {
    /**
     * Chooses the switch branch; valid values run from 0 to 28, and anything else reaches default.
     */
    public final int index;

    public FactoryFunction(ParserComponent component, int i) {
        super(0);
        this.index = i;
    }

    @Override
    public Object invoke() {
        // Slots mostly come in threes (entity parser, template parser, resolver), so for example
        // index 6 gives ThirdEntityParser and 7 gives ThirdTemplateParser.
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
                // Slots 5, 8, 11, 23 and 26 all build SharedTemplateResolver, differing only in
                // the number passed in.
                return new SharedTemplateResolver(17);
            case 6:
                return new ThirdEntityParser();
            case 7:
                return new ThirdTemplateParser();
            case 8:
                return new SharedTemplateResolver(18);
            case 9:
                return new FourthEntityParser();
            case 10:
                return new FourthTemplateParser();
            case 11:
                return new SharedTemplateResolver(19);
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
                return new SeventhTemplateResolver();
            case 21:
                return new EighthEntityParser();
            case 22:
                return new EighthTemplateParser();
            case 23:
                return new SharedTemplateResolver(20);
            case 24:
                return new NinthEntityParser();
            case 25:
                return new NinthTemplateParser();
            case 26:
                return new SharedTemplateResolver(21);
            case 27:
                return new TenthEntityParser();
            case 28:
                return new TenthTemplateParser();
            default:
                // Index 29, and also any negative or out-of-range index, ends up here.
                return new TenthTemplateResolver();
        }
    }
}
