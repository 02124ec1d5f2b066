/*
 * Routes values from observed streams to the main screen. One class serves many observers, and the
 * case index fixed at construction picks which UI action each incoming value drives. Values arrive
 * as Object and are cast to the type that case expects (Boolean, Integer, String or a domain
 * object), so wiring an observer with the wrong index fails with a ClassCastException. Cases
 * update the bound layouts, show dialogs, launch tasks or move between screens through the
 * fragment's navigator, and any index without a case opens the About screen. Every throwable,
 * checked ones included, is rethrown unchanged.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.imageview.ShapeableImageView;

import eightbitlab.com.blurview.BlurView;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.melronia.tiktok.downloader.R;
import ru.melronia.tiktok.downloader.core.mvvm.base.presentation.activity.BaseViewModelActivity;
import ru.melronia.tiktok.downloader.databinding.LayoutMainBinding;

public final class MainFragmentObserver implements Function1 {
    public final MainFragment fragment;
    /**
     * Selects the branch of invoke that handles each value; it cannot change for the life of the
     * observer.
     */
    public final int caseIndex;

    public MainFragmentObserver(MainFragment mainFragment, int value) {
        this.caseIndex = value;
        this.fragment = mainFragment;
    }

    /**
     * Dispatches on caseIndex. Every branch, early exits included, returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object object) {
        try {
            MainFragment mainFragment = this.fragment;
            switch (this.caseIndex) {
                case 0: {
                    boolean enabled = (Boolean) object;
                    LayoutMainBinding binding = mainFragment.getMainBinding();
                    // Enabling installs a live blur controller over the coordinator; disabling
                    // turns the blur off and paints a solid colorPrimaryVariant background
                    // instead.
                    if (enabled) {
                        binding.blurView.setBackground(null);
                        CoordinatorLayout coordinator = binding.coordinator;
                        BlurView blurView = binding.blurView;
                        // The overlay is colorPrimaryVariant with its alpha replaced by the
                        // alpha_blur_overlay integer resource.
                        int overlayColor = ColorUtils.setAlphaComponent(MaterialColors.getColor(binding.root,
                                R.attr.colorPrimaryVariant),
                                mainFragment.getResources().getInteger(R.integer.alpha_blur_overlay));
                        int currentOverlayColor = blurView.overlayColor;
                        // Replace the current blur controller with one that blurs the coordinator layout
                        LiveBlurController controller = new LiveBlurController(blurView, coordinator, currentOverlayColor);
                        // The old controller is destroyed before the view's field is pointed at
                        // the new one.
                        blurView.blurController.destroy();
                        blurView.blurController = controller;
                        // The new controller starts with the view's previous overlay color and
                        // gets the computed one only at the end, after its clear drawable,
                        // algorithm, radius of 8 and auto-update are set.
                        controller.frameClearDrawable = coordinator.getBackground();
                        Context context = blurView.getContext();
                        controller.blurAlgorithm = new DefaultBlurAlgorithm(context);
                        controller.blurRadius = 8.0F;
                        controller.setAutoUpdate(true);
                        controller.fixedTransformation = false;
                        controller.setOverlayColor(overlayColor);
                    } else {
                        binding.blurView.blurController.disableBlur();
                        binding.blurView.setBackgroundColor(MaterialColors.getColor(binding.root, R.attr.colorPrimaryVariant));
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    boolean running = (Boolean) object;
                    LoopingIconAnimation animation = mainFragment.loadingAnimation;
                    AnimatedVectorDrawableCompat drawable = animation.drawable;
                    boolean wasRunning = animation.running;
                    // Only transitions act, so repeating the same value does nothing. Starting
                    // calls start() and then registers the loop callback. Stopping only clears the
                    // running flag and never calls stop on the drawable.
                    if (wasRunning && !running) {
                        animation.running = false;
                    } else if (!wasRunning && running) {
                        animation.running = true;
                        drawable.start();
                        drawable.registerAnimationCallback(animation.loopCallback);
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    // true shows page 1 and false shows page 0, with a smooth scroll.
                    int page = ((Boolean) object).booleanValue() ? 1 : 0;
                    mainFragment.getPagerBinding().viewPager.setCurrentItem(page, true);
                    return Unit.INSTANCE;
                }
                case 3: {
                    int count = (Integer) object;
                    mainFragment.getMainBinding().primaryBadge.setCount(count);
                    return Unit.INSTANCE;
                }
                case 4: {
                    boolean visible = (Boolean) object;
                    // The visibility cases map false to GONE, so hidden badges and panels take no
                    // layout space.
                    mainFragment.getMainBinding().primaryBadge.setVisibility(visible ? View.VISIBLE : View.GONE);
                    return Unit.INSTANCE;
                }
                case 5: {
                    int count = (Integer) object;
                    mainFragment.getMainBinding().secondaryBadge.setCount(count);
                    return Unit.INSTANCE;
                }
                case 6: {
                    boolean visible = (Boolean) object;
                    mainFragment.getMainBinding().secondaryBadge.setVisibility(visible ? View.VISIBLE : View.GONE);
                    return Unit.INSTANCE;
                }
                case 7: {
                    String text = (String) object;
                    try {
                        Context context = mainFragment.requireContext();
                        // The text is placed on the clipboard as plain-text clip data with a null
                        // label.
                        Object systemService = context.getSystemService("clipboard");
                        ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText(null, text));
                    } catch (SecurityException e) {
                        // clipboard access may be denied
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    // Cases 8 and 9 wrap the value in an IndexedTask with the fragment and launch
                    // it through the fragment's launcher.
                    String link = (String) object;
                    ((ActionLauncher) mainFragment.launcher.getValue()).launch(new IndexedTask(21, mainFragment, link));
                    return Unit.INSTANCE;
                }
                case 9: {
                    PendingDownload download = (PendingDownload) object;
                    ((ActionLauncher) mainFragment.launcher.getValue()).launch(new IndexedTask(20, mainFragment, download));
                    return Unit.INSTANCE;
                }
                case 10: {
                    // Cases 10 and 12 only show a string resource message and ignore the incoming
                    // value.
                    mainFragment.showMessage(R.string.error_read_write_permissions);
                    return Unit.INSTANCE;
                }
                case 11: {
                    Context context = mainFragment.requireContext();
                    ExternalScreens.open(context);
                    return Unit.INSTANCE;
                }
                case 12: {
                    mainFragment.showMessage(R.string.error_no_link_in_clipboard_message);
                    return Unit.INSTANCE;
                }
                case 13: {
                    PendingDownload download = (PendingDownload) object;
                    Context context = mainFragment.requireContext();
                    // The confirmation dialog receives a callback that carries the download.
                    IndexedCallback callback = new IndexedCallback(8, mainFragment, download);
                    new ConfirmationDialog(context, callback).show();
                    return Unit.INSTANCE;
                }
                case 14: {
                    boolean visible = (Boolean) object;
                    mainFragment.getMainBinding().topPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
                    return Unit.INSTANCE;
                }
                case 15: {
                    boolean visible = (Boolean) object;
                    mainFragment.getMainBinding().hintPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
                    return Unit.INSTANCE;
                }
                case 16: {
                    String url = (String) object;
                    RouterExtensions.open((Router) mainFragment.router.getValue(), url);
                    return Unit.INSTANCE;
                }
                case 17: {
                    PremiumOfferOptions options = (PremiumOfferOptions) object;
                    FragmentActivity fragmentActivity = mainFragment.getActivity();
                    // Without an activity or its fragment manager, the offer is dropped without
                    // any message.
                    if (fragmentActivity == null) {
                        return Unit.INSTANCE;
                    }
                    FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
                    if (fragmentManager == null) {
                        return Unit.INSTANCE;
                    }
                    boolean chooseDownloadLocationVisible = options.chooseDownloadLocationVisible;
                    boolean downloadedMediaVisible = options.downloadedMediaVisible;
                    boolean collectionDownloadModeVisible = options.collectionDownloadModeVisible;
                    FreePremiumOfferDialog dialog = new FreePremiumOfferDialog();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("ARG_CHOOSE_DOWNLOAD_LOCATION_VISIBLE", chooseDownloadLocationVisible);
                    bundle.putBoolean("ARG_DOWNLOADED_MEDIA_VISIBLE", downloadedMediaVisible);
                    bundle.putBoolean("ARG_COLLECTION_DOWNLOAD_MODE_VISIBLE", collectionDownloadModeVisible);
                    dialog.setArguments(bundle);
                    // The tag check stops a second offer sheet from opening while one is already
                    // registered; in that case the dialog built above is discarded.
                    if (fragmentManager.findFragmentByTag("FreePremiumOfferBottomSheetDialog") == null) {
                        dialog.show(fragmentManager, "FreePremiumOfferBottomSheetDialog");
                    }
                    return Unit.INSTANCE;
                }
                case 18: {
                    ScreenNavigator navigator = mainFragment.navigator;
                    // Premium opens as a modal, while settings, downloads, progress, media info
                    // and About go through open with the same argument of 12.
                    ScreenNavigator.openModal(navigator, new PremiumFragment());
                    return Unit.INSTANCE;
                }
                case 19: {
                    ScreenNavigator navigator = mainFragment.navigator;
                    ScreenNavigator.open(navigator, new SettingsFragment(), 12);
                    return Unit.INSTANCE;
                }
                case 20: {
                    ScreenNavigator navigator = mainFragment.navigator;
                    ScreenNavigator.open(navigator, new DownloadsFragment(), 12);
                    return Unit.INSTANCE;
                }
                case 21: {
                    boolean value = (Boolean) object;
                    LottieAnimationView lottieView = mainFragment.getMainBinding().lottieView;
                    // Both toggle cases post the work to the view's message queue instead of
                    // running it at once. They differ only in which LottieToggleTask constructor,
                    // by argument order, they call.
                    lottieView.post(new LottieToggleTask(lottieView, value));
                    return Unit.INSTANCE;
                }
                case 22: {
                    boolean value = (Boolean) object;
                    LottieAnimationView lottieView = mainFragment.getMainBinding().lottieView;
                    lottieView.post(new LottieToggleTask(value, lottieView));
                    return Unit.INSTANCE;
                }
                case 23: {
                    String url = (String) object;
                    // An empty URL clears the avatar; a non-empty one is loaded from its cache
                    // file or downloaded into it.
                    if (url.length() > 0) {
                        ShapeableImageView imageView = mainFragment.getHeaderBinding().avatarImage;
                        if (url.length() > 0) {
                            Context context = imageView.getContext();
                            File filesDir = context.getFilesDir();
                            int hashCode = url.hashCode();
                            // The picture is cached under files/pictures/<hash of the url>
                            String path = filesDir + "/pictures/" + hashCode;
                            // "abc".hashCode() is 96354, so that URL maps to files/pictures/96354;
                            // negative hash codes give file names that start with a minus sign.
                            File file = new File(path);
                            // A cached file counts only when it exists and is non-empty, so an
                            // existing but empty file is downloaded again.
                            if (file.exists() && file.length() > 0L) {
                                ImageViewLoader.loadFile(imageView, file, null, null);
                            } else {
                                // Missing parent directories and an empty file are created first.
                                // createNewFile may throw IOException, which the outer catch
                                // rethrows unchanged.
                                if (!file.exists()) {
                                    File parentFile = file.getParentFile();
                                    if (parentFile != null) {
                                        if (!parentFile.exists()) {
                                            parentFile.mkdirs();
                                        }
                                        file.createNewFile();
                                    }
                                }
                                FileCachingTarget target = new FileCachingTarget(imageView, file);
                                imageView.setTag(target);
                                // Glide's own disk cache is off for this request; the bitmap is
                                // center-cropped and delivered to the file target stored in the
                                // view's tag.
                                ImageRequestBuilder request = (ImageRequestBuilder) ((ImageRequestBuilder) Glide.with(imageView.getContext())
                                        .as(Bitmap.class).apply(ImageRequestOptions.BITMAP_DECODE).load(url)
                                        .diskCacheStrategy(CacheStrategy.NONE)).centerCrop();
                                request.into(target, request);
                            }
                        }
                    } else {
                        mainFragment.getHeaderBinding().avatarImage.setImageDrawable(null);
                    }
                    return Unit.INSTANCE;
                }
                case 24: {
                    boolean visible = (Boolean) object;
                    ScreenNavigator navigator = mainFragment.navigator;
                    BaseViewModelActivity activity = (BaseViewModelActivity) navigator;
                    // Checks whether a ProgressFragment is the screen in the activity's container.
                    // Repeated true values therefore never stack a second progress screen, and
                    // false closes a screen only when it is the progress one.
                    Fragment current = activity.getFragmentLocator().find(activity.getContainerId());
                    Class currentClass = current != null ? current.getClass() : null;
                    boolean showing = ProgressFragment.class.equals(currentClass);
                    if (visible) {
                        if (!showing) {
                            ScreenNavigator.open(mainFragment.navigator, new ProgressFragment(), 12);
                        }
                    } else if (showing) {
                        ((BaseViewModelActivity) mainFragment.navigator).closeScreen();
                    }
                    return Unit.INSTANCE;
                }
                case 25: {
                    String name = (String) object;
                    mainFragment.getHeaderBinding().nameText.setText(name);
                    return Unit.INSTANCE;
                }
                case 26: {
                    boolean visible = (Boolean) object;
                    mainFragment.getMainBinding().footerPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
                    return Unit.INSTANCE;
                }
                case 27: {
                    ScreenNavigator navigator = mainFragment.navigator;
                    ((BaseViewModelActivity) navigator).closeScreen();
                    return Unit.INSTANCE;
                }
                case 28: {
                    MediaInfo mediaInfo = (MediaInfo) object;
                    ScreenNavigator navigator = mainFragment.navigator;
                    Fragment fragment = new MediaInfoFragment();
                    Bundle bundle = new Bundle();
                    // The media info is passed as a Serializable argument under ARG_MEDIA_INFO.
                    bundle.putSerializable("ARG_MEDIA_INFO", mediaInfo);
                    fragment.setArguments(bundle);
                    ScreenNavigator.open(navigator, fragment, 12);
                    return Unit.INSTANCE;
                }
            }
            // Any caseIndex not matched above, such as 29, opens the About screen.
            ScreenNavigator navigator = mainFragment.navigator;
            ScreenNavigator.open(navigator, new AboutFragment(), 12);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Checked exceptions, such as the IOException from createNewFile, leave invoke
            // unwrapped even though invoke declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from File.createNewFile) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
