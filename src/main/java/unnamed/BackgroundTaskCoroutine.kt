/*
 * Runs one of many small jobs chosen by caseId, each working on up to three captured values. The
 * jobs include showing and decoding images, caching file metadata, filtering UI events, storing
 * consent and privacy values, forwarding ad SDK callbacks, reading XML, and starting requests. A
 * caller builds an instance holding its captured values. invoke() then asks create() for a fresh
 * copy bound to the given continuation and runs invokeSuspend() on that copy. For some cases
 * create() fills firstArg from invoke's first argument, which is how a CoroutineScope or an
 * outcome value reaches the body. invokeSuspend() is not a suspend function, so each body runs to
 * the end in one pass.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.widget.ImageView
import com.appodeal.ads.Appodeal
import com.appodeal.ads.RestrictedData
import com.appodeal.ads.ext.logInternal
import com.appodeal.ads.modules.common.internal.adtype.AdType
import com.appodeal.ads.modules.common.internal.service.InitializationMode
import com.appodeal.ads.modules.common.internal.service.ServiceOptions
import com.appodeal.ads.services.firebase.FirebaseService
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.createAdInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import com.unity3d.ads.metadata.MediationMetaData
import com.unity3d.ads.metadata.MetaData
import java.io.File
import java.util.Arrays
import java.util.Date
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

// One suspend lambda class shared by several call sites; caseId selects which body runs.
class BackgroundTaskCoroutine : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Mutable because some constructors leave it null and create() assigns it afterwards from its
     * param argument, for cases 2, 3, 10, 11, 13, 18 and 19.
     */
    var firstArg: Any? = null
    /**
     * Like thirdArg, fixed at construction. Its real type depends on caseId and is recovered only
     * by the casts in invokeSuspend() and create(), so a wrong pairing of caseId and argument
     * fails with a ClassCastException when the body runs.
     */
    val secondArg: Any?
    val thirdArg: Any?
    val caseId: Int

    /**
     * The arity 2 passed to super matches the Function2 contract that invoke() implements. This
     * overload sets all three captured values at once.
     */
    constructor(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        completion: Continuation<*>?,
        id: Int
    ) : super(2, completion) {
        this.caseId = id
        this.firstArg = p1
        this.secondArg = p2
        this.thirdArg = p3
    }

    // firstArg is set afterwards from the create() argument.
    constructor(
        secondView: Any?,
        thirdView: Any?,
        completion: Continuation<*>?,
        id: Int
    ) : super(2, completion) {
        this.caseId = id
        this.secondArg = secondView
        this.thirdArg = thirdView
    }

    /**
     * Differs from the first constructor only in taking the continuation before the third value.
     * That gives it a distinct JVM signature, and create() uses it for cases 1, 20, 21 and 22.
     */
    constructor(
        p1: Any?,
        p2: Any?,
        completion: Continuation<*>?,
        p3: Any?,
        id: Int
    ) : super(2, completion) {
        this.caseId = id
        this.firstArg = p1
        this.secondArg = p2
        this.thirdArg = p3
    }

    /**
     * Dedicated to the XML scan, so the case is fixed rather than passed in. firstArg stays null
     * until create() stores the CoroutineScope that the scan checks.
     */
    constructor(
        parser: XmlPullParser,
        completion: Continuation<*>?,
        ref: ObjectRef<*>
    ) : super(2, completion) {
        this.caseId = 18
        this.secondArg = parser
        this.thirdArg = ref
    }

    /**
     * variable1 becomes firstArg of the copy for the cases that take it from create(). variable2
     * must be a Continuation, or the cast throws before anything runs.
     */
    override fun invoke(variable1: Any?, variable2: Any?): Any? {
        // The body always runs on a fresh copy, never on this instance, so the captured values
        // here can be reused for later calls.
        val createdBlock = create(variable1, variable2 as Continuation<*>) as BackgroundTaskCoroutine

        val unit = Unit
        // Only cases 2, 4, 13 and 23 pass the body's return value back to the caller: the metadata
        // entry, a ResultBox, a JSONObject or the analysis result.
        return when (caseId) {
            2, 4, 13, 23 -> createdBlock.invokeSuspend(unit)
            10 -> {
                createdBlock.invokeSuspend(unit)
                throw NullPointerException()
            }
            else -> {
                // For every other case the body's value is discarded and Unit is returned, so
                // callers of those cases get nothing back but side effects.
                createdBlock.invokeSuspend(unit)
                unit
            }
        }
    }

    /**
     * Each branch checks the resume value with ResultChecks.throwOnFailure before acting. Cases 5,
     * 7, 9, 10, 16 and 19 read some captured values first. The branch is picked by caseId, with
     * any unlisted id falling to the bitmap analysis at the end.
     */
    override fun invokeSuspend(result: Any?): Any? {
        // Used only by case 2, to carry the found or built metadata entry out of the synchronized
        // block.
        var obtained: Any? = null
        // Used only by case 6, where true means the event is swallowed instead of being passed to
        // listeners.
        var matches: Boolean
        when (this.caseId) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // Hands the owner itself, together with the uri and options, to the owner's
                // processor. The owner therefore serves both as the container of the processor and
                // as its first argument.
                val target = firstArg as UriTaskOwner
                target.processor.process(target, secondArg as Uri, thirdArg as UriProcessOptions)
                return Unit
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
                val target = firstArg as ImageView
                target.setImageBitmap(secondArg as Bitmap)
                // The optional callback is told of success only after the bitmap is set on the
                // view. A null callback is skipped.
                val target2 = thirdArg as ImageLoadCallback?
                target2?.onSuccess()
                return Unit
            }
            // Looks up metadata for a file and returns null when the file does not exist. Lookup
            // goes from the in-memory entries, to the metadata file on disk, to a fresh entry
            // built from the file itself.
            2 -> {
                ResultChecks.throwOnFailure(result)
                val file = secondArg as File
                if (file.exists()) {
                    val helper = thirdArg as FileMetadataCache
                    val clsField = helper.lock
                    // The whole lookup, including reading from disk and saving, runs under the
                    // cache's lock. Two callers asking for the same file therefore cannot both
                    // miss and both build an entry.
                    synchronized(clsField) {
                        // Entries are keyed by file.name, not by the full path.
                        var data = helper.entries[file.name] as CachedFileInfo?
                        if (data == null) {
                            // Reads the metadata file that case 3 writes. A missing or zero-length
                            // file gives null. A read or JSON error is also caught by runCatching
                            // and turned into null.
                            val memoryResult = kotlin.runCatching {
                                val cached = FileMetadataCache.metadataFileFor(file)
                                if (cached.exists() && cached.length() != 0L) {
                                    val text = FileTextIo.readText(cached, TextCharsets.DEFAULT)
                                    val json = JSONObject(text)
                                    FileMetadataCache.fromJson(json)
                                } else null
                            }.getOrNull()
                            data = memoryResult
                            // Nothing usable on disk, so an entry is built from the file's length
                            // and last-modified time. It gets an empty string, 0 for the second
                            // size value and zero-length durations.
                            if (data == null) {
                                val built = kotlin.runCatching {
                                    val sz = file.length()
                                    val delay = DurationMath.toDuration(0, TimeUnitKind.MILLISECONDS)
                                    val period = DurationMath.toDuration(0, TimeUnitKind.MILLISECONDS)
                                    val ts = Date(file.lastModified())
                                    val stamp = Date(file.lastModified())
                                    CachedFileInfo(file, "", sz, 0L, delay, period, ts, stamp)
                                }.getOrNull()
                                if (built != null) {
                                    // The built entry goes to save() and is returned straight out
                                    // of the lock, without being placed in entries here. If
                                    // building throws, null is returned.
                                    helper.save(built)
                                    obtained = built
                                }
                                return obtained
                            }
                            // Only an entry loaded from disk is put into the in-memory map at this
                            // point.
                            val mapRef = helper.entries
                            mapRef[file.name] = data
                        }
                        // A hit in the map, or an entry just loaded from disk, becomes the return
                        // value. The lock is released on the way out.
                        obtained = data
                    }
                }
                return obtained
            }
            // Decides whether a UI event is swallowed while an animation runs, and otherwise
            // notifies the listeners registered for that event type.
            6 -> {
                ResultChecks.throwOnFailure(result)
                val manager = firstArg as EventDispatcher
                val base = manager.interceptor as AnimationEventInterceptor
                val passedArgs = secondArg as Array<Any?>
                val argsList = ArrayList<Any?>(ArrayHelpers.toArrayList(passedArgs))
                val msg = thirdArg as EventType
                // The event type is put in front of the given arguments, so the view id is
                // expected at index 1. For example, args [42] with type T give the list [T, 42],
                // so event is T and idx is 42.
                argsList.add(0, msg)

                val cfg = base.viewStates
                val event = CollectionHelpers.getOrNull(0, argsList)

                // Defaults to passing the event through. This covers an index 0 that is not an
                // EventType, an index 1 that is not an Int, and an event type outside
                // INTERCEPTED_EVENTS.
                matches = false
                if (event is EventType) {
                    val idx = CollectionHelpers.getOrNull(1, argsList)
                    if (idx is Int && AnimationEventInterceptor.INTERCEPTED_EVENTS.contains(event)) {
                        // The provider's id of -1 is treated the same as null, meaning there is no
                        // active view to check.
                        val ids = base.activeViewIdProvider.invoke() as Int?
                        var activity = false
                        if (ids != null) {
                            val act = if (ids == -1) null else ids
                            if (act != null) {
                                val pack = act.toInt()
                                val state = (cfg.states as ConcurrentHashMap<Int, ViewState>)[pack]
                                activity = state != null && state.animating.get()
                            }
                        }
                        val viewState = (cfg.states as ConcurrentHashMap<Int, ViewState>)[idx]
                        val contextFlag = viewState != null && viewState.animating.get()
                        // The event is swallowed if either the active view or the view named by
                        // the event is animating. For example, view 42 with its animating flag set
                        // swallows the event even when no active view exists.
                        val overall = activity || contextFlag
                        AppLog.log("AdAnimationEventInterceptor", false, "Intercept result=$overall; eventType=$event; viewId=$idx")
                        matches = overall
                    }
                }

                if (!matches) {
                    val callbackList = (manager.listeners as Map<Any?, Any?>)[msg] as List<*>?
                    if (callbackList != null) {
                        // Listeners receive a copy of the original arguments without the event
                        // type in front. They are called only when listeners exist for this exact
                        // type.
                        EventDispatcher.notifyListeners(manager, callbackList, msg, Arrays.copyOf(passedArgs, passedArgs.size))
                    }
                }
                return Unit
            }
            // Forwards a finished waterfall to handle.b when it is set. It passes the ad type's
            // display name, payload.s, and true if either payload.w or payload.x is set.
            8 -> {
                ResultChecks.throwOnFailure(result)
                val handle = firstArg as com.appodeal.ads.e4
                val callbacks = handle.b
                if (callbacks != null) {
                    val adType = secondArg as AdType
                    val payload = thirdArg as com.appodeal.ads.f6
                    callbacks.onWaterfallFinish(
                        adType.displayName,
                        payload.s,
                        payload.w || payload.x
                    )
                }
                return Unit
            }
            // Writes a cache entry to the same metadata file that case 2 reads, as JSON indented
            // by 2 spaces.
            3 -> {
                ResultChecks.throwOnFailure(result)
                val helper = secondArg as FileMetadataCache
                val meta = thirdArg as CachedFileInfo
                // Any failure while building or writing the JSON is swallowed. Saving is therefore
                // best effort and the caller is never told whether it worked.
                try {
                    val target = FileMetadataCache.metadataFileFor(meta.file)
                    val rawJson = FileMetadataCache.toJson(helper, meta).toString(2)
                    FileTextIo.writeText(target, rawJson)
                } catch (ignored: Throwable) {
                }
                return Unit
            }
            16 -> {
                // Both captured values are read before the resume value is checked.
                val prefs = (secondArg as com.moloco.sdk.internal.services.e).a
                val key = thirdArg as String
                ResultChecks.throwOnFailure(result)
                // Picks the store call by the value's runtime type. Int, String, Float and Boolean
                // use their own putters. Double and Long are stored as toString() text, so 3L
                // becomes "3" and readers must parse it back. Null or any other type only logs a
                // warning.
                when (val putValue = firstArg) {
                    is Int -> prefs.edit().putInt(key, putValue).apply()
                    is String -> prefs.edit().putString(key, putValue).apply()
                    is Float -> prefs.edit().putFloat(key, putValue).apply()
                    is Boolean -> prefs.edit().putBoolean(key, putValue).apply()
                    is Double -> prefs.edit().putString(key, putValue.toString()).apply()
                    is Long -> prefs.edit().putString(key, putValue.toString()).apply()
                    else -> {
                        MolocoLogger.warn("ContentValues", "Unexpected value type: $putValue for key: $key")
                    }
                }
                return Unit
            }
            // Turns an asset's base64 data into a bitmap using the captured decode options. The
            // result is wrapped in a ResultBox.
            4 -> {
                ResultChecks.throwOnFailure(result)
                val base64 = (secondArg as ImageAsset).base64Data
                val opts = thirdArg as BitmapFactory.Options
                val decoded = Base64Decoder.decode(2, base64)
                var bundle: Any? = null
                if (decoded != null) {
                    // runCatching turns an exception from decodeByteArray into null.
                    // decodeByteArray also returns null when the bytes are not an image it can
                    // read.
                    val bmp = kotlin.runCatching {
                        BitmapFactory.decodeByteArray(decoded, 0, decoded.size, opts)
                    }.getOrNull()
                    bundle = bmp
                }
                // A failed base64 decode and a failed bitmap decode both end up here. The caller
                // sees the same ResultFailure in either case.
                if (bundle == null) {
                    val failure = ResultFailure(Exception("Can't decode image from base64"))
                    bundle = failure
                }
                return ResultBox(bundle)
            }
            // Reads a stored consent record and parses it as JSON. The value comes back as a
            // JSONObject, or null when the key is absent or the text does not parse.
            13 -> {
                ResultChecks.throwOnFailure(result)
                val option = secondArg as com.appodeal.consent.cache.e
                com.appodeal.ads.adapters.iab.mraid.unified.c.N(
                    "[PrivacyPreferences] - getCmpConsent: ${option.a}", null
                )
                // Only the option equal to the constant e.c reads the fixed key
                // "stack_consent_data", whose value is stored base64-encoded. Every other option
                // uses its own a value as the preference key and reads plain text.
                val useStack = option == com.appodeal.consent.cache.e.c
                val helperWrapper = thirdArg as com.appodeal.consent.cache.d
                val prefsRef = helperWrapper.a
                val rawResult: String? = if (useStack) {
                    if (prefsRef != null) {
                        val data = prefsRef.getString("stack_consent_data", null)
                        if (data != null) {
                            val decodedBytes = Base64.decode(data.toByteArray(TextCharsets.DEFAULT), Base64.DEFAULT)
                            String(decodedBytes, TextCharsets.DEFAULT)
                        } else null
                    } else {
                        // If the preferences have not been set, both paths throw through
                        // throwUninitializedProperty naming cmpPreferences instead of returning
                        // null.
                        ResultChecks.throwUninitializedProperty("cmpPreferences")
                        throw NullPointerException()
                    }
                } else {
                    if (prefsRef != null) {
                        prefsRef.getString(option.a, null)
                    } else {
                        ResultChecks.throwUninitializedProperty("cmpPreferences")
                        throw NullPointerException()
                    }
                }
                var resultObject: JSONObject? = null
                if (rawResult != null) {
                    // A parse error is caught and mapped to null below, so malformed stored text
                    // reads the same as a missing key.
                    val conv: Any = try {
                        JSONObject(rawResult)
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                    val final: Any? = if (conv is ResultFailure) null else conv
                    resultObject = final as JSONObject?
                }
                return resultObject
            }
            // Cases 20 to 22 share one pattern: look up the object registered under id, check its
            // type, then post the action to the UI thread. A missing id and a wrong type each
            // produce a report naming the method instead of an exception.
            20 -> {
                ResultChecks.throwOnFailure(result)
                val target = firstArg as ObjectRegistryBridge
                val id = secondArg as String
                val stored = target.findObject(id)
                if (stored == null) {
                    ObjectRegistryBridge.reportMissing(target, "onClickResolved", id)
                } else if (TargetObject::class.java.isInstance(stored)) {
                    if (TargetObject::class.java.isInstance(stored)) {
                        val payload = thirdArg as ClickResolution
                        // The first TargetAction argument differs per case: 0 here, 1 in case 21
                        // and 2 in case 22. It keeps the three posted actions apart.
                        UiThreadRunner.post(TargetAction(0, stored, payload))
                    }
                } else {
                    ObjectRegistryBridge.reportWrongType(target, "onClickResolved", id, "TargetObject")
                }
                return Unit
            }
            // Same lookup pattern as case 20 for simulateClick, which requires an AdElement and
            // posts the SimulatedClick payload.
            21 -> {
                ResultChecks.throwOnFailure(result)
                val target = firstArg as ObjectRegistryBridge
                val id = secondArg as String
                val stored = target.findObject(id)
                if (stored == null) {
                    ObjectRegistryBridge.reportMissing(target, "simulateClick", id)
                } else if (AdElement::class.java.isInstance(stored)) {
                    if (AdElement::class.java.isInstance(stored)) {
                        val payload = thirdArg as SimulatedClick
                        UiThreadRunner.post(TargetAction(1, stored, payload))
                    }
                } else {
                    ObjectRegistryBridge.reportWrongType(target, "simulateClick", id, "AdElement")
                }
                return Unit
            }
            // Same lookup pattern for start, which requires a Startable and posts the captured
            // String.
            22 -> {
                ResultChecks.throwOnFailure(result)
                val target = firstArg as ObjectRegistryBridge
                val id = secondArg as String
                val stored = target.findObject(id)
                if (stored == null) {
                    ObjectRegistryBridge.reportMissing(target, "start", id)
                } else if (Startable::class.java.isInstance(stored)) {
                    if (Startable::class.java.isInstance(stored)) {
                        val payload = thirdArg as String
                        UiThreadRunner.post(TargetAction(2, stored, payload))
                    }
                } else {
                    ObjectRegistryBridge.reportWrongType(target, "start", id, "Startable")
                }
                return Unit
            }
            // Maps a companion outcome, passed in as firstArg by create(), to a state change on
            // newstate. newstate.c_3 is read before the resume value is checked.
            19 -> {
                val newstate = secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.k
                val wrapper = newstate.c_3
                ResultChecks.throwOnFailure(result)
                val outcome = firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.e
                // Outcome d fires the wrapper's list through w.g when both exist, then sets a
                // state built from the outcome's a. Outcome a sets ad.a.a. Outcome c calls
                // wrapper.g() when present, then sets ad.b.a. Outcome b does not change the state
                // and instead destroys thirdArg's a.
                when (outcome) {
                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.d -> {
                        if (wrapper != null) {
                            val companion = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.e0.Companion
                            val payload = wrapper.d as List<*>?
                            if (payload != null) {
                                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.w.g(
                                    wrapper.e as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.l1,
                                    payload, companion, 12
                                )
                            }
                        }
                        val capture = outcome.a
                        newstate.c(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c(capture))
                    }
                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.a -> {
                        newstate.c(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a.a)
                    }
                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.c -> {
                        if (wrapper != null) {
                            wrapper.g()
                        }
                        newstate.c(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.a)
                    }
                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.b -> {
                        val triple = thirdArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.s
                        triple.a.destroy()
                    }
                    else -> {
                        BranchErrors.noWhenBranchMatched()
                        return null
                    }
                }
                return Unit
            }
            // Collects the trimmed text directly inside the current XML element into the
            // ObjectRef, and passes each direct child element to j1.l. It stops at the element's
            // end tag.
            18 -> {
                ResultChecks.throwOnFailure(result)
                // Checks that the scope passed in through create() is still active. This happens
                // once, before any parsing.
                ScopeChecks.ensureActive(firstArg as CoroutineScope)
                val parser = secondArg as XmlPullParser

                // When j1.i reports true, the parser first moves to the next tag, so the scan can
                // start from a position that is not yet a tag.
                if (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.j1.i(parser)) {
                    parser.nextTag()
                }
                if (parser.eventType == XmlPullParser.END_DOCUMENT) {
                    return Unit
                }
                // From here the parser must sit on a START_TAG. Its depth is the reference level
                // for the loop.
                if (parser.eventType != XmlPullParser.START_TAG) {
                    throw XmlPullParserException("iterateCurrentTagEvents call is allowed only for START_TAG event")
                }
                val depth = parser.depth
                // Events at the element's own depth are its start tag, its direct text and its end
                // tag. Events one level deeper are child start tags. Anything deeper falls through
                // both branches and is skipped by next().
                while (parser.depth >= depth) {
                    when {
                        parser.depth - depth == 0 -> {
                            when (parser.eventType) {
                                XmlPullParser.START_TAG -> {}
                                // Blank text is ignored and later non-blank text overwrites
                                // earlier text. For example, "<Tag> hello </Tag>" leaves "hello"
                                // in the ref.
                                XmlPullParser.TEXT -> {
                                    val txt = parser.text
                                    if (txt != null && !TextHelpers.isBlank(txt)) {
                                        val trimmed = parser.text
                                        val cleaned = TextHelpers.trim(trimmed).toString()
                                        (thirdArg as ObjectRef<String>).element = cleaned
                                    }
                                }
                                // The end tag at the starting depth finishes the scan. The parser
                                // is left on that END_TAG.
                                XmlPullParser.END_TAG -> return Unit
                            }
                        }
                        // j1.l is expected to handle the child element. The depth test keeps any
                        // events it leaves behind from being taken as direct text.
                        parser.depth - depth == 1 -> {
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.j1.l(parser)
                        }
                    }
                    parser.next()
                }
                return Unit
            }
            // Starts an asynchronous request for the first uri of the source. The listener, the
            // scope and the dispatchers are packed into a ResultDispatcher, and the header maps
            // start empty.
            5 -> {
                val source = secondArg as LoaderEnvironment
                val materialRef = thirdArg as LoadListener
                ResultChecks.throwOnFailure(result)
                val packageText = CollectionHelpers.first((firstArg as UriSource).uris) as String
                val pp = RequestCallbackAdapter(27)
                // A ready-made "Uri is null" error with code 1 goes into the dispatcher,
                // apparently to be reported if no uri is resolved.
                val w1 = RequestError("Uri is null", 1)
                val head = HashMap<Any, Any>()
                val tail = HashMap<Any, Any>()

                val boolOne = source.scope
                val boolTwo = source.dispatchers
                val param = ResultDispatcher(materialRef, w1, boolOne, boolTwo)
                val built = AsyncRequest(packageText, head, tail, pp, param)

                val exec = AsyncRequest.DEFAULT_EXECUTOR
                val req = built.executor
                val task = built.runnable

                // Before installing the default executor and a fresh RequestRunnable, any runnable
                // already queued on a previous executor is removed. This keeps one request from
                // running twice.
                if (req != null && task != null) {
                    (req as CancellableExecutor).remove(task, true)
                }
                built.runnable = null
                built.executor = exec
                val runner = RequestRunnable(built)
                built.runnable = runner

                // If the executor refuses the task, the error is not thrown. It is turned into a
                // RequestError with code 1, using the exception message or "Unknown error", and
                // delivered to the listener by a coroutine launched on the callback context.
                try {
                    exec.execute(runner)
                } catch (err: Throwable) {
                    var message = err.message
                    if (message == null) {
                        message = "Unknown error"
                    }
                    val error = RequestError(message, 1)
                    val dest = built.resultDispatcher
                    if (dest != null) {
                        val builder = (dest.dispatchers as DispatcherProvider).callbackContext()
                        CoroutineLaunchers.launch(
                            dest.scope as CoroutineScope,
                            builder,
                            null,
                            DispatchBlock(dest, error, null, 17),
                            2
                        )
                    }
                }
                return Unit
            }
            // Reacts to a changed preference key. Each of the four listed keys is reread into its
            // own field of the holder and logged. A null key or any other key does nothing.
            9 -> {
                val pref = thirdArg as SharedPreferences
                val holder = secondArg as com.appodeal.ads.regulator.shared.b
                ResultChecks.throwOnFailure(result)
                val keyName = firstArg as String?
                if (keyName != null) {
                    when (keyName) {
                        "IABTCF_ApdPrivacyConsent" -> {
                            // Unlike the other three keys, this one does not call holder.b(pref)
                            // before rereading its value.
                            val tmp = com.appodeal.ads.regulator.shared.b.a(holder, pref, "IABTCF_ApdPrivacyConsent")
                            holder.f = tmp
                            val msg = StringConcat.plus("updateTcfApdPrivacyString: ", tmp)
                            logInternal("IABSharedPreference", msg)
                        }
                        "IABUSPrivacy_String" -> {
                            holder.b(pref)
                            val tmp = com.appodeal.ads.regulator.shared.b.a(holder, pref, "IABUSPrivacy_String")
                            holder.e = tmp
                            val msg = StringConcat.plus("updateUSPrivacyString: ", tmp)
                            logInternal("IABSharedPreference", msg)
                        }
                        "IABConsent_ConsentString" -> {
                            holder.b(pref)
                            val tmp = com.appodeal.ads.regulator.shared.b.a(holder, pref, "IABConsent_ConsentString")
                            holder.d = tmp
                            val msg = StringConcat.plus("updateConsentString: ", tmp)
                            logInternal("IABSharedPreference", msg)
                        }
                        "IABTCF_TCString" -> {
                            holder.b(pref)
                            val tmp = com.appodeal.ads.regulator.shared.b.a(holder, pref, "IABTCF_TCString")
                            holder.c = tmp
                            val msg = StringConcat.plus("updateTcfTcString: ", tmp)
                            logInternal("IABSharedPreference", msg)
                        }
                    }
                }
                return Unit
            }
            // Reads Firebase service options and logs the initialization mode.
            10 -> {
                val target = thirdArg as FirebaseService
                ResultChecks.throwOnFailure(result)
                val opts = secondArg as ServiceOptions.Firebase
                logInternal("FirebaseService", "Initialization mode: ${opts.mode}")
                // Only the Active mode turns analytics collection on or off according to the
                // user's consent and applies the remote config settings. Other modes skip both
                // steps.
                if (opts.mode == InitializationMode.Active) {
                    FirebaseAnalytics.getInstance(opts.context)
                        .setAnalyticsCollectionEnabled(opts.userPersonalData.isUserHasConsent)
                    Firebase.remoteConfig.setConfigSettingsAsync(
                        remoteConfigSettings(com.appodeal.ads.r0(opts, 23))
                    )
                }
                // Requests the app instance id and attaches a success listener that reports back
                // to the FirebaseService. Failures have no listener attached here.
                val task = Firebase.analytics.appInstanceId
                val cb = com.appodeal.ads.r0(target, 24)
                val listener = com.appodeal.ads.adapters.applovin_max.c(cb, 3)
                task.addOnSuccessListener(listener)
                opts.initializationTimeout
                throw NullPointerException()
            }
            // Walks the top-level keys of the JSON and starts one coroutine per key whose value is
            // a JSON object. Each coroutine hands that key and object to targeting.a.
            11 -> {
                ResultChecks.throwOnFailure(result)
                val json = secondArg as JSONObject
                val keysIter = json.keys()
                val editor = thirdArg as com.appodeal.ads.targeting.b
                while (keysIter.hasNext()) {
                    val key = keysIter.next()
                    // optJSONObject returns null for values that are not objects, so strings,
                    // numbers and arrays under a key are skipped silently.
                    val obj = json.optJSONObject(key)
                    if (obj != null) {
                        val scope = firstArg as CoroutineScope
                        val block = com.appodeal.ads.targeting.a(editor, key, obj, null)
                        // Launches use the scope passed through create() and are not awaited, so
                        // this returns before any targeting update finishes.
                        CoroutineLaunchers.launch(scope, null, null, block, 3)
                    }
                }
                return Unit
            }
            // Reaches the storage object through two nested c_3 fields and records the session on
            // it synchronously.
            12 -> {
                ResultChecks.throwOnFailure(result)
                val outer = firstArg as com.appodeal.ads.adapters.applovin_max.mediation.amazon.f
                val inner = outer.c_3 as com.appodeal.ads.adapters.applovin_max.mediation.amazon.f
                val session = secondArg as com.appodeal.ads.utils.session.a
                val storeHolder = inner.c_3 as com.appodeal.ads.storage.m
                storeHolder.a.d(session)
                val entity = thirdArg as com.appodeal.ads.utils.session.c
                val bucket = storeHolder.a
                val scope = bucket.b.value as CoroutineScope
                val block = DispatchBlock(bucket, entity, null, 29)
                // The entity update is then sent as a DispatchBlock launched on the bucket's own
                // scope. It runs after this body returns and is not awaited.
                CoroutineLaunchers.launch(scope, null, null, block, 3)
                return Unit
            }
            // Forwards the zone and payload to the holder's a method. The holder must also be a
            // publisher.y, or the cast throws.
            15 -> {
                ResultChecks.throwOnFailure(result)
                val holder = firstArg as com.moloco.sdk.internal.publisher.b1
                val zone = secondArg as com.moloco.sdk.internal.s
                val payload = thirdArg as com.moloco.sdk.internal.ortb.model.c1
                (holder as com.moloco.sdk.internal.publisher.y).a(zone, payload)
                return Unit
            }
            // Sets owner.k, builds ad info from owner.c and the data's b and e values, and passes
            // it to cb.c.
            14 -> {
                ResultChecks.throwOnFailure(result)
                val owner = firstArg as com.moloco.sdk.internal.publisher.x
                owner.k = true
                val cb = secondArg as com.moloco.sdk.internal.publisher.y
                val creator = owner.c
                val data = thirdArg as com.moloco.sdk.internal.ortb.model.q
                val floatVal = data.b
                val targeter = data.e
                val info = createAdInfo(creator, floatVal, targeter)
                // The event string is looked up through owner.m. It is null when the lookup or any
                // step of the safe-call chain yields null, and that null is passed to cb.c as is.
                val wrapper = com.moloco.sdk.internal.publisher.x.a(owner, owner.m)
                val inner = wrapper?.d
                val eventStr = inner?.d
                cb.c(info, eventStr)
                return Unit
            }
            // Starts VastActivity with the playback options copied into intent extras.
            17 -> {
                ResultChecks.throwOnFailure(result)
                val ctx = firstArg as Context
                val launchIntent = Intent(ctx, VastActivity::class.java)
                val data = secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.t
                val payload = thirdArg as String?
                val volume = data.a
                val companion = data.i
                val clickTCF = data.j
                launchIntent.putExtra("START_MUTED", volume)
                launchIntent.putExtra("CLOSE_DELAY_SECONDS", data.d)
                launchIntent.putExtra("DEC_DELAY_SECONDS", data.e)
                // Nullable options add their extras only when present, so the activity must supply
                // its own defaults for absent keys.
                data.b?.let { launchIntent.putExtra("SKIP_ENABLED", it) }
                launchIntent.putExtra("SKIP_DELAY_SECONDS", data.c)
                launchIntent.putExtra("AUTO_STORE_ON_SKIP", data.f)
                launchIntent.putExtra("AUTO_STORE_ON_COMPLETE", data.g)
                companion?.let { launchIntent.putExtra("ANDROID_INLINE_ENABLED", it.a) }
                companion?.let { launchIntent.putExtra("ANDROID_INLINE_URL", it.b) }
                // ANDROID_AUTOINLINE_ENABLED is always true when the auto-inline options exist.
                // There is no way to send false through this path.
                clickTCF?.let { launchIntent.putExtra("ANDROID_AUTOINLINE_ENABLED", true) }
                clickTCF?.let { launchIntent.putExtra("ANDROID_AUTOINLINE_SKIP", it.a) }
                clickTCF?.let { launchIntent.putExtra("ANDROID_AUTOINLINE_EVENTLINK", it.b) }
                clickTCF?.c?.let { launchIntent.putExtra("ANDROID_AUTOINLINE_CLICKTHROUGH", it) }
                // BUNDLE_ID is added only when the captured string is not null.
                if (payload != null) {
                    launchIntent.putExtra("BUNDLE_ID", payload)
                }
                launchIntent.flags = 268435456
                ctx.startActivity(launchIntent)
                return Unit
            }
            // Writes consent and age flags to Unity Ads metadata, committing each MetaData object
            // on its own.
            7 -> {
                val source = secondArg as Context
                val token = thirdArg as String?
                ResultChecks.throwOnFailure(result)
                val subject = firstArg as RestrictedData
                // The GDPR and CCPA flags both take their value from isUserHasConsent. Each is
                // written only when the user is in that scope.
                if (subject.isUserInGdprScope) {
                    val store = MetaData(source.applicationContext)
                    store.set("gdpr.consent", subject.isUserHasConsent)
                    store.commit()
                }
                if (subject.isUserInCcpaScope) {
                    val store = MetaData(source.applicationContext)
                    store.set("privacy.consent", subject.isUserHasConsent)
                    store.commit()
                }
                val age = MetaData(source.applicationContext)
                // Always written, as the inverse of the age restriction: a restricted user gives
                // false for useroveragelimit.
                age.set("privacy.useroveragelimit", subject.isUserAgeRestricted.not())
                age.commit()
                // TextUtils.isEmpty treats null as empty, so mediation name and version are sent
                // only for a non-empty token.
                if (!TextUtils.isEmpty(token)) {
                    val mediation = MediationMetaData(source)
                    mediation.setName(token)
                    mediation.setVersion(Appodeal.getVersion())
                    mediation.commit()
                }
                return Unit
            }
            else -> {
                // Case 23, and any id not listed above, runs the bitmap region analysis. Its
                // result is returned, and invoke() passes it on for case 23.
                ResultChecks.throwOnFailure(result)
                val visual = (firstArg as BitmapRegionHost).analyzer
                val target = visual.analyze(secondArg as Bitmap, thirdArg as Rect)
                return target
            }
        }
    }

    /**
     * Makes a new instance with the same case and captured values but a new continuation. For
     * cases 2, 3, 10, 11, 13, 18 and 19 it also stores param in firstArg. All other cases ignore
     * param. Any id not listed becomes 23.
     */
    override fun create(param: Any?, continuationParam: Continuation<*>): Continuation<*> {
        return when (this.caseId) {
            0 -> BackgroundTaskCoroutine(firstArg as UriTaskOwner, secondArg as Uri, thirdArg as UriProcessOptions, continuationParam, 0)
            1 -> BackgroundTaskCoroutine(firstArg as ImageView, secondArg, continuationParam, thirdArg as ImageLoadCallback?, 1)
            // firstArg comes from param here, even though the file-metadata body never reads it.
            2 -> BackgroundTaskCoroutine(secondArg as File, thirdArg as FileMetadataCache, continuationParam, 2).also { it.firstArg = param }
            3 -> BackgroundTaskCoroutine(secondArg as FileMetadataCache, thirdArg as CachedFileInfo, continuationParam, 3).also { it.firstArg = param }
            4 -> BackgroundTaskCoroutine(firstArg as LoaderEnvironment, secondArg as ImageAsset, thirdArg as BitmapFactory.Options, continuationParam, 4)
            5 -> BackgroundTaskCoroutine(firstArg as UriSource, secondArg as LoaderEnvironment, thirdArg as LoadListener, continuationParam, 5)
            6 -> BackgroundTaskCoroutine(firstArg as EventDispatcher, secondArg as Array<Any?>, thirdArg as EventType, continuationParam, 6)
            7 -> BackgroundTaskCoroutine(firstArg as RestrictedData, secondArg as Context, thirdArg as String?, continuationParam, 7)
            8 -> BackgroundTaskCoroutine(firstArg as com.appodeal.ads.e4, secondArg as AdType, thirdArg as com.appodeal.ads.f6, continuationParam, 8)
            9 -> BackgroundTaskCoroutine(firstArg as String?, secondArg as com.appodeal.ads.regulator.shared.b, thirdArg as SharedPreferences, continuationParam, 9)
            10 -> BackgroundTaskCoroutine(secondArg as ServiceOptions.Firebase, thirdArg as FirebaseService, continuationParam, 10).also { it.firstArg = param }
            11 -> BackgroundTaskCoroutine(secondArg as JSONObject, thirdArg as com.appodeal.ads.targeting.b, continuationParam, 11).also { it.firstArg = param }
            12 -> BackgroundTaskCoroutine(
                firstArg as com.appodeal.ads.adapters.applovin_max.mediation.amazon.f,
                secondArg as com.appodeal.ads.utils.session.a,
                thirdArg as com.appodeal.ads.utils.session.c,
                continuationParam,
                12
            )
            13 -> BackgroundTaskCoroutine(secondArg as com.appodeal.consent.cache.e, thirdArg as com.appodeal.consent.cache.d, continuationParam, 13).also { it.firstArg = param }
            14 -> BackgroundTaskCoroutine(
                firstArg as com.moloco.sdk.internal.publisher.x,
                secondArg as com.moloco.sdk.internal.publisher.y,
                thirdArg as com.moloco.sdk.internal.ortb.model.q,
                continuationParam,
                14
            )
            15 -> BackgroundTaskCoroutine(
                firstArg as com.moloco.sdk.internal.publisher.b1,
                secondArg as com.moloco.sdk.internal.s,
                thirdArg as com.moloco.sdk.internal.ortb.model.c1,
                continuationParam,
                15
            )
            // firstArg is left uncast because case 16 decides how to store it by its runtime type.
            16 -> BackgroundTaskCoroutine(firstArg, secondArg as com.moloco.sdk.internal.services.e, thirdArg as String, continuationParam, 16)
            17 -> BackgroundTaskCoroutine(
                firstArg as Context,
                secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.t,
                thirdArg as String?,
                continuationParam,
                17
            )
            18 -> BackgroundTaskCoroutine(secondArg as XmlPullParser, continuationParam, thirdArg as ObjectRef<*>).also { it.firstArg = param }
            19 -> BackgroundTaskCoroutine(
                secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.k,
                thirdArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.s,
                continuationParam,
                19
            ).also { it.firstArg = param }
            20 -> BackgroundTaskCoroutine(firstArg as ObjectRegistryBridge, secondArg as String, continuationParam, thirdArg as ClickResolution, 20)
            21 -> BackgroundTaskCoroutine(firstArg as ObjectRegistryBridge, secondArg as String, continuationParam, thirdArg as SimulatedClick, 21)
            22 -> BackgroundTaskCoroutine(firstArg as ObjectRegistryBridge, secondArg as String, continuationParam, thirdArg as String, 22)
            else -> BackgroundTaskCoroutine(firstArg as BitmapRegionHost, secondArg as Bitmap, thirdArg as Rect, continuationParam, 23)
        }
    }
}
