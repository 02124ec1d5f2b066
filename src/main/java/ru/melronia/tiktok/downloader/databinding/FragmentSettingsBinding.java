/*
 * Binds the settings screen layout to typed view references. inflate loads
 * R.layout.fragment_settings and passes the new root to bind. bind looks up twenty-two children by
 * id in a fixed order and, if every one is present, builds an instance holding the root and
 * nineteen of those children as final fields. Callers may also call bind directly on a view tree
 * they inflated themselves. Each call produces a new instance, and instances share no state beyond
 * the views they reference.
 */
package ru.melronia.tiktok.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.melronia.tiktok.downloader.R;
import ru.melronia.tiktok.downloader.view.settings.SettingsDownloadLocateView;
import ru.melronia.tiktok.downloader.view.settings.SettingsSwitch;
import ru.melronia.tiktok.downloader.view.toolbar.AppToolbar;

import unnamed.Errors;

public final class FragmentSettingsBinding implements ViewBinding {

    /**
     * The layout's root, also returned by getRoot. bind casts the bound view to CoordinatorLayout,
     * so a root of any other class fails with ClassCastException.
     */
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final MaterialButton buttonAdvancedAppearance;
    @NonNull
    public final MaterialButton buttonClearCache;
    @NonNull
    public final MaterialButton buttonClearHistory;
    /**
     * The six radio buttons are each found by their own id anywhere under the root. bind does not
     * check which RadioGroup contains them.
     */
    @NonNull
    public final RadioButton rbAsk;
    @NonNull
    public final RadioButton rbChoose;
    @NonNull
    public final RadioButton rbDownloadAll;
    @NonNull
    public final RadioButton rbHigh;
    @NonNull
    public final RadioButton rbLow;
    @NonNull
    public final RadioButton rbMedium;
    @NonNull
    public final RadioGroup rgDownloadMultipleMediaMode;
    @NonNull
    public final RadioGroup rgMediaQuality;
    @NonNull
    public final RecyclerView rvTheme;
    /**
     * findChildViewById is generic, so if a view of some other class sits under this id, the
     * assignment in bind throws ClassCastException instead of reporting the view as missing.
     */
    @NonNull
    public final SettingsDownloadLocateView sPhotoDownloadLocate;
    @NonNull
    public final SettingsDownloadLocateView sVideoDownloadLocate;
    @NonNull
    public final SettingsSwitch ssBackgroundDownload;
    @NonNull
    public final SettingsSwitch ssCheckDownloadedMedia;
    @NonNull
    public final NestedScrollView svContent;
    @NonNull
    public final AppToolbar toolbar;
    @NonNull
    public final AppCompatTextView tvDownloadMultipleMediaMode;

