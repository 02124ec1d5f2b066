/*
 * Checks parsed values against a rule chosen by kind. The list form accepts any list with at least
 * one element, whatever the kind. The value form switches on kind: most kinds require a
 * non-negative Long, some a Double within [0, 1], kind 12 a Long from 0 to 99, kinds 25 and 26 a
 * non-empty String, and kind 28 a String matching an identifier pattern. The value is cast to the
 * type its kind expects, so a mismatched type throws ClassCastException.
 */
package unnamed;

import com.yandex.div.core.downloader.DivDownloader;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ParsingValidatorsKt;
import com.yandex.div.internal.parser.ValueValidator;

import java.util.List;

public final class NonNegativeValidator implements ListValidator, ValueValidator, DivDownloader {

    public final int kind;

    public NonNegativeValidator(int kind) {
        this.kind = kind;
    }

    /**
     * Every kind applies the same test: size 1 or more is valid, an empty list is not, and a null
     * list throws NullPointerException.
     */
    @Override
    public boolean isValid(List list) {
        boolean result = false;
        List value;
        switch (this.kind) {
            case 0:
                value = list;
                boolean hasItem = true;
                if (value.size() >= 1) {
                    result = hasItem;
                }
                return result;
            case 8:
                value = list;
                boolean hasEntry = true;
                if (value.size() >= 1) {
                    result = hasEntry;
                }
                return result;
            case 9:
                value = list;
                boolean hasElement = true;
                if (value.size() >= 1) {
                    result = hasElement;
                }
                return result;
            default:
                value = list;
                boolean notEmpty = true;
                if (value.size() >= 1) {
                    result = notEmpty;
                }
                return result;
        }
    }

    @Override
    public boolean isValid(Object value) {
        switch (this.kind) {
            case 1:
                return ((Long) value).longValue() >= 0;
            case 2:
                return ((Long) value).longValue() >= 0;
            case 3:
                return ((Long) value).longValue() >= 0;
            case 4:
                return ((Long) value).longValue() >= 0;
            case 5:
                double doubleValue5 = ((Double) value).doubleValue();
                // The nested ternaries turn comparisons with 0 and 1 into -1/0/1 signs. NaN fails
                // the first test because it is neither greater than nor equal to 0, so it is
                // rejected. Examples: 0.0, 0.5 and 1.0 pass; 1.5 and -0.1 fail.
                return ((doubleValue5 > 0) ? 1 : ((doubleValue5 == 0) ? 0 : -1)) >= 0
                        && ((doubleValue5 > 1) ? 1 : ((doubleValue5 == 1) ? 0 : -1)) <= 0;
            case 6:
                return ((Long) value).longValue() >= 0;
            case 7:
                return ((Long) value).longValue() >= 0;
            case 10:
                return ((Long) value).longValue() >= 0;
            case 11:
                return ((Long) value).longValue() >= 0;
            case 12:
                long longValue12 = ((Long) value).longValue();
                // The upper bound is exclusive: 99 passes, 100 fails.
                return longValue12 >= 0 && longValue12 < 100;
            case 14:
                return ((Long) value).longValue() >= 0;
            case 15:
                return ((Long) value).longValue() >= 0;
            case 16:
                return ((Long) value).longValue() >= 0;
            case 17:
                return ((Long) value).longValue() >= 0;
            case 18:
                return ((Long) value).longValue() >= 0;
            case 19:
                return ((Long) value).longValue() >= 0;
            case 20:
                double doubleValue20 = ((Double) value).doubleValue();
                return ((doubleValue20 > 0) ? 1 : ((doubleValue20 == 0) ? 0 : -1)) >= 0
                        && ((doubleValue20 > 1) ? 1 : ((doubleValue20 == 1) ? 0 : -1)) <= 0;
            case 21:
                return ((Long) value).longValue() >= 0;
            case 22:
                return ((Long) value).longValue() >= 0;
            case 23:
                return ((Long) value).longValue() >= 0;
            case 25:
                // Only the empty string fails; a single space has length 1 and passes.
                return ((String) value).length() >= 1;
            case 26:
                return ((String) value).length() >= 1;
            case 27:
                return ((Long) value).longValue() >= 0;
            case 28:
                // Accepts a letter or underscore followed by letters, digits or underscores: "_a1"
                // passes, while "1a" and the empty string fail.
                return ParsingValidatorsKt.doesMatch((String) value, "^[a-zA-Z_][a-zA-Z0-9_]*$");
            default:
                // The default covers kinds 0, 8, 9, 13, 24 and any unlisted number, applying the
                // same [0, 1] Double range as kinds 5 and 20.
                double doubleValue = ((Double) value).doubleValue();
                return ((doubleValue > 0) ? 1 : ((doubleValue == 0) ? 0 : -1)) >= 0
                        && ((doubleValue > 1) ? 1 : ((doubleValue == 1) ? 0 : -1)) <= 0;
        }
    }
}
