/*
 * Turns one Function1 into many unrelated callbacks: invoke switches on caseIndex, casts the three
 * stored arguments and its own input to the types that case expects, and runs that case's body.
 * The cases build an HTTP response from a connection, forward calls to a database helper and to ad
 * SDK helpers, configure a notification builder, and bind list item views for help menu, photo
 * viewer, error, notification, welcome and download worker rows. The stored arguments must match
 * the casts of the chosen case, or invoke fails with ClassCastException at call time, not at
 * construction. Any throwable from a case is rethrown as is, so the checked IOException from
 * execute escapes undeclared. execute reads status, body and headers and hands them to
 * ResponseData.
 */
package unnamed;

import android.app.PendingIntent;
import android.net.Uri;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.NotificationCompat;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiNative;
import com.inmobi.media.Hc;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import ru.melronia.tiktok.downloader.R;
import ru.melronia.tiktok.downloader.databinding.ItemDownloadsWorkerInfoBinding;
import ru.melronia.tiktok.downloader.databinding.ItemHelpMenuBinding;
import ru.melronia.tiktok.downloader.databinding.ItemMediaViewerErrorBinding;
import ru.melronia.tiktok.downloader.databinding.ItemMediaViewerPhotoBinding;
import ru.melronia.tiktok.downloader.databinding.ItemNotificationBinding;
import ru.melronia.tiktok.downloader.databinding.ItemWelcomeBenefitsBinding;

public final class CallbackDispatcher2 implements Function1 {

    /** Selects which callback body {@link #invoke(Object)} runs. */
    public final int caseIndex;

    /**
     * First captured argument, typed by caseIndex: the coroutine context for case 0, the table
     * name for case 1, the view binding for cases 3, 4, 5, 7, 8 and 9.
     */
    public final Object arg0;

    /**
     * Second captured argument, typed by caseIndex, such as the request data for case 0 or the
     * item view holder for the binding cases.
     */
    public final Object arg1;

    /**
     * Third captured argument, typed by caseIndex, such as the call context for case 0 or the
     * click callback for the binding cases.
     */
    public final Object arg2;

    /**
     * Fixes caseIndex at 0 and stores only what execute needs: context, request data and call
     * context.
     */
    public CallbackDispatcher2(CoroutineContext coroutineContext, RequestData requestData,
                               EngineConfig config, RequestDate callContext) {
        caseIndex = 0;
        arg0 = coroutineContext;
        arg1 = requestData;
        arg2 = callContext;
    }

