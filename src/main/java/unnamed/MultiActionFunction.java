/*
 * Bundles many unrelated two-argument callbacks into one Function2, where the kind code picks the
 * behaviour and the receiver holds the captured object. The cases cover launching view-model work
 * from fragments, turning a scraped image URL into a parsed media entry, and computing retry
 * delays from a Retry-After header. Other cases check that flow emissions stay in the collecting
 * coroutine, find the first match of characters or strings in text, and copy header values into
 * builders or appenders. The casts on the receiver and both arguments assume the caller pairs each
 * kind with the right types.
 */
package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.ViewModelKt;

import com.inmobi.media.Ua;
import com.inmobi.media.V5;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.Job;

import ru.melronia.tiktok.downloader.R;
import ru.melronia.tiktok.downloader.databinding.LayoutMainBinding;

public final class MultiActionFunction implements Function2 {
    public final int kind;
    public final Object receiver;

    /**
     * Selects kind 1, where the receiver is the page HTML that is searched for image dimensions.
     */
    public MultiActionFunction(MediaPageParser parser, String receiver) {
        this.kind = 1;
        this.receiver = receiver;
    }

    public MultiActionFunction(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(final Object o, final Object o2) {
        int kind = this.kind;
        // Cases that only cause side effects return Unit; result stays null unless a case fills
        // it.
        Unit unit = Unit.a;
        Long retryDelay = null;
        Object result = null;
        Object receiver = this.receiver;
        switch (kind) {
            case 0: {
                BaseViewModelFragment fragment = (ToggleListFragment) receiver;
                boolean checked = (Boolean) o;
                int position = (Integer) o2;
                KProperty[] delegatedProperties = ToggleListFragment.$$delegatedProperties;
                ToggleListViewModel viewModel = (ToggleListViewModel) fragment.getViewModel();
                // Kind 0: the switch state and item position go to the list view model, whose
                // update runs as a coroutine in the view model's scope.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new UpdateItemCheckedLambda(viewModel, position, checked, null), 3);
                return unit;
            }
            case 1: {
                String html = (String) receiver;
                int index = (Integer) o;
                String url = (String) o2;
                // Kind 1: the media id is the last path segment with any query removed, provided
                // it is all digits. For example, a URL ending in /7312?x=1 gives 7312.
                String lastSegment = StringUtils2.substringAfterLast(url, "/", url);
                String id = StringUtils2.substringBefore(lastSegment, "?", lastSegment);
                if (id.length() <= 0 || !TextUtils.isDigitsOnly(id)) {
                    id = null;
                }
                // An empty or non-numeric segment falls back to the decimal string of the URL's
                // hash code.
                String mediaId = id == null ? String.valueOf(url.hashCode()) : id;
                int prefixIndex = StringUtils2.indexOf(url, "https://tikcdn.io/ssstik/", 0, true, 2);
                String downloadUrl;
                if (prefixIndex < 0) {
                    downloadUrl = url;
                } else {
                    // Replace the CDN prefix with its /s/ variant
                    int prefixEnd = 25 + prefixIndex;
                    if (prefixEnd < prefixIndex) {
                        CoroutineErrors.indexError(MessageFormats.joinInts(prefixEnd, prefixIndex, "End index (", ") is less than start index (", ")."));
                        return result;
                    }
                    downloadUrl = new StringBuilder().append(url, 0, prefixIndex).append((CharSequence) "https://tikcdn.io/ssstik/s/")
                            .append(url, prefixEnd, url.length()).toString();
                }
                ImageSize size;
                try {
                    // The dimensions come from the inline style before the URL in the HTML: the
                    // last max-width: and max-height: values before it, cut at px. For example,
                    // max-width:720px gives 720.
                    String beforeUrl = StringUtils2.substringBefore(html, url, html);
                    String afterWidth = StringUtils2.substringAfterLast(beforeUrl, "max-width:", beforeUrl);
                    int width = Integer.parseInt(StringUtils2.substringBefore(afterWidth, "px", afterWidth));
                    String afterHeight = StringUtils2.substringAfterLast(beforeUrl, "max-height:", beforeUrl);
                    int height = Integer.parseInt(StringUtils2.substringBefore(afterHeight, "px", afterHeight));
                    size = new ImageSize(width, height);
                } catch (NumberFormatException e) {
                    // If either value is missing or not an integer, the HTML is reported and a 0
                    // by 0 size is used, so parsing still produces an entry.
                    AppLogger logger = AppLogger.INSTANCE;
                    ErrorReporter.report("Dimensions not found: ".concat(html), e);
                    size = new ImageSize(0, 0);
                }
                // The entry carries a single JPEG image source for the URL and its index in the
                // page; the boolean argument is passed as false.
                List images = CollectionArrayUtils.listOf(new ImageSource(url, "jpeg", size));
                result = new ParsedMedia(mediaId, downloadUrl, images, false, index);
                return result;
            }
            case 2: {
                ViewModelHolder holder = (ViewModelHolder) receiver;
                ErrorAction action = (ErrorAction) o2;
                ScreenCompanion companion = ViewModelHolder.Companion;
                ScanViewModel scanViewModel = holder.getViewModel();
                // Kind 2: the chosen error action is handed to the scan view model in a coroutine
                // on its scope; the first argument is not read.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(scanViewModel), null, null, new SwitchedSuspendLambda(action, scanViewModel, null, 9), 3);
                return unit;
            }
            case 3: {
                Function2 delayFunction = (Function2) receiver;
                RetryAttempt attempt = (RetryAttempt) o;
                Integer retryCount = (Integer) o2;
                HttpResponseData response = attempt.response;
                if (response != null) {
                    HeaderMap headers = response.getHeaders();
                    if (headers != null) {
                        List headerList = HttpHeaderConstants.HEADER_LIST;
                        // Kind 3: a Retry-After header holding whole seconds sets a minimum delay
                        // in milliseconds. A missing or non-numeric value leaves no minimum.
                        String retryAfter = headers.get("Retry-After");
                        if (retryAfter != null) {
                            Long seconds = StringNumbers.toLongOrNull(retryAfter);
                            if (seconds != null) {
                                retryDelay = seconds * 1000L;
                                result = retryDelay;
                            }
                        }
                    }
                }
                // The delay is the larger of the wrapped delay function's value and the header
                // delay. With the function giving 1000 and Retry-After 3, the result is 3000.
                return Math.max(((Number) delayFunction.invoke(attempt, retryCount)).longValue(),
                        result != null ? retryDelay.longValue() : 0L);
            }
            case 4: {
                MainFragment fragment = (MainFragment) receiver;
                boolean visible = (Boolean) o;
                PremiumSale sale = (PremiumSale) o2;
                ScreenCompanion companion = MainFragment.Companion;
                LayoutMainBinding binding = fragment.getBinding();
                // Kind 4: the sale banner shows with its discount and countdown only when it is
                // visible and a sale exists. Otherwise the timer stops and the banner is set to
                // GONE (8); 0 is VISIBLE.
                if (visible && sale != null) {
                    binding.premiumBanner.setVisibility(0);
                    binding.premiumBannerTitle.setText(fragment.getString(R.string.premium_banner_sale_title, Integer.valueOf(sale.discountPercent)));
                    binding.premiumBannerTimer.start(sale.endTime);
                } else {
                    binding.premiumBannerTimer.stop();
                    binding.premiumBanner.setVisibility(8);
                }
                return unit;
            }
            case 5: {
                MediaViewerFragment mediaViewerFragment = (MediaViewerFragment) receiver;
                ErrorAction action = (ErrorAction) o;
                MediaError error = (MediaError) o2;
                ScreenCompanion companion = MediaViewerFragment.Companion;
                DownloadViewModel2 downloadPageViewModel = mediaViewerFragment.getViewModel();
                // Kind 5: ordinal 0 posts a retry event, ordinal 3 posts the error's link to open,
                // and any other action goes to CoroutineErrors.stateError. The result is null if
                // that call returns.
                int ordinal = action.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 3) {
                        EventLiveData openLinkEvent = downloadPageViewModel.openLinkEvent;
                        String link = error.link;
                        openLinkEvent.post(link);
                    } else {
                        CoroutineErrors.stateError("Not supported button error action");
                        unit = null;
                    }
                } else {
                    downloadPageViewModel.retryEvent.post(unit);
                }
                return unit;
            }
            case 6: {
                CheckedFlowCollector collector = (CheckedFlowCollector) receiver;
                int count = (Integer) o;
                ContextElement element = (ContextElement) o2;
                ContextKey key = element.getKey();
                // Kind 6: runs once per element of the emission context, comparing it with the
                // collector's element under the same key and counting matches.
                ContextElement collectElement = collector.collectContext.get(key);
                if (key == JobKeyHolder.KEY) {
                    Job collectJob = (Job) collectElement;
                    Job emissionParent = (Job) element;
                    // Walk up to the nearest job that is not a scoped coroutine
                    while (emissionParent != null) {
                        // The job chain is walked upward past scoped coroutines, since a scope
                        // opened inside the collecting coroutine still belongs to it. The walk
                        // stops at the collecting job, at any other kind of job, or when no parent
                        // handle remains.
                        if (emissionParent == collectJob || !(emissionParent instanceof ScopedCoroutine)) {
                            result = emissionParent;
                            break;
                        }
                        ParentHandle handle = ((ScopedCoroutine) emissionParent).getParentHandle();
                        if (handle != null) {
                            emissionParent = handle.getParent();
                            continue;
                        }
                        emissionParent = null;
                    }
                    // Reaching any job other than the collecting one means the emission came from
                    // another coroutine, which the flow contract forbids, so it throws.
                    if (result != collectJob) {
                        String message = ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + result + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString();
                        throw new IllegalStateException(message);
                    }
                    // A null collecting job adds nothing to the count.
                    if (collectJob != null) {
                        count++;
                    }
                } else if (element != collectElement) {
                    // A non-job element that differs sets the count to Integer.MIN_VALUE, so the
                    // folded total can no longer equal the expected element count.
                    count = Integer.MIN_VALUE;
                } else {
                    count++;
                }
                return count;
            }
            // Kinds 7 and 10 append every value of a header name to a headers builder, either
            // directly or through a request builder's headers.
            case 7: {
                HeadersBuilder builder = (HeadersBuilder) receiver;
                String name = (String) o;
                List values = (List) o2;
                builder.appendAll(name, (Iterable) values);
                return unit;
            }
            case 8: {
                char[] chars = (char[]) receiver;
                CharSequence sequence = (CharSequence) o;
                int startIndex = (Integer) o2;
                // Kind 8: finds the first of the receiver's characters at or after startIndex,
                // case-sensitively. It returns the index with match length 1, or null if none is
                // found.
                int index = StringUtils2.indexOfAny(sequence, chars, startIndex, false);
                if (index >= 0) {
                    Integer foundIndex = index;
                    Integer matchLength = 1;
                    result = new Pair(foundIndex, matchLength);
                }
                return result;
            }
            case 9: {
                List strings = (List) receiver;
                CharSequence sequence = (CharSequence) o;
                int startIndex = (Integer) o2;
                Collection collection = (Collection) strings;
                Pair pair;
                search: {
                    // Kind 9: a single candidate string is found with a plain indexOf; with
                    // several candidates, each one is tried at each position from startIndex
                    // onward.
                    if (collection.size() == 1) {
                        String single = (String) ListUtils.single((Iterable) collection);
                        int index = StringUtils2.indexOf(sequence, single, startIndex, false, 4);
                        if (index >= 0) {
                            Integer foundIndex = index;
                            pair = new Pair(foundIndex, single);
                        } else {
                            pair = null;
                        }
                    } else {
                        Object emptyRange = IndexRange.EMPTY;
                        // A negative start is treated as 0.
                        if (startIndex < 0) {
                            startIndex = 0;
                        }
                        int length = sequence.length();
                        IndexProgression range = new IndexRange(startIndex, length, 1);
                        boolean isString = sequence instanceof String;
                        int step = range.step;
                        int last = range.last;
                        if (isString) {
                            // At each position the candidates are tried in list order, and the
                            // first match wins rather than the longest. For ["a","ab"] in "xab"
                            // from 0, position 1 yields "a". Strings use String.regionMatches, and
                            // other sequences use the case-sensitive helper.
                            if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                while (true) {
                                    Iterator iterator = ((Iterable) collection).iterator();
                                    Object candidate;
                                    String s;
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = iterator.next();
                                        s = (String) candidate;
                                    } while (!s.regionMatches(0, (String) sequence, startIndex, s.length()));
                                    String match = (String) candidate;
                                    if (match != null) {
                                        Integer foundIndex = startIndex;
                                        pair = new Pair(foundIndex, match);
                                        break search;
                                    }
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex += step;
                                }
                                pair = null;
                            } else {
                                pair = null;
                            }
                        } else if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                            while (true) {
                                Iterator iterator = ((Iterable) collection).iterator();
                                Object candidate;
                                String s;
                                do {
                                    if (!iterator.hasNext()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = iterator.next();
                                    s = (String) candidate;
                                } while (!StringUtils2.regionMatches(s, 0, sequence, startIndex, s.length(), false));
                                String match = (String) candidate;
                                if (match != null) {
                                    Integer foundIndex = startIndex;
                                    pair = new Pair(foundIndex, match);
                                    break search;
                                }
                                if (startIndex == last) {
                                    break;
                                }
                                startIndex += step;
                            }
                            pair = null;
                        } else {
                            pair = null;
                        }
                    }
                }
                // The matched string is replaced by its length, so the caller gets the index and
                // match length, for example (1, 1) above, or null when nothing matched.
                if (pair != null) {
                    Object foundIndex = pair.b;
                    Integer matchLength = ((String) pair.c).length();
                    result = new Pair(foundIndex, matchLength);
                }
                return result;
            }
            case 10: {
                RequestBuilder request = (RequestBuilder) receiver;
                String name = (String) o;
                List values = (List) o2;
                request.headers.appendAll(name, (Iterable) values);
                return unit;
            }
            // Kind 11 and any kind above 12 forward the receiver and both arguments to the static
            // a method of Ua or V5 respectively.
            case 11:
                return Ua.a((Ua) receiver, (String) o, (Map) o2);
            case 12: {
                HeaderAppender appender = (HeaderAppender) receiver;
                String name = (String) o;
                List values = (List) o2;
                List headerList = HttpHeaderConstants.HEADER_LIST;
                // Kind 12: Content-Length and Content-Type are skipped entirely, and headers
                // listed as repeatable are sent once per value. All other headers are joined into
                // one value, using "; " for Cookie and "," otherwise; for example, cookies [a=1,
                // b=2] become a=1; b=2.
                if (!"Content-Length".equals(name) && !"Content-Type".equals(name)) {
                    if (RepeatableHeaders.NAMES.contains(name)) {
                        for (String value : (List<String>) values) {
                            appender.invoke(name, value);
                        }
                    } else {
                        String separator = "Cookie".equals(name) ? "; " : ",";
                        appender.invoke(name, ListUtils.joinToString((Iterable) values, separator, null, null, null, 62));
                    }
                }
                return unit;
            }
            default:
                return V5.a((V5) receiver, (String) o, (Map) o2);
        }
    }
}
