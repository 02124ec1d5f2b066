/*
 * Shows something using the Activity passed to show.
 */
package unnamed;

import android.app.Activity;

public interface AdShowable {
    void show(Activity activity);
}
