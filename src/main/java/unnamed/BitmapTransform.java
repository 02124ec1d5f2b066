/*
 * Transforms a bitmap by a float amount, with reset and teardown hooks.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapTransform {
   Bitmap process(Bitmap bitmap, float value);

   void reset();

   void destroy();
}
