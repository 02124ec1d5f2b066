/*
 * Builds, styles and fills one overlay control whose kind is the numeric type fixed at
 * construction. createView picks the view class, resolveStyle picks a default StyleConfig from
 * StyleResources, and bindView sets image or text content; each switches on the same type and
 * mostly on config.style. updateProgress later pushes playback progress into the inherited view,
 * counting up or, for styles ending in "reverse", counting down.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

public final class ContentViewFactory extends ViewFactory {
    /**
     * Codes 0 to 4 have their own branches in createView and resolveStyle, and any other code, 5
     * included, falls to the defaults there; bindView acts only for 0, 2 and 5.
     */
    public final int type;

    public ContentViewFactory(int type, View.OnClickListener clickListener) {
        super(clickListener);
        this.type = type;
    }

    @Override
    public final View createView(Context context, StyleConfig config) {
        // config is read without a null check for types 1 and 4, so callers must pass a non-null
        // config for those types.
        switch (type) {
        case 0:
            return new CircularProgressView(context);

        case 1:
            // Type 1 shows the countdown text view only for style "text"; every other style, null
            // included, gets the circular progress view.
            return "text".equals(config.style) ? new CountdownTextView(context) :
                    new CircularProgressView(context);

        case 2:
            return new TextWidget(context);

        case 3:
            return new ProgressWidget(context);

        case 4:
            if ("text".equals(config.style) || "text-reverse".equals(config.style)) {
                return new CountdownTextView(context);
            }

            // The remaining type 4 styles choose between the two circular classes: "circular" and
            // "circular-reverse" get CircularProgressView, and anything else, null included, gets
            // CircleProgressView.
            return "circular".equals(config.style) || "circular-reverse".equals(config.style) ?
                    new CircularProgressView(context) : new CircleProgressView(context);

        default:
            return new CircularProgressView(context);
        }
    }

    @Override
    public final StyleConfig resolveStyle(Context context, StyleConfig config) {
        // Unlike createView, this method accepts a null config, which leads to the fallback style
        // of each branch.
        switch (type) {
        case 0:
            return StyleResources.resolveSkipStyle(config);

        case 1: {
            // A null config or any style other than "text" yields closeImageStyle.
            return config != null && "text".equals(config.style) ?
                    StyleResources.closeTextStyle : StyleResources.closeImageStyle;
        }

        case 2:
            return StyleResources.ctaStyle;

        case 3:
            return StyleResources.progressStyle;

        case 4: {
            if (config != null) {
                if ("text".equals(config.style) || "text-reverse".equals(config.style)) {
                    return StyleResources.countdownTextStyle;
                }

                if ("circular".equals(config.style) || "circular-reverse".equals(config.style)) {
                    return StyleResources.countdownCircularStyle;
                }
            }
            return StyleResources.countdownDefaultStyle;
        }

        default: {
            StyleConfig localStyleConfig;
            // For "repeatfill", repeatStyle is merged with a fresh StyleConfig in which fill is
            // set to TRUE; any other style returns repeatStyle unmerged.
            if (config != null && "repeatfill".equals(config.style)) {
                StyleConfig temp = new StyleConfig();
                temp.fill = Boolean.TRUE;
                localStyleConfig = StyleResources.repeatStyle.merge(temp);
            } else {
                localStyleConfig = StyleResources.repeatStyle;
            }

            return localStyleConfig;
        }
        }
    }

    @Override
    public void bindView(View targetView, StyleConfig config) {
        switch (type) {
        // The view must be the CircularProgressView that createView builds for this type; one
        // embedded image is used for styles other than "skip" and "skipfill", and the other for
        // those two.
        case 0:
            ((CircularProgressView) targetView).setImage(StyleResources.decodeImage(
                    !"skip".equals(config.style) && !"skipfill".equals(config.style) ?
                            "iVBORw0KGgoAAAANSUhEUgAAAJAAAACQCAYAAADnRuK4AAACY0lEQVR4Ae3aAWRbURTH4YNiKIqggKEYCiiKYQQABQAMARRBAVAADEEBUAAEAADBAMMwBADFADAURXYQoZdoOLie+138PQK4fnmJ5wUAAAAAAAAAAAAAAAAAAAAAAHACrnJ3uWVunpvFuM5zX3Pf99fz4KiL3HNu1+w195A7i3Gc5R5zb81ZvO0/b86CWe6ljafZZpBv4GXu9wdn8UtE761zuxP2sxrRBOLZnngWjznSbXs4g0Z0Sjztz9lFEPe5XT2iIeJp9y2IVW5Xj2iMeJotguYOVIlogHiazYO4ye3qEQ0VT/MfiPUAEZXjafYjDpjl/k41og7x/Ml9inf4MsWIOsSzzV0G40QkHhGJR0Ti6U9E4hGRePoTkXhEJJ7+RCQeEYmnPxGJR0TiqROReOpEJJ46EYmnTkTiqROReMpEJJ4CEYmnQETiKRGReEpEJJ4kIvH0JyLxiEg8/YlIPCIST38iEo+IxEP9ZbA+L6UhHhGJR0T9iUdE4hFRf+IRkXhE1It4RNQQz7bysFFE4rksPLEWkXj2RFQgHhGViUdEZeIRUZl4RFQmHhGViUdEZeIRkXjqRCQeEXUnHhGJR0T9iUdE4hFRf+IRkXhEJJ5uRCQeEYlHROM47x/PpCLa5M7igKf+8Uwuoodc4rp/PJOM6DU3i2DRP57JRjSPYNU/nslGtIxgOXA81YjuIpgPHk8loqtcYjNqPIWInuOAz7l/o8VTiOgldxENER2/Ez0N9vR1llsfOYt1bhZHMc8tc6vcIncd47rJ3edW++ttAAAAAAAAAAAAAAAAAAAAAAAAfOA/5Zwc/aYfb7AAAAAASUVORK5CYII="
                            : "iVBORw0KGgoAAAANSUhEUgAAAJAAAACQCAYAAADnRuK4AAACoklEQVR4Ae3dAUScYRzH8eEQDiEMQxiGIQxhiGEIIQxhGEIIIQxhGEIIQxjMMQxiGEMIQwhABhCCGEEMLh9gMwi65nPau/z4cvAH784bx37z0AAAAAAAAAAAAAAAAAAAAAAAAAAAAAALiOx+llWkqzxXYtpMU0k/4x5tNBGv/RXpq/57v2/7JrNz1NQauVNErjKxql92lQcNdGasDTdJnG1+ggPS64ay89StzAlzSeoIv0puCu87ScJsRpGt+g3TRTcNdOGqZrYtzQSXpZcNdxep5aOKAJ2kpTBXY1fHBwQK0dprkCuxo+ODig1i7TesFdF2k1tXBAE/QjPSqwq+GDgwNq7SwtFdx1mhZTCwc0QZ/TsOCu7TSVHFCHfqX5gruO0pwD6tMovU2Dgrs20sAB9Wk/zdbZ5Xna+D90kVYK7jpPrxxQv76l6YK7dtK0A+rTSVq4v7s8TxvfkT6mQbFdo/QhDRxQnw7Tk4K7DtITB9Sny7RWcNdFWnNA/fqeHhbdNeOA+nSWFu1yQK19SsOCu7bT0AF1fO5klwNqaZReV93lgPq1XHhXBw7oLE1V3eWA+rRYeFcHDuhd2V13nwNyQA5opfAuB9Thedmw/q7b4oA26u+6LQ5oq/6u2+CAztOKXTfhgH6mWbsm5YBGaTMN7JqUAzpKz+xyQO3f/7HLAbV/U88uB9T+HWi7HFDjrxXsckBNvwOzywG1/GLTLgd0nBbsugkH9DVN21XLnX5vjl0OaC/N2lXUXXzeY5cDOkpzdjmg9t9721Vb1Te4d3qORYd33thVWeF/sem0i7OW9/7ZxW7L8x67mE+jlncf28Vm69vX7WI5nV7xV03LdnEdg/Qirab1tJAGdgEAAAAAAAAAAAAAAAAAAAAAAAAAAAAAdPQbak6roi3sq5YAAAAASUVORK5CYII="));
            break;

        case 2:
            ((TextWidget) targetView).setText(!TextUtils.isEmpty(config.text) ? config.text :
                    "Learn more");
            break;

        // Type 5 binds a fixed embedded image and casts to CircularProgressView, which matches the
        // view from createView's default branch.
        case 5:
            ((CircularProgressView) targetView).setImage(StyleResources.decodeImage(
                    "iVBORw0KGgoAAAANSUhEUgAAAJAAAACQCAMAAADQmBKKAAAAw1BMVEUAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAABAcKsgAAAAQXRSTlMAJJeDLG/7//NAr9/Dv6tHGO8cYxRbDFOjS7u3y/d7BNef67PjIHeTz9swj0M401co52vHi3NPp5sQNH9nXzwIhxbEf6oAAAOpSURBVHgB7M5FAcAwAMDAcUYd+9e6Zy2kcAquKUBVVVXVdv3QiIwTzIvoA8Aq+zDLPmD7YPtg+2D7YPtg+2D7YPtg+2D7YPtg+2D7YPtg+2D7sG17OLrxvCSf6N7HR/KJwvupPsD0t2uX28rjABSGN9YNhCO4lnKQ44K73f9Njc+kpQyWtHR9i+c38tbbNMl8AV4r8izxUhneqvBc1RC8VOPZzLoVjF1IaiTgGeuel3jKBa2omQ1aEVuFoBWlfC9qdxL555fWazMoRQL/CNXfAlEkIL1/tOn2+uhrkYDDZ4kuDV+LBHZ8fV+3SGCX9Wy6inzcjwTcOlXueIFvRQL7/DTplPCtSGCvbo8OouBXkcBpRS/wqUjgxKKED0UHg9AVPm00WXQ4CI8NnzaaLDochE6cdglfigQO6NNuAD+KBA65o13Xj6LDQR2TNkP4UFTBQSPaNC3vi4wxDrIGtCnCW+Pq5BNHdA1KVQRAkpKRwfWNaVPH9VlNSgIB8EGbT1xflDbPCIAapSkCoE8phQAIUWoiCAxKMwTAG6U5AqBK6QcBEKYUQQCMKE0QsMtZDQHwHrSrWUc1KDptiMpiBl3mlO4unFtGspeAJmVKSZxtyX+ku9BjRekJ55ql3atX0ULpPLSk1NF/YhwpfXsFLe6VfnLq3uCqUpQelDaZgBZtSmu1W+AONMgo/mKa0hIaZGlTUHvUnOjep78V37D2oM6KK47IvFPvHWdC+UExTSmpd4uZG9XxCkahKKQ+HhOjznPjC21iyg92NEJQkjNpE8JFkhpXUYQaRtDe9a2id4M2Dzqe7FixcDHnmOernlMHt8pPZOp3M3fUsqZDJm16G1zsgXbNDi6Sa1DbiOcr7WoWLrBJaXxhNqZDGBeY0KEMJVU6TCy10Vf1O5lcmw6pGc5ilejQzEHR2qBDI4MzzFJ0WkHZiE69d5ws1KBTFRok6RRfWjhNP+3JdJSZ4I7vBE7QTXFHswst5gZ33YdwxMY9OcZcQ5MlXcztDAc8RtJ0+YE2K4Mu5v/PB45OTbrVodFDnDytqVAOC+6zgFbzHvcyU6Vtv/iVwaaTyI+Gk4HJvYw8NAs1qCC9hnaPA17srQsPFFq8UOoR3sj2eIF0H56ZDQ2eq5WBl7pVnqVXhNfKbzxZ+mMG723qTZ5ExGbwh/U5Pd5U+7Hgo824FD9Us/2Cf2RTk3v0SvlHXEshWl5uJ4M2aYha9SkSyyeiCAJrhl/Tzc3Nzc3Nzc3N7+6ZjDHKAbJeAAAAAElFTkSuQmCC"));
            break;
        }
    }

    // 스타일 이름이 "reverse"로 끝나면 남은 값 기준으로 표시
    public void updateProgress(float percent, int position, int duration) {
        StyleConfig config = this.config;
        if (config != null) {
            String style = config.style;
            // A null style counts as not reverse.
            boolean reverse = style != null && style.endsWith("reverse");

            View view = this.view;
            if (view instanceof CountdownTextView) {
                CountdownTextView textView = (CountdownTextView) view;
                // A zero duration clears the text and skips the remaining-time calculation.
                if (duration == 0) {
                    textView.setText("");
                    return;
                }
                // Reverse shows the time left and forward shows the time elapsed, never below 1:
                // duration 30 with position 12 gives 18 or 12, and position 30 in reverse gives 0,
                // which is raised to 1.
                textView.setRemaining(Math.max(1, reverse ? duration - position : position));
                return;
            }

            if (view instanceof CircularProgressView) {
                CircularProgressView progressView = (CircularProgressView) view;
                if (reverse) {
                    // Reverse passes the percent unchanged with the time left, floored at 1, or 0
                    // when duration is 0; forward passes the complement, so 40 becomes 60, along
                    // with the elapsed position.
                    progressView.setProgress(percent, duration != 0 ? Math.max(1, duration - position) : 0);
                    return;
                }
                progressView.setProgress(100.0F - percent, position);
                return;
            }

            if (view instanceof CircleProgressView) {
                CircleProgressView circleView = (CircleProgressView) view;
                // The circle gets the complement in reverse mode, so 25 percent draws as 75;
                // postInvalidate requests a redraw and may be called off the UI thread.
                circleView.progress = reverse ? 100.0F - percent : percent;
                circleView.postInvalidate();
            }
        }
    }
}
