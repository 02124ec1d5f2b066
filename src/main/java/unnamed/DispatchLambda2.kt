/*
 * Packs many unrelated one-argument callbacks into one Function1, where caseIndex picks the branch
 * and arg1 and arg2 hold the two values that branch captured. The p1 argument is the value
 * supplied at call time. Each branch casts its captures and p1 back to the types it expects, so an
 * instance built with the wrong pair for its index fails with ClassCastException only when
 * invoked. Side-effect branches return Unit, the database branches return what their query or
 * insert produces, and case 8 returns a PostInfo. Several branches do no work inline but pass
 * their values to a lambda launched in a lifecycle or view-model scope.
 */
package unnamed

import android.view.View
import androidx.collection.LongSparseArray
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.room.RoomDatabase
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Hc
import com.inmobi.media.gk

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.serialization.KSerializer

import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.databinding.ItemHelpDownloadShareBinding
import ru.melronia.tiktok.downloader.databinding.ItemMediaSelectionBinding
import ru.melronia.tiktok.downloader.databinding.ItemMediaViewerVideoBinding
import ru.melronia.tiktok.downloader.mvvm.main.activity.presentation.MainActivity
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.DownloadInfo
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.MediaInfo
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.MediaResourcesInfo
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.PostInfo

/**
 * Any caseIndex not matched below, including negative values and anything above 28, falls into the
 * else branch, which treats arg1 and arg2 as a BusyLock and a LockWaiter.
 */
