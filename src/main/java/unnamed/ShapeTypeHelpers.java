/*
 * Shared type helper built from the first ShapeType constant and the shape-type check.
 */
package unnamed;

import com.yandex.div.internal.parser.TypeHelper;

public abstract class ShapeTypeHelpers {
    public static final TypeHelper SHAPE_TYPE_HELPER = TypeHelper.Companion_2.from(ArrayUtils.first(ShapeType.values()), ValueConverters.SHAPE_TYPE_CHECK);
}
