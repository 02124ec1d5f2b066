/*
 * Packs many unrelated suspend bodies into one class that acts as a small state machine. caseId
 * picks which runCase method invokeSuspend calls, captured holds the object that body works on,
 * and resumeLabel records where the body stopped so a later resume continues from there. invoke
 * gets a fresh instance (through create, or directly for cases 14 to 18) and starts it with Unit,
 * so each start has its own label and captured value. Most bodies set the next label, call a
 * suspending function with this as the continuation, and return COROUTINE_SUSPENDED if that call
 * suspended. When resumed with that label they check the delivered result and finish the work.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.telephony.TelephonyManager

import androidx.compose.runtime.snapshotFlow

import coil.compose.AsyncImagePainter

import com.appodeal.ads.api.Device.ConnectionType
import com.appodeal.ads.ext.logInternal
import com.appodeal.ads.revenue.AdRevenueCallbacks
import com.appodeal.ads.revenue.RevenueInfo
import com.appodeal.consent.ConsentForm
import com.appodeal.consent.ConsentUpdateRequestParameters
import com.appodeal.consent.parameters.ConsentUpdateRequestParametersAsync
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.moloco.sdk.Init.SDKInitResponse
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity

import java.io.EOFException
import java.io.File

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.reflect.KClass
import kotlin.reflect.KType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.core.data.config.remote.entity.NotificationInfo
import ru.melronia.tiktok.downloader.core.data.config.remote.entity.NotificationsInfo
import ru.melronia.tiktok.downloader.core.mvvm.base.presentation.activity.BaseViewModelActivity

import unnamed.SuspensionState.COROUTINE_SUSPENDED

// Merged suspend lambda: `caseId` selects the body that runs and `captured` holds the
// value that body works on (case 19 also keeps its iterator there across suspensions).
class SuspendTaskLambda : SuspendLambdaBase, Function2<Any?, Any?, Any?> {

    /**
     * Fixed for the life of the instance. Values 0 to 28 each have their own runCase method, and
     * any other value goes to runDefault. create rewrites ids outside 0..28 to 29, so a copy made
     * from id 40 becomes id 29 and still runs the default body.
     */
    @JvmField
    val caseId: Int

    /**
     * Input object for the selected body. Case 19 overwrites it with the live iterator before each
     * suspension so a resume continues the same walk. Case 25 gets it from the value handed to
     * create instead of from this instance.
     */
    @JvmField
    var captured: Any? = null

    /**
     * Starts at 0 for every new instance. Bodies set it before each suspending call so the value
     * tells the resumed body which branch to take. A label with no branch reaches the
     * resume-before-invoke failure.
     */
    @JvmField
    var resumeLabel: Int = 0

    // Case 11 uses resumeLabel as the number of bytes the buffer has to reach.
    constructor(reader: StreamReader, minSize: Int, completion: Continuation<Any?>?) : super(2, completion) {
        caseId = 11
        captured = reader
        resumeLabel = minSize
    }

    /**
     * Leaves captured null. create uses this for case 19, which fills captured itself, and for
     * case 25, which assigns it right after construction.
     */
    constructor(arity: Int, caseId: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        this.caseId = caseId
    }

    /**
     * General constructor used by create for ids 0 to 28 and for the normalised id 29. The
     * caller's captured value is copied by reference and resumeLabel starts at 0.
     */
    constructor(captured: Any?, completion: Continuation<Any?>?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        this.captured = captured
    }

    /**
     * Always returns a new instance, so the running instance's label and iterator are never shared
     * with another start. Case 11 copies both the reader and the byte target. Case 25 takes the
     * argument as its captured value, and every other id copies captured.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> = when (caseId) {
        11 -> SuspendTaskLambda(captured as StreamReader, resumeLabel, completion)
        19 -> SuspendTaskLambda(2, 19, completion)
        25 -> SuspendTaskLambda(2, 25, completion).also { it.captured = value }
        in 0..28 -> SuspendTaskLambda(captured, completion, caseId)
        else -> SuspendTaskLambda(captured, completion, 29)
    }

    /**
     * The receiver only matters for case 25, where create turns it into the collector. Case 11
     * drops the body's return value and yields Unit. Cases 14 to 18 build the instance directly
     * with the same arguments create would use.
     */
    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        val completion = continuation as Continuation<Any?>
        return when (caseId) {
            11 -> {
                (create(receiver, completion) as SuspendTaskLambda).invokeSuspend(Unit)
                Unit
            }
            14, 15, 16, 17, 18 -> SuspendTaskLambda(captured, completion, caseId).invokeSuspend(Unit)
            else -> (create(receiver, completion) as SuspendTaskLambda).invokeSuspend(Unit)
        }
    }

    /**
     * Called first by invoke with Unit. It is called again with the resumed value each time a
     * suspending call inside a body completes later. The value is routed unchanged to the body
     * chosen by caseId.
     */
    override fun invokeSuspend(result: Any?): Any? = when (caseId) {
        0 -> runCase0(result)
        1 -> runCase1(result)
        2 -> runCase2(result)
        3 -> runCase3(result)
        4 -> runCase4(result)
        5 -> runCase5(result)
        6 -> runCase6(result)
        7 -> runCase7(result)
        8 -> runCase8(result)
        9 -> runCase9(result)
        10 -> runCase10(result)
        11 -> runCase11(result)
        12 -> runCase12(result)
        13 -> runCase13(result)
        14 -> runCase14(result)
        15 -> runCase15(result)
        16 -> runCase16(result)
        17 -> runCase17(result)
        18 -> runCase18(result)
        19 -> runCase19(result)
        20 -> runCase20(result)
        21 -> runCase21(result)
        22 -> runCase22(result)
        23 -> runCase23(result)
        24 -> runCase24(result)
        25 -> runCase25(result)
        26 -> runCase26(result)
        27 -> runCase27(result)
        28 -> runCase28(result)
        else -> runDefault(result)
    }

    private fun runCase0(result: Any?): Any? {
        // Case0
        if (resumeLabel == 0) {
            RuntimeChecks.throwOnFailure(result)
            val it = (captured as NotificationPromptModel).interactor
            // Writes false under KEY_IS_ALLOW_NOTIFICATION_SCREEN_ENABLED through the interactor's
            // PreferenceStorage. The body then finishes in the same call with Unit.
            resumeLabel = 1
            (it.storage as PreferenceStorage).preferences.put(false, "KEY_IS_ALLOW_NOTIFICATION_SCREEN_ENABLED")
            return Unit
        }
        else if (resumeLabel == 1) {
            RuntimeChecks.throwOnFailure(result)
            return Unit
        }
        else {
          // Any other label means a resume arrived for an instance that was never started. The
          // failure is reported and null is returned. Most bodies below end with this same branch.
          ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine"); return null; }
    }

    private fun runCase1(result: Any?): Any? {
        // Case1
        val painter = captured as AsyncImagePainter
        if (resumeLabel == 0) {
            RuntimeChecks.throwOnFailure(result)
            // Builds a snapshot flow that re-reads painter state through StateReadLambda whenever
            // that state changes. The flow is passed through a transform built on
            // DownloadCoroutine and collected into PainterStateCollector. The body returns Unit
            // only once collection ends, directly or after a resume with label 1.
            val asFlow = snapshotFlow(StateReadLambda(painter, 3))
            val transform = FlowTransformFunction(DownloadCoroutine(painter, null, 0), null, 0)
            val transformedFlow = TransformedFlow(transform, asFlow, CoroutineDispatchers.empty, -2, OverflowPolicy.SUSPEND)
            val collector = PainterStateCollector(painter)
            resumeLabel = 1
            val collected = transformedFlow.collect(collector, this)
            if (collected === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            return Unit
        }
        else if (resumeLabel == 1) {
            RuntimeChecks.throwOnFailure(result)
            return Unit
        }
        else {
          ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine"); return null; }
    }

    private fun runCase2(result: Any?): Any? {
        // Case2
        if (resumeLabel == 0) {
            RuntimeChecks.throwOnFailure(result)
            resumeLabel = 1
            // Waits 500 ms. Whether the delay suspends and later resumes with label 1 or returns
            // at once, control falls through to the navigateBack call below.
            if (CoroutineLauncher.delayMillis(500L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        else if (resumeLabel == 1) {
            RuntimeChecks.throwOnFailure(result)
        }
        else {
            ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine"); return null; }
        (captured as ScreenCloser).view.let { (it as BaseViewModelActivity).navigateBack() }
        return Unit
    }

    private fun runCase3(result: Any?): Any? {
        // Case3
        if (resumeLabel == 0) {
            RuntimeChecks.throwOnFailure(result)
            resumeLabel = 1
            // Same 500 ms wait and fall-through as case 2. Here the activity comes from a
            // ScreenFinisher instead of a ScreenCloser.
            if (CoroutineLauncher.delayMillis(500L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        else if (resumeLabel == 1) {
            RuntimeChecks.throwOnFailure(result)
        }
        else {
            ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine"); return null; }
        (captured as ScreenFinisher).view.let { (it as BaseViewModelActivity).navigateBack() }
        return Unit
    }

    private fun runCase4(result: Any?): Any? {
        // Case4
        if (resumeLabel == 0) {
            RuntimeChecks.throwOnFailure(result)
            resumeLabel = 1
            // Requests page 1 from the captured PagedLoader. The loader's result becomes this
            // lambda's result, either returned directly or delivered later as the resume value
            // with label 1.
            val loaded = (captured as PagedLoader).load(1, this)
            if (loaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            return loaded
        }
        else if (resumeLabel == 1) {
            RuntimeChecks.throwOnFailure(result)
            return result
        }
        else { ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine"); return null; }
    }

    private fun runCase5(result: Any?): Any? {
        // Case5
        if (resumeLabel == 0) {
            RuntimeChecks.throwOnFailure(result)
            resumeLabel = 1
            // captured is not read here. The body's result is whatever
            // BackgroundTask.INSTANCE.execute produces, immediately or on resume.
            val executed = BackgroundTask.INSTANCE.execute(this)
            if (executed === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            return executed
        }
        else if (resumeLabel == 1) {
            RuntimeChecks.throwOnFailure(result)
            return result
        }
        else { ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine"); return null; }
    }

    private fun runCase6(result: Any?): Any? {
        // Case6
        if (resumeLabel == 0) {
            RuntimeChecks.throwOnFailure(result)
            resumeLabel = 1
            // Passes the refresh result of the captured DataLoader straight through as this
            // lambda's result.
            val refreshed = (captured as DataLoader).refresh(this)
            if (refreshed === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            return refreshed
        }
        else if (resumeLabel == 1) {
            RuntimeChecks.throwOnFailure(result)
            return result
        }
        else { ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine"); return null; }
    }

    private fun runCase7(result: Any?): Any? {
        // Case7
        if (resumeLabel == 0 || resumeLabel == 1) {
            // Labels 0 and 1 share this code. A resume after the 1 ms delay re-enters the loop and
            // rechecks the flag before waiting again. A delay that does not suspend loops at once
            // without leaving the method.
            RuntimeChecks.throwOnFailure(result)
            // Checks the flag every millisecond until it is set.
            do {
                if ((captured as BooleanRef).element) return Unit
                resumeLabel = 1
            } while (CoroutineLauncher.delayMillis(1L, this) !== COROUTINE_SUSPENDED)
            return COROUTINE_SUSPENDED
        }
        else {
          ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine"); return null; }
    }

    private fun runCase8(result: Any?): Any? {
        // Case8
        if (resumeLabel == 0) {
            RuntimeChecks.throwOnFailure(result)
            resumeLabel = 1
            // Collects every value of the captured flow and ignores them. The body completes only
            // after the flow itself completes.
            if (FlowOps.collectAll(captured as Flow<*>, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            return Unit
        }
        else if (resumeLabel == 1) {
            RuntimeChecks.throwOnFailure(result)
            return Unit
        }
        else { ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine"); return null; }
    }

    private fun runCase9(result: Any?): Any? {
        // Case9
        val model = captured as NotificationsViewModel
        val interactor = model.interactor
        // Holds the notifications info from either path: the direct return of
        // loadNotificationsInfo on label 0, or the resume value on label 1.
        var loaded: Any? = null
        if (resumeLabel == 0) {
            RuntimeChecks.throwOnFailure(result)
            resumeLabel = 1
            val info = (interactor.storage as RemoteConfigStorage).loadNotificationsInfo()
            if (info === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            loaded = info
        }
        else if (resumeLabel == 1) {
            RuntimeChecks.throwOnFailure(result)
            loaded = result
        }
        else if (resumeLabel == 2) {
            RuntimeChecks.throwOnFailure(result)
            return Unit
        }
        else { ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine"); return null; }
        // A null info is allowed. It yields an empty title, hidden ads and NoItems.INSTANCE as the
        // list.
        val info = loaded as NotificationsInfo?
        model.title.update(info?.title ?: "")
        model.adsVisible.update(info?.adsVisible ?: false)
        val notificationsState = model.notifications
        // Each field gets a visibility flag that is true when the field is non-null. The button is
        // shown only when both its title and its URL exist. For example, buttonTitle "Open" with
        // buttonUrl null gives a hidden button while the other fields still show.
        val items = info?.notifications?.map { item: NotificationInfo ->
            NotificationItem(item.iconUrl, item.iconUrl != null, item.title, item.title != null, item.comment, item.comment != null, item.buttonTitle, item.buttonUrl, item.buttonTitle != null && item.buttonUrl != null)
        } ?: NoItems.INSTANCE
        notificationsState.update(items)
        resumeLabel = 2
        // The screen-open event is logged only when AnalyticsHolder.isEnabled is true. State
        // updates happen either way.
        if (AnalyticsHolder.isEnabled) {
            AnalyticsHolder.tracker.logEvent("open_notification_screen", null)
        }
        return Unit
    }

    private fun runCase10(result: Any?): Any? {
        // Case10
        if (resumeLabel == 0) {
            RuntimeChecks.throwOnFailure(result)
            // Reads the service from serviceLazy and starts it. A start that suspends finishes
            // through the label 1 branch, which only returns Unit.
            val service = (captured as StartupModel).serviceLazy.value as StartupService
            resumeLabel = 1
            if ((service as StartupServiceImpl).start(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            return Unit
        }
        else if (resumeLabel == 1) {
            RuntimeChecks.throwOnFailure(result)
            return Unit
        }
        else { ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine"); return null; }
    }

    private fun runCase11(result: Any?): Any? {
        // Case11
        val it = captured as StreamReader
        val source = it.source
        val buffer = it.buffer
        RuntimeChecks.throwOnFailure(result)
        // readCount starts at 0, so the loop runs whenever the buffer is short. It stops once
        // buffer.size reaches resumeLabel or a read reports end of input. An EOFException counts
        // the same as a -1 read. Example: with resumeLabel 8 and 3 bytes buffered, a read of 5
        // brings the size to 8 and the loop ends with the source still open.
        var readCount: Long = 0
        // Reads until the buffer holds resumeLabel bytes; -1 marks an exhausted source.
        while (buffer.size < resumeLabel && readCount >= 0) {
            try { readCount = source.read(buffer, Long.MAX_VALUE) } catch (_: EOFException) { readCount = -1 }
        }
        // Only an exhausted source leads to shutdown. The source is closed first, then the
        // listener is told, and the state becomes ClosedState(null). Reaching the byte target
        // leaves the reader open.
        if (readCount == -1L) {
            source.close()
            it.listener.onClosed()
            it.state = ClosedState(null)
        }
        return Unit
    }

    private fun runCase12(result: Any?): Any? {
        // Case12
        val it = captured as SettingsPresenter
        if (resumeLabel == 0) {
            RuntimeChecks.throwOnFailure(result)
            val interactor = it.interactor as SettingsInteractor
            resumeLabel = 1
            // Runs BackgroundWork for the interactor on IoDispatcher. Once it returns, directly or
            // through label 1, the external files directory is deleted as a whole tree if both the
            // context and the directory are non-null.
            val switched = CoroutineLauncher.switchContext(BackgroundWork(interactor, null, 10), IoDispatcher.INSTANCE, this)
            if (switched === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        else if (resumeLabel == 1) {
            RuntimeChecks.throwOnFailure(result)
        }
        else {
            ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine"); return null; }
        ((it.view as SettingsView) as SettingsScreen).getContext()?.getExternalFilesDir(null)?.let { dir -> FileUtils2.deleteTree(File(dir.absolutePath)) }
        ((it.view as SettingsView) as SettingsScreen).showMessage(R.string.settings_clear_history_success_message)
        return Unit
    }

    private fun runCase13(result: Any?): Any? {
        // Case13
        val label = captured as String
        var resumedAfterDelay = false
        if (resumeLabel == 0) {
            RuntimeChecks.throwOnFailure(result)
        }
        else if (resumeLabel == 1) {
            RuntimeChecks.throwOnFailure(result)
            resumedAfterDelay = true
        }
        else if (resumeLabel == 2) {
            RuntimeChecks.throwOnFailure(result)
            // On label 2 the result is the store's answer. True ends the body; false falls through
            // to another 10 ms wait and query.
            if (result as Boolean) return Unit
        }
        else { ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine"); return null; }
        // Label 0 and a false answer on label 2 both wait 10 ms before the next query. Only a
        // resume after that delay goes straight to the query. Example: answers false, false, true
        // mean three queries, each preceded by a 10 ms wait.
        if (!resumedAfterDelay) {
            resumeLabel = 1
            if (CoroutineLauncher.delayMillis(10L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        // Asks the store every 10 ms until it answers true for the key.
        while (true) {
            resumeLabel = 2
            val contained = SettingsStore.registry.contains(label, this)
            if (contained === COROUTINE_SUSPENDED) return contained
            if (contained as Boolean) return Unit
            resumeLabel = 1
            if (CoroutineLauncher.delayMillis(10L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
    }

    private fun runCase14(result: Any?): Any? {
        // Case14
        val it = captured as RevenueInfo
        if (resumeLabel == 0) {
            RuntimeChecks.throwOnFailure(result)
            val service = com.appodeal.ads.services.j.a.value as com.appodeal.ads.services.i
            resumeLabel = 1
            // Suspends on a single call with the captured RevenueInfo. Everything below runs only
            // after that call has returned, either directly or on resume with label 1.
            if (service.b(it, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        else if (resumeLabel == 1) {
            RuntimeChecks.throwOnFailure(result)
        }
        else {
            ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine"); return null; }
        // The revenue callback is optional. When it is set, it receives the same RevenueInfo
        // before the task below is launched.
        val adRevenueCallback: AdRevenueCallbacks? = com.appodeal.ads.j0.e
        if (adRevenueCallback != null) { adRevenueCallback.onAdRevenueReceive(it) }
        (com.appodeal.ads.j0.d_3.value as com.appodeal.ads.e4).let { reporter ->
            val scope = reporter.a.value as CoroutineScope
            // RevenueTask is launched as a separate job on the reporter's scope. The body returns
            // Unit without waiting for that job.
            val task = RevenueTask(reporter, it, null, 24)
            CoroutineLauncher.launchJob(scope, null, null, task, 3)
        }
        return Unit
    }

    private fun runCase15(result: Any?): Any? {
        // Case15
        if (resumeLabel == 0) {
            RuntimeChecks.throwOnFailure(result)
            resumeLabel = 1
            // One suspending call with the captured value and
            // com.appodeal.ads.networking.processors.c.b. Its result is discarded and the body
            // ends with Unit.
            if (com.appodeal.ads.adapters.iab.mraid.unified.c.z(captured as com.appodeal.ads.n3, com.appodeal.ads.networking.processors.c.b, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            return Unit
        }
        if (resumeLabel == 1) {
            RuntimeChecks.throwOnFailure(result)
            return Unit
        }
        else { ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine"); return null; }
    }

    private fun runCase16(result: Any?): Any? {
        // Case16
        val it = captured as com.appodeal.ads.network.state.b
        if (resumeLabel == 0) {
            RuntimeChecks.throwOnFailure(result)
            // Logs how many listeners are registered before the connection type is recomputed.
            logInternal("NetworkStateObserver", "Notify listeners (${it.b.size}) about available network")
            val activeNetworkInfo: NetworkInfo? = it.d?.activeNetworkInfo
            // Maps the legacy active network info to a ConnectionType. A mobile network with the
            // GSM subtype gives MOBILE_2G, CDMA gives MOBILE_3G, unknown gives MOBILE_UNKNOWN, and
            // any other subtype gives MOBILE_4G. A null manager, null info or other network type
            // gives CONNECTIONTYPE_UNKNOWN.
            it.c = when (activeNetworkInfo?.type) {
                ConnectivityManager.TYPE_MOBILE -> when (activeNetworkInfo?.subtype) {
                    TelephonyManager.NETWORK_TYPE_UNKNOWN -> ConnectionType.MOBILE_UNKNOWN
                    TelephonyManager.NETWORK_TYPE_CDMA -> ConnectionType.MOBILE_3G
                    TelephonyManager.NETWORK_TYPE_GSM -> ConnectionType.MOBILE_2G
                    else -> ConnectionType.MOBILE_4G
                }
                ConnectivityManager.TYPE_WIFI -> ConnectionType.WIFI
                ConnectivityManager.TYPE_ETHERNET -> ConnectionType.ETHERNET
                else -> ConnectionType.CONNECTIONTYPE_UNKNOWN
            }
            // The stored connection type is set before this task runs on MainThread.dispatcher, so
            // the task sees the new value.
            val switched = CoroutineLauncher.switchContext(com.appodeal.ads.network.state.a(it, null), MainThread.dispatcher, this)
            if (switched === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            return Unit
        }
        if (resumeLabel == 1) {
            RuntimeChecks.throwOnFailure(result)
            return Unit
        }
        else { ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine"); return null; }
    }

    private fun runCase17(result: Any?): Any? {
        // Case17
        val it = captured as com.appodeal.ads.regulator.m
        // Holds the consent form load result from either path. On resume the delivered Outcome is
        // unwrapped to its value first.
        var loaded: Any? = null
        if (resumeLabel == 0) {
            RuntimeChecks.throwOnFailure(result)
            val loader = it.c as com.appodeal.ads.utils.reflection.a
            val applicationContext: Context = (it.a as com.appodeal.ads.context.h).a.applicationContext
            resumeLabel = 1
            // Passes the application context, not the raw context, to the loader.
            val form = loader.b(applicationContext, this)
            if (form === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            loaded = form
        }
        else if (resumeLabel == 1) {
            RuntimeChecks.throwOnFailure(result)
            loaded = (result as Outcome).value
        }
        else { ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine"); return null; }
        // A non-failure value is treated as a ConsentForm and sent to it.c wrapped in
        // com.appodeal.ads.regulator.d. Any error that Outcome.errorOf finds is sent wrapped in
        // com.appodeal.ads.regulator.c.
        if (loaded !is FailureOutcome) { it.c(com.appodeal.ads.regulator.d(loaded as ConsentForm)) }
        val error = Outcome.errorOf(loaded)
        if (error != null) { it.c(com.appodeal.ads.regulator.c(error)) }
        return Unit
    }

    private fun runCase18(result: Any?): Any? {
        // Case18
        val it = captured as ConsentUpdateRequestParameters
        var loaded: Any? = null
        if (resumeLabel == 0) {
            RuntimeChecks.throwOnFailure(result)
            // Label 1 covers only the activity lookup. The consent request below uses label 2, so
            // its resume value is returned unchanged as this lambda's result.
            resumeLabel = 1
            // The suspend activity getter is called with this lambda as its continuation.
            val activity = if (it is ConsentUpdateRequestParametersAsync) (it.getActivity as (Continuation<Any?>) -> Any?).invoke(this) else it.requiredActivity
            if (activity === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            loaded = activity
        }
        else if (resumeLabel == 1) {
            RuntimeChecks.throwOnFailure(result)
            loaded = result
        }
        else if (resumeLabel == 2) {
            RuntimeChecks.throwOnFailure(result)
            return result
        }
        else { ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine"); return null; }
        val activity = loaded as Activity
        // Label 2 is set before the request is sent, so a resume through the waiter lands in the
        // branch that returns the delivered result.
        resumeLabel = 2
        // The waiter wraps the intercepted continuation of this lambda. The success and failure
        // listeners passed to requestConsentInfoUpdate both receive it, so either callback can
        // complete the wait.
        val waiter = CancellableWaiter(1, ContinuationUtils.intercepted(this))
        waiter.prepare()
        com.appodeal.ads.adapters.iab.mraid.unified.c.N("[UMP] requestConsentInfoUpdate", null)
        // A null tagForUnderAgeOfConsent is sent to the platform as false.
        val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(it.tagForUnderAgeOfConsent ?: false).build()
        val information: ConsentInformation = UserMessagingPlatform.getConsentInformation(activity.applicationContext)
        information.requestConsentInfoUpdate(activity, params, com.appodeal.ads.j1(19, waiter, information), com.appodeal.ads.adapters.applovin_max.mediation.amazon.c(waiter))
        // Returns the consent result at once if the waiter already has it, otherwise whatever
        // awaitResult returns in its place.
        return waiter.awaitResult()
    }

    private fun runCase19(result: Any?): Any? {
        // Case19
        var queuedIterator: Iterator<*>? = null
        var recordedIterator: Iterator<*>? = null
        if (resumeLabel == 0) {
            RuntimeChecks.throwOnFailure(result)
            queuedIterator = com.moloco.sdk.acm.c.i.iterator()
        }
        else if (resumeLabel == 1) {
            queuedIterator = captured as Iterator<*>
            RuntimeChecks.throwOnFailure(result)
        }
        else if (resumeLabel == 2) {
            recordedIterator = captured as Iterator<*>
            RuntimeChecks.throwOnFailure(result)
        }
        else { ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine"); return null; }
        val queued = queuedIterator
        if (queued != null) {
            while (queued.hasNext()) {
                val event = queued.next() as com.moloco.sdk.acm.i
                val processor = com.moloco.sdk.acm.c.b
                // A missing processor raises the uninitialized failure for eventProcessor before
                // any work for this item starts.
                if (processor == null) {
                    RuntimeChecks.throwUninitialized("eventProcessor")
                    throw NullPointerException()
                }
                // The iterator is saved to captured and the label set before suspending, so a
                // resume continues from the next item and not from the start.
                captured = queued
                resumeLabel = 1
                val switched = CoroutineLauncher.switchContext(com.appodeal.consent.ump.b(event, processor, null, 2), IoDispatcher.INSTANCE, this)
                if (switched === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
        }
        // A resume with label 2 keeps its saved position. Otherwise the second walk starts fresh
        // after the first one is done.
        val recorded = recordedIterator ?: com.moloco.sdk.acm.c.j.iterator()
        while (recorded.hasNext()) {
            val event = recorded.next() as com.moloco.sdk.acm.e
            val processor = com.moloco.sdk.acm.c.b
            if (processor == null) {
                RuntimeChecks.throwUninitialized("eventProcessor")
                throw NullPointerException()
            }
            captured = recorded
            resumeLabel = 2
            val switched = CoroutineLauncher.switchContext(com.appodeal.consent.ump.b(processor, event, null, 1), IoDispatcher.INSTANCE, this)
            if (switched === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        // Both collections are cleared only after every item has been processed. Example: with two
        // items in the first and one in the second, three IO tasks run in order before both are
        // emptied.
        com.moloco.sdk.acm.c.i.clear()
        com.moloco.sdk.acm.c.j.clear()
        return Unit
    }

    private fun runCase20(result: Any?): Any? {
        // Case20
        if (resumeLabel == 0) {
            RuntimeChecks.throwOnFailure(result)
            val processor = com.moloco.sdk.acm.c.b
            if (processor == null) {
                RuntimeChecks.throwUninitialized("eventProcessor")
                throw NullPointerException()
            }
            val it = captured as com.moloco.sdk.acm.e
            resumeLabel = 1
            // Same call as the second loop of case 19, made for a single captured item.
            val task = com.appodeal.consent.ump.b(processor, it, null, 1)
            if (CoroutineLauncher.switchContext(task, IoDispatcher.INSTANCE, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            return Unit
        }
        if (resumeLabel == 1) {
            RuntimeChecks.throwOnFailure(result)
            return Unit
        }
        else { ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine"); return null; }
    }

    private fun runCase21(result: Any?): Any? {
        // Case21
        if (resumeLabel == 0) {
            RuntimeChecks.throwOnFailure(result)
            val processor = com.moloco.sdk.acm.c.b
            if (processor == null) {
                RuntimeChecks.throwUninitialized("eventProcessor")
                throw NullPointerException()
            }
            val it = captured as com.moloco.sdk.acm.i
            resumeLabel = 1
            // Same call as the first loop of case 19, made for a single captured item with the
            // arguments in that order.
            val task = com.appodeal.consent.ump.b(it, processor, null, 2)
            if (CoroutineLauncher.switchContext(task, IoDispatcher.INSTANCE, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            return Unit
        }
        if (resumeLabel == 1) {
            RuntimeChecks.throwOnFailure(result)
            return Unit
        }
        else { ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine"); return null; }
    }

    private fun runCase22(result: Any?): Any? {
        // Case22
        val request = captured
        if (resumeLabel == 0) {
            RuntimeChecks.throwOnFailure(result)
            // The info message is logged before the request executes.
            MolocoLogger.info("InitApi", "Successful Init")
            val response = (request as InitRequest).execute()
            val byteArrayClass = ByteArray::class.java
            val kotlinClass: KClass<*> = ReflectionSupport.factory.getOrCreateKotlinClass(byteArrayClass)
            // If reflection cannot build the KType, null is used, and the body type rests on the
            // KClass alone.
            val bodyType: KType? = try { ReflectionSupport.typeOf(byteArrayClass) } catch (_: Throwable) { null }
            val typeInfo = BodyTypeInfo(kotlinClass, bodyType)
            resumeLabel = 1
            // Reads the body as a ByteArray and parses it into SDKInitResponse. A null body fails
            // with the null-cast error instead of parsing.
            val responseToInvoke = response.readBody(typeInfo, this)
            if (responseToInvoke === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            return if (responseToInvoke != null) SDKInitResponse.parseFrom(responseToInvoke as ByteArray) else { CastFailures.throwNullCast("null cannot be cast to non-null type kotlin.ByteArray"); null }
        }
        if (resumeLabel == 1) {
            RuntimeChecks.throwOnFailure(result)
            val responseToInvoke = result
            // On resume the delivered value is the body bytes, checked for null and parsed the
            // same way.
            return if (responseToInvoke != null) SDKInitResponse.parseFrom(responseToInvoke as ByteArray) else { CastFailures.throwNullCast("null cannot be cast to non-null type kotlin.ByteArray"); null }
        }
        else { ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine"); return null; }
    }

    private fun runCase23(result: Any?): Any? {
        // Case23
        if (resumeLabel == 0 || resumeLabel == 1) {
            RuntimeChecks.throwOnFailure(result)
            // Checks every 100 ms until a Wi-Fi, cellular or Ethernet network is active.
            do {
                // The connectivity manager is looked up again on every pass. An active network
                // whose capabilities are null counts as not connected.
                val manager = (captured as com.moloco.sdk.internal.services.z).a.getSystemService("connectivity") as ConnectivityManager
                val activeNetwork: Network? = manager.activeNetwork
                if (activeNetwork != null) {
                    val networkCapabilities: NetworkCapabilities? = manager.getNetworkCapabilities(activeNetwork)
                    if (networkCapabilities != null && (networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(3))) {
                        // Returns true as the lambda's result, which ends the wait.
                        return true
                    }
                }
                MolocoLogger.info("ConnectivityServiceImpl", "waiting because of no network connection")
                resumeLabel = 1
            } while (CoroutineLauncher.delayMillis(100L, this) !== COROUTINE_SUSPENDED)
            return COROUTINE_SUSPENDED
        }
      else {
        ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine"); return null; }
    }

    private fun runCase24(result: Any?): Any? {
        // Case24
        if (resumeLabel == 0) {
            RuntimeChecks.throwOnFailure(result)
            val owner = captured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j
            // The MTID falls back to UNKNOWN_MTID when the bid carries none. The loader's result
            // becomes this lambda's result.
            val vastLoader = owner.d
            val bid = owner.b
            val markup = bid.a
            val mtid = bid.d.b ?: "UNKNOWN_MTID"
            resumeLabel = 1
            val loaded = vastLoader.i(markup, mtid, false, this)
            if (loaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            return loaded
        }
        else if (resumeLabel == 1) {
            RuntimeChecks.throwOnFailure(result)
            return result
        }
        else { ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine"); return null; }
    }

    private fun runCase25(result: Any?): Any? {
        // Case25
        if (resumeLabel == 0) {
            RuntimeChecks.throwOnFailure(result)
            // The collector here is the object that invoke passed as the receiver, which create
            // stored in captured.
            val collector = captured as FlowCollector<Any?>
            resumeLabel = 1
            // The suspend emit is called with this lambda as its continuation.
            val emitCall = collector::emit as (Any?, Continuation<Any?>) -> Any?
            if (emitCall(null, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            return Unit
        }
        else if (resumeLabel == 1) {
            RuntimeChecks.throwOnFailure(result)
            return Unit
        }
        else { ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine"); return null; }
    }

    private fun runCase26(result: Any?): Any? {
        // Case26
        if (resumeLabel == 0) {
            RuntimeChecks.throwOnFailure(result)
            val renderer = (captured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.d).e
            // Combines the renderer's f and j flows through CombinedFlow with the mraid a0
            // transform.
            val combined = CombinedFlow(renderer.f, renderer.j, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.a0(3, 1, null), 1)
            val predicate = PredicateLambda(2, 19, null)
            resumeLabel = 1
            // Suspends until the first combined value that PredicateLambda id 19 accepts, and
            // returns that value as this lambda's result.
            val first = FlowOps.awaitFirst(combined, predicate, this)
            if (first === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            return first
        }
        else if (resumeLabel == 1) {
            RuntimeChecks.throwOnFailure(result)
            return result
        }
        else { ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine"); return null; }
    }

    private fun runCase27(result: Any?): Any? {
        // Case27
        if (resumeLabel == 0) {
            RuntimeChecks.throwOnFailure(result)
            val renderer = (captured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.e).d
            // Same combine-and-wait as case 26, built from the template renderer's d with
            // transform variant 2.
            val combined = CombinedFlow(renderer.f, renderer.j, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.a0(3, 2, null), 1)
            val predicate = PredicateLambda(2, 21, null)
            resumeLabel = 1
            // Uses PredicateLambda id 21. The first accepted value is returned as this lambda's
            // result.
            val first = FlowOps.awaitFirst(combined, predicate, this)
            if (first === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            return first
        }
        else if (resumeLabel == 1) {
            RuntimeChecks.throwOnFailure(result)
            return result
        }
        else { ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine"); return null; }
    }

    private fun runCase28(result: Any?): Any? {
        // Case28
        if (resumeLabel == 0) {
            RuntimeChecks.throwOnFailure(result)
            val events = (captured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.c).c
            resumeLabel = 1
            // Emits Unit through the handler's c and completes once the emit returns, directly or
            // on resume with label 1.
            if (events.emit(Unit, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            return Unit
        }
        if (resumeLabel == 1) {
            RuntimeChecks.throwOnFailure(result)
            return Unit
        }
        else { ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine"); return null; }
    }

    private fun runDefault(result: Any?): Any? {
        // Default
        if (resumeLabel == 0) {
            RuntimeChecks.throwOnFailure(result)
            // Reached for caseId 29 and any other id without its own method. Builds a MappedFlow
            // from VastActivity.i_3 and a session task over the captured VastScreenState.
            val mapped = MappedFlow(VastActivity.i_3, com.appodeal.ads.utils.session.b(captured as VastScreenState, null, 18), 3)
            val predicate = PredicateLambda(2, 22, null)
            resumeLabel = 1
            // Waits until a mapped value satisfies PredicateLambda id 22. The matched value itself
            // is discarded and Unit is returned.
            val matched = FlowOps.awaitMatch(mapped, predicate, this)
            if (matched === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            return Unit
        }
        if (resumeLabel == 1) {
            RuntimeChecks.throwOnFailure(result)
            return Unit
        }
        else { ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine"); return null; }
    }
}