class DispatchLambda2(public val caseIndex: Int, public val arg1: Any?, public val arg2: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
    0 ->{
                val updateHelper = (this).arg1 as AppUpdateHelper
                val onUpdateAvailable = (this).arg2 as UpdateAction
                val it = p1 as AppUpdateInfo
                // Only an availability value of 2 stores the info and fires the callback; any
                // other value, including 3, which case 1 handles, leaves appUpdateInfo untouched.
                if (it.updateAvailability() == 2) {
                    // The info is stored before the callback runs, so the callback can already
                    // read updateHelper.appUpdateInfo.
                    updateHelper.appUpdateInfo = it
                    onUpdateAvailable.invoke()
                }
                Unit

    }
    1 ->{
                val updateHelper = (this).arg1 as AppUpdateHelper
                val onUpdateDownloaded = (this).arg2 as UpdateAction
                val it = p1 as AppUpdateInfo
                // Same pattern as case 0 but for availability value 3, so for one AppUpdateInfo at
                // most one of the two cases fires its callback.
                if (it.updateAvailability() == 3) {
                    updateHelper.appUpdateInfo = it
                    onUpdateDownloaded.invoke()
                }
                Unit

    }
    // Passes the captured String and argument array, plus the database given at call time, to
    // AutoClosingSupportSQLiteDatabase.l, and returns whatever it returns.
    2 ->AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.l(
                (this).arg1 as String, (this).arg2 as Array<out Any?>, p1 as SupportSQLiteDatabase)
    3 ->{
                val fragment = (this).arg1 as MediaListFragment
                val adapter = (this).arg2 as ItemListAdapter
                val state = p1 as ScreenState
                // The state and adapter go to LaunchLambda in the view lifecycle scope, which is
                // tied to the fragment's view rather than to the fragment itself.
                Coroutines.launch(
                    fragment.viewLifecycleOwner.lifecycleScope, null, null,
                    LaunchLambda(adapter, fragment, state, null, 0), 3
                )
                Unit

    }
    4 ->{
                val dao = (this).arg1 as DownloadDaoImpl
                val downloadId = (this).arg2 as String?
                val _connection = p1 as SQLiteConnection
                // Reads every Download row for one downloadId and attaches three related records,
                // making two passes over the same prepared statement.
                val _stmt = _connection.prepare("SELECT * FROM Download WHERE downloadId = ?")
                try {
                    // A null downloadId is bound as SQL NULL, and since "= NULL" never matches in
                    // SQLite, the result is then an empty list.
                    if (downloadId == null) {
                        _stmt.bindNull(1)
                    } else {
                        _stmt.bindText(1, downloadId)
                    }
                    // Column indexes are resolved by name once, before any stepping, so a missing
                    // column throws here rather than while rows are read.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                    val _columnIndexOfDownloadId: Int = getColumnIndexOrThrow(_stmt, "downloadId")
                    val _columnIndexOfDateCreated: Int = getColumnIndexOrThrow(_stmt, "dateCreated")
                    val _columnIndexOfDownloadInfoId: Int =
                        getColumnIndexOrThrow(_stmt, "downloadInfoId")
                    val _columnIndexOfPostInfoId: Int = getColumnIndexOrThrow(_stmt, "postInfoId")
                    val _columnIndexOfPostId: Int = getColumnIndexOrThrow(_stmt, "postId")
                    // Each map collects the distinct foreign keys from the first pass with null
                    // placeholders, and the second pass reads related entities back out of these
                    // same maps.
                    val _collectionDownloadInfoId = LongSparseArray<DownloadInfoEntity?>()
                    val _collectionPostInfoId = LongSparseArray<PostInfoEntity?>()
                    val _collectionPostId = LongSparseArray<PostEntity?>()
                    // First pass collects keys only. A NULL key column is skipped, and the same
                    // key in several rows collapses to one map entry.
                    while (_stmt.step()) {
                        val _tmpKey: Long?
                        if (_stmt.isNull(_columnIndexOfDownloadInfoId)) {
                            _tmpKey = null
                        } else {
                            _tmpKey = _stmt.getLong(_columnIndexOfDownloadInfoId)
                        }
                        if (_tmpKey != null) {
                            _collectionDownloadInfoId.put(_tmpKey, null)
                        }
                        val _tmpKey_1: Long?
                        if (_stmt.isNull(_columnIndexOfPostInfoId)) {
                            _tmpKey_1 = null
                        } else {
                            _tmpKey_1 = _stmt.getLong(_columnIndexOfPostInfoId)
                        }
                        if (_tmpKey_1 != null) {
                            _collectionPostInfoId.put(_tmpKey_1, null)
                        }
                        val _tmpKey_2: Long?
                        if (_stmt.isNull(_columnIndexOfPostId)) {
                            _tmpKey_2 = null
                        } else {
                            _tmpKey_2 = _stmt.getLong(_columnIndexOfPostId)
                        }
                        if (_tmpKey_2 != null) {
                            _collectionPostId.put(_tmpKey_2, null)
                        }
                    }
                    // reset rewinds the statement so the second pass re-reads the same rows, and
                    // the bound downloadId stays in place.
                    _stmt.reset()
                    // The three fetch calls get the key maps between the two passes, so anything
                    // they put in the maps is visible when rows are built below.
                    dao.fetchDownloadInfos(
                        _connection,
                        _collectionDownloadInfoId,
                    )
                    dao.fetchPostInfos(
                        _connection,
                        _collectionPostInfoId,
                    )
                    dao.fetchPosts(
                        _connection,
                        _collectionPostId,
                    )
                    val _result: MutableList<DownloadWithRelations> = mutableListOf<DownloadWithRelations>()
                    // Second pass builds one DownloadWithRelations per row, in query order.
                    while (_stmt.step()) {
                        val _item: DownloadEntity
                        val _tmpId: Long
                        // id and dateCreated are read without a null check, unlike the other
                        // columns.
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpUrl: String?
                        if (_stmt.isNull(_columnIndexOfUrl)) {
                            _tmpUrl = null
                        } else {
                            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                        }
                        val _tmpDownloadId: String?
                        if (_stmt.isNull(_columnIndexOfDownloadId)) {
                            _tmpDownloadId = null
                        } else {
                            _tmpDownloadId = _stmt.getText(_columnIndexOfDownloadId)
                        }
                        val _tmpDateCreated: Long
                        _tmpDateCreated = _stmt.getLong(_columnIndexOfDateCreated)
                        val _tmpDownloadInfoId: Long?
                        if (_stmt.isNull(_columnIndexOfDownloadInfoId)) {
                            _tmpDownloadInfoId = null
                        } else {
                            _tmpDownloadInfoId = _stmt.getLong(_columnIndexOfDownloadInfoId)
                        }
                        val _tmpPostInfoId: Long?
                        if (_stmt.isNull(_columnIndexOfPostInfoId)) {
                            _tmpPostInfoId = null
                        } else {
                            _tmpPostInfoId = _stmt.getLong(_columnIndexOfPostInfoId)
                        }
                        val _tmpPostId: Long?
                        if (_stmt.isNull(_columnIndexOfPostId)) {
                            _tmpPostId = null
                        } else {
                            _tmpPostId = _stmt.getLong(_columnIndexOfPostId)
                        }
                        _item = DownloadEntity(
                            _tmpId, _tmpUrl, _tmpDownloadId, _tmpDateCreated, _tmpDownloadInfoId,
                            _tmpPostInfoId, _tmpPostId,
                        )
                        // A relation comes out null when its key column is NULL and also when the
                        // key has no entry in the map. For example, downloadInfoId 5 with nothing
                        // stored under 5 gives a null downloadInfo.
                        val _tmpDownloadInfo: DownloadInfoEntity?
                        val _tmpKey_3: Long?
                        if (_stmt.isNull(_columnIndexOfDownloadInfoId)) {
                            _tmpKey_3 = null
                        } else {
                            _tmpKey_3 = _stmt.getLong(_columnIndexOfDownloadInfoId)
                        }
                        if (_tmpKey_3 != null) {
                            _tmpDownloadInfo = _collectionDownloadInfoId.get(_tmpKey_3)
                        } else {
                            _tmpDownloadInfo = null
                        }
                        val _tmpPostInfo: PostInfoEntity?
                        val _tmpKey_4: Long?
                        if (_stmt.isNull(_columnIndexOfPostInfoId)) {
                            _tmpKey_4 = null
                        } else {
                            _tmpKey_4 = _stmt.getLong(_columnIndexOfPostInfoId)
                        }
                        if (_tmpKey_4 != null) {
                            _tmpPostInfo = _collectionPostInfoId.get(_tmpKey_4)
                        } else {
                            _tmpPostInfo = null
                        }
                        val _tmpPostResources: PostEntity?
                        val _tmpKey_5: Long?
                        if (_stmt.isNull(_columnIndexOfPostId)) {
                            _tmpKey_5 = null
                        } else {
                            _tmpKey_5 = _stmt.getLong(_columnIndexOfPostId)
                        }
                        if (_tmpKey_5 != null) {
                            _tmpPostResources = _collectionPostId.get(_tmpKey_5)
                        } else {
                            _tmpPostResources = null
                        }
                        _result.add(
                            DownloadWithRelations(
                                _item,
                                _tmpDownloadInfo, _tmpPostInfo, _tmpPostResources,
                            )
                        )

                    }
                    // Returns an empty list when no row matches. The finally block closes the
                    // statement even if a column lookup or a fetch throws.
                    _result
                } finally {
                    _stmt.close()
                }

    }
    5 ->{
                val dao = (this).arg1 as DownloadDaoImpl
                val relations = (this).arg2 as DownloadRelations
                // The download row is deleted first. Then each related id that is present triggers
                // its own performBlocking call, writable and in a transaction, with a DeleteLambda
                // whose index selects the work. A non-null postId triggers two such calls.
                dao.delete(relations.download)
                val __db: RoomDatabase = dao.database
                val __item = relations.postId
                if (__item != null) {
                    val __tmpKey = __item.toLong()
                    // The as Int cast requires this block's result to be an Int, while the result
                    // of the second postId call is not cast.
                    performBlocking(__db, false, true, DeleteLambda(__tmpKey, 7)) as Int
                    performBlocking(__db, false, true, DeleteLambda(__tmpKey, 2))
                }
                val __item_1 = relations.downloadInfoId
                if (__item_1 != null) {
                    val __tmpKey = __item_1.toLong()
                    performBlocking(__db, false, true, DeleteLambda(__tmpKey, 3)) as Int
                }
                val __item_2 = relations.postInfoId
                if (__item_2 != null) {
                    val __tmpKey = __item_2.toLong()
                    performBlocking(__db, false, true, DeleteLambda(__tmpKey, 6)) as Int
                }
                // A null id skips its deletion, so with only a download and a postId set, three
                // deletions in all run here.
                val __item_3 = relations.resourcesId
                if (__item_3 != null) {
                    val __tmpKey = __item_3.toLong()
                    performBlocking(__db, false, true, DeleteLambda(__tmpKey, 5)) as Int
                }
                Unit

    }
    6 ->{
                val dao = (this).arg1 as DownloadDaoImpl
                val entity = (this).arg2 as DownloadEntity
                val _connection = p1 as SQLiteConnection
                (dao.insertAdapter as InsertAdapter).insertAndReturnId(_connection, entity)

    }
    7 ->{
                val dao = (this).arg1 as DownloadInfoDaoImpl
                val entity = (this).arg2 as DownloadInfoEntity
                val _connection = p1 as SQLiteConnection
                (dao.insertAdapter as InsertAdapter).insertAndReturnId(_connection, entity)

    }
    8 ->{
                val postId = (this).arg1 as String
                val onPostAvailable = (this).arg2 as PostLoader
                val postBuilder = p1 as PostData
                // isFavorite is called once per media item below with that item's id, and its
                // result is cast to Boolean, so it must return one.
                val isFavorite = onPostAvailable.isFavorite
                // Builds a PostInfo for the captured postId by copying the loaded PostData. Each
                // resource's width and height come from its previewImage.
                PostInfo(
                    postId,
                    postBuilder.url,
                    postBuilder.mediaResources.map { mediaInfo ->
                        MediaInfo(
                            mediaInfo.id,
                            mediaInfo.mediaResources.map { mediaResourcesInfo ->
                                MediaResourcesInfo(
                                    mediaResourcesInfo.id,
                                    mediaResourcesInfo.url,
                                    mediaResourcesInfo.previewImage.width,
                                    mediaResourcesInfo.previewImage.height,
                                )
                            },
                            mediaInfo.votes,
                            mediaInfo.isVideo,
                            isFavorite.invoke(mediaInfo.id) as Boolean,
                            mediaInfo.duration,
                        )
                    },
                    postBuilder.date,
                    postBuilder.votes,
                    postBuilder.debugInfo?.run {
                        // Present debug entries are joined with "; " after each goes through
                        // EntryLambda(23), so two entries give "first; second" in their
                        // transformed forms. A null debugInfo leaves this field null.
                        entries.joinToString("; ", transform = EntryLambda(23))
                    },
                )


    }
    9 ->{
                val fragment = (this).arg1 as PostsFragment
                val item = (this).arg2 as PostItem
                val isAllowed = p1 as Boolean
                val viewModel = fragment.viewModel()
                // p1 carries the permission result: true sends the item to openItemEvent, and
                // false fires permissionDeniedEvent instead.
                if (isAllowed) {
                    viewModel.openItemEvent.send(item)
                } else {
                    EventSignals.fire(viewModel.permissionDeniedEvent)
                }
                Unit

    }
    10 ->{
                val controller = (this).arg1 as TimeoutController
                val task = (this).arg2 as TimeoutTask
                // Removes the task from the controller's handler queue so a pending run is
                // dropped. Removing a task that already ran or was never posted does nothing.
                controller.handler.removeCallbacks(task)
                Unit

    }
    // Cases 11 to 13 pass the same Hc and InMobiNative, and the type of the captured second value
    // picks which Hc.a overload runs.
    11 ->Hc.a((this).arg1 as Hc, (this).arg2 as AdMetaInfo, p1 as InMobiNative)
    12 ->Hc.a((this).arg1 as Hc, (this).arg2 as InMobiAdRequestStatus, p1 as InMobiNative)
    13 ->Hc.a((this).arg1 as Hc, (this).arg2 as gk, p1 as InMobiNative)
    14 ->{
                val binding = (this).arg1 as ItemHelpDownloadShareBinding
                val holder = (this).arg2 as ItemViewHolder
                // Visibility follows the bound item's isHighlighted flag. GONE rather than
                // INVISIBLE means the view takes no space when off, and holder.item must be a
                // HelpItem or the cast throws.
                binding.highlightView.visibility = if ((holder.item as HelpItem).isHighlighted) View.VISIBLE else View.GONE
                Unit

    }
    15 ->{
                // Chains two callbacks on the same argument: the optional first runs before the
                // required second, and a null first is skipped.
                val first = (this).arg1 as ((Any?) -> Any?)?
                val second = (this).arg2 as (Any?) -> Any?
                first?.invoke(p1)
                second.invoke(p1)
                Unit

    }
    16 ->{
                val showAlertWebViewError = (this).arg1 as Ref.ObjectRef<BaseAlert?>
                val activity = (this).arg2 as MainActivity
                // The ObjectRef remembers the alert already shown, so repeated calls create at
                // most one. CallbackLambda(…, 21) receives the same ref, so its callback can
                // change what this check sees.
                if (showAlertWebViewError.element == null) {
                    val alert: BaseAlert = SimpleAlert(
                        activity, R.string.error_android_system_web_view,
                        CallbackLambda(showAlertWebViewError, 21), 4
                    )
                    showAlertWebViewError.element = alert
                    alert.show()
                }
                Unit

    }
    17 ->{
                val activity = (this).arg1 as MainActivity
                val it = (this).arg2 as DownloadInfo
                val isVideoAllowed = p1 as Boolean
                activity.viewModel().run {
                    // When allowed, the DownloadInfo goes to downloadNowFlow; otherwise only
                    // _failToDownload fires.
                    if (isVideoAllowed) {
                        downloadNowFlow.send(it)
                    } else {
                        EventSignals.fire(_failToDownload)
                    }
                }
                Unit

    }
    18 ->{
                val fragment = (this).arg1 as DownloadsFragment
                val adapter = (this).arg2 as ItemListAdapter
                val list = p1 as List<*>
                // The received list, the fragment and the adapter go to SubmitListLambda in the
                // view lifecycle scope.
                Coroutines.launch(
                    fragment.viewLifecycleOwner.lifecycleScope, null, null,
                    SubmitListLambda(fragment, list, adapter, null), 3
                )
                Unit

    }
    19 ->{
                val onNext = (this).arg1 as Ref.ObjectRef<Job?>
                val fragment = (this).arg2 as DownloadsFragment
                // Cancels the previous job held in the ref before starting a new one, so only the
                // latest refresh stays active, and the new Job is stored back for the next call.
                // Unlike cases 3 and 18, this uses the fragment's own lifecycle scope, not its
                // view's.
                onNext.element?.cancel(null)
                onNext.element = Coroutines.launch(
                    fragment.lifecycleScope, null, null, RefreshLambda(
                        fragment, null, 0
                    ), 3
                )
                Unit

    }
    20 ->{
                val fragment = (this).arg1 as DownloadsFragment
                val item = (this).arg2 as DownloadItem
                val isAllowed = p1 as Boolean
                val viewModel = fragment.viewModel()
                if (isAllowed) {
                    // When allowed, ViewModelLambda runs in viewModelScope, so its work is tied to
                    // the view model rather than to the fragment's view.
                    Coroutines.launch(
                        viewModel.viewModelScope, null, null,
                        ViewModelLambda(viewModel, item, null, 18), 3
                    )
                } else {
                    EventSignals.fire(viewModel.permissionDeniedEvent)
                }
                Unit

    }
    21 ->{
                val fragment = (this).arg1 as DownloadsFragment
                val id = (this).arg2 as String
                val isAllowed = p1 as Boolean
                val viewModel = fragment.viewModel()
                if (isAllowed) {
                    // Same allow or deny split as case 9, but the allowed path sends the String id
                    // to removeFavoriteEvent.
                    viewModel.removeFavoriteEvent.send(id)
                } else {
                    EventSignals.fire(viewModel.permissionDeniedEvent)
                }
                Unit

    }
    22 ->{
                val kSerializer = (this).arg1 as KSerializer<*>
                val vSerializer = (this).arg2 as KSerializer<*>
                val builder = p1 as DescriptorBuilder
                // Describes a two-element structure whose elements are named key and value, in
                // that order, each taking its descriptor from the matching captured serializer.
                builder.element("key", kSerializer.descriptor)
                builder.element("value", vSerializer.descriptor)
                Unit

    }
    23 ->{
                val dao = (this).arg1 as RecordDaoImpl
                val entity = (this).arg2 as RecordEntity
                val _connection = p1 as SQLiteConnection
                (dao.insertAdapter as InsertAdapter).insertAndReturnId(_connection, entity)

    }
    24 ->{
                val fragment = (this).arg1 as GalleryFragment
                val item = (this).arg2 as DownloadInfo
                val isAllowed = p1 as Boolean
                fragment.viewModel().run {
                    // When allowed, the item is sent first and the dialog-hiding event fires after
                    // it; when not, only the snackbar event fires.
                    if (isAllowed) {
                        downloadGalleryUi.send(item)
                        EventSignals.fire(hideRemoveGalleryDialogEvent)
                    } else {
                        EventSignals.fire(showDownloadGallerySnackBarLiveData)
                    }
                }
                Unit

    }
    25 ->{
                val onSelectClick = (this).arg1 as SelectClickListener
                val onMediaClick = (this).arg2 as MediaClickListener
                val holder = p1 as ItemViewHolder
                // Creates the binding from the holder's itemView. The bind callback gets both
                // click listeners, and the recycle callback gets only the binding.
                val binding = ItemMediaSelectionBinding.bind(holder.itemView)
                holder.bind(BindLambda(binding, holder, onSelectClick, onMediaClick, 3))
                holder.onViewRecycled(CallbackLambda(binding, 23))
                Unit

    }
    26 ->{
                val onSelectClick = (this).arg1 as SelectClickListener
                val holder = (this).arg2 as ItemViewHolder
                val it = p1 as SelectionEvent
                // holder.item is read when the event arrives, not when the listener was made, so
                // the item passed is the one the holder shows at that moment.
                onSelectClick.invoke(it, holder.item)
                Unit

    }
    27 ->{
                val getSurfaceHolderCallback = (this).arg1 as VideoItemCallback
                val onUnbind = (this).arg2 as VideoItemCallback
                val holder = p1 as ItemViewHolder
                val binding = ItemMediaViewerVideoBinding.bind(holder.itemView)
                // One VideoViewController is created here and shared by the bind and recycle
                // callbacks, so the unbind path gets the same controller instance the bind path
                // received.
                val controller = VideoViewController(binding)
                holder.bind(BindLambda(binding, holder, getSurfaceHolderCallback, controller, 4))
                holder.onViewRecycled(UnbindLambda(binding, onUnbind, controller, 3))
                Unit

    }
    28 ->{
                val fragment = (this).arg1 as ViewerFragment
                val adapter = (this).arg2 as ItemListAdapter
                val state = p1 as ViewerState
                // Same as case 3 but with a ViewerState, and LaunchLambda's index is 14 instead of
                // 0.
                Coroutines.launch(
                    fragment.viewLifecycleOwner.lifecycleScope, null, null,
                    LaunchLambda(adapter, fragment, state, null, 14), 3
                )
                Unit

    }
    else ->{
                val lock = (this).arg1 as BusyLock
                val waiter = (this).arg2 as LockWaiter
                // Releases the lock on behalf of the waiter's owner.
                lock.unlock(waiter.owner)
                Unit

    }
}

}