    /**
     * Callers must pass arguments whose types match the casts of case_index; any index outside 0
     * to 9 falls into the default branch.
     */
    public CallbackDispatcher2(Object arg0, Object arg1, Object arg2, int case_index) {
        caseIndex = case_index;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke(Object input) {
        try {
            switch (caseIndex) {
                // The input is the open connection, and the result is the ResponseData that
                // execute builds from it.
                case 0: {
                    CoroutineContext coroutineContext = (CoroutineContext) arg0;
                    RequestData requestData = (RequestData) arg1;
                    RequestDate callContext = (RequestDate) arg2;
                    HttpURLConnection engine = (HttpURLConnection) input;

                    return execute(engine, coroutineContext, requestData, callContext);
                }
                case 1:
                    String table = (String) arg0;
                    String clause = (String) arg1;
                    Object[] bindArgs = (Object[]) arg2;
                    SupportSQLiteDatabase database = (SupportSQLiteDatabase) input;
                    // Joins the stored table, clause and bind arguments with the database given at
                    // invoke time and returns what the helper returns.
                    return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.k(table, clause, bindArgs, database);
                case 2:
                    Hc handler = (Hc) arg0;
                    com.inmobi.media.be adState = (com.inmobi.media.be) arg1;
                    AdMetaInfo metaInfo = (AdMetaInfo) arg2;
                    InMobiNative nativeAd = (InMobiNative) input;
                    // Forwards the stored arguments plus the native ad from the input and returns
                    // the helper's result.
                    return Hc.a(handler, adState, metaInfo, nativeAd);
                // Payload list is only null-checked here, so every bind, partial or full, resets
                // the button text and listener.
                case 3:
                    ItemHelpMenuBinding binding = (ItemHelpMenuBinding) this.arg0;
                    ItemViewHolder holder = (ItemViewHolder) this.arg1;
                    HelpMenuItem action = (HelpMenuItem) this.arg2;
                    ((List) input).getClass();

                    MaterialButton menuButton = binding.menuButton;
                    // The title is formatted with the holder's context before it is shown.
                    menuButton.setText(ExceptionUtils.formatText(((HelpMenuEntry) holder.getItem()).title, holder.holderContext));
                    // The listener captures both the action and the holder, so the click can read
                    // the holder's current item.
                    menuButton.setOnClickListener(new ItemClickListener(6, action, holder));
                    return Unit.INSTANCE;
                // An empty payload list means a full bind: only then is the image reloaded;
                // partial updates skip loading and refresh just the downloaded badge.
                case 4:
                    ItemMediaViewerPhotoBinding photoBinding = (ItemMediaViewerPhotoBinding) this.arg0;
                    AppCompatImageView imageView = photoBinding.imageView;
                    PhotoViewerSetup photoSetup = (PhotoViewerSetup) arg1;
                    ItemViewHolder photoHolder = (ItemViewHolder) arg2;
                    List<Object> photoPayloads = (List<Object>) input;

                    if (photoPayloads.isEmpty()) {
                        photoSetup.invoke(imageView);
                        // 8 is View.GONE and 0 is View.VISIBLE: the empty-file icon hides and the
                        // progress bar shows until the loader reports through the adapter below.
                        photoBinding.ivEmptyFile.setVisibility(8);
                        photoBinding.progressBar.setVisibility(0);


                        MediaSource2 source = ((PhotoViewerItem) photoHolder.getItem()).source;
                        // One result handler is shared by all load paths, so success and failure
                        // update the binding the same way.
                        MultiRoleAdapter multiRoleAdapter = new MultiRoleAdapter(photoBinding, 3);
                        Integer num = R.drawable.default_image_preview;
                        // Picks the loader by source type: remote URL, local file, or content URI.
                        if (source instanceof ImageSource) {
                            ImageLoading.loadUrl(imageView, ((ImageSource) source).url, num, multiRoleAdapter);
                        } else if (source instanceof UrlMediaSource) {
                            String filePath;
                            // The file path is used only when shouldUseUri is false and the path
                            // is non-null; otherwise the stored URI string is parsed.
                            if (!ResultUtils.shouldUseUri() && (filePath = ((UrlMediaSource) source).filePath) != null) {
                                ImageLoading.loadFile(imageView, new File(filePath), num, multiRoleAdapter);
                            } else {
                                ImageLoading.loadUri(imageView, Uri.parse(((UrlMediaSource) source).uri), num, multiRoleAdapter);
                            }
                        } else {
                            // An unsupported source clears the image and goes through the same
                            // error path as a failed load.
                            imageView.setImageDrawable(null);
                            new Exception();
                            multiRoleAdapter.onError();
                        }
                    }

                    // Recomputed on every invoke, including partial updates, so the badge follows
                    // the item's downloaded flag.
                    int photoVisibility = ((PhotoViewerItem) photoHolder.getItem()).downloaded ? 0 : 8;
                    photoBinding.ivDownloaded.setVisibility(photoVisibility);
                    return Unit.INSTANCE;
                // Payloads are only null-checked; the error view is always rebound with the
                // resolved message, retry flag and a retry callback holding the action and holder.
                case 5:
                    ItemMediaViewerErrorBinding errorBinding = (ItemMediaViewerErrorBinding) this.arg0;
                    ItemViewHolder errorHolder = (ItemViewHolder) this.arg1;
                    MultiActionFunction errorAction = (MultiActionFunction) this.arg2;
                    ((List) input).getClass();

                    String errorText = ((MediaErrorItem) errorHolder.getItem()).message;
                    errorBinding.errorView.bind(
                            AppHolder.resolveMessage(errorText, errorHolder.holderContext),
                            ((MediaErrorItem) errorHolder.getItem()).showRetry,
                            new DispatchLambda2(26, errorAction, errorHolder)
                    );
                    return Unit.INSTANCE;
                // Fills the builder passed in; title and ticker are set only when displayName is
                // non-null, so otherwise the builder keeps any title it had.
                case 6:
                    String displayName = (String) arg0;
                    String content = (String) arg1;
                    PendingIntent pendingIntent = (PendingIntent) arg2;
                    NotificationCompat.Builder builder = (NotificationCompat.Builder) input;

                    if (displayName != null) {
                        builder.setContentTitle(displayName);
                        builder.setTicker(displayName);
                    }
                    // Not ongoing and auto-cancel, so a tap fires pendingIntent and dismisses the
                    // notification; priority 1 is PRIORITY_HIGH.
                    builder.setContentText(content)
                            .setSmallIcon(R.drawable.ic_tikget_notification)
                            .setOngoing(false)
                            .setAutoCancel(true)
                            .setSilent(false)
                            .setDefaults(1) // sound
                            .setContentIntent(pendingIntent)
                            .setPriority(1);

                    return Unit.INSTANCE;
                // Each of icon, title, comment and button gets its content from the item, then is
                // shown or set GONE by its own flag; text is set even when hidden.
                case 7:
                    ItemNotificationBinding notificationBinding = (ItemNotificationBinding) arg0;
                    ItemViewHolder notificationHolder = (ItemViewHolder) arg1;
                    NotificationCallbacks notificationCallback = (NotificationCallbacks) arg2;

                    ((List) input).getClass();
                    ShapeableImageView iconView = notificationBinding.ivIcon;
                    AppCompatTextView commentView = notificationBinding.tvComment;
                    AppCompatTextView titleView = notificationBinding.tvTitle;
                    MaterialButton actionButton = notificationBinding.actionButton;

                    // The icon loads with the default preview as placeholder and no result
                    // handler.
                    ImageLoading.loadUrl(iconView, ((NotificationItem) notificationHolder.getItem()).iconUrl,
                            R.drawable.default_image_preview, null);
                    int iconVisibility = ((NotificationItem) notificationHolder.getItem()).showIcon ? 0 : 8;
                    iconView.setVisibility(iconVisibility);

                    titleView.setText(((NotificationItem) notificationHolder.getItem()).title);
                    int titleVisibility = ((NotificationItem) notificationHolder.getItem()).showTitle ? 0 : 8;
                    titleView.setVisibility(titleVisibility);

                    commentView.setText(((NotificationItem) notificationHolder.getItem()).comment);
                    int commentVisibility = ((NotificationItem) notificationHolder.getItem()).showComment ? 0 : 8;
                    commentView.setVisibility(commentVisibility);

                    actionButton.setText(((NotificationItem) notificationHolder.getItem()).buttonText);
                    int buttonVisibility = ((NotificationItem) notificationHolder.getItem()).showButton ? 0 : 8;
                    actionButton.setVisibility(buttonVisibility);

                    // The click handler captures the callback and holder, so it reads the item
                    // current at click time.
                    actionButton.setOnClickListener(new ItemClickListener(10, notificationCallback, notificationHolder));
                    return Unit.INSTANCE;
                // Toggles the two benefit rows by the item's flags and rebinds the continue button
                // to the callback on every invoke.
                case 8:
                    ItemWelcomeBenefitsBinding welcomeBinding = (ItemWelcomeBenefitsBinding) this.arg0;
                    ItemViewHolder welcomeHolder = (ItemViewHolder) this.arg1;
                    WelcomeCallbacks welcomeCallback = (WelcomeCallbacks) this.arg2;
                    ((List) input).getClass();
                    int backgroundVisibility = ((WelcomeBenefitsItem) welcomeHolder.getItem()).showBackgroundDownload ? 0 : 8;
                    welcomeBinding.trBackgroundDownload.setVisibility(backgroundVisibility);

                    int affordableVisibility = ((WelcomeBenefitsItem) welcomeHolder.getItem()).showAffordablePrices ? 0 : 8;
                    welcomeBinding.trAffordablePrices.setVisibility(affordableVisibility);

                    welcomeBinding.continueButton.setOnClickListener(new CallbackClickListener(welcomeCallback, 22));
                    return Unit.INSTANCE;
                // Partial updates: each field refreshes only when hasPayload reports its key in
                // the payload list, so unchanged views are left alone.
                case 9:
                    ItemDownloadsWorkerInfoBinding downloadsBinding = (ItemDownloadsWorkerInfoBinding) arg0;
                    AppCompatTextView messageView = downloadsBinding.messageView;
                    AppCompatTextView progressView2 = downloadsBinding.progressView;
                    ItemViewHolder downloadsHolder = (ItemViewHolder) arg1;
                    WorkerInfoCallbacks cancelCallback = (WorkerInfoCallbacks) arg2;
                    List<Object> workerPayloads = (List<Object>) input;

                    boolean isProgress = PayloadChecks.hasPayload("PAYLOAD_PROGRESS", workerPayloads);
                    if (isProgress) {
                        progressView2.setText(((WorkerInfoItem) downloadsHolder.getItem()).progressText);
                        int progressVisibility = ((WorkerInfoItem) downloadsHolder.getItem()).showProgress ? 0 : 8;
                        progressView2.setVisibility(progressVisibility);
                    }

                    boolean isTitle = PayloadChecks.hasPayload("PAYLOAD_TITLE", workerPayloads);
                    if (isTitle) {
                        downloadsBinding.titleView.setText(((WorkerInfoItem) downloadsHolder.getItem()).title);
                    }

                    boolean isSubtitle = PayloadChecks.hasPayload("PAYLOAD_SUBTITLE", workerPayloads);
                    if (isSubtitle) {
                        downloadsBinding.subtitleView.setText(((WorkerInfoItem) downloadsHolder.getItem()).subtitle);
                    }

                    boolean isMessage = PayloadChecks.hasPayload("PAYLOAD_MESSAGE", workerPayloads);
                    if (isMessage) {
                        messageView.setText(((WorkerInfoItem) downloadsHolder.getItem()).message);
                        // The message view is hidden when the message is null, so no empty line is
                        // left.
                        int messageVisibility = ((WorkerInfoItem) downloadsHolder.getItem()).message != null ? 0 : 8;
                        messageView.setVisibility(messageVisibility);
                    }

                    // The cancel listener is set only on a full bind (empty payloads); partial
                    // updates keep the listener already attached.
                    if (workerPayloads.isEmpty()) {
                        downloadsBinding.cancelButton.setOnClickListener(new ItemClickListener(13, cancelCallback, downloadsHolder));
                    }
                    return Unit.INSTANCE;
                // Any caseIndex other than 0 to 9 lands here, and the input must be a Throwable.
                default:
                    com.inmobi.media.ya mediaTask = (com.inmobi.media.ya) arg0;
                    String label = (String) arg1;
                    JobHandle jobHandle = (JobHandle) arg2;
                    return com.inmobi.media.ya.a(mediaTask, label, jobHandle, (Throwable) input);
            }
        }
        catch (Throwable thrown) {
            // The original throwable goes up unchanged, not wrapped; the throw keyword only
            // satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads status, body and headers from an already connected HttpURLConnection; getResponseCode
     * sends the request if it has not been sent yet.
     */
    public static ResponseData execute(HttpURLConnection engine, CoroutineContext coroutineContext,
                                       RequestData requestData, RequestDate callContext) throws IOException {
        ResponseData engineCallData = null;

        engine.getClass();
        int responseCode = engine.getResponseCode();
        String responseMessage = engine.getResponseMessage();

        StatusCode statusCode;
        // Takes the server's reason phrase when present; otherwise a known status from byCode,
        // else a new one, e.g. 599 with no message becomes StatusCode(599, "Unknown Status Code").
        if (responseMessage != null) {
            statusCode = new StatusCode(responseCode, responseMessage);
        } else {
            StatusCode knownStatus = (StatusCode) StatusCode.byCode.get(responseCode);
            statusCode = knownStatus == null ? new StatusCode(responseCode, "Unknown Status Code") : knownStatus;
        }
        coroutineContext.getClass();
        ReadChannel createIteratorAwareInputChannel;
        // For the two bodiless statuses, the body is the empty channel and no stream is opened.
        if (SetFactory.setOf(new Integer[]{StatusCode.firstBodilessStatus.value, StatusCode.secondBodilessStatus.value}).contains(responseCode)) {
            ReadChannel.companion.getClass();
            createIteratorAwareInputChannel = ReadChannelCompanion.empty;
        } else {
            // Falls back to the error stream when the input stream cannot be opened.
            BufferedInputStream stream;
            // HttpURLConnection throws here for error responses such as 404, so the body is then
            // taken from the error stream; with neither stream the body is empty.
            try {
                InputStream inputStream = engine.getInputStream();
                if (inputStream != null) {
                    // A stream that is already buffered is reused; any other is wrapped with an
                    // 8192-byte buffer.
                    stream = inputStream instanceof BufferedInputStream
                            ? (BufferedInputStream) inputStream
                            : new BufferedInputStream(inputStream, 8192);
                } else {
                    stream = null;
                }
            } catch (IOException e) {
                InputStream errorStream = engine.getErrorStream();
                if (errorStream != null) {
                    stream = errorStream instanceof BufferedInputStream
                            ? (BufferedInputStream) errorStream
                            : new BufferedInputStream(errorStream, 8192);
                } else {
                    stream = null;
                }
            }
            if (stream != null) {
                ChannelFactory.companion.getClass();
                // The body is exposed as a channel read within the caller's coroutine context.
                createIteratorAwareInputChannel = new InputStreamChannel(new StreamSource(stream), coroutineContext);
            } else {
                ReadChannel.companion.getClass();
                createIteratorAwareInputChannel = ReadChannelCompanion.empty;
            }
        }


        // HttpURLConnection lists the status line under a null key; it becomes "" below and is
        // then dropped as blank.
        Map<String, List<String>> headerFields = engine.getHeaderFields();
        headerFields.getClass();
        LinkedHashMap lowerCaseHeaders = new LinkedHashMap(MapCapacity.forSize(headerFields.size()));

        for (Map.Entry<String, List<String>> entry : headerFields.entrySet()) {
            String key = entry.getKey();
            // Keys are lowercased with the default locale; two keys that differ only in case
            // collapse, and the later entry's values replace the earlier.
            String lowerCase = key != null ? key.toLowerCase(Locale.getDefault()) : "";
            lowerCase.getClass();
            lowerCaseHeaders.put(lowerCase, entry.getValue());
        }

        // Keeps only entries whose key is not blank, in insertion order.
        LinkedHashMap nonBlankHeaders = new LinkedHashMap();

        for (Map.Entry headerEntry : (Set<Map.Entry>) lowerCaseHeaders.entrySet()) {
            if (!TextChecks.isBlank((CharSequence) headerEntry.getKey())) {
                nonBlankHeaders.put(headerEntry.getKey(), headerEntry.getValue());
            }
        }

        ResponseHeaders headers = new ResponseHeaders(nonBlankHeaders);

        // A request that carries the blocking attribute goes to throwUnexpectedAttribute instead
        // of getting a response.
        if (requestData.attributes.getOrNull(RequestAttributeKeys.blockingKey) == null) {
            engineCallData = new ResponseData(statusCode, callContext, headers, ProtocolVersion.DEFAULT,
                    createIteratorAwareInputChannel, coroutineContext);
        } else {

            ErrorThrowers.throwUnexpectedAttribute();
        }
        return engineCallData;
    }

    /** Rethrows any throwable, checked or not, without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased and T is inferred as RuntimeException at the call site, so
        // checked throwables pass without a declaration or wrapping.
        throw (T) thrown;
    }
}
