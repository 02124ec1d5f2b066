/*
 * Stand-alone helpers that keep no state of their own apart from the logger, which every logging
 * helper goes through. They convert Kotlin values to JSON and to big-endian bytes, and fill
 * regulation and consent builders. They merge two header sets, parse ad-unit JSON, map download
 * errors to string resources, and check preconditions by throwing ValidationException. Each
 * function works only from its arguments, so none of them needs to be called before another.
 */
package unnamed

import android.content.Context
import io.bidmachine.AdsFormat
import io.bidmachine.protobuf.sdk.MaskedSignals
import io.bidmachine.protobuf.sdk.Regs
import io.bidmachine.protobuf.sdk.RestrictionKind
import io.bidmachine.protobuf.sdk.RestrictionMode
import java.io.Serializable
import java.net.HttpURLConnection
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.StandardCharsets
import kotlin.coroutines.CoroutineContext
import org.json.JSONArray
import org.json.JSONObject
import org.jsoup.helper.ValidationException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import ru.melronia.tiktok.downloader.R

/**
 * The four priority constants are built with 1 to 4, rising from low to critical.
 */
val lowPriority = NonNegativeValidator(1)

val mediumPriority = NonNegativeValidator(2)

val highPriority = NonNegativeValidator(3)

val criticalPriority = NonNegativeValidator(4)

/**
 * Mapper is called once per item, in list order, and each call finishes before the next item is
 * mapped. The entry id is the name's hash code widened to Long, so items with the same name get
 * the same id. Only the item at selectedIndex is marked selected; for example, with items [a, b]
 * and selectedIndex 1, only b is marked. If the index is out of range, no entry is marked.
 */
suspend fun mapEntriesSuspending(
    request: DownloadRequest,
    selectedIndex: Int,
    mapper: suspend (String) -> Boolean
): List<MappedEntry> {
    val mapped = mutableListOf<MappedEntry>()

    request.items.forEachIndexed { index, item ->
        val name = item.name
        val key = ParamKey(name, item.value)
        mapped += MappedEntry(
            name.hashCode().toLong(),
            index == selectedIndex,
            key,
            item.enabled,
            mapper(name),
            index
        )
    }

    return mapped
}

fun stringToUtf8Bytes(value: String): ByteArray =
    value.toByteArray(StandardCharsets.UTF_8)

/**
 * Converts recursively, so nested maps and collections come back as JSONObject and JSONArray
 * trees. JSONObject.NULL stands for null, so the result is never Kotlin null.
 */
fun toJsonValue(value: Any?): Any {
    return when (value) {
        null -> JSONObject.NULL
        is JSONObject, is JSONArray, is Boolean, is Number, is String -> value
        is Map<*, *> -> {
            JSONObject().apply {
                // Entries whose key is not a String are dropped without an error.
                for ((k, v) in value) {
                    if (k is String) {
                        put(k, toJsonValue(v))
                    }
                }
            }
        }
        is Iterable<*> -> {
            JSONArray().apply {
                for (item in value) {
                    put(toJsonValue(item))
                }
            }
        }
        is Array<*> -> {
            // Object arrays go through the Iterable branch. Primitive arrays such as IntArray are
            // not Array<*>, so they reach JSONObject.wrap.
            toJsonValue(value.asList())
        }
        is Enum<*> -> value.name
        else -> JSONObject.wrap(value) ?: JSONObject.NULL
    }
}

val logger: Logger4 = Logger4("MraidLog")

/**
 * This is the same level that the logError overloads pass to the logger.
 */
var defaultLogLevel: Int = 6

fun logWarning(
    tag: String,
    message: () -> String
) {
    logger.log(5, tag, message)
}

fun logDebug(
    tag: String,
    message: () -> String
) {
    logger.log(3, tag, message)
}

fun logError(
    tag: String,
    message: () -> String
) {
    logger.log(6, tag, message)
}

fun logError(
    tag: String,
    throwable: Throwable
) {
    logger.log(6, tag, throwable = throwable)
}

/**
 * Formatting runs inside the lambda, so the cost of format is paid only when the logger calls the
 * lambda.
 */
fun logDebugFormatted(
    tag: String,
    format: String,
    vararg args: Any?
) {
    logDebug(tag) {
        format.format(*args)
    }
}

/**
 * The most significant byte comes first, so 1 becomes [0, 0, 0, 1].
 */
fun intToBytes(value: Int): ByteArray =
    ByteBuffer.allocate(4)
        .order(ByteOrder.BIG_ENDIAN)
        .putInt(value)
        .array()

fun floatToBytes(value: Float): ByteArray =
    ByteBuffer.allocate(4)
        .order(ByteOrder.BIG_ENDIAN)
        .putFloat(value)
        .array()