    /**
     * Stores the references exactly as given, without checking them. bind is the path that ensures
     * each one is non-null, so code that calls this constructor directly must give the same
     * guarantee.
     */
    public FragmentSettingsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull MaterialButton buttonAdvancedAppearance, @NonNull MaterialButton buttonClearCache,
            @NonNull MaterialButton buttonClearHistory, @NonNull RadioButton rbAsk, @NonNull RadioButton rbChoose,
            @NonNull RadioButton rbDownloadAll, @NonNull RadioButton rbHigh, @NonNull RadioButton rbLow,
            @NonNull RadioButton rbMedium, @NonNull RadioGroup rgDownloadMultipleMediaMode,
            @NonNull RadioGroup rgMediaQuality, @NonNull RecyclerView rvTheme,
            @NonNull SettingsDownloadLocateView sPhotoDownloadLocate,
            @NonNull SettingsDownloadLocateView sVideoDownloadLocate,
            @NonNull SettingsSwitch ssBackgroundDownload, @NonNull SettingsSwitch ssCheckDownloadedMedia,
            @NonNull NestedScrollView svContent, @NonNull AppToolbar toolbar,
            @NonNull AppCompatTextView tvDownloadMultipleMediaMode) {
        this.rootView = rootView;
        this.buttonAdvancedAppearance = buttonAdvancedAppearance;
        this.buttonClearCache = buttonClearCache;
        this.buttonClearHistory = buttonClearHistory;
        this.rbAsk = rbAsk;
        this.rbChoose = rbChoose;
        this.rbDownloadAll = rbDownloadAll;
        this.rbHigh = rbHigh;
        this.rbLow = rbLow;
        this.rbMedium = rbMedium;
        this.rgDownloadMultipleMediaMode = rgDownloadMultipleMediaMode;
        this.rgMediaQuality = rgMediaQuality;
        this.rvTheme = rvTheme;
        this.sPhotoDownloadLocate = sPhotoDownloadLocate;
        this.sVideoDownloadLocate = sVideoDownloadLocate;
        this.ssBackgroundDownload = ssBackgroundDownload;
        this.ssCheckDownloadedMedia = ssCheckDownloadedMedia;
        this.svContent = svContent;
        this.toolbar = toolbar;
        this.tvDownloadMultipleMediaMode = tvDownloadMultipleMediaMode;
    }

    /**
     * Returns the same object passed in as rootView, typed as a plain View as the ViewBinding
     * interface requires.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached, because the third argument is false. A non-null
        // parent still supplies the root's layout params. The view is then added with addView only
        // when attachToParent is true, and that case requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a child is missing, the root is already inside parent
        // when the failure is reported.
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        // Every required child must exist; the first missing one is reported by its resource name.
        int id;
        // Each step sets id before searching, so when a break leaves the block, id still names the
        // child that was not found. A full pass returns from inside the block and never reaches
        // the error path. For example, if rbHigh is missing, the seven checks before it pass, id
        // equals R.id.rbHigh at the break, and the message names that resource.
        missingId: {
            id = R.id.buttonAdvancedAppearance;
            MaterialButton buttonAdvancedAppearance = ViewBindings.findChildViewById(rootView, id);
            if (buttonAdvancedAppearance == null) {
                break missingId;
            }

            id = R.id.buttonClearCache;
            MaterialButton buttonClearCache = ViewBindings.findChildViewById(rootView, id);
            if (buttonClearCache == null) {
                break missingId;
            }

            id = R.id.buttonClearHistory;
            MaterialButton buttonClearHistory = ViewBindings.findChildViewById(rootView, id);
            if (buttonClearHistory == null) {
                break missingId;
            }

            // llContent, tvAppearance and tvTypeAccount are required like the other children but
            // are only checked. The constructor has no parameter for them, so no field holds them.
            id = R.id.llContent;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.rbAsk;
            RadioButton rbAsk = ViewBindings.findChildViewById(rootView, id);
            if (rbAsk == null) {
                break missingId;
            }

            id = R.id.rbChoose;
            RadioButton rbChoose = ViewBindings.findChildViewById(rootView, id);
            if (rbChoose == null) {
                break missingId;
            }

            id = R.id.rbDownloadAll;
            RadioButton rbDownloadAll = ViewBindings.findChildViewById(rootView, id);
            if (rbDownloadAll == null) {
                break missingId;
            }

            id = R.id.rbHigh;
            RadioButton rbHigh = ViewBindings.findChildViewById(rootView, id);
            if (rbHigh == null) {
                break missingId;
            }

            id = R.id.rbLow;
            RadioButton rbLow = ViewBindings.findChildViewById(rootView, id);
            if (rbLow == null) {
                break missingId;
            }

            id = R.id.rbMedium;
            RadioButton rbMedium = ViewBindings.findChildViewById(rootView, id);
            if (rbMedium == null) {
                break missingId;
            }

            id = R.id.rgDownloadMultipleMediaMode;
            RadioGroup rgDownloadMultipleMediaMode = ViewBindings.findChildViewById(rootView, id);
            if (rgDownloadMultipleMediaMode == null) {
                break missingId;
            }

            id = R.id.rgMediaQuality;
            RadioGroup rgMediaQuality = ViewBindings.findChildViewById(rootView, id);
            if (rgMediaQuality == null) {
                break missingId;
            }

            id = R.id.rvTheme;
            RecyclerView rvTheme = ViewBindings.findChildViewById(rootView, id);
            if (rvTheme == null) {
                break missingId;
            }

            id = R.id.sPhotoDownloadLocate;
            SettingsDownloadLocateView sPhotoDownloadLocate = ViewBindings.findChildViewById(rootView, id);
            if (sPhotoDownloadLocate == null) {
                break missingId;
            }

            id = R.id.sVideoDownloadLocate;
            SettingsDownloadLocateView sVideoDownloadLocate = ViewBindings.findChildViewById(rootView, id);
            if (sVideoDownloadLocate == null) {
                break missingId;
            }

            id = R.id.ssBackgroundDownload;
            SettingsSwitch ssBackgroundDownload = ViewBindings.findChildViewById(rootView, id);
            if (ssBackgroundDownload == null) {
                break missingId;
            }

            id = R.id.ssCheckDownloadedMedia;
            SettingsSwitch ssCheckDownloadedMedia = ViewBindings.findChildViewById(rootView, id);
            if (ssCheckDownloadedMedia == null) {
                break missingId;
            }

            id = R.id.svContent;
            NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
            if (svContent == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvAppearance;
            AppCompatTextView tvAppearance = ViewBindings.findChildViewById(rootView, id);
            if (tvAppearance == null) {
                break missingId;
            }

            id = R.id.tvDownloadMultipleMediaMode;
            AppCompatTextView tvDownloadMultipleMediaMode = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadMultipleMediaMode == null) {
                break missingId;
            }

            id = R.id.tvTypeAccount;
            AppCompatTextView tvTypeAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeAccount == null) {
                break missingId;
            }

            // The constructor takes its nineteen children by position, and several of them share a
            // type (six RadioButtons, two SettingsSwitch views, two SettingsDownloadLocateView
            // views). Swapping two arguments of the same type would still compile but bind the
            // wrong views, so this list must stay in step with the parameter order.
            return new FragmentSettingsBinding((CoordinatorLayout) rootView, buttonAdvancedAppearance,
                    buttonClearCache, buttonClearHistory, rbAsk, rbChoose, rbDownloadAll, rbHigh, rbLow, rbMedium,
                    rgDownloadMultipleMediaMode, rgMediaQuality, rvTheme, sPhotoDownloadLocate, sVideoDownloadLocate,
                    ssBackgroundDownload, ssCheckDownloadedMedia, svContent, toolbar, tvDownloadMultipleMediaMode);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message. The null return after Errors.fail is reached only if that call returns
        // normally.
        String missingId = rootView.getResources().getResourceName(id);
        Errors.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
