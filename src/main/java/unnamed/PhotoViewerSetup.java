/*
 * Sets up photo items in a media viewer, and kind chooses the step. Kind 0 takes an item view
 * holder, binds its photo layout, and registers a bind callback carrying a second instance of this
 * class plus a recycle callback. Any other kind takes a view and installs pinch and gesture zoom
 * handling on it. Both paths return Unit, which lets the class serve as a Kotlin function.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.melronia.tiktok.downloader.databinding.ItemMediaViewerPhotoBinding;

public final class PhotoViewerSetup implements Function1 {
    public final FragmentActivity activity;
    public final int kind;

    public PhotoViewerSetup(FragmentActivity fragmentActivity, int kind) {
        this.kind = kind;
        this.activity = fragmentActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                ItemViewHolder itemViewHolder = (ItemViewHolder) obj;
                itemViewHolder.getClass();
                ItemMediaViewerPhotoBinding itemMediaViewerPhotoBindingBind = ItemMediaViewerPhotoBinding.bind(itemViewHolder.itemView);
                // Kind 1 sends any later invoke call on this instance down the zoom branch, which
                // expects a View.
                PhotoViewerSetup photoSetup = new PhotoViewerSetup(activity, 1);
                itemViewHolder.addBindCallback(new ViewerBindCallback(itemMediaViewerPhotoBindingBind, photoSetup, itemViewHolder, 4));
                MediaViewerPartsKt.onViewRecycled(itemViewHolder, new BindingCallback(itemMediaViewerPhotoBindingBind, 24));
                break;
            default:
                View view = (View) obj;
                view.getClass();
                ZoomCallback zoomCallback = new ZoomCallback(2, false);
                zoomCallback.activity = this.activity;
                ZoomConfig zoomConfig = new ZoomConfig();
                zoomConfig.active = false;
                OvershootInterpolator interpolator = new OvershootInterpolator();
                ZoomTouchListener touchListener = new ZoomTouchListener();
                // The touch listener starts in mode 0 at scale 1.0, with fresh points and size,
                // before its detectors are attached.
                touchListener.mode = 0;
                ZoomGestureListener gestureListener = new ZoomGestureListener(touchListener);
                touchListener.scale = 1.0F;
                touchListener.startPoint = new PointF();
                touchListener.midPoint = new PointF();
                touchListener.size = new Point();
                touchListener.scaling = false;
                // resetRunnable is a method reference, so running it later calls reset on this
                // same listener.
                touchListener.resetRunnable = touchListener::reset;
                touchListener.callback = zoomCallback;
                touchListener.view = view;
                touchListener.config = zoomConfig;
                touchListener.interpolator = interpolator;
                // The listener handles scale gestures itself, while other gestures go to
                // gestureListener, which holds the listener.
                touchListener.scaleDetector = new ScaleGestureDetector(view.getContext(), touchListener);
                touchListener.gestureDetector = new GestureDetector(view.getContext(), gestureListener);
                // Installed last, after every field is set, so no touch reaches a half-built
                // listener.
                view.setOnTouchListener(touchListener);
                break;
        }
        return Unit.INSTANCE;
    }
}
