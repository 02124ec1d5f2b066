/*
 * Runs a subclass's work inside a WorkManager CoroutineWorker, wraps it in an optional time limit
 * and turns every outcome into a WorkerResult. doWorkWithTimeout calls performWork, then sends
 * errors to onTimeout or onFailure and always calls onResult last. Subclasses fill in those four
 * suspend hooks. The same class also posts a download notification and keeps the worker's
 * foreground notification up to date. Three constructors fill the four untyped fields in different
 * ways, and the getters cast those fields back to the types they expect.
 */
package unnamed

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.Toast
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkManager
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.mvvm.main.activity.presentation.MainActivity

/**
 * Базовый воркер с таймаутом выполнения на API 35+ и уведомлениями
 */
abstract class BaseCoroutineWorker : SuspendWork {

   /**
    * The four fields hold different things depending on the constructor. Only the CoroutineWorker
    * constructor stores Lazy values, so applicationContext, workId and name can only be read on instances
    * built that way.
    */
   open val worker: Any?
      get() = workerRef
   /**
    * Holds the value that the open worker getter returns, so a subclass that overrides worker
    * bypasses this field.
    */
   private var workerRef: Any? = null
   val contextLazy: Any?
   var workIdLazy: Any?
   val nameLazy: Any?

   constructor(worker: CoroutineWorker) {
      this.workerRef = worker
      // Each lazy goes through the worker getter rather than the constructor argument, and reads
      // the context, id or class name only on first access.
      contextLazy = lazy { (this.worker as CoroutineWorker).applicationContext }
      workIdLazy = lazy { (this.worker as CoroutineWorker).id.toString() }
      nameLazy = lazy { (this.worker as CoroutineWorker)::class.java.name }
   }

   constructor(registry: Registry) {
      workerRef = null
      contextLazy = ConcurrentHashMap<Any, Any>()
      workIdLazy = null
      nameLazy = registry
   }

   /**
    * Stores the four arguments exactly as given, without wrapping them in Lazy.
    */
   constructor(first: Node, second: Any?, third: Node, fourth: Any?) {
      workerRef = first
      contextLazy = second
      workIdLazy = third
      nameLazy = fourth
   }

   open val applicationContext: Context
      get() = (contextLazy as Lazy<*>).value as Context

   open val workId: String
      get() = (workIdLazy as Lazy<*>).value as String

   open val name: String
      get() = (nameLazy as Lazy<*>).value as String

