/*
 * An app bar that inflates its own toolbar layout and applies XML attributes for title,
 * back-button visibility and text sizes. It registers a ToolbarOffsetListener for collapse
 * offsets. XML children declared inside AppToolbar are routed by type: a CollapsingToolbarLayout
 * becomes a direct child, a CollapsingRightContainer goes into the toolbar row, a
 * CollapsingBottomContainer goes into the content column, and anything else is discarded. Callers
 * then wire the click handlers, title and subtitle, top margin, icon stroke and window insets
 * through the public methods.
 */
package ru.melronia.tiktok.downloader.view.toolbar

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.imageview.ShapeableImageView
import ru.melronia.tiktok.downloader.R
import unnamed.ToolbarOffsetListener
import unnamed.WindowInsetsUtil

class AppToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAGS,
) : AppBarLayout(context, attrs, defStyleAttr) {

    private val tvTitle by lazy(LazyThreadSafetyMode.NONE) { findViewById<AppCompatTextView>(R.id.tvTitle) }
    private val tvSubtitle by lazy(LazyThreadSafetyMode.NONE) { findViewById<AppCompatTextView>(R.id.tvSubtitle) }
    private val ivIcon by lazy(LazyThreadSafetyMode.NONE) { findViewById<ShapeableImageView>(R.id.ivIcon) }
    private val ibBack by lazy(LazyThreadSafetyMode.NONE) { findViewById<AppCompatImageButton>(R.id.ibBack) }
    private val ibMenu by lazy(LazyThreadSafetyMode.NONE) { findViewById<AppCompatImageButton>(R.id.ibMenu) }
    private val llContent by lazy(LazyThreadSafetyMode.NONE) { findViewById<LinearLayout>(R.id.llContent) }
    private val llToolbar by lazy(LazyThreadSafetyMode.NONE) { findViewById<LinearLayout>(R.id.llToolbar) }
    /**
     * The setter is renamed for the JVM so it does not collide with
     * AppBarLayout.setExpanded(boolean).
     */
    @set:JvmName("setExpandedFlag") var expanded: Boolean = true

    init {
        // The inflated root is attached through the addView override below, so it is kept only if
        // it is a CollapsingToolbarLayout or a subclass of it.
        View.inflate(context, R.layout.view_app_toolbar, this)

        val a = context.obtainStyledAttributes(attrs, R.styleable.AppToolbar)
        val title = a.getString(R.styleable.AppToolbar_title)
        val showBackButton = a.getBoolean(R.styleable.AppToolbar_showBackButton, false)
        // A default of 0 means "not set". Only positive sizes are applied, so otherwise the
        // layout's own sizes stay in place. For example, 20sp at density 2 arrives as 40 and is
        // set as 40px.
        val titleTextSize = a.getDimensionPixelSize(R.styleable.AppToolbar_titleTextSize, 0)
        val subtitleTextSize = a.getDimensionPixelSize(R.styleable.AppToolbar_subtitleTextSize, 0)

        setTitle(title)
        // The back button is hidden unless showBackButton is explicitly true.
        ibBack.isVisible = showBackButton
        if (titleTextSize > 0) tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize.toFloat())
        if (subtitleTextSize > 0) tvSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleTextSize.toFloat())

        a.recycle()

        addOnOffsetChangedListener(ToolbarOffsetListener(this))
    }

    /**
     * Children declared in XML arrive after init, so llToolbar and llContent already exist at that
     * point. An unmatched child type is silently dropped and never appears.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        when (child) {
            is CollapsingToolbarLayout -> super.addView(child, index, params)
            is CollapsingRightContainer -> llToolbar.addView(child, index, params)
            is CollapsingBottomContainer -> llContent.addView(child, index, params)
            else -> {}
        }
    }

    /** Применяет инсеты тулбара. */
    fun applyWindowInsets() {
        // The new top padding is initPadding.top plus the top inset, computed from that base
        // rather than from the view's current padding.
        WindowInsetsUtil.doOnApplyWindowInsets(llToolbar) { view, insets, initPadding -> view.updatePadding(top = initPadding.top + insets.top) }
    }

    fun getMenu(): View = ibMenu

    /** Устанавливает верхний отступ тулбара. */
    fun setToolbarTopMargin(margin: Int) {
        // updateLayoutParams casts llToolbar's params to MarginLayoutParams and reassigns them,
        // which requests a new layout. It throws if the params are not margin params.
        llToolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> { this.topMargin = margin }
    }

    /** Устанавливает цвет обводки иконки. */
    fun setIconStroke(iconStroke: ColorStateList?) {
        ivIcon.strokeColor = iconStroke
    }

    /** Устанавливает обработчик нажатия на кнопку назад. */
    fun setOnBackClickListener(listener: OnClickListener?) {
        ibBack.setOnClickListener(listener)
    }

    /** Устанавливает обработчик нажатия на иконку. */
    fun setOnIconClickListener(listener: OnClickListener?) {
        ivIcon.setOnClickListener(listener)
    }

    fun setSubtitle(subtitle: String?) {
        tvSubtitle.text = subtitle
        // Only null hides the subtitle. An empty string keeps it visible but blank, unlike
        // SettingsSwitch.setSubtitle.
        tvSubtitle.isGone = subtitle == null
    }

    fun setTitle(title: String?) {
        tvTitle.text = title
    }

    fun setTitle(@StringRes title: Int) {
        // Resolves the string resource id through the TextView.
        tvTitle.setText(title)
    }

    companion object {
        private const val DEFAULT_FLAGS = 0
    }
}
