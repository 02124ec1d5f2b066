/*
 * Runs one deferred action against a single target object given at construction, with taskType
 * picking the action when run is called. Values 0 to 28 each have their own case, and any other
 * value takes the default branch. Each case casts target to the class it expects, so taskType and
 * target must be paired correctly or run throws ClassCastException. Most cases forward to one
 * method on the target's class. A few carry their own logic: opening the app's store listing,
 * tearing down video surfaces, and clearing a VAST controller.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.HandlerThread;
import android.view.Surface;
import android.widget.Toast;

import androidx.compose.material.ripple.RippleHostView;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.room.RoomTrackingLiveData;
import androidx.room.RoomTrackingLiveData$observer$1;

import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.material.textfield.TextInputLayout;
import com.inmobi.media.Sn;
import com.ironsource.adapters.smaato.banner.SmaatoBannerAdapter;
import com.ironsource.adapters.smaato.interstitial.SmaatoInterstitialAdapter;
import com.ironsource.adapters.smaato.rewardedvideo.SmaatoRewardedVideoAdapter;
import com.mbridge.msdk.config.component.style.StyleCpt;
import com.smaato.sdk.rewarded.model.csm.RewardedCsmAdLoader;
import com.smaato.sdk.rewarded.view.RewardedAdDelegate;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;
import com.smaato.sdk.video.vast.widget.element.VastElementView;
import com.unity3d.ads.InitializationListener;
import com.unity3d.ads.core.domain.InternalLoadListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.banners.view.ScarBannerContainer;
import com.unity3d.services.core.properties.SdkProperties;
import com.vungle.ads.internal.session.UnclosedAdDetector;
import com.yandex.div.core.view2.errors.VariableMonitorView;

import java.util.concurrent.CopyOnWriteArrayList;

import ru.melronia.tiktok.downloader.R;

public final class TaskDispatcher implements Runnable {
    /**
     * Selects the case in run; values outside 0 to 28 fall to the default branch.
     */
    public final int taskType;
    /**
     * Receiver of the action; the class it must have depends on taskType.
     */
    public final Object target;

    public TaskDispatcher(Object obj, int i) {
        this.taskType = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.taskType;
        Object obj = this.target;

        switch (i) {
            case 0:
                AppStoreFragment fragment = (AppStoreFragment) obj;

                // google play market(app store)
                Context context = fragment.getContext();
                // A fragment that is not attached to a context returns null here, and then nothing
                // is launched.
                if (context == null) return;

                // Tries the market: URI first, and if startActivity throws, tries the https store
                // page for the same package name. If that also fails, a long toast with the error
                // string is shown using the application context, since the fragment's context has
                // already failed twice.
                try {
                    context.startActivity(new Intent(
                                    "android.intent.action.VIEW",
                                    Uri.parse("market://details?id=" + context.getPackageName())
                            )
                    );
                } catch (Exception e) {
                    try {
                        context.startActivity(new Intent(
                                        "android.intent.action.VIEW",
                                        Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())
                                )
                        );
                    } catch (Throwable th) {
                        String string = AppHolder.getInstance().getApplicationContext().getString(R.string.error);
                        Toast.makeText(AppHolder.getInstance().getApplicationContext(), string, Toast.LENGTH_LONG).show();
                    }
                }
                return;

            case 1:
                // The worker is reached through its callback, and the new WorkerTask with code 5
                // runs on the worker's own executor, not on the thread running this task.
                Worker worker = ((WorkerCallback) obj).worker;

                worker.executor.execute(new WorkerTask(worker, 5));
                return;

            case 2:
                RewardedAdDelegate.n((RewardedAdDelegate) obj);
                return;

            case 3:
                RewardedAdHolder holder = (RewardedAdHolder) obj;
                // The holder's rewardedAd must be non-null here, or run throws
                // NullPointerException.
                holder.rewardedAd.rewardedAdDelegate.showAd();

                return;

            case 4:
                RewardedCsmAdLoader loader = (RewardedCsmAdLoader) obj;

                loader.loadAd();
                return;

            case 5:
                RichMediaAdContentView.h((RichMediaAdContentView) obj);
                return;

            case 6:
                ((RichMediaWebView) obj).destroy();
                return;

            case 7:
                RippleHostView.a((RippleHostView) obj);
                return;

            case 8:
                RoomTrackingLiveData$observer$1.a((RoomTrackingLiveData) obj);
                return;

            case 9:
                ((HandlerThread) obj).quit();
                return;

            case 10:
                ScarBannerContainer.a((ScarBannerContainer) obj);
                return;

            case 11:
                SdkProperties.e((InitializationListener) obj);
                return;

            case 12:
                ShowOperationState.a((ShowOperationState) obj);
                return;

            case 13:
                SmaatoBannerAdapter.b((SmaatoBannerAdapter) obj);
                return;

            case 14:
                SmaatoInterstitialAdapter.b((SmaatoInterstitialAdapter) obj);
                return;

            case 15:
                SmaatoRewardedVideoAdapter.a((SmaatoRewardedVideoAdapter) obj);
                return;

            case 16:
                Sn.c((Sn) obj);
                return;

            case 17:
                VideoSurfaceHolder videoHolder = (VideoSurfaceHolder) obj;
                Surface surface = videoHolder.surface;

                // The surface is detached from every listener's player before it is released, so
                // no player keeps an output that is about to become invalid. Iterating a
                // CopyOnWriteArrayList walks a snapshot, so listeners added during the loop are
                // not visited.
                if (surface != null) {
                    CopyOnWriteArrayList<VideoComponentListener> videoComponents = videoHolder.videoListeners;

                    for (VideoComponentListener videoComponent : videoComponents) {
                        videoComponent.player.setVideoOutput(null);
                    }
                }

                SurfaceTexture surfaceTexture = videoHolder.surfaceTexture;

                if (surfaceTexture != null) {
                    // The texture is released before the surface that was built on it.
                    surfaceTexture.release();
                }

                if (surface != null) {
                    surface.release();
                }

                // Both fields are nulled even if they were already null, so a second run finds
                // nothing to detach or release.
                videoHolder.surfaceTexture = null;
                videoHolder.surface = null;

                return;

            case 18:
                SphericalGLSurfaceView.a((SphericalGLSurfaceView) obj);
                return;

            case 19:
                com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView glView = (com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView) obj;
                Surface surface2 = glView.i;

                // Same teardown for the older player's spherical view. Listeners are told the
                // surface is destroyed while it is still valid, and only then are the texture and
                // surface released and both references cleared.
                if (surface2 != null) {
                    CopyOnWriteArrayList<com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView.VideoSurfaceListener> listeners = glView.b;

                    for (com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView.VideoSurfaceListener listener : listeners) {
                        listener.onVideoSurfaceDestroyed(surface2);
                    }
                }

                SurfaceTexture surfaceTexture2 = glView.h;

                if (surfaceTexture2 != null) {
                    surfaceTexture2.release();
                }

                if (surface2 != null) {
                    surface2.release();
                }

                glView.h = null;
                glView.i = null;

                return;

            case 20:
                int i2 = SsMediaSource.B;
                ((SsMediaSource) obj).j();
                return;

            case 21:
                StyleCpt.g((StyleCpt) obj);
                return;

            case 22:
                StyledPlayerControlView controlView = (StyledPlayerControlView) obj;

                int i5 = StyledPlayerControlView.DEFAULT_SHOW_TIMEOUT_MS;

                controlView.j();
                return;

            case 23:
                TextInputLayout inputLayout = (TextInputLayout) obj;

                inputLayout.e.requestLayout();
                return;

            case 24:
                UnclosedAdDetector.c((UnclosedAdDetector) obj);
                return;

            case 25:
                UnityAdsImplementation.b((InternalLoadListener) obj);
                return;

            case 26:
                VariableMonitorView.a((VariableMonitorView) obj);
                return;

            case 27:
                VastElementPresenterImpl.c((VastElementPresenterImpl) obj);
                return;

            case 28:
                VastElementView.e((VastElementView) obj);
                return;

            // Any other type treats target as a VastAdHolder. It calls t on the controller when
            // one is present and always clears the reference, so a second run calls nothing.
            default:
                VastAdHolder adHolder = (VastAdHolder) obj;
                io.bidmachine.iab.vast.activity.f controller = adHolder.controller;

                if (controller != null) {
                    controller.t();
                }

                adHolder.controller = null;
                return;
        }
    }
}
