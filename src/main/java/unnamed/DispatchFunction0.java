/*
 * Bundles many unrelated zero-argument lambdas into one Function0 class, each chosen by the kind
 * tag and applied to a single captured target. invoke casts target to the type its case expects.
 * It then either returns a value, such as log text, a serializer, a view binding or an id string,
 * or it runs a side effect and returns Unit. A kind paired with the wrong target type fails with
 * ClassCastException only when invoke runs, and every kind above 28 falls to the default case.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseArray;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.coroutines.PassthroughConnectionPool;

import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration;
import com.google.firebase.sessions.UuidGenerator;
import com.inmobi.media.S2;
import com.inmobi.media.V5;
import com.inmobi.media.Wm;
import com.renlarix.sdk.vast.VastAdRenderer;

import io.bidmachine.iab.mraid.MraidActivity;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

import kotlinx.serialization.descriptors.SerialDescriptor;

import ru.melronia.tiktok.downloader.R;
import ru.melronia.tiktok.downloader.databinding.ItemNotificationBinding;
import ru.melronia.tiktok.downloader.databinding.ViewVideoPlayerBinding;
import ru.melronia.tiktok.downloader.view.video.VideoPlayer;

public final class DispatchFunction0 implements Function0 {
    public final int kind;
    public final Object target;

    public DispatchFunction0(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (kind) {
            // Kinds 0 and 1 return log text for an error raised while showing MraidActivity; kind
            // 0 joins the message and the throwable through Strings.concat.
            case 0:
                Throwable error = (Throwable) target;
                SparseArray sparseArray = MraidActivity.f;
                return Strings.concat("Exception during showing MraidActivity: ", error);
            case 1:
                Exception exception = (Exception) target;
                SparseArray sparseArray2 = MraidActivity.f;
                return "Exception during showing MraidInterstitial in MraidActivity: " + exception;
            case 2:
                return MraidViewController.provide((MraidViewController) target);
            // Kinds 3 and 4 return trace text built from the target's toString.
            case 3:
                return "Callback - onError: " + (AdError2) target;
            case 4:
                return "Callback - onOrientation: " + (MraidOrientationProperties) target;
            case 5:
                // Hides the notification icon view, then returns Unit.
                ViewUtils.hide(((ItemNotificationBinding) target).ivIcon);
                return unit;
            case 6:
                NotificationsFragment notificationsFragment = (NotificationsFragment) target;
                // Builds a TaskSpec for the notification item layout. Its callback is a
                // MultiCaseCallback of kind 3 wrapping a FragmentDispatcher of kind 5 that points
                // back at this fragment. The spec is then submitted through ResultUtils.
                return ResultUtils.submit(new TaskSpec(R.layout.item_notification, R.id.fa_notification_item, EmptyFactory.INSTANCE, DefaultFactory.INSTANCE, null, new MultiCaseCallback(new FragmentDispatcher(notificationsFragment, 5), 3)));
            case 7:
                return PassthroughConnectionPool.a((PassthroughConnectionPool) target);
            case 8:
                PolymorphicSpec polymorphicSpec = (PolymorphicSpec) target;
                // Describes an open polymorphic type named kotlinx.serialization.Polymorphic with
                // no element descriptors, built by MultiCaseCallback kind 6 over the spec; the
                // serializer pairs it with the spec's base class.
                SerialDescriptorImpl descriptor = SerialDescriptors.buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN, new SerialDescriptor[0], new MultiCaseCallback(polymorphicSpec, 6));
                KClass kClass = polymorphicSpec.baseClass;
                return new PolymorphicSerializer(descriptor, kClass);
            case 9:
                // Each call draws a new UUID and returns its string form.
                return ((UuidGenerator) target).next().toString();
            case 10:
                ((ConfigUpdateListenerRegistration) target).remove();
                return unit;
            case 11:
                return RoomDatabase.d((Runnable) target);
            case 12:
                return RoomDatabase.b((Callable) target);
            case 13:
                // Identity case: the captured target is returned unchanged.
                return target;
            case 14:
                SerialDescriptorImpl serialDescriptor = (SerialDescriptorImpl) target;
                // Combines the descriptor with its own parameters through CollectionArrayUtils.
                return CollectionArrayUtils.combine(serialDescriptor, serialDescriptor.parameters);
            case 15:
                SettingsFragment settingsFragment = (SettingsFragment) target;
                KProperty[] delegatedProperties = SettingsFragment.$$delegatedProperties;
                // Takes the Context from the fragment's host owner and opens the system
                // app-details settings screen for this app, addressed by a package: Uri built from
                // the package name.
                Context context = ((SettingsFragment) (HostOwner) ((FragmentHostImpl) settingsFragment.host).owner).requireContext();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
                return unit;
            case 16:
                ShareMediaFragment shareMediaFragment = (ShareMediaFragment) target;
                // A new ShareMediaAction is created on every invoke; nothing is cached.
                return new ShareMediaAction(shareMediaFragment);
            case 17:
                // Kinds 17 through 28 and the default pass the target to a method on its class or
                // a related one and return whatever comes back.
                return SharedSQLiteStatement.a((SharedSQLiteStatement) target);
            case 18:
                return V5.a((V5) target);
            case 19:
                return VastAdRenderer.a((VastAdRenderer) target);
            case 20:
                // Binds ViewVideoPlayerBinding to the given VideoPlayer view.
                return ViewVideoPlayerBinding.bind((VideoPlayer) target);
            case 21:
                return Wm.a((Wm) target);
            case 22:
                return com.inmobi.media.a2.e((com.inmobi.media.a2) target);
            case 23:
                return com.inmobi.media.bb.a((com.inmobi.media.bb) target);
            case 24:
                return com.inmobi.media.d.b((Function0) target);
            case 25:
                return com.inmobi.media.fd.a((com.inmobi.media.fd) target);
            case 26:
                return com.inmobi.media.i3.b((S2) target);
            case 27:
                return com.inmobi.media.ja.d((com.inmobi.media.ja) target);
            case 28:
                return ((com.chartboost.sdk.impl.uc) target).b();
            default:
                return com.inmobi.media.y2.a((com.inmobi.media.y2) target);
        }
    }
}
