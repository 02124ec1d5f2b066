/*
 * Packs many unrelated single-argument callbacks into one Function1: the constructor stores a
 * target object and a type number, and invoke switches on the type, casts target and the argument
 * to what that branch expects, and runs that branch's body. Most branches act for their side
 * effect and return Unit, while others return a computed value such as a string, a boolean, a list
 * of query rows or a built result holder. The default branch may return null. No state is kept
 * between calls beyond the two final fields, so one instance runs the same branch on every call.
 */
package unnamed;

import android.util.Log;

import androidx.collection.LongSparseArray;
import androidx.datastore.core.CorruptionException;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.firebase.sessions.SessionDataSerializer;
import com.inmobi.media.Bh;
import com.inmobi.media.I2;
import com.inmobi.media.La;
import com.renlarix.sdk.RenlaRixImpl;
import com.renlarix.sdk.exception.Either;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.melronia.tiktok.downloader.databinding.ItemHelpMenuBinding;
import ru.melronia.tiktok.downloader.databinding.ItemMediaViewerErrorBinding;

// A single Function1 holding several lambda bodies; type selects which one runs on target.
public final class CallbackDispatcher implements Function1 {

    /**
     * Branch selector for invoke; values 0 to 28 pick a fixed branch, and any other value,
     * negative ones included, falls through to the default list search.
     */
    public final int type;
    /**
     * Object the chosen branch acts on; its runtime class must match the cast that branch makes,
     * or invoke throws ClassCastException.
     */
    public final Object target;