fun longToBytes(value: Long): ByteArray =
    ByteBuffer.allocate(8)
        .order(ByteOrder.BIG_ENDIAN)
        .putLong(value)
        .array()

/**
 * Reverses the byte order, so 0x11223344 becomes 0x44332211. Ushr on the top byte keeps the sign
 * bit from spreading into the result.
 */
fun swapIntEndianness(value: Int): Int =
    (((value and -0x1000000).ushr(24)) or
        ((value and 0xFF0000).ushr(8)) or
        ((value and 0x00FF00).shl(8)) or
        ((value and 0x0000FF).shl(24)))

/**
 * Only settings that are non-null are written, so absent values stay unset on the builder. Pub and
 * CMP are set before the mode is checked, so an unknown mode throws after those two sections have
 * already been written into the builder.
 */
fun applyRegulations(
    builder: Regs.Builder,
    maskedSignals: MaskedSignals.Builder,
    settings: ConsentSettings
) {
    builder.setPub(
        Regs.Pub.newBuilder().apply {
            settings.pub.consentString?.let { v: String -> setConsentString(xh7.D0(v)) }
            settings.pub.gdprZone?.let { v: Boolean -> setGdprZone(xh7.C0(v)) }
            settings.pub.gdprConsent?.let { v: Boolean -> setGdprConsent(xh7.C0(v)) }
            settings.pub.coppa?.let { v: Boolean -> setCoppa(xh7.C0(v)) }
            settings.pub.ccpa?.let { v: String -> setCcpa(xh7.D0(v)) }
            settings.pub.gpp?.let { v: String -> setGpp(xh7.D0(v)) }
            settings.pub.nonPersonalized?.let { v: Boolean -> setNonPersonalized(xh7.C0(v)) }
            // Each gppSid element is passed through toInt() and added in list order.
            settings.pub.gppSid?.takeIf { it.isNotEmpty() }?.forEach {
                addGppSid(it.toInt())
            }
        }
    )

    builder.setCmp(
        Regs.CMP.newBuilder().apply {
            settings.cmp.tcfV1String?.let { v: String -> setTcfV1String(xh7.D0(v)) }
            settings.cmp.tcfV1Zone?.let { v: Boolean -> setTcfV1Zone(xh7.C0(v)) }
            settings.cmp.tcfV2String?.let { v: String -> setTcfV2String(xh7.D0(v)) }
            settings.cmp.tcfV2Zone?.let { v: Boolean -> setTcfV2Zone(xh7.C0(v)) }
            settings.cmp.ccpa?.let { v: String -> setCcpa(xh7.D0(v)) }
            settings.cmp.gpp?.let { v: String -> setGpp(xh7.D0(v)) }
            settings.cmp.gppSid?.takeIf { it.isNotEmpty() }?.forEach {
                addGppSid(it.toInt())
            }
        }
    )

    // Only modes 1, 2 and 3 are accepted; any other value throws NoWhenBranchMatchedException.
    builder.persistedMode = when (settings.mode) {
        1 -> RestrictionMode.RESTRICTION_MODE_STRICT
        2 -> RestrictionMode.RESTRICTION_MODE_MODERATE
        3 -> RestrictionMode.RESTRICTION_MODE_OPEN
        else -> throw NoWhenBranchMatchedException()
    }

    builder.setMaskedSignals(maskedSignals)

    // Restrictions are added in list order, and each one becomes one restriction kind, duplicates
    // included. An empty list adds nothing.
    settings.restrictions.takeIf { it.isNotEmpty() }?.map {
        when (it) {
            RestrictionType.COPPA -> RestrictionKind.RESTRICTION_KIND_COPPA
            RestrictionType.NON_PERSONALIZED -> RestrictionKind.RESTRICTION_KIND_NON_PERSONALIZED
            RestrictionType.GDPR_NO_CONSENT -> RestrictionKind.RESTRICTION_KIND_GDPR_NO_CONSENT
            RestrictionType.CCPA_OPT_OUT -> RestrictionKind.RESTRICTION_KIND_CCPA_OPT_OUT
            RestrictionType.NONE -> RestrictionKind.RESTRICTION_KIND_NONE
        }
    }?.forEach {
        builder.addRestrictionKinds(it)
    }
}

fun checkOffsetAndCount(
    size: Long,
    offset: Long,
    byteCount: Long
) {
    // The OR of offset and byteCount is non-negative only when both are non-negative. Writing the
    // check as size - offset avoids the overflow that offset + byteCount could cause. For example,
    // size 10, offset 4 and count 6 passes, while count 7 reaches Logger2.g.
    if ((offset or byteCount) >= 0L && offset <= size && size - offset >= byteCount) {
        return
    }
    Logger2.g("size=$size offset=$offset byteCount=$byteCount")
}

