/*
 * Packs many small callbacks into one Function0. The constructor stores an opcode and two untyped
 * arguments. invoke() switches on the opcode, casts both arguments to the types that branch
 * expects and runs it. Value branches return something built from the arguments, such as a
 * restored download description, a serial descriptor, a name-to-index map, a URL path, an HTTP
 * response or an event object; side-effect branches return Unit. Callers must pair each opcode
 * with arguments of the matching types, because a mismatch only shows up as a ClassCastException
 * when invoke() runs, not at construction.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelKt;

import com.appodeal.ads.AdObject;
import com.appodeal.ads.analytics.models.SdkInternalEvent;
import com.appodeal.ads.inapp.InAppPurchase;
import com.appodeal.ads.modules.common.internal.adunit.ImpressionLevelData;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.modules.common.internal.domain.ParsePriceUseCase;
import com.appodeal.ads.unified.UnifiedNativeAd;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.media.Ao;
import com.renlarix.sdk.RenlaRixBannerAd;
import com.renlarix.sdk.RenlaRixInterstitialAd;
import com.renlarix.sdk.RenlaRixOmniAd;
import com.renlarix.sdk.RenlaRixRewardedAd;
import com.moloco.sdk.publisher.MolocoInitStatus;
import com.moloco.sdk.publisher.MolocoInitializationListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.internal.JsonException;

import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.DownloadInfo;
import ru.melronia.tiktok.downloader.view.timer.TimerTextView;

public final class DeferredAction implements Function0 {
    /**
     * Selects the branch of invoke(); values 0 to 28 have their own case, and any other value
     * falls into the default branch.
     */
    public final int opcode;
    /**
     * Untyped on purpose; each branch casts it to its own type, so the same field may hold a view,
     * a fragment, a context or a listener depending on opcode.
     */
    public final Object firstArg;
    public final Object secondArg;

    public DeferredAction(int opcode, Object firstArg, Object secondArg) {
        this.opcode = opcode;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke() {
        int opcode = this.opcode;
        // Returned by opcode 14 when the pattern does not match, so callers of that opcode must
        // handle null.
        MatcherMatch noMatch = null;
        // Shared return value for every branch that only performs a side effect.
        Unit unit = Unit.INSTANCE;
        Object second = this.secondArg;
        Object first = this.firstArg;
        switch (opcode) {
            case 0:
                return Ao.a((View) first, (com.inmobi.media.zo) second);
            case 1:
                {
                    DownloadInfo info = (DownloadInfo) first;
                    DownloadMediaWorkerDelegate delegate = (DownloadMediaWorkerDelegate) second;
                    // Without a given DownloadInfo, restore it from the stored JSON
                    if (info == null) {
                        KeyValueStorage storage = (KeyValueStorage) delegate.getComponent().storage.getValue();
                        String taskId = delegate.getTaskId();
                        storage.getClass();
                        taskId.getClass();
                        String json = storage.getString(taskId, "KEY_DOWNLOAD_INFO");
                        json.getClass();
                        JsonConverter converter = new JsonConverter();
                        // Unknown properties are ignored so JSON saved with extra fields still
                        // converts into DownloadInfo instead of throwing.
                        converter.disable(ConverterFeature.FAIL_ON_UNKNOWN_PROPERTIES);
                        info = (DownloadInfo) converter.readValue(DownloadInfo.class, json);
                    }
                    return info;
                }
            case 2:
                {
                    ((ElementCallback) first).invoke(((ElementHolder) second).getElement());
                    return unit;
                }
            case 3:
                {
                    ViewModelHolder holder = (ViewModelHolder) first;
                    ActionHandler handler = (ActionHandler) second;
                    MultiStrategy strategy = ViewModelHolder.STRATEGY;
                    ScanViewModel viewModel = holder.getViewModel();
                    viewModel.getClass();
                    handler.getClass();
                    // Runs the work in the view model's coroutine scope, so it is cancelled
                    // together with that view model rather than outliving the screen.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                            new MultiTaskSuspendLambda(viewModel, handler, null, 8), 3);
                    return unit;
                }
            case 4:
                {
                    EnumTypeSerializer serializer = (EnumTypeSerializer) first;
                    String serialName = (String) second;
                    // A custom descriptor from the serializer wins; only when it is null is one
                    // built here from the enum constants.
                    BaseDescriptor descriptor = (GeneratedDescriptor) serializer.customDescriptor;
                    // Build a descriptor from the enum constants when none was supplied
                    if (descriptor == null) {
                        Enum[] values;
                        descriptor = new GeneratedDescriptor(serialName, (values = (Enum[]) serializer.values).length);
                        for (Enum value : values) {
                            // Each constant contributes its Enum.name() as an element name in
                            // declaration order, so an enum with constants A and B yields elements
                            // "A" at index 0 and "B" at index 1.
                            descriptor.addElement(value.name(), false);
                        }
                    }
                    return descriptor;
                }
            case 5:
                {
                    View container = (FrameLayout) first;
                    View button = (ImageButton) second;
                    // -65536 is the ARGB int 0xFFFF0000, which is opaque red; visibility 0 is
                    // View.VISIBLE, so the button is shown.
                    container.setBackgroundColor(-65536);
                    button.setVisibility(0);
                    return unit;
                }
            case 6:
                return InMobiBanner.a((InMobiBanner) first, (byte[]) second);
            case 7:
                {
                    SerialDescriptor descriptor = (SerialDescriptor) first;
                    JsonFormat format = (JsonFormat) second;
                    // Maps each alternative name to the index of the element that declares it; a
                    // LinkedHashMap keeps the names in the order they were found.
                    Map map = new LinkedHashMap<>();
                    JsonFormatConfig configuration = format.configuration;
                    DescriptorChecks.check(format, descriptor);
                    int count = descriptor.getElementsCount();
                    // Collect alternative names of every element, rejecting duplicates
                    for (int index = 0; index < count; index++) {
                        Iterable annotations = (Iterable) descriptor.getElementAnnotations(index);
                        ArrayList list = new ArrayList<>();
                        for (Object annotation : annotations) {
                            if (annotation instanceof AlternativeNames) {
                                list.add(annotation);
                            }
                        }
                        AlternativeNames alternativeNames = (AlternativeNames) ListUtils.singleOrNull(list);
                        if (alternativeNames != null) {
                            String[] names = alternativeNames.names();
                            if (names != null) {
                                for (String name : names) {
                                    String kind;
                                    // The kind word only shapes the error message: "enum value"
                                    // for enum descriptors and "property" for anything else.
                                    if (ResultUtils.areEqual(descriptor.getKind(), SerialKinds.ENUM)) {
                                        kind = "enum value";
                                    } else {
                                        kind = "property";
                                    }
                                    // Duplicates are checked across all elements and within one
                                    // element; if element 0 declares names a and b and element 1
                                    // declares b, the second b throws and names element 0 as the
                                    // owner.
                                    if (map.containsKey(name)) {
                                        throw new JsonException("The suggested name '" + name + "' for " + kind + " "
                                                + descriptor.getElementName(index) + " is already one of the names for " + kind + " "
                                                + descriptor.getElementName(((Number) MapLookup.getValue(name, map)).intValue()) + " in "
                                                + descriptor);
                                    }
                                    map.put(name, index);
                                }
                            }
                        }
                    }
                    // When no element declares alternative names, a shared empty instance is
                    // returned instead of the freshly allocated map.
                    return map.isEmpty() ? EmptyMapHolder.INSTANCE : map;
                }
            case 8:
                {
                    MainFragment fragment = (MainFragment) first;
                    MapperConfig config = (MapperConfig) second;
                    MultiStrategy strategy = MainFragment.STRATEGY;
                    MainViewModel viewModel = fragment.getViewModel();
                    viewModel.getClass();
                    config.getClass();
                    // Like opcode 3, the work runs in the view model's scope, here with the mapper
                    // config passed in as its input.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                            new AdsTaskCoroutine(config, viewModel, null, 8), 3);
                    return unit;
                }
            case 9:
                // Opcodes 9 to 12 each pass an ad object and a string to a static method of that
                // ad's own class and return its result unchanged.
                return RenlaRixBannerAd.d((RenlaRixBannerAd) first, (String) second);
            case 10:
                return RenlaRixInterstitialAd.a((RenlaRixInterstitialAd) first, (String) second);
            case 11:
                return RenlaRixOmniAd.a((RenlaRixOmniAd) first, (String) second);
            case 12:
                return RenlaRixRewardedAd.e((RenlaRixRewardedAd) first, (String) second);
            case 13:
                {
                    PremiumFragment fragment = (PremiumFragment) first;
                    String value = (String) second;
                    ScreenConfig config = PremiumFragment.CONFIG;
                    PremiumViewModel viewModel = fragment.getViewModel();
                    viewModel.getClass();
                    value.getClass();
                    // The value is checked for null first, so a null string fails here rather than
                    // being posted.
                    viewModel.actions.post(value);
                    return unit;
                }
            case 14:
                {
                    RegexHolder regex = (RegexHolder) first;
                    String input = (String) second;
                    Matcher matcher = regex.pattern.matcher(input);
                    matcher.getClass();
                    // find(0) resets the matcher and searches from the start of the input; a hit
                    // is wrapped together with the input, and a miss returns null.
                    return matcher.find(0) ? new MatcherMatch(matcher, input) : noMatch;
                }
            case 15:
                {
                    HttpRequestContext requestContext = (HttpRequestContext) first;
                    Pair[] pairs = new Pair[3];
                    String id = (String) second;
                    MultiStrategy strategy = requestContext.strategy;
                    // The request carries the default User-Agent header plus the form fields id, a
                    // fixed "ru" locale and a fixed token; only the first result of the fetch is
                    // returned.
                    Map headers = SingleMapUtils.mapOf(new Pair("User-Agent", UserAgents.DEFAULT));
                    pairs[0] = new Pair("id", id);
                    pairs[1] = new Pair("locale", "ru");
                    pairs[2] = new Pair("tt", "QmZiWWg4");
                    return (ResponseResult) ListUtils.first(MultiStrategy.fetchAll("https://ssstik.io/abc?url=dl", 2, headers,
                            MapUtils.mapOf(pairs), 48));
                }
            case 16:
                {
                    SearchRequestContext requestContext = (SearchRequestContext) first;
                    String query = (String) second;
                    MultiStrategy strategy = requestContext.strategy;
                    // Sends the query as the single form field q with the default User-Agent
                    // header and returns the first result of the fetch.
                    return (ResponseResult) ListUtils.first(MultiStrategy.fetchAll("https://tikvideo.app/api/ajaxSearch", 2,
                            SingleMapUtils.mapOf(new Pair("User-Agent", UserAgents.DEFAULT)),
                            com.applovin.mediation.adapters.a.q("q", query), 48));
                }
            case 17:
                {
                    TimerTextView view = (TimerTextView) first;
                    Context context = (Context) second;
                    int flags = TimerTextView.DEFAULT_FLAGS;
                    return new ViewScopedTask(view, new DispatchLambda(5, view, context));
                }
            case 18:
                {
                    ArrayList list = (ArrayList) first;
                    MraidRedirectLambda redirect = (MraidRedirectLambda) second;
                    String url = redirect.url;
                    // Path part: from the first '/' after "scheme://" up to '?' or '#'
                    if (!list.isEmpty()) {
                        int start = StringUtils2.indexOf(url, '/', redirect.scheme.name.length() + 3, 4);
                        if (start != -1) {
                            int end = StringUtils2.indexOfAny(url, new char[]{'?', '#'}, start, false);
                            return end == -1 ? url.substring(start) : url.substring(start, end);
                        }
                    }
                    // An empty list, or a URL with no '/' after the host, yields an empty path
                    // rather than null.
                    return "";
                }
            case 19:
                return com.inmobi.media.c.a((com.inmobi.media.c) first, (com.inmobi.media.s5) second);
            case 20:
                {
                    AdObject adObject = (AdObject) first;
                    ImpressionLevelData data = (ImpressionLevelData) second;
                    // Only builds the event; nothing is sent here, so the caller decides when to
                    // report it.
                    return new SdkInternalEvent.SdkIldReceived(adObject.a_4.l(), data);
                }
            case 21:
                {
                    Context context = (Context) first;
                    InAppPurchase purchase = (InAppPurchase) second;
                    boolean sdkFlag = com.appodeal.ads.j0.a;
                    Context applicationContext = context.getApplicationContext();
                    applicationContext.getClass();
                    Double price = ((ParsePriceUseCase) com.appodeal.ads.j0.l_3.getValue())
                            .invoke(purchase.getPrice(), purchase.getCurrency());
                    com.appodeal.ads.j0.c(applicationContext, price != null ? price.doubleValue() : 0.0,
                            purchase.getCurrency());
                    return unit;
                }
            case 22:
                {
                    UnifiedNativeAd ad = (UnifiedNativeAd) first;
                    com.appodeal.ads.s0 s0 = (com.appodeal.ads.s0) second;
                    ad.processClick(new com.appodeal.ads.r0(s0, 0));
                    return unit;
                }
            case 23:
                {
                    com.appodeal.ads.f6 f6 = (com.appodeal.ads.f6) first;
                    com.appodeal.ads.z0 z0 = (com.appodeal.ads.z0) second;
                    // Opcodes 23 and 24 build the same "Show" breadcrumb and differ only in the
                    // type of the second argument.
                    return new com.appodeal.ads.analytics.breadcrumbs.a("Show", f6.l(), z0);
                }
            case 24:
                {
                    com.appodeal.ads.f6 f6 = (com.appodeal.ads.j5) first;
                    com.appodeal.ads.l3 l3 = (com.appodeal.ads.l3) second;
                    return new com.appodeal.ads.analytics.breadcrumbs.a("Show", f6.l(), l3);
                }
            case 25:
                {
                    ContextProvider provider = (ContextProvider) first;
                    String name = (String) second;
                    // Mode 0 is Context.MODE_PRIVATE; using the application context keeps the
                    // preferences from holding on to a shorter-lived context.
                    return provider.getApplicationContext().getSharedPreferences(name, 0);
                }
            case 26:
                {
                    FrameLayout layout = (FrameLayout) first;
                    com.moloco.sdk.internal.c target = (com.moloco.sdk.internal.c) second;
                    // If the layout is already attached, the target is applied at once; otherwise
                    // a listener defers the work until it attaches.
                    if (ViewCompat.isAttachedToWindow(layout)) {
                        com.moloco.sdk.internal.c.a(target, layout);
                    } else {
                        layout.addOnAttachStateChangeListener(new com.moloco.sdk.internal.b(layout, target, layout));
                    }
                    return unit;
                }
            case 27:
                ((MolocoInitializationListener) first).onMolocoInitializationStatus((MolocoInitStatus) second);
                return unit;
            case 28:
                ((View) first).removeOnAttachStateChangeListener((com.appodeal.ads.utils.i) second);
                return unit;
            default:
                ((Lifecycle) first).removeObserver((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.q) second);
                return unit;
        }
    }
}
