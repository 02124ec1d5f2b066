/*
 * Single-argument callback that dispatches on a kind fixed at construction. Each case casts the
 * stored target and the incoming argument to its own types, then does one job. The jobs include
 * binding recycler view holders, running a panel's click action and then dismissing it, detaching
 * panels, folding a map of booleans into one result, building serial descriptors, loading posts
 * with their related rows, saving a chosen theme and recreating the activity, and forwarding to
 * static helpers. A target or argument of the wrong type for the kind only fails with
 * ClassCastException when invoke runs.
 */
package unnamed;

import android.app.Activity;

import androidx.collection.LongSparseArray;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomConnectionManager;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.inmobi.media.Q5;
import com.inmobi.media.V5;
import com.inmobi.media.W;
import com.inmobi.media.Z;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import kotlinx.serialization.descriptors.SerialDescriptor;

import org.json.JSONObject;

import ru.melronia.tiktok.downloader.databinding.ItemDownloadsWorkerInfoBinding;
import ru.melronia.tiktok.downloader.databinding.ItemNotificationBinding;
import ru.melronia.tiktok.downloader.databinding.ItemWelcomeBenefitsBinding;
import ru.melronia.tiktok.downloader.databinding.ItemWelcomeTermsBinding;

public final class MultiCaseCallback implements Function1 {
    public final int kind;
    public final Object target;

