/*
 * Maps a DynamicScheme to a single value chosen by the index fixed at construction. Palette
 * indices return one of the scheme's tonal palettes. Tone indices return a boxed Double derived
 * from isDark, the scheme variant, a key color, or the MaterialDynamicColors checks a and b. Two
 * cases run a tone search or call MaterialDynamicColors.c. A caller must know which result type
 * its index yields before casting.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.android.material.color.utilities.Variant;

import java.util.function.Function;

public final class DynamicColorSelector implements Function {
    /**
     * Indices 0 to 28 have their own cases; any other value, negatives included, reaches the
     * innermost default.
     */
    public final int index;

    public DynamicColorSelector(int index) {
        this.index = index;
    }

    @Override
    public final Object apply(Object obj) {
        // Palette cases return the palette object itself and the other cases return a Double, so a
        // cast by the caller must match the index.
        switch (index) {
            case 0:
                return ((DynamicScheme) obj).neutralPalette;
            case 1:
                return ((DynamicScheme) obj).secondaryPalette;
            case 2:
                return !MaterialDynamicColors.b((DynamicScheme) obj) ? 30.0d : 25.0d;
            case 3:
                return ((DynamicScheme) obj).tertiaryPalette;
            case 4:
                return !((DynamicScheme) obj).isDark ? 30.0d : 80.0d;
            case 5:
                DynamicScheme dynamicScheme = (DynamicScheme) obj;
                // Four outcomes: when MaterialDynamicColors.b holds, 90 for dark and 25 for light;
                // otherwise 80 for dark and 40 for light.
                return Double.valueOf(MaterialDynamicColors.b(dynamicScheme) ? dynamicScheme.isDark ? 90.0d : 25.0d : !dynamicScheme.isDark ? 40.0d : 80.0d);
            case 6:
                return ((DynamicScheme) obj).primaryPalette;
            case 7:
                return ((DynamicScheme) obj).isDark ? 30.0d : 90.0d;
            case 8:
                return ((DynamicScheme) obj).primaryPalette;
            case 9:
                return (double) ((DynamicScheme) obj).primaryPalette.getKeyColor().getTone();
            case 10:
                return ((DynamicScheme) obj).isDark ? 6.0d : 98.0d;
            case 11:
                return ((DynamicScheme) obj).tertiaryPalette;
            case 12:
                return !MaterialDynamicColors.b((DynamicScheme) obj) ? 30.0d : 90.0d;
            case 13:
                return ((DynamicScheme) obj).secondaryPalette;
            case 14:
                return (double) ((DynamicScheme) obj).secondaryPalette.getKeyColor().getTone();
            case 15:
                return ((DynamicScheme) obj).neutralPalette;
            case 16:
                return !((DynamicScheme) obj).isDark ? 96.0d : 10.0d;
            case 17:
                return ((DynamicScheme) obj).secondaryPalette;
            case 18: {
                DynamicScheme dynamicScheme2 = (DynamicScheme) obj;
                boolean isDark = dynamicScheme2.isDark;
                // The starting tone is 30 in dark schemes and 90 in light ones. It is also the
                // result when the variant is not monochrome and MaterialDynamicColors.a is false.
                double tone = isDark ? 30.0d : 90.0d;
                Double result;
                // Monochrome is checked first and gives 30 for dark or 85 for light, without
                // consulting the palettes.
                if (dynamicScheme2.variant == Variant.MONOCHROME) {
                    result = isDark ? 30.0d : 85.0d;
                } else if (!MaterialDynamicColors.a(dynamicScheme2)) {
                    result = tone;
                } else {
                    double hue = dynamicScheme2.secondaryPalette.getHue();
                    double chroma = dynamicScheme2.secondaryPalette.getChroma();
                    boolean darkScheme = dynamicScheme2.isDark;
                    Hct closest = Hct.from(hue, chroma, tone);
                    // Step the tone until the requested chroma is reached or stops improving.
                    if (closest.getChroma() < chroma) {
                        double maxChroma = closest.getChroma();
                        while (closest.getChroma() < chroma) {
                            // Light schemes step toward darker tones and dark schemes toward
                            // lighter ones, one unit per pass; a light scheme starting at 90 tries
                            // 89, then 88, and so on.
                            tone += !darkScheme ? -1.0d : 1.0d;
                            Hct candidate = Hct.from(hue, chroma, tone);
                            // The search stops when a candidate's chroma drops below the highest
                            // chroma seen so far, or when it lands within 0.4 of the requested
                            // chroma.
                            if (maxChroma > candidate.getChroma() || Math.abs(candidate.getChroma() - chroma) < 0.4d) {
                                break;
                            }
                            if (Math.abs(candidate.getChroma() - chroma) < Math.abs(closest.getChroma() - chroma)) {
                                closest = candidate;
                            }
                            maxChroma = Math.max(maxChroma, candidate.getChroma());
                        }
                    }
                    // The tone reached when the loop stops is looked up in the secondary palette
                    // and passed, with the scheme, to MaterialDynamicColors.c.
                    result = MaterialDynamicColors.c(dynamicScheme2.secondaryPalette.getHct(tone), dynamicScheme2);
                }
                return result;
            }
            case 19:
                return ((DynamicScheme) obj).neutralPalette;
            case 20:
                return ((DynamicScheme) obj).tertiaryPalette;
            case 21:
                return !MaterialDynamicColors.b((DynamicScheme) obj) ? 10.0d : 100.0d;
            case 22:
                return ((DynamicScheme) obj).tertiaryPalette;
            case 23:
                return (double) ((DynamicScheme) obj).tertiaryPalette.getKeyColor().getTone();
            case 24:
                return ((DynamicScheme) obj).neutralPalette;
            default:
                double d = 0.0d;
                switch (index) {
                    case 25:
                        // d starts at 0, so index 25 gives 100 in dark schemes and 0 in light
                        // ones.
                        if (((DynamicScheme) obj).isDark) {
                            d = 100.0d;
                        }
                        return d;
                    case 26:
                        // This value is a ratio rather than a tone: 0.2 for dark schemes and 0.12
                        // for light ones.
                        return ((DynamicScheme) obj).isDark ? 0.2d : 0.12d;
                    case 27:
                        return !((DynamicScheme) obj).isDark ? 90.0d : 10.0d;
                    case 28:
                        return ((DynamicScheme) obj).primaryPalette;
                    default:
                        DynamicScheme dynamicScheme3 = (DynamicScheme) obj;
                        // When MaterialDynamicColors.a holds, the value comes from c applied to
                        // the scheme's source color. Otherwise monochrome gives 85 for dark and 25
                        // for light, and every other variant gives 30 for dark and 90 for light.
                        Object objValueOf2 = Double.valueOf(MaterialDynamicColors.a(dynamicScheme3) ? MaterialDynamicColors.c(dynamicScheme3.sourceColorHct, dynamicScheme3) : dynamicScheme3.variant == Variant.MONOCHROME ? !dynamicScheme3.isDark ? 25.0d : 85.0d : dynamicScheme3.isDark ? 30.0d : 90.0d);
                        return objValueOf2;
                }
        }
    }
}