fun regionMatches(
    first: ByteArray,
    firstOffset: Int,
    second: ByteArray,
    secondOffset: Int,
    count: Int
): Boolean {
    // The loop does no bounds checks, so the caller must keep both ranges inside their arrays. A
    // count of 0 returns true.
    for (index in 0 until count) {
        if (first[index + firstOffset] != second[index + secondOffset]) {
            return false
        }
    }
    return true
}

/**
 * The first loop keeps a header from headers if it is a content header, a hop-by-hop header, or a
 * name that other lacks. The second loop then adds every end-to-end header from other except the
 * three content headers. So other's ETag: b replaces headers' ETag: a, while Content-Type always
 * comes from headers. Hop-by-hop headers are taken only from headers.
 */
fun mergeHeaders(
    headers: e43,
    other: e43
): e43 {
    val builder = x8(3, 0.toByte())
    var i = 0
    // Both loops walk the headers by index and read the name with c and the value with f.
    val size = headers.size

    while (i < size) {
        val name = headers.c(i)
        val value = headers.f(i)

        // Warnings with a 1xx code are dropped
        if (!("Warning".equals(name, ignoreCase = true) && value.startsWith("1"))) {
            if ("Content-Length".equals(name, ignoreCase = true) ||
                "Content-Encoding".equals(name, ignoreCase = true) ||
                "Content-Type".equals(name, ignoreCase = true) ||
                !isEndToEndHeader(name) ||
                other.b(name) == null
            ) {
                builder.f(name, value)
            }
        }
        i++
    }

    var j = 0
    val size1 = other.size

    while (j < size1) {
        val name = other.c(j)
        if (!"Content-Length".equals(name, ignoreCase = true) &&
            !"Content-Encoding".equals(name, ignoreCase = true) &&
            !"Content-Type".equals(name, ignoreCase = true) &&
            isEndToEndHeader(name)
        ) {
            builder.f(name, other.f(j))
        }
        j++
    }

    return builder.m()
}

/**
 * Returns false for the eight listed names, compared without regard to case.
 */
fun isEndToEndHeader(name: String): Boolean =
    !"Connection".equals(name, ignoreCase = true) &&
        !"Keep-Alive".equals(name, ignoreCase = true) &&
        !"Proxy-Authenticate".equals(name, ignoreCase = true) &&
        !"Proxy-Authorization".equals(name, ignoreCase = true) &&
        !"TE".equals(name, ignoreCase = true) &&
        !"Trailers".equals(name, ignoreCase = true) &&
        !"Transfer-Encoding".equals(name, ignoreCase = true) &&
        !"Upgrade".equals(name, ignoreCase = true)

fun subtractDurations(first: Long, second: Long): Long {
    val difference = first - second
    val nanos = bg2.NANOSECONDS
    // The subtraction overflowed
    if (((first xor difference) and (difference xor second).inv()) < 0L) {
        val unit = bg2.MILLISECONDS
        return if (nanos < unit) {
            // The whole-millisecond parts and the remainders are subtracted separately, so neither
            // subtraction can overflow, and the two results are then combined.
            yf2.h(
                NetworkErrorChecker.u((first / 1000000) - (second / 1000000), unit),
                NetworkErrorChecker.u((first % 1000000) - (second % 1000000), nanos)
            )
        } else {
            yf2.l(infiniteDurationFor(difference))
        }
    } else {
        return NetworkErrorChecker.u(difference, nanos)
    }
}

/**
 * Only the sign of the value picks the result, so zero gives the same result as positive values.
 */
fun infiniteDurationFor(value: Long): Long =
    if (value < 0L) yf2.e else yf2.d

/**
 * Returns null if the format name is not recognised, if units is empty, or if any required
 * top-level field is missing or has the wrong type, because the outer catch swallows those errors.
 * cache_size defaults to 2.
 */
fun parseAdUnitsResponse(json: JSONObject): AdUnitGroup? {
    try {
        AdsFormat.byRemoteName(
            json.getString("format")
        )?.let { adsFormat ->
            val adUnitId: String = json.getString("ad_unit_id")

            val list: MutableList<AdUnit?> =
                ArrayList<AdUnit?>()
            val jsonArray: JSONArray =
                json.getJSONArray("units")

            var i = 0
            val length: Int = jsonArray.length()

            while (i < length) {
                val jsonObject: JSONObject = jsonArray.getJSONObject(i)
                // A unit without a non-empty score and price, or with a value that cannot be
                // parsed as a float, becomes a null entry instead of failing the whole group.
                val adUnit: AdUnit? = try {
                    JsonMapper
                        .toMap(jsonObject)
                        .let { map ->
                            map["score"]
                                ?.takeIf { it.isNotEmpty() }
                                ?.let { score ->
                                    map["price"]
                                        ?.takeIf { it.isNotEmpty() }
                                        ?.let { price ->
                                            AdUnit(
                                                adUnitId,
                                                java.lang.Float.parseFloat(score),
                                                java.lang.Float.parseFloat(price),
                                                map
                                            )
                                        }
                                }
                        }
                } catch (unused: Throwable) {
                    null
                }

                // Null entries are still added, so the list has the same length and order as the
                // units array, and a group can hold nothing but nulls.
                list.add(adUnit)
                i++
            }

            if (list.isNotEmpty()) {
                return AdUnitGroup(
                    adsFormat,
                    list,
                    json.optInt("cache_size", 2)
                )
            }
        }

        return null
    } catch (unused: Throwable) {
        return null
    }
}