    /**
     * target must be the type cast in the case for this kind; nothing checks this until invoke is
     * called.
     */
    public MultiCaseCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                TaskSpec taskSpec = (TaskSpec) this.target;
                RecyclerView.ViewHolder newHolder = (RecyclerView.ViewHolder) obj;
                // The argument must be an ItemViewHolder, or the cast throws.
                taskSpec.binder.invoke((ItemViewHolder) newHolder);
                return Unit.INSTANCE;
            }
            case 1: {
                DeleteActionPanel deleteActionPanel = (DeleteActionPanel) this.target;
                // onClick runs before dismiss, so the click action executes while the panel is
                // still shown. Cases 2 and 8 keep the same order.
                deleteActionPanel.onClick.invoke();
                deleteActionPanel.dismiss();
                return Unit.INSTANCE;
            }
            case 2: {
                ShareActionPanel shareActionPanel = (ShareActionPanel) this.target;
                shareActionPanel.onClick.invoke();
                shareActionPanel.dismiss();
                return Unit.INSTANCE;
            }
            case 3: {
                NotificationActionHandler handler = (NotificationActionHandler) this.target;
                ItemViewHolder holder = (ItemViewHolder) obj;
                // The binding is created once per holder and shared by the bind and click
                // callbacks registered below.
                ItemNotificationBinding bind = ItemNotificationBinding.bind(holder.itemView);
                holder.addBindCallback(new CallbackDispatcher2(bind, holder, handler, 7));
                holder.addClickCallback(new DispatchFunction0(bind, 5));
                return Unit.INSTANCE;
            }
            case 4: {
                BooleanCallback block = (BooleanCallback) this.target;
                Map<String, Boolean> updatedMap = (Map) obj;
                // The result is true only when every value is true, and an empty map yields true.
                // The loop stops at the first false, so {a=true, b=false} gives false.
                boolean z = true;
                if (!updatedMap.isEmpty()) {
                    Iterator<Map.Entry<String, Boolean>> it = updatedMap.entrySet().iterator();
                    while (it.hasNext()) {
                        if (!it.next().getValue().booleanValue()) {
                            z = false;
                            break;
                        }
                    }
                }
                block.invoke(Boolean.valueOf(z));
                return Unit.INSTANCE;
            }
            case 5: {
                SerialDescriptor serialDescriptor = (SerialDescriptor) this.target;
                int intValue = ((Integer) obj).intValue();
                // Returns a label of the form "<f(index)>: <h() of d(index)>" for the given
                // integer index.
                return serialDescriptor.f(intValue) + ": " + serialDescriptor.d(intValue).h();
            }
            case 6: {
                PolymorphicKClassHolder polymorphicKClassHolder = (PolymorphicKClassHolder) this.target;
                DescriptorBuilder buildSerialDescriptor = (DescriptorBuilder) obj;
                // The two elements are added in this order, so "type" gets index 0 and "value"
                // index 1. A class named Shape gives the value descriptor the name
                // "kotlinx.serialization.Polymorphic<Shape>".
                DescriptorBuilder.addElement(buildSerialDescriptor, "type", StringSerializers.STRING);
                DescriptorBuilder.addElement(buildSerialDescriptor, "value", DescriptorFactory.create("kotlinx.serialization.Polymorphic<" + polymorphicKClassHolder.kClass.getSimpleName() + ">", SerialKinds.POLYMORPHIC, new SerialDescriptor[0]));
                buildSerialDescriptor.annotations = EmptyAnnotations.EMPTY;
                return Unit.INSTANCE;
            }
            case 7: {
                MediaDao mediaDao = (MediaDao) this.target;
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Posts are returned newest first by id.
                SQLiteStatement statement = connection.prepare("SELECT * FROM Post ORDER BY id DESC");
                ArrayList list;
                try {
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int postInfoIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "postInfoId");
                    int downloadPostInfoIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                            "downloadPostInfoId");
                    LongSparseArray postInfos = new LongSparseArray<>();
                    LongSparseArray downloadPostInfos = new LongSparseArray<>();
                    // First pass collects the related keys, second pass builds the rows
                    while (statement.step()) {
                        // Keys go in with null values, and duplicate keys collapse, so each
                        // related row is requested once however many posts share it.
                        postInfos.put(statement.getLong(postInfoIdIndex), null);
                        downloadPostInfos.put(statement.getLong(downloadPostInfoIdIndex), null);
                    }
                    // reset rewinds the statement so the second loop steps through the same result
                    // rows again.
                    statement.reset();
                    // Both fetch calls take the key maps collected above; the rows built below
                    // read their related objects back out of these maps.
                    mediaDao.fetchPostInfos(connection, postInfos);
                    mediaDao.fetchDownloadPostInfos(connection, downloadPostInfos);
                    list = new ArrayList<>();
                    while (statement.step()) {
                        long id = statement.getLong(idIndex);
                        long postInfoId = statement.getLong(postInfoIdIndex);
                        long downloadPostInfoId = statement.getLong(downloadPostInfoIdIndex);
                        PostEntity post = new PostEntity(id, postInfoId, downloadPostInfoId);
                        // A key that the fetch left unfilled still maps to null, so postInfo or
                        // downloadPostInfo can be null in a returned row.
                        PostInfo postInfo = (PostInfo) postInfos.get(statement.getLong(postInfoIdIndex));
                        DownloadPostInfo downloadPostInfo = (DownloadPostInfo) downloadPostInfos.get(statement.getLong(downloadPostInfoIdIndex));
                        list.add(new PostWithInfo(post, postInfo, downloadPostInfo));
                    }
                } finally {
                    // The statement is closed whether the rows were built or a column lookup or
                    // fetch threw. Any exception still propagates.
                    statement.close();
                }
                return list;
            }
            case 8: {
                OpenActionPanel openActionPanel = (OpenActionPanel) this.target;
                openActionPanel.onClick.invoke();
                openActionPanel.dismiss();
                return Unit.INSTANCE;
            }
            case 9: {
                DetachablePanel detachActionA = (DetachActionA) this.target;
                // Cases 9, 10 and 18 only call detach on the target and ignore the argument.
                detachActionA.detach();
                return Unit.INSTANCE;
            }
            case 10: {
                DetachablePanel detachActionB = (DetachActionB) this.target;
                detachActionB.detach();
                return Unit.INSTANCE;
            }
            case 11:
                // Cases 11 to 14, 21, 25 to 28 and the default pass target and argument to a
                // static helper and return its result unchanged.
                return Q5.a((Q5) this.target, (JSONObject) obj);
            case 12:
                return RoomConnectionManager.a((RoomConnectionManager) this.target, (SupportSQLiteDatabase) obj);
            case 13:
                return RoomDatabase.c((RoomDatabase) this.target, (DatabaseConfiguration) obj);
            case 14:
                return RoomSQLiteQuery.a((RoomSQLiteQuery) this.target, (SQLiteStatement) obj);
            case 15: {
                HostedFragment fragment = (ThemeChooserFragment) this.target;
                ThemeKeyHolder themeKeyHolder = (ThemeKeyHolder) obj;
                KProperty[] kPropertyArr = ThemeChooserFragment.PROPERTIES;
                ThemeHost themeHost = fragment.host;
                ThemeHost hostImpl = (ThemeHostImpl) themeHost;
                ThemeInteractor interactor = (ThemeInteractor) hostImpl.interactor;
                ThemeMode theme = themeKeyHolder.theme;
                SettingsStore settings = interactor.settings;
                // The theme's enum name is stored under "KEY_CURRENT_THEME" before the activity is
                // recreated. If getActivity() returns null, the setting is saved and nothing is
                // recreated.
                settings.storage.put(theme.name(), "KEY_CURRENT_THEME");
                Activity activity = ((ThemeChooserFragment) (ThemeChooserView) hostImpl.view).getActivity();
                if (activity != null) {
                    activity.recreate();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                // Same flow as case 15, but for the dialog, its host and its interactor.
                HostedFragment dialog = (ThemeChooserDialog) this.target;
                ThemeKeyHolder themeKeyHolder2 = (ThemeKeyHolder) obj;
                KProperty[] kPropertyArr2 = ThemeChooserDialog.PROPERTIES;
                ThemeHost themeHost2 = dialog.host;
                ThemeHost hostImpl2 = (ThemeHostImpl2) themeHost2;
                DialogThemeInteractor interactor2 = (DialogThemeInteractor) hostImpl2.interactor;
                ThemeMode theme2 = themeKeyHolder2.theme;
                SettingsStore settings2 = interactor2.settings;
                settings2.storage.put(theme2.name(), "KEY_CURRENT_THEME");
                Activity activity2 = ((ThemeChooserDialog) (ThemeDialogView) hostImpl2.view).getActivity();
                if (activity2 != null) {
                    activity2.recreate();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Fragment fragment = (ShareMediaFragment) this.target;
                List files = (List) obj;
                int defaultIndex = ShareMediaFragment.DEFAULT_INDEX;
                // getViewLifecycleOwner throws if the fragment has no view. The coroutine runs in
                // the view lifecycle scope, so it is cancelled when that lifecycle is destroyed.
                LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null,
                        new MultiTaskSuspendLambda(files, fragment, null, 29), 3);
                return Unit.INSTANCE;
            }
            case 18: {
                DetachablePanel textCopier = (TextCopier) this.target;
                textCopier.detach();
                return Unit.INSTANCE;
            }
            case 19: {
                OptionalCallbackHolder optionalCallbackHolder = (OptionalCallbackHolder) this.target;
                Long timeSelected = (Long) obj;
                Function1 block2 = optionalCallbackHolder.callback;
                // The callback is optional; with a null callback the selected time is dropped.
                if (block2 != null) {
                    block2.invoke(timeSelected);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                TripleSerializer tripleSerializer = (TripleSerializer) this.target;
                DescriptorBuilder buildSerialDescriptor2 = (DescriptorBuilder) obj;
                // The order first, second, third gives these elements indices 0, 1 and 2 in the
                // descriptor.
                DescriptorBuilder.addElement(buildSerialDescriptor2, "first", tripleSerializer.first.getDescriptor());
                DescriptorBuilder.addElement(buildSerialDescriptor2, "second", tripleSerializer.second.getDescriptor());
                DescriptorBuilder.addElement(buildSerialDescriptor2, "third", tripleSerializer.third.getDescriptor());
                return Unit.INSTANCE;
            }
            case 21:
                return V5.a((V5) this.target, (JSONObject) obj);
            case 22: {
                WelcomeActions welcomeActions = (WelcomeActions) this.target;
                ItemViewHolder holder2 = (ItemViewHolder) obj;
                // Cases 22 to 24 bind the holder's views once and register a bind callback that
                // holds the binding and the target; cases 23 and 24 also pass the holder.
                ItemWelcomeTermsBinding bind2 = ItemWelcomeTermsBinding.bind(holder2.itemView);
                holder2.addBindCallback(new DispatchLambda(8, bind2, welcomeActions));
                return Unit.INSTANCE;
            }
            case 23: {
                WelcomeActions welcomeActions2 = (WelcomeActions) this.target;
                ItemViewHolder holder3 = (ItemViewHolder) obj;
                ItemWelcomeBenefitsBinding bind3 = ItemWelcomeBenefitsBinding.bind(holder3.itemView);
                holder3.addBindCallback(new CallbackDispatcher2(bind3, holder3, welcomeActions2, 8));
                return Unit.INSTANCE;
            }
            case 24: {
                DownloadsInfoCallbacks callbacks = (DownloadsInfoCallbacks) this.target;
                ItemViewHolder holder4 = (ItemViewHolder) obj;
                ItemDownloadsWorkerInfoBinding bind4 = ItemDownloadsWorkerInfoBinding.bind(holder4.itemView);
                holder4.addBindCallback(new CallbackDispatcher2(bind4, holder4, callbacks, 9));
                return Unit.INSTANCE;
            }
            case 25:
                return Z.a((Z) this.target, (W) obj);
            case 26:
                return com.inmobi.media.a2.a((com.inmobi.media.a2) this.target, (com.inmobi.media.a6) obj);
            case 27:
                return com.inmobi.media.ce.a((com.inmobi.media.te) this.target, (Short) obj);
            case 28:
                return com.inmobi.media.ci.a((com.inmobi.media.ci) this.target, ((Boolean) obj).booleanValue());
            default:
                // Kind 29 and any value outside 0 to 28 end up here, so a wrong kind fails on this
                // cast.
                return com.inmobi.media.ff.a((com.inmobi.media.ff) this.target, (Throwable) obj);
        }
    }
}
