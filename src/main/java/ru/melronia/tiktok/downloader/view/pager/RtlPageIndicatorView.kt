/*
 * Builds a page indicator by hand: the constructor wires an Indicator model, a DrawManager with
 * one drawer per animation type, and an AnimationManager whose callbacks report back to the same
 * ControllerHolder, which becomes indicatorManager. It then reads the PageIndicatorView XML
 * attributes, clamps them into that model, copies the view's padding across and calls startIdle if
 * fading is on. Separately, the view mirrors itself when the layout turns right-to-left.
 */
package ru.melronia.tiktok.downloader.view.pager

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.rd.pageindicatorview.R
import com.rd.AnimationController
import com.rd.AnimationManager
import com.rd.AnimationType
import com.rd.CarouselIndicator
import com.rd.ControllerHolder
import com.rd.Dimensions
import com.rd.DrawManager
import com.rd.Drawer
import com.rd.Indicator
import com.rd.MeasureController
import com.rd.Orientation
import com.rd.PaintDrawer
import com.rd.RtlMode
import com.rd.ShapeDrawer
import com.rd.SimpleDrawer
import com.rd.ValueController
import com.rd.ViewTask

class RtlPageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CarouselIndicator(context, attrSet, defStyleAttr) {

    /**
     * Flips the drawing horizontally by rotating 180 degrees about the Y axis when the resolved
     * direction is RTL; other directions leave rotationY as it is.
     */
    override fun onRtlPropertiesChanged(layoutDirection: Int) {
        super.onRtlPropertiesChanged(layoutDirection)

        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            rotationY = 180F
        }
    }

    init {
        idleTask = ViewTask(this, 27)
        // -1 is View.NO_ID, so a view declared without an id gets a generated one here.
        if (id == -1) {
            id = View.generateViewId()
        }

        // Builds the indicator model, its drawers and animation controllers
        val manager = ControllerHolder()
        manager.target = this
        val drawManager = DrawManager(8, false)
        val indicator = Indicator()
        drawManager.model = indicator
        val drawController = ControllerHolder()
        drawController.target = indicator
        // One drawer per animation type; all of them share the same fill paint, while the basic
        // and fill drawers each get their own stroke paint.
        val drawer = Drawer()
        val paint = Paint()
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        val basicDrawer = PaintDrawer(paint, indicator)
        val basicStrokePaint = Paint()
        basicDrawer.strokePaint = basicStrokePaint
        basicStrokePaint.style = Paint.Style.STROKE
        basicStrokePaint.isAntiAlias = true
        // Takes the model's stroke as it stands now, before the XML stroke width is applied
        // further down.
        basicStrokePaint.strokeWidth = indicator.stroke.toFloat()
        drawer.basicDrawer = basicDrawer
        drawer.colorDrawer = SimpleDrawer(paint, indicator)
        drawer.scaleDrawer = SimpleDrawer(paint, indicator)
        drawer.wormDrawer = PaintDrawer(paint, indicator)
        drawer.slideDrawer = SimpleDrawer(paint, indicator)
        val fillDrawer = PaintDrawer(paint, indicator)
        val fillStrokePaint = Paint()
        fillDrawer.strokePaint = fillStrokePaint
        fillStrokePaint.style = Paint.Style.STROKE
        fillStrokePaint.isAntiAlias = true
        drawer.fillDrawer = fillDrawer
        drawer.thinWormDrawer = ShapeDrawer(paint, indicator)
        drawer.dropDrawer = SimpleDrawer(paint, indicator)
        drawer.swapDrawer = SimpleDrawer(paint, indicator)
        drawer.scaleDownDrawer = SimpleDrawer(paint, indicator)
        drawController.delegate = drawer
        drawManager.drawController = drawController
        drawManager.measureController = MeasureController(23)
        // This is the same Indicator created above, reached through the DrawManager, so attribute
        // values land in the model the drawers were built with.
        val settings = drawManager.model as Indicator
        manager.drawManager = drawManager
        val animatedIndicator = drawManager.indicator()
        val animationManager = AnimationManager(7, false)
        val animationController = AnimationController()
        val valueController = ValueController()
        // Value updates and animation events both go back to manager, the object that also owns
        // drawManager.
        valueController.updateListener = manager
        animationController.valueController = valueController
        animationController.listener = manager
        animationController.indicator = animatedIndicator
        animationManager.controller = animationController
        manager.delegate = animationManager
        // Must be assigned before the padding step below reads indicatorManager.drawManager.
        indicatorManager = manager

        // Applies the XML attributes
        val typedArray = context.obtainStyledAttributes(attrSet, R.styleable.PageIndicatorView, 0, 0)
        val viewPagerId = typedArray.getResourceId(R.styleable.PageIndicatorView_piv_viewPager, -1)
        val autoVisibility = typedArray.getBoolean(R.styleable.PageIndicatorView_piv_autoVisibility, true)
        val dynamicCount = typedArray.getBoolean(R.styleable.PageIndicatorView_piv_dynamicCount, false)
        var count = typedArray.getInt(R.styleable.PageIndicatorView_piv_count, -1)
        if (count == -1) {
            count = 3
        }
        var position = typedArray.getInt(R.styleable.PageIndicatorView_piv_select, 0)
        // A missing count becomes 3, and the position is clamped into 0..count-1: with count 3, a
        // select of 5 becomes 2 and -1 becomes 0; when count is 0 or negative only the lower bound
        // applies.
        if (position < 0) {
            position = 0
        } else if (count > 0) {
            val lastPosition = count - 1
            if (position > lastPosition) {
                position = lastPosition
            }
        }
        settings.viewPagerId = viewPagerId
        settings.autoVisibility = autoVisibility
        settings.dynamicCount = dynamicCount
        settings.count = count
        // Selected, selecting and last-selected positions all start at the same clamped value.
        settings.selectedPosition = position
        settings.selectingPosition = position
        settings.lastSelectedPosition = position

        // Defaults are white at alpha 0x33 for unselected dots and opaque white for the selected
        // one.
        val unselectedColor = typedArray.getColor(R.styleable.PageIndicatorView_piv_unselectedColor, Color.parseColor("#33ffffff"))
        val selectedColor = typedArray.getColor(R.styleable.PageIndicatorView_piv_selectedColor, Color.parseColor("#ffffff"))
        settings.unselectedColor = unselectedColor
        settings.selectedColor = selectedColor

        val interactive = typedArray.getBoolean(R.styleable.PageIndicatorView_piv_interactiveAnimation, false)
        var animationDuration = typedArray.getInt(R.styleable.PageIndicatorView_piv_animationDuration, 350).toLong()
        // Negative durations are raised to 0; idleDuration below is taken as given.
        if (animationDuration < 0L) {
            animationDuration = 0L
        }
        // Attribute values 1 to 9 map to the listed types, for example 3 to WORM; 0 or any other
        // value gives NONE.
        val animationType = when (typedArray.getInt(R.styleable.PageIndicatorView_piv_animationType, 0)) {
            1 -> AnimationType.COLOR
            2 -> AnimationType.SCALE
            3 -> AnimationType.WORM
            4 -> AnimationType.SLIDE
            5 -> AnimationType.FILL
            6 -> AnimationType.THIN_WORM
            7 -> AnimationType.DROP
            8 -> AnimationType.SWAP
            9 -> AnimationType.SCALE_DOWN
            else -> AnimationType.NONE
        }
        // The default attribute value 1 gives Off; 0 gives On and any other value Auto.
        val rtlMode = when (typedArray.getInt(R.styleable.PageIndicatorView_piv_rtl_mode, 1)) {
            0 -> RtlMode.On
            1 -> RtlMode.Off
            else -> RtlMode.Auto
        }
        val fadeOnIdle = typedArray.getBoolean(R.styleable.PageIndicatorView_piv_fadeOnIdle, false)
        val idleDuration = typedArray.getInt(R.styleable.PageIndicatorView_piv_idleDuration, 3000).toLong()
        settings.animationDuration = animationDuration
        settings.interactiveAnimation = interactive
        settings.animationType = animationType
        settings.rtlMode = rtlMode
        settings.fadeOnIdle = fadeOnIdle
        settings.idleDuration = idleDuration

        val orientation = if (typedArray.getInt(R.styleable.PageIndicatorView_piv_orientation, 0) == 0) Orientation.HORIZONTAL else Orientation.VERTICAL
        // getDimension returns pixels as a float, truncated here to Int; the default is 6 dp
        // through Dimensions.dpToPx, and negatives become 0, as with padding below.
        var radius = typedArray.getDimension(R.styleable.PageIndicatorView_piv_radius, Dimensions.dpToPx(6).toFloat()).toInt()
        if (radius < 0) {
            radius = 0
        }
        var padding = typedArray.getDimension(R.styleable.PageIndicatorView_piv_padding, Dimensions.dpToPx(8).toFloat()).toInt()
        if (padding < 0) {
            padding = 0
        }
        var scaleFactor = typedArray.getFloat(R.styleable.PageIndicatorView_piv_scaleFactor, 0.7F)
        // Kept within 0.3..1.0, so 0.1 becomes 0.3 and 1.5 becomes 1.0.
        if (scaleFactor < 0.3F) {
            scaleFactor = 0.3F
        } else if (scaleFactor > 1.0F) {
            scaleFactor = 1.0F
        }
        val strokeWidth = typedArray.getDimension(R.styleable.PageIndicatorView_piv_strokeWidth, Dimensions.dpToPx(1).toFloat()).toInt()
        // The stroke may not exceed the radius: a radius of 4 px with a stroke of 6 px gives 4.
        // resolveAnimationType runs after animationType was set above, so the fill check sees the
        // XML value.
        val stroke = if (strokeWidth > radius) radius else strokeWidth
        // Only the fill animation draws a stroke
        val fillStroke = if (settings.resolveAnimationType() == AnimationType.FILL) stroke else 0
        settings.radius = radius
        settings.orientation = orientation
        settings.padding = padding
        settings.scaleFactor = scaleFactor
        settings.stroke = fillStroke
        // All attribute reads are done by now; the TypedArray must not be used after recycle.
        typedArray.recycle()

        val paddingIndicator = (indicatorManager.drawManager as DrawManager).indicator()
        // The view's own padding, already set from XML by the View constructor, is copied into the
        // indicator model.
        paddingIndicator.paddingLeft = paddingLeft
        paddingIndicator.paddingTop = paddingTop
        paddingIndicator.paddingRight = paddingRight
        paddingIndicator.paddingBottom = paddingBottom
        // Mirrors the model's interactive flag onto the view's property.
        interactiveAnimation = paddingIndicator.interactiveAnimation
        if ((indicatorManager.drawManager as DrawManager).indicator().fadeOnIdle) {
            startIdle()
        }
    }
}
