package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.DownloadInfo
import kotlin.math.abs

class HomeViewModel(
    private val appContainer: AppContainer, //Общие сервисы приложения
    private val mediaDownloadSettings: MediaDownloadSettings
) : BaseViewModel() { //Views модель главного экрана

    val adsCheckEvent = LiveEventData<Any>()
    val hiddenAdsEvent = LiveEventData<Any>()

    val appodealKeyEvent = LiveEventData<Any>() // Значение ключа Appodeal
    val chooseMediaEvent = LiveEventData<Any>() // Событие диалога выбора медиа
    val multipleChooseMediaEvent = LiveEventData<Any>() // Событие диалога множественного выбора медиа
    val downloadStartedEvent = LiveEventData<Any>()
    val alreadyDownloadedEvent = LiveEventData<Any>() // Оповещать пользователя о том, что медиа уже было загружено
    val askMediaEvent = LiveEventData<Any>() // Запустить диалог выбора медиа (режим ASK)

    val chooseAllMediaEvent = LiveEventData<Any>() // Запустить диалог выбора всех медиа (режим CHOOSE)
    val adsEnabledEvent = LiveEventData<Any>()
    val adsVisibleEvent = LiveEventData<Any>()
    val rateDialogEvent = LiveEventData<Any>() // Показать диалог с опросом оценки

    val adsEvent = LiveEventData<Any>() // Показать рекламу
    val openLinkEvent = LiveEventData<Any>()
    val pasteLinkEvent = LiveEventData<Any>()
    val shareEvent = LiveEventData<Any>()
    val appUpdateEvent = LiveEventData<Any>() // Показать запрос на обновление приложения
    val adsRequestEvent = LiveEventData<Any>()
    val permissionEvent = LiveEventData<Any>()
    val errorEvent = LiveEventData<Any>()
    val screenState = StateFlowHolder<Any?>(null)
    val downloadsEvent = LiveEventData<Any>() // Изменения в загрузках
    val postsEvent = LiveEventData<Any>() // Изменения в публикациях

    //Исходное состояние показа диалога оценки. Если показано, другие показы будут пропущены до следующего раза.
    var rateDialogShown = false
    private var job: Job? = null
    val downloadInfoCallback = DownloadInfoCallback(this)
    val postInfoCallback = PostInfoCallback(this)

    init{//инициализация
        // Tasks run in order, so observers start only after the ads, rate and update checks
        // finish.
        viewModelScope.launch { loadInitTasks(this) } //загрузить инициализацию задач
    }
    /**
     *  Методы вызываются при инициализации на корутине при инициализации
     * */
    private suspend fun loadInitTasks(scope: CoroutineScope) { //инициализация Задачи загрузки
        loadAdsState() //загрузить состояние рекламы
        loadAppodealKey() // передать ключ Appodeal, если реклама не отключена
        loadRateDialog()// показать диалог оценки, если было загружено больше 5 медиа
        checkMediaEnabled() // показать запрос на обновление, если он не скрыт сегодня
        observePosts(scope)// Следите за публикациями
        observeDownloads(scope)// Следите за загрузками
    }

    /**
     * Загружайте состояние рекламы, если настроено, показывайте событие рекламы, если пользователь не
     * отключил рекламу и загрузил от 2 до 5 медиа или больше 7 медиа
     */
    private suspend fun loadAdsState() { //загрузить состояние рекламы
        val count = appContainer.settings.storage.preferences.getInt("KEY_COUNT_MEDIA_DOWNLOADED", 0)
        val adsEnabled = appContainer.remoteConfig.getBoolean("ADS_ENABLED")
        // The remote flag is checked first, so the ad-free setting is only read when ads are
        // enabled remotely.
        if (!adsEnabled) return
        val dismissedAds = appContainer.settings.isAdFree()
        // Ads fire at counts 2 to 5 and from 8 up; counts 0, 1, 6 and 7 skip them.
        if (!dismissedAds && (count in 2..5 || count > 7)) adsEvent.post()
    }

    /**
     *
     	 * Показывать диалог просьбы оценить приложение
     	 *
     */
    private suspend fun loadRateDialog() { // не показывайте событие RateDialog, если оно отключено
        val enableShowRateApp = appContainer.settings.storage.preferences.getBoolean("KEY_IS_SHOW_RATE_APP_DIALOG_ENABLED", true)
        if (!enableShowRateApp) return
        val countMediaDownloaded = appContainer.settings.storage.preferences.getInt("KEY_COUNT_MEDIA_DOWNLOADED", 0)
        // показывать событие RateDialog, если было загружено больше 5 медиа
        if (countMediaDownloaded > 5 && !rateDialogShown) {
            // Set before posting, so later calls in this ViewModel's lifetime do nothing. The flag
            // is not stored, so a new ViewModel can show the dialog again.
            rateDialogShown = true
            rateDialogEvent.post() //показать диалог с опросом оценки.
        }
    }

    /**
     * Объявить внешнее событие для загрузки Appodeal, если разрешено
     */
    private suspend fun loadAppodealKey() { //загрузить ключ Appodeal

        // Only the ad-free setting is checked here, not ADS_ENABLED.
        if (!appContainer.settings.isAdFree()) appodealKeyEvent.post(appContainer.remoteConfig.getString("APPODEAL_APP_KEY"))
    }

    /**
     * Проверьте, загружалось ли уже медиа по ссылке, оповестите об этом пользователя
     * и обработайте все ссылки
     */
    suspend fun checkDownloadedMedia(list: List<Any>) { // проверить загруженные медиафайлы
        val links = withContext(Dispatchers.IO) { list.filterIsInstance<PendingLink>() }
        if (links.isEmpty()) return
        // Only the last link is checked for an earlier download; the others are queued without
        // this check.
        val url = links.last().url
        val li: DownloadInfo? =
            withContext(Dispatchers.IO) { appContainer.findDownloadInfo(url) }
        if (li != null) {
            // Closes both choose dialogs before the "already downloaded" notice.
            chooseMediaEvent.value = false
            multipleChooseMediaEvent.value = false
            val media = li.posts.first().media
            // Only the first post's media decides ALL or ANY; if that media list is empty, all()
            // is true and ALL is reported.
            val allDownloaded = media.all { it.isDownloaded }
            // обратный вызов локального события, что медиа было уже загружено
            alreadyDownloadedEvent.post(
                DownloadEvent(
                    if (allDownloaded) DownloadState.ALREADY_DOWNLOAD_ALL_MEDIA else DownloadState.ALREADY_DOWNLOAD_ANY_MEDIA,
                    li
                )
            )
        }
        // Every link is queued, even one already downloaded; each goes through prepare, enqueue
        // and clear in that order.
        links.forEach {
            appContainer.prepareLink(it.url)
            appContainer.enqueueLink(it.url)
            appContainer.clearLink(it.url)
        }
    }

    /**
     * Передать ссылки в открытый диалог выбора медиа или загрузить их
     */
    suspend fun handleNewLinks(list: List<Any>) {
        val links = withContext(Dispatchers.IO) { list.filterIsInstance<PendingLink>() }
        if (links.isNotEmpty()) {
            // The value is used as an "open dialog" flag; while it is true, links go to the dialog
            // and nothing is downloaded.
            if (chooseMediaEvent.value == true) {
                chooseMediaEvent.post(toArrayList(links))
                return
            }
            val linkList = toArrayList(links)
            withContext(Dispatchers.IO) { appContainer.downloadLinks(linkList) }
        }
    }

    private suspend fun checkMediaEnabled() { // показать запрос на обновление, если он не скрыт сегодня
        if (isNotDismissedToday()) appUpdateEvent.post()
    }
    /**
     * Наблюдать изменения в загрузках
     */
    private suspend fun observeDownloads(scope: CoroutineScope) {//scope: coroutineScope
        val flow = appContainer.database.downloadInfoDao().load()
        // launchIn returns at once; collection runs as a child of the given scope and stops when
        // viewModelScope is cancelled.
        flow.onEach { downloadsEvent.post(it) }.launchIn(scope)
    }
    /**
     * Наблюдать изменения в загруженных публикациях
     */
    private suspend fun observePosts(scope: CoroutineScope) {//scope: coroutineScope
        val q = appContainer.database.postInfoDao().load()
        q.onEach { postsEvent.post(it) }.launchIn(scope)
    }
    // Проверьте, скрыл ли пользователь запрос на обновление сегодня
    suspend fun isNotDismissedToday(): Boolean {//скрытый сегодня
        val current = System.currentTimeMillis()
        val akhirSession =
            appContainer.settings.storage.preferences.getLong("KEY_APP_UPDATE_USER_DISMISS_MILLIS", 0)
        // Counts whole 24-hour spans, not calendar days: dismissed 23 hours ago gives 82800000 /
        // 86400000 = 0, so false. With the default 0 the gap is huge and the result is true. abs
        // keeps a clock set backwards from giving a negative gap.
        return abs(current - akhirSession) / 86400000L != 0L
    }

    // Внешнее событие для установки состояния рекламы
    fun setAdsActive(active: Boolean) {
        if (active) {
            adsEnabledEvent.post()
            adsVisibleEvent.post()
            adsRequestEvent.post()
            // This observer lives in its own job, so turning ads off cancels it without touching
            // the init observers.
            job = viewModelScope.launch {
                observePosts(this)
            }
        } else job?.cancel(null)
    }

    suspend fun checkMultipleMedia(
        multipleMediaMode: MultipleMediaMode, // Несколько режимов медиа
        l: List<Any> // Список
    ) {
        val links = withContext(Dispatchers.IO) { l.filterIsInstance<PendingLink>() }
        if (links.isEmpty()) return
        val url = links.last().url
        val li: DownloadInfo? =
            withContext(Dispatchers.IO) { appContainer.findDownloadInfo(url) }
        if (li != null) {
            // ASK sends a single DownloadInfo and closes the choose dialogs; CHOOSE sends a
            // one-item list; any other mode only queues the links.
            if (multipleMediaMode == MultipleMediaMode.ASK) {
                askMediaEvent.post(li)
                chooseMediaEvent.value = false
                multipleChooseMediaEvent.value = false
            }
            if (multipleMediaMode == MultipleMediaMode.CHOOSE) chooseAllMediaEvent.post(listOf(li))
        }
        links.forEach {
            appContainer.prepareLink(it.url)
            appContainer.enqueueLink(it.url)
            appContainer.clearLink(it.url)
        }
    }

    override fun onCleared() { // при удалении
        // Each removal holds the list's own lock, so it cannot interleave with other code that
        // synchronizes on the same list.
        synchronized(SessionRegistry.listeners) { SessionRegistry.listeners.remove(downloadInfoCallback) }
        synchronized(CallbackDispatcherStore.listeners) { CallbackDispatcherStore.listeners.remove(postInfoCallback) }
        super.onCleared()
    }
}
