/*
 * Lets a native ad report menu events, visibility changes and dismissal, all optional, and
 * requires it to build its view holder.
 */
package unnamed;

public interface AdEventListener {
    default void onEvent(MenuDialogTag nativeAdsMenuDialogTag) {
    }

    default void onVisibilityChanged(boolean visible) {
    }

    default void onDismissed() {
    }

    AdViewHolder createView(NativeViewProvider nativeViewProvider);
}
