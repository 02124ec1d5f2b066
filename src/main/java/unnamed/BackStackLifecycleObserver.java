/*
 * Ties a back-stack listener to the hosting activity's lifecycle and updates two static flags on
 * start and stop. The listener is added to the activity's fragment manager at ON_CREATE and
 * removed at ON_DESTROY, so it only hears back-stack changes between those two events.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import ru.melronia.tiktok.downloader.mvvm.main.activity.presentation.MainActivity;

public final class BackStackLifecycleObserver implements LifecycleObserver {
    public final MainActivity activity;
    public final Navigator navigator;
    public final int containerId;
    /**
     * Starts as MainFragment and is not final, so it can be replaced after construction; onStart
     * compares against whatever it holds then.
     */
    public Class targetClass;

    public final BackStackChangeListener backStackListener;

    /**
     * Static, so every instance shares these flags and the most recent start or stop of any
     * instance decides their values.
     */
    public static boolean isMainVisible = true;
    public static boolean wasStopped = true;

    public BackStackLifecycleObserver(MainActivity activity, Navigator navigator, int container) {
        super();
        this.activity = activity;
        this.navigator = navigator;
        this.containerId = container;
        this.targetClass = MainFragment.class;
        this.backStackListener = new BackStackChangeListener(this, 0);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onCreate() {
        this.activity.getSupportFragmentManager().addOnBackStackChangedListener(this.backStackListener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        this.activity.getSupportFragmentManager().removeOnBackStackChangedListener(this.backStackListener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        // True only when targetClass is some class other than MainFragment; with the constructor's
        // value this gives false.
        isMainVisible = !ResultUtils.areEqual(this.targetClass, MainFragment.class);
        wasStopped = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStop() {
        // Stopping puts both flags back to their initial values.
        isMainVisible = true;
        wasStopped = true;
    }
}
