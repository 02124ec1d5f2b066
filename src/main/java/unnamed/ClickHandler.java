package unnamed;

import android.view.View;

/**
 * Sends a view click to one of two handler methods, chosen by the action code fixed at
 * construction.
 */
public final class ClickHandler implements View.OnClickListener {
    public final com.zmaticoo.sdk.flow.components.banner.h bannerHandler;
    public final int action;

    public ClickHandler(com.zmaticoo.sdk.flow.components.banner.h bannerHandler, int action) {
        this.action = action;
        this.bannerHandler = bannerHandler;
    }

    @Override
    public void onClick(View view) {
        // Action 0 calls a, and every other value, negative ones included, falls through to b.
        switch (action) {
            case 0:
                bannerHandler.a(view);
                break;
            default:
                bannerHandler.b(view);
                break;
        }
    }
}
