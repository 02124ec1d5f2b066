/*
 * Hands the running application to code that has no Context, failing fast if onCreate has not run
 * yet, and checks whether a content uri can be opened for reading.
 */
package unnamed;

import ru.melronia.tiktok.downloader.main.App;

/**
 * Static access to the application for code that has no context of its own. Its callers use
 * four names for the same getter.
 */
public final class AppHolder {

    private AppHolder() {
    }

    public static App getApp() {
        return App.requireInstance();
    }

    public static App get() {
        return getApp();
    }

    public static App getSafe() {
        return getApp();
    }

    public static App getInstance() {
        return getApp();
    }

    /** Whether the content at the uri can be opened for reading. */
    public static boolean uriExists(android.content.Context context, android.net.Uri uri) {
        // A successful open shows the uri is readable. try-with-resources closes the descriptor at
        // once, and any failure, such as a missing file or a denied permission, returns false.
        try (android.os.ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(uri, "r")) {
            return fd != null;
        } catch (Exception e) {
            return false;
        }
    }
}
