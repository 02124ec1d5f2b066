/*
 * Serves several unrelated roles through one untyped target object, which is picked by type or
 * passed in directly. The roles are an item pool, an identity set that signals its first add and
 * last removal, a shimmer gradient configuration, an ad process callback, an ads controller
 * logger, an annotation expander and a string-keyed multi-value map. Methods that use target cast
 * it to the type they need, so a method called on a builder of another role fails with
 * ClassCastException. A companion routine runs a retried, time-limited load and turns the response
 * into a result through the abstract requestData and createErrorResult hooks, while subclasses
 * supply build, validation and notification hooks.
 */
package unnamed

import android.content.res.TypedArray
import com.facebook.shimmer.R
import io.bidmachine.AdProcessCallback
import java.lang.annotation.Retention
import java.lang.annotation.Target
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.IdentityHashMap
import kotlin.math.max
import kotlin.math.min

/**
 * target is fixed at construction. type chooses the default target in createTarget and the format
 * used by toString.
 */
abstract class ShimmerBuilder(
    val target: Any?,
    val type: Int
): ValuesBuilder, AdapterFactory, ValueListSource, Toggleable {

    /**
     * The ad process callback itself becomes the target, with type 11.
     */
    constructor(callback: AdProcessCallback) : this(callback, 11)

    constructor(type: Int): this(createTarget(type), type)

    companion object {

        // Type 4 gives an empty set compared by identity, type 8 a fresh ShimmerConfig, type 9 a
        // StateHolder, and every other type an ArrayDeque sized for 20 pooled items.
        private fun createTarget(type: Int): Any? {
            return when (type) {
                4 -> Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
                8 -> ShimmerConfig()
                9 -> StateHolder()
                else -> ArrayDeque<PooledItem>(20)
            }
        }

        // Runs the load through a retrying loader and maps its response to a result.
        suspend fun <T: LoadRequest, In, Out> loadWithTimeout(
            builder: ShimmerBuilder,
            request: T,
            function: Function1<In, Out>
        ): LoadResult? {
            // The task, a new retrying loader and a block are wired together before execution. If
            // the loader already holds a block, this is reported as a duplicate and the load
            // returns null.
            val task = LoadTask(function, null, 3)
            val loader = RetryingLoader(task)
            val block = LoadBlock(22)
            if (loader.block != null) {
                Errors.fail("Duplicate block")
                return null
            }
            loader.block = block
            val attempts = Int.MAX_VALUE
            val target = builder.target
            val timeoutMillis = 3000L
            val callback = RetryCallback(builder, null, 22)
            // The loader gets Int.MAX_VALUE attempts, a 3000 ms timeout and a retry callback bound
            // to builder before execute is called.
            loader.attempts = attempts
            loader.timeoutMillis = timeoutMillis
            loader.callback = callback
            val result = loader.execute()
            // A failed execution is not thrown. It is logged as an unknown error and returned as a
            // LoadError that carries the exception.
            if (result is Failure) {
                val e = Outcome.exceptionOrNull(result)!!
                val errorType = ErrorType.UNKNOWN_ERROR
                logUnknownError(e, errorType, null)
                return LoadError(errorType, e)
            }
            Outcomes.throwOnFailure(result)
            // Past the failure check, result must be a LoadResponse, or the cast fails.
            val response = result as LoadResponse
            val payload = response.payload
            // hasPayload is 1 when the response carries a payload and 0 otherwise, and it alone
            // chooses between the success path and the error paths below.
            val hasPayload = if (payload == null) 0 else 1
            val error = response.error
            val tag = response.tag
            val key = response.key
            if (hasPayload != 0) {
                // Any Throwable from requestData or from the metadata hand-off becomes a Failure.
                // That Failure is then sent to createErrorResult with the same key, tag and
                // payload.
                val outcome: Any = try {
                    if (payload == null) {
                        throw (error ?: Exception("Unknown Error"))
                    }
                    val success = builder.requestData(request, payload, key, tag)
                    val value = success.value
                    // Only values that implement MetadataReceiver receive the response metadata;
                    // other values pass through unchanged.
                    if (value is MetadataReceiver) {
                        value.accept(response.metadata)
                    }
                    success
                } catch (e: Throwable) {
                    Failure(e)
                }
                val e = Outcome.exceptionOrNull(outcome)
                // On success, the LoadSuccess itself is returned, cast to LoadResult.
                return (if (e != null) builder.createErrorResult(key, tag, payload, e) else outcome) as LoadResult
            }
            // When there is no payload, the response must carry an error, which is then sorted. A
            // network error becomes a NETWORK_ERROR LoadError, and any other error goes to
            // createErrorResult with a null payload.
            if (NetworkErrors.isNetworkError(error!!)) {
                return LoadError(ErrorType.NETWORK_ERROR, error)
            }
            return builder.createErrorResult(key, tag, payload, error)
        }

        // Reports only UNKNOWN_ERROR, putting the url into the message; a null url prints as null.
        // Other error types are not reported.
        fun logUnknownError(e: Throwable, errorType: ErrorType, url: String?) {
            if (errorType == ErrorType.UNKNOWN_ERROR) {
                val reporter = CrashReporter.instance
                ErrorLog.report("Url=$url", e)
            }
        }

        val EMPTY_ITEMS: Array<AnnotationHolder> = emptyArray()
        val EMPTY_ANNOTATIONS: Array<Annotation> = emptyArray()
    }

    /**
     * Returns an item to the pool held by the default ArrayDeque target. Once 20 items are queued,
     * further items are dropped.
     */
    fun recycle(item: PooledItem) {
        val c = target as ArrayDeque<PooledItem>
        if (c.size < 20) {
            c.offer(item)
        }
    }

    /**
     * This method and the next three forward ad process events to the AdProcessCallback target set
     * by the callback constructor.
     */
    fun onExpired() {
        val c = target as AdProcessCallback
        c.processExpired()
    }

    fun onLoadFailed(error: ProcessError) {
        val c = target as AdProcessCallback
        c.processLoadFail(error)
    }

    fun onShowFailed(error: ProcessError) {
        val c = target as AdProcessCallback
        c.processShowFail(error)
    }

    fun onShown() {
        val c = target as AdProcessCallback
        c.processShown()
    }

    /**
     * size is read before the change, so the hooks fire only on transitions. Adding to an empty
     * set calls onFirstAdded, and a successful removal from a one-element set calls onLastRemoved.
     * Example: add a, add b, remove a, remove b calls onFirstAdded at the first step and
     * onLastRemoved at the last. Removing an absent element does nothing.
     */
    fun updateSet(element: Any?, added: Boolean) {
        val c = target as MutableSet<Any?>
        val size = c.size
        if (added) {
            c.add(element)
            if (size == 0) {
                onFirstAdded()
                return
            }
        } else if (c.remove(element) && size == 1) {
            onLastRemoved()
        }
    }

    /**
     * The AdsController callbacks log each form event, passing true for failures and expiry.
     * Loaded and failed-to-load forms are also removed from pendingForms, while shown,
     * fail-to-show and expired forms stay there.
     */
    fun onAdFormShown(form: AdsElement) {
        val c = target as AdsController
        val logger = c.logger
        AdLogging.log(logger, false, "AdsElement ($form) - onAdFormShown")
    }

    fun onAdFormFailToShow(form: AdsElement, error: AdsError) {
        val c = target as AdsController
        val logger = c.logger
        AdLogging.log(logger, true, "AdsElement ($form) - onAdFormFailToShow - $error")
    }

    fun onAdFormLoaded(form: AdsElement) {
        val c = target as AdsController
        val logger = c.logger
        AdLogging.log(logger, false, "AdsElement ($form) - onAdFormLoaded")
        c.pendingForms.remove(form)
    }

    fun onAdFormExpired(form: AdsElement, error: AdsError) {
        val c = target as AdsController
        val logger = c.logger
        AdLogging.log(logger, true, "AdsElement ($form) - onAdFormExpired - $error")
    }

    // Fills the gradient colors and stop positions for the configured shape.
    fun updateGradient(): ShimmerConfig {
        // colors and positions are arrays of four owned by the config and overwritten in place.
        // For shape 1 the highlight starts at the left edge and fades to base; for any other
        // shape, base surrounds a highlight band centered at 0.5.
        val config = target as ShimmerConfig
        val shape = config.shape
        val colors = config.colors
        if (shape != 1) {
            colors[0] = config.baseColor
            colors[1] = config.highlightColor
            colors[2] = config.highlightColor
            colors[3] = config.baseColor
        } else {
            colors[0] = config.highlightColor
            colors[1] = config.highlightColor
            colors[2] = config.baseColor
            colors[3] = config.baseColor
        }
        val positions = config.positions
        if (shape != 1) {
            // These positions are symmetric around 0.5 and clamped to 0..1. The 0.001 offsets
            // leave the two highlight stops 0.001 apart when intensity is 0. Example: intensity 0
            // and dropoff 0.5 give 0.25, 0.4995, 0.5005 and 0.75.
            positions[0] = max((1.0f - config.intensity - config.dropoff) / 2.0f, 0.0f)
            positions[1] = max((1.0f - config.intensity - 0.001f) / 2.0f, 0.0f)
            positions[2] = min((config.intensity + 1.0f + 0.001f) / 2.0f, 1.0f)
            positions[3] = min((config.intensity + 1.0f + config.dropoff) / 2.0f, 1.0f)
            return config
        }
        // For shape 1 the highlight runs from 0 to intensity and reaches base at intensity plus
        // dropoff, capped at 1. Example: intensity 0.2 and dropoff 0.5 give 0, 0.2, 0.7 and 1.
        positions[0] = 0.0f
        positions[1] = min(config.intensity, 1.0f)
        positions[2] = min(config.intensity + config.dropoff, 1.0f)
        positions[3] = 1.0f
        return config
    }

    fun onAdFormFailedToLoad(form: AdsElement, error: AdsError) {
        val c = target as AdsController
        val logger = c.logger
        AdLogging.log(logger, true, "AdsElement ($form) - onAdFormFailToLoad - $error")
        c.pendingForms.remove(form)
    }

    /**
     * The value is validated before the list is fetched or created, so a validateValue that throws
     * leaves no new key behind.
     */
    fun addValue(s: String, s1: String) {
        validateValue(s1)
        getOrCreateList(s).add(s1)
    }

    fun bindListener(host: ListenerHost) {
        host.addListener(HostListener(this, 7))
    }

    /**
     * Hook run on each value before addValue or addAll stores it; the base version accepts every
     * value.
     */
    open fun validateValue(s: String) {
    }

    /**
     * Adds each annotation in order and, when the inspector target calls it a bundle, expands its
     * meta-annotations right after it. Unlike applyMetaAnnotations, it makes no has check on the
     * top-level annotations.
     */
    fun applyAnnotations(context: AnnotationAccumulator, annotations: Array<out Annotation>): AnnotationAccumulator {
        var currentContext = context
        for (annotation in annotations) {
            currentContext = currentContext.add(annotation)
            if ((target as AnnotationInspector).isBundle(annotation)) {
                currentContext = applyMetaAnnotation(currentContext, annotation)
            }
        }
        return currentContext
    }

    /**
     * Performs the same expansion as applyAnnotations, starting from the empty accumulator instead
     * of a given one.
     */
    fun collectAnnotations(annotations: Array<out Annotation>): AnnotationAccumulator {
        var e = AnnotationAccumulators.EMPTY
        for (annotation in annotations) {
            e = e.add(annotation)
            if ((target as AnnotationInspector).isBundle(annotation)) {
                e = applyMetaAnnotation(e, annotation)
            }
        }
        return e
    }

    /**
     * Skips annotations already in the accumulator, so each one is expanded at most once. For a
     * bundle, the meta-annotations on its class, except Target and Retention, are added here, and
     * bundles among them are expanded further through applyMetaAnnotation. Example: bundle A
     * annotated with bundle B, which is annotated with C, adds A, B and C in that order.
     */
    fun applyMetaAnnotations(context: AnnotationAccumulator, annotations: Array<Annotation>): AnnotationAccumulator {
        var currentContext = context
        val c = target as AnnotationInspector
        for (annotation in annotations) {
            if (currentContext.has(annotation)) {
                continue
            }
            currentContext = currentContext.add(annotation)
            if (!c.isBundle(annotation)) {
                continue
            }
            for (metaAnnotation in ClassAnnotations.of(annotation.annotationClass.java)) {
                if (metaAnnotation is Target) {
                    continue
                }
                if (metaAnnotation is Retention) {
                    continue
                }
                if (currentContext.has(metaAnnotation)) {
                    continue
                }
                currentContext = currentContext.add(metaAnnotation)
                if (c.isBundle(metaAnnotation)) {
                    currentContext = applyMetaAnnotation(currentContext, metaAnnotation)
                }
            }
        }
        return currentContext
    }

    /**
     * Recursively adds the meta-annotations of annotation, skipping Target and Retention. A bundle
     * already present is skipped before recursing, which stops loops between bundles that annotate
     * each other. Non-bundle meta-annotations are added without that check.
     */
    fun applyMetaAnnotation(context: AnnotationAccumulator, annotation: Annotation): AnnotationAccumulator {
        var currentContext = context
        for (metaAnnotation in ClassAnnotations.of(annotation.annotationClass.java)) {
            if (metaAnnotation is Target)
                continue
            if (metaAnnotation is Retention)
                continue
            if ((target as AnnotationInspector).isBundle(metaAnnotation)) {
                if (currentContext.has(metaAnnotation))
                    continue
                currentContext = applyMetaAnnotation(currentContext.add(metaAnnotation), metaAnnotation)
            } else {
                currentContext = currentContext.add(metaAnnotation)
            }
        }
        return currentContext
    }

    /**
     * The list for s is created first, even when iterable is empty. Every value is validated
     * before any is added, so a validateValue that throws partway adds none of them.
     */
    override fun addAll(s: String, iterable: Iterable<String>) {
        val list = getOrCreateList(s)
        for (s in iterable) {
            validateValue(s)
        }
        CollectionHelpers.addAll(list, iterable)
    }

    /**
     * The map-based methods from here on read target as a map from names to lists of values.
     */
    override fun clear() {
        val c = target as MutableMap<*, *>
        c.clear()
    }

    override fun contains(s: String): Boolean {
        return (target as Map<*, *>).containsKey(s)
    }

    /**
     * Entries come wrapped read-only, while names hands back the key set without wrapping.
     */
    override fun entries(): Set<Map.Entry<String, List<String>>> {
        return Collections.unmodifiableSet((target as Map<String, List<String>>).entries)
    }

    override fun getList(s: String): MutableList<String>? {
        // Returns null for an unknown name. The list returned is the stored list itself, so
        // changing it changes the map.
        return (target as Map<*, List<String>>)[s] as MutableList<String>?
    }

    /**
     * This role reads target as the value list itself rather than as a map.
     */
    override fun getValues(): MutableList<String> {
        return target as MutableList<String>
    }

    override fun isEmpty(): Boolean {
        return (target as Map<*, *>).isEmpty()
    }

    override fun names(): Set<String> {
        return (target as Map<String, *>).keys
    }

    /**
     * onNewKey runs before the new list is stored, so contains(s) is still false during the hook.
     * An existing list is returned as it is, even when empty.
     */
    fun getOrCreateList(s: String): MutableList<String> {
        val map = target as MutableMap<String, MutableList<String>>
        val list = map[s]
        if (list == null) {
            val list2 = ArrayList<String>()
            onNewKey(s)
            map[s] = list2
            return list2
        }
        return list
    }

    /**
     * Called by updateSet when the set goes from empty to one element.
     */
    abstract fun onFirstAdded()

    open fun onNewKey(s: String) {
    }

    /**
     * Called by updateSet when a successful removal empties the set.
     */
    abstract fun onLastRemoved()

    /**
     * Copies each attribute present in array into the ShimmerConfig target, using the current
     * config value as the read default, and then returns build(). An invalid value is reported and
     * null is returned at once, and attributes read before it stay written to config.
     */
    fun applyTypedArray(array: TypedArray): ShimmerBuilder? {
        val config = target as ShimmerConfig
        if (array.hasValue(R.styleable.ShimmerFrameLayout_shimmer_clip_to_children)) {
            config.clipToChildren = array.getBoolean(R.styleable.ShimmerFrameLayout_shimmer_clip_to_children, config.clipToChildren)
        }
        if (array.hasValue(R.styleable.ShimmerFrameLayout_shimmer_auto_start)) {
            config.autoStart = array.getBoolean(R.styleable.ShimmerFrameLayout_shimmer_auto_start, config.autoStart)
        }
        if (array.hasValue(R.styleable.ShimmerFrameLayout_shimmer_base_alpha)) {
            // Alpha is clamped to 0..1, scaled to 0..255 and truncated into the top byte, while
            // the color keeps its RGB bits. Example: 0.5 gives 127.5, truncated to 127, so alpha
            // 0x7F.
            config.baseColor = ((min(1.0f,
                max(
                    0.0f,
                    array.getFloat(R.styleable.ShimmerFrameLayout_shimmer_base_alpha, 0.3f)
                )
            ) * 255.0f).toInt() shl 24) or (config.baseColor and 0xffffff)
        }
        if (array.hasValue(R.styleable.ShimmerFrameLayout_shimmer_highlight_alpha)) {
            config.highlightColor = ((min(1.0f,
                max(
                    0.0f,
                    array.getFloat(R.styleable.ShimmerFrameLayout_shimmer_highlight_alpha, 1.0f)
                )
            ) * 255.0f).toInt() shl 24) or (0xffffff and config.highlightColor)
        }
        if (array.hasValue(R.styleable.ShimmerFrameLayout_shimmer_duration)) {
            // Duration and repeat delay are read as int, the current value narrowed to int serves
            // as the default, and the result is widened to long; negative values are rejected.
            val long = array.getInt(R.styleable.ShimmerFrameLayout_shimmer_duration, config.duration.toInt()).toLong()
            if (long < 0) {
                ArgumentErrors.fail(Texts.concat("Given a negative duration: ", long))
                return null
            }
            config.duration = long
        }
        if (array.hasValue(R.styleable.ShimmerFrameLayout_shimmer_repeat_count)) {
            config.repeatCount = array.getInt(R.styleable.ShimmerFrameLayout_shimmer_repeat_count, config.repeatCount)
        }
        if (array.hasValue(R.styleable.ShimmerFrameLayout_shimmer_repeat_delay)) {
            val long = array.getInt(
                R.styleable.ShimmerFrameLayout_shimmer_repeat_delay,
                config.repeatDelay.toInt()
            ).toLong()
            if (long < 0) {
                ArgumentErrors.fail(Texts.concat("Given a negative repeat delay: ", long))
                return null
            }
            config.repeatDelay = long
        }
        if (array.hasValue(R.styleable.ShimmerFrameLayout_shimmer_repeat_mode)) {
            config.repeatMode = array.getInt(R.styleable.ShimmerFrameLayout_shimmer_repeat_mode, config.repeatMode)
        }
        if (array.hasValue(R.styleable.ShimmerFrameLayout_shimmer_direction)) {
            // Only 1, 2 and 3 are kept; any other value, negative ones included, becomes direction
            // 0.
            val int = array.getInt(R.styleable.ShimmerFrameLayout_shimmer_direction, config.direction)
            if (int == 1) {
                config.direction = 1
            } else if (int == 2) {
                config.direction = 2
            } else if (int != 3) {
                config.direction = 0
            } else {
                config.direction = 3
            }
        }
        if (array.hasValue(R.styleable.ShimmerFrameLayout_shimmer_shape)) {
            // Shape becomes 1 only when the attribute is exactly 1; every other value becomes 0.
            if (array.getInt(R.styleable.ShimmerFrameLayout_shimmer_shape, config.shape) != 1) {
                config.shape = 0
            } else {
                config.shape = 1
            }
        }
        if (array.hasValue(R.styleable.ShimmerFrameLayout_shimmer_dropoff)) {
            val float = array.getFloat(R.styleable.ShimmerFrameLayout_shimmer_dropoff, config.dropoff)
            // Negative dropoff is rejected and zero is accepted, the same rule used for intensity
            // and both ratios below.
            if (float < 0) {
                FloatArgumentErrors.fail("Given invalid dropoff value: ", float)
                return null
            }
            config.dropoff = float
        }
        if (array.hasValue(R.styleable.ShimmerFrameLayout_shimmer_fixed_width)) {
            // Fixed sizes are read in pixels, and a negative size is rejected.
            val size =
                array.getDimensionPixelSize(R.styleable.ShimmerFrameLayout_shimmer_fixed_width, config.fixedWidth)
            if (size < 0) {
                ArgumentErrors.fail(NumberText.prefixed(size, "Given invalid width: "))
                return null
            }
            config.fixedWidth = size
        }
        if (array.hasValue(R.styleable.ShimmerFrameLayout_shimmer_fixed_height)) {
            val size =
                array.getDimensionPixelSize(R.styleable.ShimmerFrameLayout_shimmer_fixed_height, config.fixedHeight)
            if (size < 0) {
                ArgumentErrors.fail(NumberText.prefixed(size, "Given invalid height: "))
                return null
            }
            config.fixedHeight = size
        }
        if (array.hasValue(R.styleable.ShimmerFrameLayout_shimmer_intensity)) {
            val float = array.getFloat(R.styleable.ShimmerFrameLayout_shimmer_intensity, config.intensity)
            if (float < 0) {
                FloatArgumentErrors.fail("Given invalid intensity value: ", float)
                return null
            }
            config.intensity = float;
        }
        if (array.hasValue(R.styleable.ShimmerFrameLayout_shimmer_width_ratio)) {
            val float = array.getFloat(R.styleable.ShimmerFrameLayout_shimmer_width_ratio, config.widthRatio)
            if (float < 0) {
                FloatArgumentErrors.fail("Given invalid width ratio: ", float)
                return null
            }
            config.widthRatio = float;
        }
        if (array.hasValue(R.styleable.ShimmerFrameLayout_shimmer_height_ratio)) {
            val float = array.getFloat(R.styleable.ShimmerFrameLayout_shimmer_height_ratio, config.heightRatio)
            if (float < 0) {
                FloatArgumentErrors.fail("Given invalid height ratio: ", float)
                return null
            }
            config.heightRatio = float;
        }
        if (array.hasValue(R.styleable.ShimmerFrameLayout_shimmer_tilt)) {
            // Tilt is taken as given, with no range check.
            config.tilt = array.getFloat(R.styleable.ShimmerFrameLayout_shimmer_tilt, config.tilt)
        }
        return build()
    }

    override fun isEnabled(): Boolean {
        return true
    }

    override fun toString(): String {
        // Type 1 prints the target list as values=[...], and an empty list prints as an empty
        // string. Other types use the default Object form.
        return when(type) {
            1 -> {
                val builder = StringBuilder()
                val c = target as MutableList<*>
                if (c.isNotEmpty()) {
                    builder.append("values=")
                    val values = c.toTypedArray()
                    val string = Arrays.toString(values)
                    builder.append(string)
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }

    override fun isStatic(): Boolean {
        val c = target as List<*>
        // Returns true when the list is empty or holds exactly one ValueItem that is itself
        // static; two or more items always return false. The first item must be a ValueItem, or
        // the cast fails.
        return c.isEmpty() || c.size == 1 && (c[0] as ValueItem).isStatic()
    }

    /**
     * Returns null when the name is absent; otherwise returns the first stored value as given by
     * ListHelpers.firstOrNull.
     */
    fun getFirstValue(s: String): String? {
        val list = getList(s)
        if (list != null) {
            return ListHelpers.firstOrNull(list) as String?
        }
        return null
    }

    /**
     * The adapter depends only on target, wrapped as an AdapterSource with 2, and not on spec.
     */
    override fun createAdapter(spec: AdapterSpec): Adapter {
        return SourceAdapter((target as AdapterSource), 2)
    }

    /**
     * Called at the end of applyTypedArray, whose result is whatever this returns.
     */
    abstract fun build(): ShimmerBuilder?

    abstract fun setVisible(visible: Boolean)

    abstract fun reportError(s: String)

    /**
     * Used by loadWithTimeout for exceptions from requestData and for errors that are not network
     * errors; payload is null in the second case.
     */
    abstract fun createErrorResult(s: String, s1: String, payload: Any?, error: Throwable): LoadError

    abstract fun reportReady()

    /**
     * Called by loadWithTimeout only when the response has a payload, with the response key and
     * tag as s and s1.
     */
    abstract fun requestData(request: LoadRequest, payload: Any?, s: String, s1: String): LoadSuccess
}
