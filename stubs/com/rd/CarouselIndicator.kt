// Stand-in for the page indicator library PageIndicatorView (package com.rd), which no registry
// here serves. The app's RtlPageIndicatorView copies the library view's constructor and names the
// library's parts as below; they hold what it sets, and the view draws one dot per page, the
// selected one in its own colour, without animations. Only what the app's files call.
package com.rd

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

open class CarouselIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    var idleTask: Runnable? = null
    lateinit var indicatorManager: ControllerHolder
    var interactiveAnimation = false
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val indicator: Indicator get() = (indicatorManager.drawManager as DrawManager).indicator()

    fun setCount(count: Int) {
        indicator.count = count
        requestLayout()
        invalidate()
    }

    fun setSelection(position: Int) {
        indicator.selectedPosition = position
        invalidate()
    }

    /** After the idle time the view hides, as the library's idle fade does. */
    fun startIdle() {
        val task = idleTask ?: return
        removeCallbacks(task)
        postDelayed(task, indicator.idleDuration)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val model = indicator
        val count = model.count.coerceAtLeast(0)
        val length = if (count == 0) 0 else count * 2 * model.radius + (count - 1) * model.padding
        val across = 2 * model.radius
        val horizontal = model.orientation == Orientation.HORIZONTAL
        setMeasuredDimension(
            resolveSize((if (horizontal) length else across) + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize((if (horizontal) across else length) + paddingTop + paddingBottom, heightMeasureSpec),
        )
    }

    override fun onDraw(canvas: Canvas) {
        val model = indicator
        val step = 2 * model.radius + model.padding
        for (i in 0 until model.count) {
            dotPaint.color = if (i == model.selectedPosition) model.selectedColor else model.unselectedColor
            val along = (model.radius + i * step).toFloat()
            val across = model.radius.toFloat()
            if (model.orientation == Orientation.HORIZONTAL) {
                canvas.drawCircle(paddingLeft + along, paddingTop + across, model.radius.toFloat(), dotPaint)
            } else {
                canvas.drawCircle(paddingLeft + across, paddingTop + along, model.radius.toFloat(), dotPaint)
            }
        }
    }
}

/** The idle task: hides the view. */
class ViewTask(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        view.animate().alpha(0f)
    }
}

class ControllerHolder {
    var target: Any? = null
    var drawManager: Any? = null
    var delegate: Any? = null
}

class DrawManager(private val kind: Int, private val flag: Boolean) {
    var model: Any? = null
    var drawController: Any? = null
    var measureController: Any? = null

    fun indicator(): Indicator = model as Indicator
}

/** The indicator's settings, as the library's model holds them. */
class Indicator {
    var viewPagerId = View.NO_ID
    var autoVisibility = true
    var dynamicCount = false
    var count = 3
    var selectedPosition = 0
    var selectingPosition = 0
    var lastSelectedPosition = 0
    var unselectedColor = 0x33ffffff
    var selectedColor = -1
    var animationDuration = 350L
    var interactiveAnimation = false
    var animationType = AnimationType.NONE
    var rtlMode = RtlMode.Off
    var fadeOnIdle = false
    var idleDuration = 3000L
    var radius = 0
    var orientation = Orientation.HORIZONTAL
    var padding = 0
    var scaleFactor = 0.7f
    var stroke = 0
    var paddingLeft = 0
    var paddingTop = 0
    var paddingRight = 0
    var paddingBottom = 0

    fun resolveAnimationType(): AnimationType = animationType
}

class Drawer {
    var basicDrawer: Any? = null
    var colorDrawer: Any? = null
    var scaleDrawer: Any? = null
    var wormDrawer: Any? = null
    var slideDrawer: Any? = null
    var fillDrawer: Any? = null
    var thinWormDrawer: Any? = null
    var dropDrawer: Any? = null
    var swapDrawer: Any? = null
    var scaleDownDrawer: Any? = null
}

class PaintDrawer(val paint: Paint, val indicator: Indicator) {
    var strokePaint: Paint? = null
}

class SimpleDrawer(val paint: Paint, val indicator: Indicator)

class ShapeDrawer(val paint: Paint, val indicator: Indicator)

class MeasureController(private val kind: Int)

class AnimationManager(private val kind: Int, private val flag: Boolean) {
    var controller: AnimationController? = null
}

class AnimationController {
    var valueController: ValueController? = null
    var listener: Any? = null
    var indicator: Indicator? = null
}

class ValueController {
    var updateListener: Any? = null
}

enum class AnimationType { NONE, COLOR, SCALE, WORM, SLIDE, FILL, THIN_WORM, DROP, SWAP, SCALE_DOWN }

enum class RtlMode { On, Off, Auto }

enum class Orientation { HORIZONTAL, VERTICAL }

object Dimensions {
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
}
