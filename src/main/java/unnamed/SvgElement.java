/*
 * SVG group element holding four lengths, whose format is the tag name "svg".
 */
package unnamed;

public final class SvgElement extends SvgGroupElement {

    public SvgLength first;
    public SvgLength second;
    public SvgLength third;
    public SvgLength fourth;

    @Override
    public final String format() {
        return "svg";
    }
}