fun Context.createLoader(): lf5 {
    val builder = s60()
    // The loader is given the application context, not the receiver, so it does not hold on to an
    // Activity or similar context.
    builder.b = applicationContext
    builder.c = g.a
    builder.d = zq0(17)
    return lf5(
        builder.b as Context,
        builder.c as sq0,
        ya6(jf3(builder, 0)),
        ya6(jf3(builder, 1)),
        ya6(c5.o),
        lb0(gh2.b, gh2.b, gh2.b, gh2.b, gh2.b),
        builder.d as zq0
    )
}

/**
 * A null connection is ignored, and any Throwable thrown by disconnect is swallowed.
 */
fun disconnectQuietly(connection: HttpURLConnection?) {
    if (connection != null) {
        try {
            connection.disconnect()
        } catch (_: Throwable) { }
    }
}

fun <E : Enum<E>> enumEntriesOf(entries: Array<E>) = si2(entries)

/**
 * Scans the attributes in order and returns the first exact, case-sensitive match, or null if
 * there is none.
 */
fun getAttributeValue(parser: XmlPullParser, name: String): String? {
    val attributeCount = parser.attributeCount
    for (i in 0 until attributeCount) {
        if (parser.getAttributeName(i) == name) {
            return parser.getAttributeValue(i)
        }
    }
    return null
}

fun getErrorMessage(error: DownloadError, context: Context): String {
    // The mapping uses the ordinal, so reordering or adding DownloadError constants changes which
    // message each error gets. Ordinals 7 and 9 share a message, and any ordinal above 16 throws.
    val resId = when (error.ordinal) {
        0 -> R.string.error_unknown
        1 -> R.string.error_invalid_url_description
        2 -> R.string.error_need_login_short_message
        3 -> R.string.error_not_found_short_message
        4 -> R.string.error_no_media
        5 -> R.string.error_no_data
        6 -> R.string.error_server_short_message
        7, 9 -> R.string.error_too_many_requests_short_message
        8 -> R.string.error_only_supersub_short_message
        10 -> R.string.error_unsupported_url_description
        11 -> R.string.error_video_unavailable_short_message
        12 -> R.string.error_music_not_exist_short_message
        13 -> R.string.error_regional_restricted_short_message
        14 -> R.string.error_private_post_short_message
        15 -> R.string.error_private_account_short_message
        16 -> R.string.error_audience_restricted_short_message
        else -> throw NoWhenBranchMatchedException()
    }
    return context.getString(resId)
}

// Event type 3 is END_TAG
@Throws(XmlPullParserException::class)
fun isEndTag(parser: XmlPullParser, name: String): Boolean =
    parser.eventType == 3 && parser.name == name

// Event type 2 is START_TAG
@Throws(XmlPullParserException::class)
fun isStartTag(parser: XmlPullParser, name: String): Boolean =
    parser.eventType == 2 && parser.name == name

fun requireCondition(message: String, condition: Boolean) {
    if (!condition) {
        throw ValidationException(message)
    }
}

/**
 * Only null or zero length fails, so a string of spaces passes.
 */
fun requireNotEmpty(string: String?) {
    if (string == null || string.length == 0) {
        throw ValidationException("String must not be empty")
    }
}

fun requireNotEmptyWithMessage(string: String, message: String) {
    if (string.length == 0) {
        throw ValidationException(message)
    }
}

fun requireParamNotEmpty(string: String?, paramName: String) {
    if (string == null || string.length == 0) {
        throw ValidationException("The '$paramName' parameter must not be empty.")
    }
}

fun requireObjectNotNull(value: Any?) {
    if (value == null) {
        throw ValidationException("Object must not be null")
    }
}

fun requireParamNotNull(value: Serializable?, paramName: String) {
    if (value == null) {
        throw ValidationException("The parameter '$paramName' must not be null.")
    }
}

/**
 * If other is ch2.b, context is returned unchanged. Otherwise each element of other is folded into
 * context with ld(3).
 */
fun combineContexts(context: CoroutineContext, other: CoroutineContext): CoroutineContext {
    if (other === ch2.b) {
        return context
    }
    return other.fold(context, ld(3))
}
