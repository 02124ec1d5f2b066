/*
 * A clickable CardView that inflates view_premium_product into itself and fills its title, icon
 * and help marker from PremiumProductView attributes. When a description is given, the help icon
 * is shown and a PremiumProductHelpListener carrying the title, icon and description becomes the
 * card's click listener; without one, no listener is set.
 */
package ru.melronia.tiktok.downloader.view.product

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import ru.melronia.tiktok.downloader.R
import unnamed.PremiumProductHelpListener

class PremiumProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Resolved on first access, which happens in init after the layout has been inflated; the !!
     * throws if the layout lacks the id.
     */
    private val tvTitle: AppCompatTextView by lazy { findViewById<AppCompatTextView>(R.id.tvTitle)!! }
    private val ivIcon: AppCompatImageView by lazy { findViewById<AppCompatImageView>(R.id.ivIcon)!! }
    private val ivHelp: AppCompatImageView by lazy { findViewById<AppCompatImageView>(R.id.ivHelp)!! }

    init {
        View.inflate(context, R.layout.view_premium_product, this)
        useCompatPadding = true
        radius = resources.getDimension(R.dimen.corners_default)
        cardElevation = 0F
        isClickable = true
        isFocusable = true

        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.xml.selector_button_scale_slow)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PremiumProductView)
        // android:text is required: a missing value throws at the !!.
        val title = typedArray.getString(R.styleable.PremiumProductView_android_text)!!
        // DEFAULT_VALUE, 0, stands for no icon, which setIcon skips because it only accepts ids
        // above 0.
        val icon = typedArray.getResourceId(R.styleable.PremiumProductView_srcCompat, DEFAULT_VALUE)
        val description = typedArray.getString(R.styleable.PremiumProductView_android_description)

        setTitle(title)
        setIcon(icon)

        ivHelp.visibility = if (description == null) GONE else VISIBLE
        description?.let { desc -> setOnClickListener(PremiumProductHelpListener(this, title, icon, desc)) }

        typedArray.recycle()
    }

    private fun setIcon(res: Int) {
        if (res > 0) {
            ivIcon.setImageDrawable(VectorDrawableCompat.create(resources, res, null))
        }
    }

    private fun setTitle(title: String) {
        tvTitle.text = title
    }

    companion object {
        const val DEFAULT_VALUE = 0x00
    }
}