   /**
    * Does nothing when the build flag is off. The tap intent opens MainActivity with request code
    * 0, and the notification id is fixed, so each call replaces the notification shown before it.
    */
   open fun showDownloadNotification(title: String?, description: String) {
      if (!BuildConfigFlags.notificationsEnabled) return
      val pendingIntent = PendingIntent.getActivity(
         applicationContext, 0,
         Intent(applicationContext, MainActivity::class.java),
         PendingIntent.FLAG_IMMUTABLE
      )
      val builder = NotificationFactory.build(
         applicationContext,
         {
            it.setContentTitle(title)
            it.setContentText(description)
            it.setContentIntent(pendingIntent)
         },
         AppDispatchers.ioName(),
         applicationContext.getString(R.string.channel_name_background_download),
         NotificationImportance.IMPORTANCE_HIGH
      )

      (applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
         .notify(30082021, builder)
   }

   /**
    * The notification id is workId.hashCode(), so repeated calls for one work id update a single
    * notification. Its cancel action comes from WorkManager's createCancelPendingIntent for this
    * work's UUID.
    */
   open suspend fun updateForeground(
      priority: Int, title: String?, text: String?, progress: Int?
   ) {
      // Throws ClassCastException unless worker is a CoroutineWorker.
      val coroutineWorker = worker as CoroutineWorker
      val actions = NotificationActionsBuilder(
         title, text, priority, applicationContext,
         progress, applicationContext.getString(android.R.string.cancel),
         WorkManager.getInstance(applicationContext).createCancelPendingIntent(UUID.fromString(workId))
      )
      val notification = NotificationFactory.build(
         applicationContext, actions,
         "Tikget_ID_27051997",
         "Tikget",
         NotificationImportance.IMPORTANCE_DEFAULT
      )
      val info = when {
         // API 29 and later get the constructor that also takes a foreground service type.
         Build.VERSION.SDK_INT >= 29 -> ForegroundInfo(workId.hashCode(), notification, 1)
         else -> ForegroundInfo(workId.hashCode(), notification)
      }

      // On API 26 alone, the info is parked in ForegroundHelper and applied right away only when
      // the helper is idle. On other versions it is applied directly, and skipped once the worker
      // has stopped.
      if (Build.VERSION.SDK_INT == 26) {
         ForegroundHelper.foregroundInfo = info
         if (ForegroundHelper.idle) {
            ForegroundHelper.runForegroundUpdate(coroutineWorker)
         }
      } else if (!coroutineWorker.isStopped) {
         coroutineWorker.setForeground(info)
      }
   }

   /**
    * The outer finally runs onResult after success, after every caught error and even when a hook
    * itself throws.
    */
   suspend fun doWorkWithTimeout(): WorkerResult = try {
      try {
         // Creates the shared ResourceCache on first use, so the settings lookup below always has
         // an instance.
         var cache = ResourceCache.instance
         if (cache == null) {
            cache = ResourceCache()
            ResourceCache.instance = cache
         }
         // Turns minutes into milliseconds. For example, 5 becomes 5 * 60 * 1000 = 300000 ms.
         val timeout = cache.settings.getLong("WORKER_TIMEOUT_MINS") * 60 * 1000L

         // A zero or negative setting, or an API level below 35, runs performWork with no limit.
         if (Build.VERSION.SDK_INT >= 35 && timeout > 0) {
            CoroutineTimeouts.withTimeout(timeout) { performWork() }
         } else {
            performWork()
         }
      } catch (e: TimeoutCancellationException) {
         CrashLogger.recordCrash(e)
         onTimeout()
         WorkerErrorResult()
      } catch (e: CancellationException) {
         onTimeout()
         WorkerErrorResult()
      } catch (e: Throwable) {
         var cache = ResourceCache.instance
         if (cache == null) {
            cache = ResourceCache()
            ResourceCache.instance = cache
         }
         if (cache.settings.getBoolean("LOGGING_BASE_COROUTINE_WORKER_ENABLED")) {
            CrashLogger.recordCrash(e)
         }
         onFailure(e)
         WorkerErrorResult()
      }
   } finally {
      onResult()
   }

   /**
    * Вызывается по завершении работы при любом исходе
    */
   abstract suspend fun onResult(): Any?

   /**
    * Расширяемая функция обработки ошибки
    */
   abstract suspend fun onFailure(exception: Throwable): Any?

   /**
    * Обработка таймаута или отмены выполнения воркера
    */
   abstract suspend fun onTimeout(): Any?

   abstract suspend fun performWork(): WorkerResult

   companion object {

      // A short message from any thread, shown on the main one
      @JvmStatic
      suspend fun showToast(resId: Int) {
         // A Toast has to be created on the main thread, so this switches to Dispatchers.Main no
         // matter which thread the caller is on.
         withContext(Dispatchers.Main) {
            Toast.makeText(AppHolder.getApp(), resId, Toast.LENGTH_SHORT).show()
         }
      }

      /**
       * Выполняется на главном диспатчере, если флаг включён
       */
      @JvmStatic
      suspend fun runWithDefaultDispatcher(timeout: Int) {
         // Returns at once when the flag is off. Otherwise it suspends on Main for timeout
         // milliseconds.
         if (BuildConfigFlags.runOnMainEnabled) {
            withContext(Dispatchers.Main) {
               delay(timeout.toLong())
            }
         }
      }
   }
}