    /**
     * Argument order is the object first, then the type number.
     */
    public CallbackDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Several branches call getClass() on the argument only so that a null argument throws
     * NullPointerException before any work is done.
     */
    public final Object invoke(Object p0) {
        // Stays null unless the default branch finds a matching task.
        ResultHolder2 result = null;
        Unit unit = Unit.INSTANCE;
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Comparing by identity with the collection itself prints a placeholder instead of
                // calling its toString again, which would recurse without end when a collection
                // contains itself; a list holding itself and 1 renders those items as "(this
                // Collection)" and "1".
                return p0 == ((SBuffer) obj) ? "(this Collection)" : String.valueOf(p0);
            case 1:
                StreamWriter this_writeElement = (StreamWriter) obj;

                kotlinx.serialization.json.b element = (kotlinx.serialization.json.b) p0;
                element.getClass();

                // Stores the JSON element in the writer under the tag that ListUtils.last picks
                // from the writer's tags list.
                this_writeElement.putElement((String) ListUtils.last(this_writeElement.tags), element);
                return unit;
            case 2:
                AbstractMap pairs = (AbstractMap) obj;
                Map.Entry entry = (Map.Entry) p0;
                entry.getClass();
                StringBuilder sb = new StringBuilder();
                Object obj2 = entry.getKey();
                // Key and value are each checked against the map itself, for the same recursion
                // reason as case 0; a map m holding m under key "a" gives "a=(this Map)".
                StringBuilder sbKey = sb.append(obj2 == pairs ? "(this Map)" : String.valueOf(obj2)).append('=');
                Object value = entry.getValue();
                return sbKey.append(value != pairs ? String.valueOf(value) : "(this Map)").toString();
            case 3:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.e((Locale) obj,
                        (SupportSQLiteDatabase) p0);
            case 4:
                Set set = (Set) obj;

                com.inmobi.media.m4 it2 = (com.inmobi.media.m4) p0;

                return Bh.a(set, it2);
            case 5:
                CancellableAction cancellableAction = (CancellableAction) obj;

                p0.getClass();

                // The stored callback runs first and the dismiss follows; cases 6, 7 and 12 repeat
                // this order with their own objects.
                cancellableAction.callback.invoke();
                cancellableAction.dismiss();
                return unit;
            case 6:
                CancelSubscriptionDialog cancelSubscriptionDialog = (CancelSubscriptionDialog) obj;

                p0.getClass();

                cancelSubscriptionDialog.callback.invoke();
                cancelSubscriptionDialog.dismiss();
                return unit;
            case 7:
                p0.getClass();

                ClearHistoryDialog clearHistoryDialog = (ClearHistoryDialog) obj;

                clearHistoryDialog.listener.invoke();
                clearHistoryDialog.dismiss();
                return unit;
            case 8:
                Byte it = (Byte) p0;
                StringBuilder sb2 = (StringBuilder) obj;

                byte b = it.byteValue();
                // Space (32) becomes "%20" rather than a plus sign; a byte found, boxed, in either
                // literal set is copied as a character, and every other byte goes through
                // percentEncode. Each call appends to the shared builder and returns Unit, so the
                // caller must feed bytes one at a time in order.
                if (b == 32) {
                    sb2.append("%20");
                } else if (UrlEncoder.literalBytes.contains(it) || UrlEncoder.extraLiteralBytes.contains(it)) {
                    sb2.append((char) b);
                } else {
                    sb2.append(UrlEncoder.percentEncode(b));
                }
                return unit;
            case 9:
                SQLiteConnection db = (SQLiteConnection) p0;
                return ((CoroutinesRoom.Companion) null).a((Callable) obj, db);
            case 10:
                com.moloco.sdk.internal.http.a handler = (com.moloco.sdk.internal.http.a) obj;
                Response response = (Response) p0;

                response.getClass();

                handler.invoke(response);
                return unit;
            case 11:
                Continuation2 completable = (Continuation2) obj;

                // Ignores its argument and only completes the target.
                completable.complete();
                return unit;
            case 12:
                ChooserTask chooserTask = (ChooserTask) obj;

                p0.getClass();

                chooserTask.callback.invoke();
                chooserTask.dismiss();
                return unit;
            case 13:
                DownloadDao downloadDao = (DownloadDao) obj;
                SQLiteConnection _connection = (SQLiteConnection) p0;

                // Relation load in two passes over one statement: the first pass collects foreign
                // keys, the related rows are fetched in bulk, then the second pass builds each
                // result. DESC puts the highest ids first.
                String _sql = "SELECT * FROM Download ORDER BY id DESC";
                SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    // Each lookup throws if the query result lacks that column, so a schema
                    // mismatch fails here before any row is read.
                    int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                    int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
                    int _columnIndexOfDownloadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadId");
                    int _columnIndexOfDateCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dateCreated");
                    int _columnIndexOfDownloadInfoId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadInfoId");
                    int _columnIndexOfPostInfoId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postInfoId");
                    int _columnIndexOfPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postId");

                    // Maps keyed by related id; values start as null placeholders that the fetch
                    // methods receive.
                    LongSparseArray<DownloadInfoEntity> _collectionDownloadInfo = new LongSparseArray<>();
                    LongSparseArray<PostInfoEntity> _collectionPostInfo = new LongSparseArray<>();
                    LongSparseArray<PostEntity> _collectionPost = new LongSparseArray<>();

                    while (_stmt.step()) {
                        final Long _tmpKey;
                        if (_stmt.isNull(_columnIndexOfDownloadInfoId)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _stmt.getLong(_columnIndexOfDownloadInfoId);
                        }

                        // A null foreign key is skipped and a repeated id collapses into one
                        // entry; rows with downloadInfoId 5, 5 and null leave only key 5 to fetch.
                        if (_tmpKey != null) {
                            _collectionDownloadInfo.put(_tmpKey, null);
                        }
                        final Long _tmpKey_1;
                        if (_stmt.isNull(_columnIndexOfPostInfoId)) {
                            _tmpKey_1 = null;
                        } else {
                            _tmpKey_1 = _stmt.getLong(_columnIndexOfPostInfoId);
                        }

                        if (_tmpKey_1 != null) {
                            _collectionPostInfo.put(_tmpKey_1, null);
                        }
                        final Long _tmpKey_2;
                        if (_stmt.isNull(_columnIndexOfPostId)) {
                            _tmpKey_2 = null;
                        } else {
                            _tmpKey_2 = _stmt.getLong(_columnIndexOfPostId);
                        }

                        if (_tmpKey_2 != null) {
                            _collectionPost.put(_tmpKey_2, null);
                        }

                    }
                    // Rewinds the statement so the second loop can step over the same rows after
                    // the related data has been loaded.
                    _stmt.reset();
                    // Each fetch receives the connection and the array of collected keys; the
                    // lookups in the second pass read values back from these same arrays.
                    downloadDao.fetchDownloadInfo(_connection, _collectionDownloadInfo);
                    downloadDao.fetchPostInfo(_connection, _collectionPostInfo);
                    downloadDao.fetchPost(_connection, _collectionPost);
                    final List<DownloadWithInfo> _result = new ArrayList<DownloadWithInfo>();

                    while (_stmt.step()) {
                        final DownloadEntity _tmpDownload;
                        final long _tmpId;
                        _tmpId = _stmt.getLong(_columnIndexOfId);

                        final String _tmpUrl;
                        if (_stmt.isNull(_columnIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
                        }

                        final String _tmpDownloadId;
                        if (_stmt.isNull(_columnIndexOfDownloadId)) {
                            _tmpDownloadId = null;
                        } else {
                            _tmpDownloadId = _stmt.getText(_columnIndexOfDownloadId);
                        }

                        final long _tmpDateCreated;
                        _tmpDateCreated = _stmt.getLong(_columnIndexOfDateCreated);

                        final Long _tmpDownloadInfoId;
                        if (_stmt.isNull(_columnIndexOfDownloadInfoId)) {
                            _tmpDownloadInfoId = null;
                        } else {
                            _tmpDownloadInfoId = _stmt.getLong(_columnIndexOfDownloadInfoId);
                        }

                        final Long _tmpPostInfoId;
                        if (_stmt.isNull(_columnIndexOfPostInfoId)) {
                            _tmpPostInfoId = null;
                        } else {
                            _tmpPostInfoId = _stmt.getLong(_columnIndexOfPostInfoId);
                        }

                        final Long _tmpPostId;
                        if (_stmt.isNull(_columnIndexOfPostId)) {
                            _tmpPostId = null;
                        } else {
                            _tmpPostId = _stmt.getLong(_columnIndexOfPostId);
                        }

                        _tmpDownload = new DownloadEntity(_tmpId, _tmpUrl, _tmpDownloadId, _tmpDateCreated, _tmpDownloadInfoId, _tmpPostInfoId, _tmpPostId);
                        final Long _tmpKey_3;
                        if (_stmt.isNull(_columnIndexOfDownloadInfoId)) {
                            _tmpKey_3 = null;
                        } else {
                            _tmpKey_3 = _stmt.getLong(_columnIndexOfDownloadInfoId);
                        }

                        // The relation is null both when the row has no foreign key and when no
                        // value is stored for that key.
                        final DownloadInfoEntity _tmpDownloadInfoRelation = _tmpKey_3 != null ? _collectionDownloadInfo.get(_tmpKey_3) : null;
                        final Long _tmpKey_4;
                        if (_stmt.isNull(_columnIndexOfPostInfoId)) {
                            _tmpKey_4 = null;
                        } else {
                            _tmpKey_4 = _stmt.getLong(_columnIndexOfPostInfoId);
                        }

                        final PostInfoEntity _tmpPostInfoRelation = _tmpKey_4 != null ? _collectionPostInfo.get(_tmpKey_4) : null;
                        final Long _tmpKey_5;
                        if (_stmt.isNull(_columnIndexOfPostId)) {
                            _tmpKey_5 = null;
                        } else {
                            _tmpKey_5 = _stmt.getLong(_columnIndexOfPostId);
                        }

                        final PostEntity _tmpPostRelation = _tmpKey_5 != null ? _collectionPost.get(_tmpKey_5) : null;
                        // The result list keeps the query's row order.
                        final DownloadWithInfo _item = new DownloadWithInfo(_tmpDownload, _tmpDownloadInfoRelation, _tmpPostInfoRelation, _tmpPostRelation);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closes the statement even when a column lookup or a fetch throws.
                    _stmt.close();
                }
            case 14:
                DownloadInfoWorkerDelegate downloadInfoWorkerDelegate = (DownloadInfoWorkerDelegate) obj;
                String url = (String) p0;

                url.getClass();

                // Runs the query object of type 7 for this URL through DBUtil.performBlocking,
                // read-only and outside a transaction, and answers true when at least one row
                // comes back.
                UrlQueryDao urlQueryDao = downloadInfoWorkerDelegate.getDependencies().getDatabase().urlQueryDao();
                return !((Collection) (List) DBUtil.performBlocking((RoomDatabase) urlQueryDao.database, true, false,
                        new QueryDispatcher(urlQueryDao, url, 7))).isEmpty();
            case 15:
                ViewBinder viewBinder = (ViewBinder) obj;

                p0.getClass();

                viewBinder.dismiss();
                return unit;
            case 16:
                SessionDataSerializer sessionDataSerializer = (SessionDataSerializer) obj;
                CorruptionException ex = (CorruptionException) p0;

                ex.getClass();

                // On corrupted session data, logs a warning with the exception and returns the
                // serializer's default value in place of the unreadable data.
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", ex);
                return sessionDataSerializer.getDefaultValue();
            case 17:
                ViewBinder2 viewBinder2 = (ViewBinder2) obj;

                p0.getClass();

                viewBinder2.dismiss();
                return unit;
            case 18:
                HelpMenuItem helpMenuItem = (HelpMenuItem) obj;
                ItemViewHolder itemViewHolder = (ItemViewHolder) p0;

                itemViewHolder.getClass();


                ItemHelpMenuBinding foo = ItemHelpMenuBinding.bind(itemViewHolder.view);
                // Binds the item layout to the holder's view and installs a binder carrying the
                // binding, the holder and the help item, using branch 3 of CallbackDispatcher2;
                // case 27 does the same with its error layout and branch 5.
                itemViewHolder.setBinder(new CallbackDispatcher2(foo, itemViewHolder, helpMenuItem, 3));
                return unit;
            case 19:
                StateKey stateKey = (StateKey) obj;

                StateHolder4 state = (StateHolder4) p0;

                state.getClass();
                // Gets the state store from the holder's attributes, creating it with StateFactory
                // type 15 on first use under StateKeyTag.KEY.
                StateStore store = (StateStore) state.attributes.computeIfAbsent(StateKeyTag.KEY, new StateFactory(15));
                Object factoryMethod = state.config.factories.get(stateKey.getKey());
                // Throws NullPointerException when the config has no factory registered for this
                // key.
                factoryMethod.getClass();
                Object newState = stateKey.createState((Function1) factoryMethod);
                // The new state is attached to the holder before it is put in the store under the
                // key.
                stateKey.attachState(newState, state);
                store.put(stateKey.getKey(), newState);
                return unit;
            case 20:
                CloseableResource closeableResource = (CloseableHandle) obj;

                // Closes the target and ignores the argument; cases 22 and 24 likewise dispose or
                // cancel their target.
                closeableResource.close();
                return unit;
            case 21:
                Continuation2 continuation = (RequestEngineJob) obj;
                Throwable th = (Throwable) p0;

                // A non-null error cancels the continuation with that cause; null means the engine
                // job ended normally, so the continuation is completed instead. Either path writes
                // a log line saying which one ran.
                if (th != null) {
                    LogHolder.LOGGER.log("Cancelling request because engine Job failed with error: " + th);
                    ExceptionUtils.cancelWithCause(continuation, "Engine failed", th);
                } else {
                    LogHolder.LOGGER.log("Cancelling request because engine Job completed");
                    continuation.complete();
                }
                return unit;
            case 22:
                Disposable disposable = (Disposable) obj;

                disposable.dispose();
                return unit;
            case 23:
                CancelHelper cancelHelper = (CancelHelper) obj;

                RequestEngineJob job = cancelHelper.job;
                job.getClass();

                Throwable th2 = (Throwable) p0;
                // Mirrors how the job ended onto the helper's job: normal completion completes it,
                // and an error completes it exceptionally with that throwable.
                if (th2 == null) {
                    job.complete();
                } else {
                    job.completeWith(new CompletedExceptionally(th2, false));
                }
                return unit;
            case 24:
                CoroutineJob coroutineJob = (JobHandle) obj;

                // Cancels without a cause.
                coroutineJob.cancel(null);
                return unit;
            case 25:
                return La.a((La) obj, (I2) p0);
            case 26:
                Long l = (Long) p0;
                ValueConsumer valueConsumer = (ValueConsumer) obj;

                // Rejects a null Long before handing it to the consumer.
                l.getClass();

                valueConsumer.accept(l);
                return unit;
            case 27:
                MultiActionFunction multiActionFunction = (MultiActionFunction) obj;
                ItemViewHolder holder = (ItemViewHolder) p0;

                holder.getClass();

                ItemMediaViewerErrorBinding foo2 = ItemMediaViewerErrorBinding.bind(holder.view);
                holder.setBinder(new CallbackDispatcher2(foo2, holder, multiActionFunction, 5));
                return unit;
            case 28:
                return RenlaRixImpl.a((RenlaRixImpl) obj, (Either) p0);
            default:
                // Target is a list of task items; the loop picks the first whose predicate accepts
                // the argument, so list order sets priority.
                List list = (List) obj;

                Iterator it3 = ((Iterable) list).iterator();
                Object condition = null;
                while (true) {
                    if (it3.hasNext()) {
                        Object next = it3.next();
                        if (((Boolean) ((TaskSpec) ((TaskItem) next)).predicate.invoke(p0)).booleanValue()) {
                            condition = next;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                // Null when the list is empty or no predicate matched, and invoke then returns
                // null.
                TaskItem item = (TaskItem) condition;
                if (item != null) {
                    TaskSpec taskSpec = (TaskSpec) item;
                    // The factory gets both the argument and the whole list; the holder then takes
                    // the spec's min and max values and a MultiCaseCallback of type 0 over the
                    // spec.
                    ResultHolder2 resultHolder = (ResultHolder2) taskSpec.factory.invoke(p0, list);
                    int min = taskSpec.minValue;
                    int maxResult = taskSpec.maxValue;
                    MultiCaseCallback implementation = new MultiCaseCallback(taskSpec, 0);

                    resultHolder.getClass();
                    resultHolder.minValue = min;
                    resultHolder.maxValue = maxResult;
                    resultHolder.callback = implementation;
                    // The optional configure block runs last, after min, max and callback are set,
                    // so any change it makes to them stays.
                    Function1 block = taskSpec.configure;
                    if (block != null) {
                        block.invoke(resultHolder);
                    }
                    resultHolder.getClass();
                    result = resultHolder;
                }
                return result;
        }
    }
}
