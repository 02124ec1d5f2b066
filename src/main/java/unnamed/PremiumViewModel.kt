/*
 * Tracks media and post counts and decides which premium-related prompts, timers and offers to
 * show, using preferences, remote config and three database or event flows. The init block starts
 * one coroutine that reads preference flags, checks free-premium expiry, starts three flow
 * collectors and then checks the notification prompt. It also registers settingsObserver on the
 * config channel, which onCleared removes. Two collectors write downloadCount and pendingCount,
 * and updatePostCount combines them, so postCount reflects the latest value from each. The
 * lifetime-sale checks share preference keys: the stored timer end, the sale finish time and the
 * banner close time.
 */
package unnamed

import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.room.coroutines.createFlow
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.melronia.tiktok.downloader.core.data.config.remote.entity.NotificationsInfo

/**
 * ViewModel для работы с платными подписками/предложениями.
 */
class PremiumViewModel(
    val deps: SaleDeps,
    val state: DownloadDataSource
) : BaseViewModel() {

    /** Количество медиа из первого источника. */
    var downloadCount = 0

    /** Количество медиа из второго источника. */
    var pendingCount = 0

    /** Данные об уведомлении. */
    var notificationData: NotificationsInfo? = null

    /** Флаг размытия изображений. */
    val isPreviewBlurEnabled = ObservableValue(null)

    /** Событие предложения. */
    val offerEvent = EventEmitter(3)

    val downloadsState = ObservableValue(null)
    val mediaItemsState = ObservableValue(null)
    val premiumForFreeState = ObservableValue(null)
    val giftPremiumState = ObservableValue(null)

    /** Событие проверки диалога допуска уведомлений. */
    val onNotificationDialogEvent = EventEmitter(3)

    val onTipsUpdateEvent = EventEmitter(3)
    val onTipsUpdateEventGift = EventEmitter(3)
    val onSubscribeExecuted = EventEmitter(3)
    val onBannerEvent = EventEmitter(3)
    val onGiftEvent = EventEmitter(3)
    val onFinishSaleEvent = EventEmitter(3)
    val onGiftsDialogEvent = EventEmitter(3)
    val onBannerIsRunning = EventEmitter(3)
    val onFinishPostsState = EventEmitter(3)
    val onPostFlow = EventEmitter(3)
    val bannerStartEvent = EventEmitter(3)
    val uiState = EventEmitter(3)
    val giftPremiumEvent = EventEmitter(3)

    /** Событие показа подсказок. */
    val onTipsPromptEvent = EventEmitter(3)

    /**
     * Receives whether the DownloadInfo list is non-empty, but only when
     * deps.preferences.isFeatureEnabled() is true.
     */
    val renewGiftsState = ObservableValue(null)

    /** Общее количество медиа. */
    val postCount = ObservableValue(null)

    /** Есть ли хотя бы одно медиа. */
    val isPostReady = ObservableValue(null)

    /** Количество загрузок. */
    val mediaCount = ObservableValue(null)

    /** Есть ли хотя бы одна загрузка. */
    val hasMedia = ObservableValue(null)

    val onOpenPremiumEvent = EventEmitter(3)
    val onShowAdsEvent = EventEmitter(3)
    val onRateUsEvent = EventEmitter(3)
    val onSettingsEvent = EventEmitter(3)
    val onShareEvent = EventEmitter(3)
    val onFeedbackEvent = EventEmitter(3)

    /** Состояние таймера скидки на пожизненный премиум. */
    val saleTimer = SaleTimerHolder()

    val isUpdateSettings = ObservableValue(null)
    val isBannerUpdated = ObservableValue(null)

    /** Событие об активации акции по продаже премиум пакета. */
    val onSaleEvent = EventEmitter(3)

    val onNotificationsEvent = EventEmitter(3)
    val onCloseEvent = EventEmitter(3)

    /** Есть ли информация об уведомлении. */
    val hasNotificationsInfo = ObservableValue(null)

    /** Изменилось ли уведомление или давно не просматривалось. */
    val isNotificationChanged = ObservableValue(null)

    /**
     * Receives the same non-empty DownloadInfo flag as renewGiftsState when the feature check is
     * false, so only one of the two changes per emission.
     */
    val isFreePremiumEnabled = ObservableValue(null)

    /** Наблюдатель изменений удалённой конфигурации. */
    val settingsObserver = ConfigUpdateListener(this)

    init {
        viewModelScope.launch {
            loadBlurEnabled()
            checkPremiumForFreeExpiration()
            // The collectors are children of this launched coroutine and are cancelled with
            // viewModelScope. launchIn returns at once, so the prompt check below does not wait
            // for any flow.
            observeDownloadInfo(this)
            observePosts(this)
            observeMediaEvents(this)
            checkNotificationPermissionPrompt()
        }

        val cfg = deps.channel

        // onCleared removes the listener under this same lock. Registering the listener and
        // reading isReady happen together under it; when the config is not ready, these checks are
        // not started here.
        synchronized(cfg.observers) {
            cfg.observers.add(settingsObserver)

            // Конфигурация уже загружена — проверки, зависящие от неё, запускаем сразу.
            if (cfg.isReady) {
                viewModelScope.launch {
                    updateLifetimeSaleTimer()
                    loadNotificationsInfo()
                    if (isFreePremiumOfferAvailable()) {
                        EventUtils.fire(offerEvent)
                    }
                }
            }
        }
    }

    /** Доступно ли предложение бесплатного премиума. */
    private suspend fun isFreePremiumOfferAvailable(): Boolean {
        // All four exclusions must fail before the count is checked. The count must then be above
        // 14: with 14 downloaded media the offer is unavailable, and with 15 it is available.
        if (!deps.channel.config.getBoolean("FREE_PREMIUM_OFFER_ENABLED")) return false
        if (deps.preferences.storage.prefs.getBoolean("KEY_PREMIUM_FOR_FREE_ENABLED", false)) return false
        if (deps.preferences.storage.prefs.getBoolean("KEY_PREMIUM_BOUGHT_EARLIER", false)) return false
        if (deps.preferences.storage.prefs.getBoolean("KEY_TRIED_PREMIUM_FOR_FREE_BEFORE", false)) return false
        return deps.preferences.storage.prefs.getInt("KEY_COUNT_MEDIA_DOWNLOADED", 0) > 14
    }

    /**
     * Runs for each emission of the DownloadInfo flow and publishes the list size and whether it
     * is non-empty.
     */
    private suspend fun updateMediaCount(list: List<*>) {
        val count = withContext(Dispatchers.IO) { list.size }
        mediaCount.update(count)
        hasMedia.update(count > 0)
    }

    /** Обновление таймера окончания скидки на Premium. */
    private suspend fun updateLifetimeSaleTimer() {
        if (!shouldShowLifetimeSale()) {
            saleTimer.state.update(SaleTimerHidden)
            return
        }
        // The end time is stored once and reused on later runs, so the countdown does not restart.
        // A stored 0 means no timer is running yet.
        var endMillis = deps.preferences.storage.prefs.getLong("KEY_LIFETIME_PREMIUM_SALE_TIMER_END_MILLIS", 0L)
        if (endMillis == 0L) {
            // The configured days are converted to milliseconds. For example, 3 days gives 3 ×
            // 86400000 = 259200000 ms added to the current time.
            val durationMillis = deps.channel.config.getLong("LIFETIME_PREMIUM_SALE_TIMER_DAYS") * 86400000L
            endMillis = deps.now() + durationMillis
            deps.preferences.storage.put(endMillis, "KEY_LIFETIME_PREMIUM_SALE_TIMER_END_MILLIS")
        }
        // While time remains, only onSaleEvent fires. The stored end time is kept, so the next
        // call sees the same deadline.
        if (endMillis - deps.now() > 0L) {
            EventUtils.fire(onSaleEvent)
            return
        }
        // Таймер истёк: запоминаем время окончания акции и сбрасываем таймер.
        deps.preferences.storage.put(deps.now(), "KEY_LIFETIME_PREMIUM_SALE_FINISH_MILLIS")
        // Resetting the end time to 0 lets a later sale start a fresh countdown. The finish time
        // written above starts the waiting period that isLifetimeSaleDisplayDue checks.
        deps.preferences.storage.put(0L, "KEY_LIFETIME_PREMIUM_SALE_TIMER_END_MILLIS")
    }

    /** Диалог для принятия уведомлений либо подсказки. */
    private suspend fun checkNotificationPermissionPrompt() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so on older versions the
        // permission counts as granted.
        val granted = if (Build.VERSION.SDK_INT >= 33) {
            ContextCompat.checkSelfPermission(
                AppProvider.get().applicationContext,
                "android.permission.POST_NOTIFICATIONS"
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
        if (granted) {
            deps.preferences.storage.put(true, "KEY_IS_ALLOW_NOTIFICATION_SCREEN_ENABLED")
        }
        // A missing key reads as true, so the permission dialog is shown by default. When the
        // dialog fires after the delay, the tips prompt is skipped for this run.
        if (!granted && deps.preferences.storage.prefs.getBoolean("KEY_IS_ALLOW_NOTIFICATION_SCREEN_ENABLED", true)) {
            delay(TIMER_DELAY_MS)
            EventUtils.fire(onNotificationDialogEvent)
            return
        }
        // Tips are reached only when the permission is granted or the permission-screen flag is
        // false, and a missing tips key counts as enabled.
        if (!deps.preferences.storage.prefs.getBoolean("KEY_IS_TIPS_ENABLED", true)) return
        delay(TIMER_DELAY_MS)
        EventUtils.fire(onTipsPromptEvent)
    }

    private suspend fun updateDownloadsFlag(list: List<*>) {
        val flag = withContext(Dispatchers.IO) { list.isNotEmpty() }
        if (deps.preferences.isFeatureEnabled()) {
            renewGiftsState.post(flag)
        } else {
            isFreePremiumEnabled.post(flag)
        }
    }

    /**
     * Called for each emission of the post flow. It updates its own counter and then recomputes
     * the shared total.
     */
    private suspend fun updatePendingCount(list: List<*>) {
        pendingCount = withContext(Dispatchers.IO) { list.size }
        updatePostCount()
    }

    /**
     * Called for each MediaEvents emission. It updates its own counter and then recomputes the
     * shared total.
     */
    private suspend fun updateDownloadCount(list: List<*>) {
        downloadCount = withContext(Dispatchers.IO) { list.size }
        updatePostCount()
    }

    /** Отключение бесплатного премиума по истечении его срока. */
    private suspend fun checkPremiumForFreeExpiration() {
        // Expiry applies only while free premium is on. The current time must be strictly after
        // the stored finish time, so a missing finish time (0) disables it at once.
        if (!deps.preferences.storage.prefs.getBoolean("KEY_PREMIUM_FOR_FREE_ENABLED", false)) return
        val now = deps.now()
        if (now <= deps.preferences.storage.prefs.getLong("KEY_PREMIUM_FOR_FREE_FINISH_MILLIS", 0L)) return
        deps.setPremiumForFreeEnabled(false)
    }

    private suspend fun loadBlurEnabled() {
        isPreviewBlurEnabled.update(deps.preferences.storage.prefs.getBoolean("KEY_BLUR_ENABLED", true))
    }

    private suspend fun observeDownloadInfo(scope: CoroutineScope) {
        val dao = deps.database.downloadInfoDao()
        val downloads: Flow<List<*>> = MappedFlow(
            createFlow(dao.db, false, arrayOf("DownloadInfo"), DownloadInfoQuery(dao, 17)),
            5
        )
        // Each emission runs both updates in order, so the count and the non-empty flag come from
        // the same list.
        downloads.onEach { list ->
            updateMediaCount(list)
            updateDownloadsFlag(list)
        }.launchIn(scope)
    }

    /** Загрузка информации об уведомлении и проверка, нужно ли его показать. */
    private suspend fun loadNotificationsInfo() {
        if (!deps.channel.config.getBoolean("NOTIFICATION_INFO_ENABLED")) return

        // The loaded info is kept in notificationData in addition to setting the flags below.
        notificationData = deps.channel.version()

        hasNotificationsInfo.update(notificationData != null)

        val info = notificationData
        val hashChanged = if (info == null) {
            false
        } else {
            // The info is compared with the last stored hash code. A missing stored value reads as
            // 0, so any info whose hash is not 0 counts as changed.
            info.hashCode() != deps.preferences.storage.prefs.getInt("KEY_LAST_NOTIFICATION_HASH_CODE", 0)
        }
        val now = deps.now()
        val viewedMillis = deps.preferences.storage.prefs.getLong("KEY_LIFETIME_VIEWED_NOTIFICATION_MILLIS", 0L)
        // Whole days are counted after abs, so a clock set backwards still counts as elapsed time.
        // For example, 46 days gives true and exactly 45 gives false; with no stored view time
        // (0), the days since the epoch give true.
        val viewedLongAgo = abs(now - viewedMillis) / 86400000L > 45L

        isNotificationChanged.update(hashChanged || viewedLongAgo)
    }

    private suspend fun observePosts(scope: CoroutineScope) {
        val dao = deps.database.postInfoDao()
        val posts: Flow<List<*>> = MappedFlow(
            createFlow(dao.db, true, arrayOf("PostInfo", "DownloadPostInfo", "Post"), PostQuery(dao, 7)),
            7
        )
        posts.onEach { list -> updatePendingCount(list) }.launchIn(scope)
    }

    private suspend fun observeMediaEvents(scope: CoroutineScope) {
        val events: Flow<List<*>> = MediaEvents.changes
        events.onEach { list -> updateDownloadCount(list) }.launchIn(scope)
    }

    /** Нужно ли показывать акцию на пожизненный премиум. */
    suspend fun shouldShowLifetimeSale(): Boolean {
        // Each check returns false on the first failure, and the banner cooldown is checked last.
        if (deps.preferences.isPremium()) return false
        if (!state.isAvailable()) return false
        if (!isLifetimeSaleDisplayDue()) return false
        if (!deps.channel.config.getBoolean("LIFETIME_PREMIUM_SALE_ENABLED")) return false
        // A stored end time keeps the sale eligible even when the configured days are 0 or
        // negative, so a running timer can still reach its end and be reset.
        if (deps.channel.config.getLong("LIFETIME_PREMIUM_SALE_TIMER_DAYS") <= 0L &&
            deps.preferences.storage.prefs.getLong("KEY_LIFETIME_PREMIUM_SALE_TIMER_END_MILLIS", 0L) <= 0L
        ) {
            return false
        }
        return isBannerCooldownOver()
    }

    /** Прошли ли сутки с момента закрытия баннера скидки. */
    suspend fun isBannerCooldownOver(): Boolean {
        val now = deps.now()
        val closedMillis = deps.preferences.storage.prefs.getLong("KEY_LIFETIME_PREMIUM_SALE_BANNER_CLOSED_MILLIS", 0L)
        // At least one whole day must have passed. A banner closed 23 hours ago gives 0 days
        // (false) and 24 hours gives 1 (true). A missing close time (0) gives true.
        return abs(now - closedMillis) / 86400000L > 0L
    }

    override fun onCleared() {
        val obs = settingsObserver
        val cfg = deps.channel

        synchronized(cfg.observers) { cfg.observers.remove(obs) }

        super.onCleared()
    }

    /** Прошёл ли период блокировки скидки после окончания предыдущей акции. */
    suspend fun isLifetimeSaleDisplayDue(): Boolean {
        val now = deps.now()
        val finishMillis = deps.preferences.storage.prefs.getLong("KEY_LIFETIME_PREMIUM_SALE_FINISH_MILLIS", 0L)
        // The day count must exceed the configured period. With a period of 7, a sale finished 8
        // days ago gives 8 > 7 (true) and 7 days gives false. With no stored finish time, the days
        // since the epoch usually pass.
        val days = abs(now - finishMillis) / 86400000L
        return days > deps.channel.config.getLong("LIFETIME_PREMIUM_SALE_DISPLAY_PERIOD_DAYS")
    }

    /**
     * Adds whichever values the two collectors last wrote, so the total can update before both
     * sources have emitted.
     */
    fun updatePostCount() {
        val total = downloadCount + pendingCount
        postCount.update(total)
        isPostReady.update(total > 0)
    }

    private companion object {

        /**
         * Время задержки перед показом диалога.
         */
        private const val TIMER_DELAY_MS = 1_000L
    }
}
