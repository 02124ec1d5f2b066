/*
 * Asks the store for the app's update state and calls one of two actions, keeping the returned
 * info so that a later startUpdate can open the immediate update flow. startUpdate does nothing
 * until a check has kept some info.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType

/** What the update check calls back (DispatchLambda2's cases 0 and 1 hold one each). */
fun interface UpdateAction {
    fun invoke()
}

/**
 * The Play in-app update: asks the store for the app's update info, keeps it, and starts the
 * immediate update flow with it. Without a store the info task fails and nothing is called.
 */
class AppUpdateHelper(context: Context) {
    var manager: AppUpdateManager = AppUpdateManagerFactory.create(context)
    var appUpdateInfo: AppUpdateInfo? = null

    /** [onUpdateAvailable] when an update is available, [onUpdateInProgress] when an update started is under way. */
    fun checkUpdate(onUpdateAvailable: UpdateAction, onUpdateInProgress: UpdateAction) {
        // One task has two success listeners, and each tests its own status value, so at most one
        // action runs per check.
        val task = manager.appUpdateInfo
        // DispatchLambda2 case 0: status 2, update available
        task.addOnSuccessListener {
            if (it.updateAvailability() == 2) {
                appUpdateInfo = it
                onUpdateAvailable.invoke()
            }
        }
        // DispatchLambda2 case 1: status 3, developer-triggered update in progress
        task.addOnSuccessListener {
            if (it.updateAvailability() == 3) {
                appUpdateInfo = it
                onUpdateInProgress.invoke()
            }
        }
    }

    /** The immediate update flow over the kept info; its result comes to [activity] under [REQUEST_CODE]. */
    fun startUpdate(activity: Activity) {
        // Without kept info, this returns quietly and starts nothing.
        val info = appUpdateInfo ?: return
        manager.startUpdateFlowForResult(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), REQUEST_CODE)
    }

    companion object {
        const val REQUEST_CODE = 1001
    }
}
