/*
 * One class serves as many single-method callbacks: the constructor stores four captured objects,
 * and each interface method casts them to the types it needs. Most methods then pass them,
 * followed by their own arguments, to another routine. The tag field is read only in accept, where
 * it picks one of two resolver calls. Because of this, a caller must build each instance with its
 * objects in exactly the order the intended method casts them. Three methods compute results
 * themselves: b enriches a crash event with tags, extra data and a debug image, create ranks video
 * tracks, and d walks a cache directory.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;

import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.appodeal.ads.ext.JsonExtKt;
import com.appodeal.ads.modules.common.internal.data.ApplicationData;
import com.appodeal.ads.modules.common.internal.data.DeviceData;
import com.appodeal.ads.modules.common.internal.data.UserPersonalData;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.common.collect.ImmutableList;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.buildlight.VastResult;
import com.smaato.sdk.video.vast.buildlight.WrapperResolver;
import com.smaato.sdk.video.vast.model.VastTree;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.yandex.div.core.view2.spannable.ImageSpan;

import io.sentry.ILogger;
import io.sentry.protocol.DebugImage;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

public final class TaggedCallback implements com.applovin.impl.sdk.d.a, TrackInfoFactory, ImageSpan.OnAccessibilityClickAction, NonNullConsumer, UserMessagingPlatform.OnConsentFormLoadSuccessListener, io.sentry.g6, com.applovin.impl.sdk.c.c_2, com.applovin.impl.s2.a, com.applovin.impl.d.b
{
	/**
	 * Read only by accept: 3 routes the result to WrapperResolver.d, and any other value routes it
	 * to WrapperResolver.a.
	 */
	public final int tag;
	public final Object first;
	public final Object second;
	public final Object third;
	public final Object fourth;
	
	public TaggedCallback(
			@SuppressWarnings("SameParameterValue") final Object callback,
			@SuppressWarnings("SameParameterValue") final Object first, final Object second, final Object third,
			@SuppressWarnings("SameParameterValue") final int tag)
	{
		// The parameter names are offset from the fields: callback goes into first, first into
		// second, second into third, and third into fourth. The casts in every method depend on
		// this stored order.
		this.tag = tag;
		this.first = callback;
		this.second = first;
		this.third = second;
		this.fourth = third;
	}
	
	@Override
	public void a(final com.applovin.impl.j2 adEvent, final com.applovin.impl.r2 adLoadState)
	{
		// Passes the four stored objects in order, then the event and the load state. If the
		// instance was built with other types, the cast throws a ClassCastException here.
		com.applovin.impl.l.c((com.applovin.impl.l) first, (com.applovin.impl.sdk.k) second, (com.applovin.impl.n) third, (com.applovin.impl.o) fourth, adEvent, adLoadState);
	}
	
	@Override
	public void accept(final Object vastResult)
	{
		//noinspection IfCanBeSwitch
		if (tag == 3) {
			WrapperResolver.d((HashSet) first, (VastResult.Builder) second, (ParseResult) third, (NonNullConsumer) fourth, (VastResult) vastResult);
			return;
		}
		WrapperResolver.a((WrapperResolver) first, (NonNullConsumer) second, (VastTree) third, (WrapperResolveCallback) fourth, (VastResult) vastResult);
	}
	
	/**
	 * Changes the event in place and returns the same object. Every exception that has no
	 * mechanism gets one labelled as caught. The package name is set as the user. A network name,
	 * four device sizes, tags, an extra map and one debug image are then added.
	 */
	public io.sentry.k5 b(final io.sentry.k5 event, final io.sentry.m0 hint)
	{
		Context context = (Context) first;
		ApplicationData applicationData = (ApplicationData) second;
		UserPersonalData userPersonalData = (UserPersonalData) third;
		DeviceData deviceData = (DeviceData) fourth;
		// A shared formatter turns the byte sizes, converted to gigabytes, into the size tags
		// below.
		NumberFormat sizeFormat = com.appodeal.ads.services.sentry_analytics.d.a;
		// Exceptions without a mechanism are marked as caught by the SDK
		com.appodeal.ads.initializing.h exceptions = event.u;
		ArrayList exceptionList = exceptions == null ? null : exceptions.a;
		if (exceptionList != null) {
			for (io.sentry.protocol.u exception : (ArrayList<io.sentry.protocol.u>) exceptionList) {
				// Only a missing mechanism is replaced; existing mechanisms are kept as they are.
				if (exception.g == null) {
					io.sentry.protocol.m mechanism = new io.sentry.protocol.m();
					mechanism.b = "CaughtExceptionHandler";
					mechanism.c = "This exception was caught by the Appodeal SDK";
					mechanism.e = Boolean.TRUE;
					exception.g = mechanism;
				}
			}
		}
		io.sentry.protocol.h0 user = new io.sentry.protocol.h0();
		user.d = applicationData.getPackageName(context);
		event.j = user;
		io.sentry.protocol.f device = event.c.e();
		String osBuildVersion = deviceData.getOsBuildVersion();
		String sdkVersion = applicationData.getSdkVersion();
		String lastResumedActivityName = applicationData.getLastResumedActivityName();
		io.sentry.b hintAttachment = hint.e;
		Iterable sources = com.appodeal.ads.services.sentry_analytics.c.d;
		// Resolve the source of the event: last activity, then attached data, then the event itself
		String network = null;
		// Three passes run in order, and each stops at the first matching source. A later pass
		// runs only while network is still null, so the order of the sources decides ties.
		if (lastResumedActivityName != null) {
			for (Object source : sources) {
				if (com.appodeal.ads.services.sentry_analytics.d.b(lastResumedActivityName, (com.appodeal.ads.services.sentry_analytics.c) source)) {
					network = ((com.appodeal.ads.services.sentry_analytics.c) source).name();
					break;
				}
			}
		}
		if (network == null) {
			// The hint may carry no attachment; in that case this pass is skipped. Attached data
			// is matched with a fixed extra argument of 3.
			io.sentry.protocol.i0 attachedData = hintAttachment != null ? hintAttachment.b : null;
			if (attachedData != null) {
				for (Object source : sources) {
					if (com.appodeal.ads.services.sentry_analytics.d.c(attachedData.c, (com.appodeal.ads.services.sentry_analytics.c) source, 3)) {
						network = ((com.appodeal.ads.services.sentry_analytics.c) source).name();
						break;
					}
				}
			}
		}
		if (network == null) {
			for (Object source : sources) {
				if (com.appodeal.ads.services.sentry_analytics.d.a(event, (com.appodeal.ads.services.sentry_analytics.c) source)) {
					network = ((com.appodeal.ads.services.sentry_analytics.c) source).name();
					break;
				}
			}
			// Reached only after all three passes have failed to match a source.
			if (network == null) {
				network = "UserApp";
			}
		}
		// Memory and storage sizes prefer the values already present in the event
		Long ramSize;
		long ramSizeBytes;
		// For each of the four sizes, the value already in the event is used when both the device
		// context and that field are non-null. Otherwise the size is queried from deviceData. All
		// four values are in bytes.
		if (device != null && (ramSize = device.n) != null) {
			ramSizeBytes = ramSize;
		} else {
			ramSizeBytes = deviceData.getAppRamSize(context);
		}
		Long ramFree;
		long ramFreeBytes;
		if (device != null && (ramFree = device.o) != null) {
			ramFreeBytes = ramFree;
		} else {
			ramFreeBytes = deviceData.getTotalFreeRam(context);
		}
		Long storageSize;
		long storageSizeBytes;
		if (device != null && (storageSize = device.r) != null) {
			storageSizeBytes = storageSize;
		} else {
			storageSizeBytes = deviceData.getStorageSize();
		}
		Long storageFree;
		long storageFreeBytes;
		if (device != null && (storageFree = device.s) != null) {
			storageFreeBytes = storageFree;
		} else {
			storageFreeBytes = deviceData.getStorageFree();
		}
		// Runs the same predicate as the third network pass over every source. It is true whenever
		// any source matches, even when an earlier pass already chose the network.
		boolean containsAppodeal = false;
		for (Object source : sources) {
			if (com.appodeal.ads.services.sentry_analytics.d.a(event, (com.appodeal.ads.services.sentry_analytics.c) source)) {
				containsAppodeal = true;
				break;
			}
		}
		com.appodeal.ads.initializing.h caughtExceptions = event.u;
		ArrayList caughtList = caughtExceptions == null ? null : caughtExceptions.a;
		// Exceptions that lacked a mechanism were labelled above, so this flag is true if at least
		// one exception had no mechanism on entry or already carried that label.
		boolean wasCaught = false;
		if (caughtList != null && !caughtList.isEmpty()) {
			for (Object exception : caughtList) {
				io.sentry.protocol.m mechanism = ((io.sentry.protocol.u) exception).g;
				if (ObjectUtils.areEqual(mechanism != null ? mechanism.b : null, "CaughtExceptionHandler")) {
					wasCaught = true;
					break;
				}
			}
		}
		// Each size is divided by 1024 cubed before formatting, so 2147483648 bytes becomes 2.0.
		// Flags, the version code and the segment id are turned into strings, which keeps every
		// tag value a string.
		Pair[] tags = new Pair[] {
				new Pair("os", "Android"),
				new Pair("os.version", osBuildVersion),
				new Pair("release", sdkVersion),
				new Pair("network", network),
				new Pair("target_sdk", applicationData.getTargetSdkVersion(context)),
				new Pair("idfa", userPersonalData.getIfa()),
				new Pair("framework", applicationData.getFrameworkName()),
				new Pair("framework_version", applicationData.getFrameworkVersion()),
				new Pair("plugin_version", applicationData.getPluginVersion()),
				new Pair("package", applicationData.getPackageName(context)),
				new Pair("package_version", applicationData.getVersionName(context)),
				new Pair("package_code", String.valueOf(applicationData.getVersionCode(context))),
				new Pair("brand", deviceData.getBrandName()),
				new Pair("language", deviceData.getDeviceLanguage()),
				new Pair("manufacturer", deviceData.getBrandName()),
				new Pair("model", deviceData.getModelName()),
				new Pair("rooted", String.valueOf(deviceData.isDeviceRooted())),
				new Pair("device_name", deviceData.getDeviceName(context)),
				new Pair("simulator", String.valueOf(deviceData.isDeviceEmulator())),
				new Pair("timezone", deviceData.getTimeZone()),
				new Pair("country", userPersonalData.getCountry()),
				new Pair("ram_size_gb", sizeFormat.format(ramSizeBytes / Math.pow(1024.0, 3.0))),
				new Pair("ram_free_gb", sizeFormat.format(ramFreeBytes / Math.pow(1024.0, 3.0))),
				new Pair("storage_size_gb", sizeFormat.format(storageSizeBytes / Math.pow(1024.0, 3.0))),
				new Pair("storage_free_gb", sizeFormat.format(storageFreeBytes / Math.pow(1024.0, 3.0))),
				new Pair("low_memory", String.valueOf(deviceData.getLowRamMemoryStatus(context))),
				new Pair("appodeal_was_initialized", String.valueOf(applicationData.isAppodealInitialized())),
				new Pair("appodeal_was_initializing", String.valueOf(applicationData.isAppodealInitializing())),
				new Pair("crash_contains_appodeal", String.valueOf(containsAppodeal)),
				new Pair("segment_id", String.valueOf(applicationData.getSegmentId())),
				new Pair("last_activity", applicationData.getLastResumedActivityName()),
				new Pair("was_caught", String.valueOf(wasCaught))
		};
		event.c(MapUtils.mapOf(tags));
		// Unlike the tags, these values keep their own types. The cached token and the extra data
		// are converted from JSON to maps.
		Map appodealData = MapUtils.mapOf(new Pair[] {
				new Pair("sdk", applicationData.getSdkVersion()),
				new Pair("last_activity", applicationData.getLastResumedActivityName()),
				new Pair("app_key", applicationData.getSdkKey()),
				new Pair("idfa", userPersonalData.getIfa()),
				new Pair("adidg", userPersonalData.wasAdIdGenerated()),
				new Pair("timestamp", deviceData.getTimeStamp()),
				new Pair("framework", applicationData.getFrameworkName()),
				new Pair("framework_version", applicationData.getFrameworkVersion()),
				new Pair("plugin_version", applicationData.getPluginVersion()),
				new Pair("segment_id", applicationData.getSegmentId()),
				new Pair("session_uuid", applicationData.getSessionUuid()),
				new Pair("session_uptime", applicationData.getUptime()),
				new Pair("session_uptime_m", applicationData.getUptimeMono()),
				new Pair("token", JsonExtKt.toMap(userPersonalData.getCachedToken())),
				new Pair("ext", JsonExtKt.toMap(userPersonalData.getExtraData())),
				new Pair("package", applicationData.getPackageName(context)),
				new Pair("package_version", applicationData.getVersionName(context)),
				new Pair("package_code", applicationData.getVersionCode(context))
		});
		// Creates the extra map if it is absent, so the put below always has a map.
		if (event.p_3 == null) {
			event.p_3 = new HashMap<>();
		}
		event.p_3.put("appodeal", appodealData);
		if (event.o == null) {
			event.o = new io.sentry.protocol.d();
		}
		io.sentry.protocol.d debugMeta = event.o;
		// Once these two steps have run, the debug meta and its image list exist, so each call
		// appends one image. Calling b twice on the same event adds a second entry.
		if (debugMeta != null && debugMeta.c == null) {
			debugMeta.c = new ArrayList<>();
		}
		io.sentry.protocol.d currentDebugMeta = event.o;
		if (currentDebugMeta != null) {
			List images = currentDebugMeta.c;
			if (images != null) {
				DebugImage image = new DebugImage();
				image.setType("proguard");
				// The image identifier is a fixed string set on every event.
				image.setUuid("eec3670c-45e4-49fa-9d04-4505bc94bc40");
				images.add(image);
			}
		}
		return event;
	}
	
	/**
	 * Returns one candidate for each track in the group. It first finds the smallest pixel count
	 * among formats that cover at least 98% of the maximum video size, fitted to each format's
	 * aspect ratio. Formats above that count are flagged as outside the constraints.
	 */
	@Override
	public ImmutableList create(final int groupIndex, final FormatGroup trackGroup, final int[] tracks)
	{
		TrackSelectorSettings context = (TrackSelectorSettings) first;
		String preferredMimeType = (String) second;
		int[] formatSupport = (int[]) third;
		Point maxVideoSizePoint = (Point) fourth;
		
		// The support value is indexed by group, not by track.
		int mixedMimeTypeAdaptationSupport = formatSupport[groupIndex];
		// A point stored in fourth overrides the viewport size from the settings.
		int maxVideoSizeX = maxVideoSizePoint != null ? maxVideoSizePoint.x : context.viewportWidth;
		int maxVideoSizeY = maxVideoSizePoint != null ? maxVideoSizePoint.y : context.viewportHeight;
		boolean orientationMayChange = context.viewportOrientationMayChange;
		int leastPixelCountDifference = Integer.MAX_VALUE;
		// Smallest pixel count among formats that still fill the maximum video size
		if (maxVideoSizeX != Integer.MAX_VALUE && maxVideoSizeY != Integer.MAX_VALUE) {
			for (int i = 0; i < trackGroup.length; i++) {
				io.bidmachine.media3.common.b format = trackGroup.formats[i];
				int width = format.u;
				int height = format.v;
				if (width > 0 && height > 0) {
					// The bounds are rebuilt from maxVideoSizeX and maxVideoSizeY on every
					// iteration, so one format's changes never carry over to the next. With bounds
					// of 1920x1080 and a 1080x1920 format, the orientations differ, so the bounds
					// become 1080x1920.
					if (orientationMayChange && ((width > height) != (maxVideoSizeX > maxVideoSizeY))) {
						//noinspection SuspiciousNameCombination
						maxVideoSizePoint = new Point(maxVideoSizeY, maxVideoSizeX);
					} else {
						maxVideoSizePoint = new Point(maxVideoSizeX, maxVideoSizeY);
					}
					// Fits the bounds to the format's aspect ratio. For bounds 1920x1080 and a
					// 1280x720 format, 1280*1080 equals 720*1920 (1382400), so the height becomes
					// ceilDivide(720*1920, 1280), which is 1080.
					if (width * maxVideoSizePoint.y >= height * maxVideoSizePoint.x) {
						//noinspection SuspiciousNameCombination
						maxVideoSizePoint = new Point(maxVideoSizePoint.x, Mp4Constants.ceilDivide(height * maxVideoSizePoint.x, width));
					} else {
						//noinspection SuspiciousNameCombination
						maxVideoSizePoint = new Point(Mp4Constants.ceilDivide(width * maxVideoSizePoint.y, height), maxVideoSizePoint.y);
					}
					int pixelCount = width * height;
					// For 1920x1080 the thresholds are 1881 and 1058, so a 1280x720 format fails
					// them and leaves the minimum unchanged, while a 1920x1080 format sets it to
					// 2073600.
					int widthDifference = width - (int) (maxVideoSizePoint.x * 0.98f);
					int heightDifference = height - (int) (maxVideoSizePoint.y * 0.98f);
					if (widthDifference >= 0 && heightDifference >= 0 && pixelCount < leastPixelCountDifference) {
						leastPixelCountDifference = pixelCount;
					}
				}
			}
		}
		// Create a track info per format, flagging those within the pixel limit
		ImmutableList.Builder<VideoTrackCandidate> selectedTrackBuilder = ImmutableList.builder();
		for (int i = 0; i < trackGroup.length; i++) {
			io.bidmachine.media3.common.b format = trackGroup.formats[i];
			// A dimension of -1 marks an unknown size, and the pixel count is then -1.
			int pixelCount = format.u != -1 && format.v != -1 ? (format.u * format.v) : -1;
			// When no limit was found, every format passes. Otherwise formats of unknown size are
			// excluded, and those at or below the smallest qualifying count pass.
			boolean isWithinMaxConstraints = leastPixelCountDifference == Integer.MAX_VALUE || (pixelCount != -1 && pixelCount <= leastPixelCountDifference);
			// tracks[i] is paired by index with format i, so tracks must have at least
			// trackGroup.length entries.
			selectedTrackBuilder.add(
					new VideoTrackCandidate(
							groupIndex,
							trackGroup,
							i,
							context,
							tracks[i],
							preferredMimeType,
							mixedMimeTypeAdaptationSupport,
							isWithinMaxConstraints
					)
			);
		}
		return selectedTrackBuilder.build();
	}
	
	/**
	 * Sends each regular file in the cache directory that has not yet been processed to options.b.
	 * The first logger records the start and end of the run, and the options logger records each
	 * step.
	 */
	public void d()
	{
		ILogger logger = (ILogger) first;
		String path = (String) second;
		io.sentry.b0 options = (io.sentry.b0) third;
		File file = (File) fourth;
		logger.h(
				io.sentry.t5.DEBUG,
				"Started processing cached files from %s",
				path);
		io.sentry.k7 processedFiles = options.d;
		ILogger optionsLogger = options.b;
		try {
			optionsLogger.h(
					io.sentry.t5.DEBUG,
					"Processing dir. %s",
					file.getAbsolutePath());
			// The listing is filtered by a filter built from options. A null result means the path
			// is not a readable directory.
			File[] listFiles = file.listFiles(new io.sentry.z(options, 0));
			if (listFiles == null) {
				// cacheDir is an abstract file that doesn't exist or an I/O error occurs
				optionsLogger.h(
						io.sentry.t5.ERROR,
						"Cache dir %s is null or is not a " +
								"directory.",
						file.getAbsolutePath());
			} else {
				optionsLogger.h(
						io.sentry.t5.DEBUG,
						"Processing %d items from cache dir %s",
						listFiles.length,
						file.getAbsolutePath());
				for (File item : listFiles) {
					if (!item.isFile()) {
						optionsLogger.h(
								io.sentry.t5.DEBUG, "File %s is not a File.", item.getAbsolutePath());
					} else {
						String fileName = item.getAbsolutePath();
						// Processed files are looked up by absolute path; files already present
						// are logged and skipped.
						if (!processedFiles.contains(fileName)) {
							io.sentry.transport.p rateLimiter =
									options.a.v();
							// Active rate limiting ends the whole loop, not just this file, so the
							// remaining files are left for a later run.
							if (rateLimiter != null && rateLimiter.b(io.sentry.o.All)) {
								optionsLogger.h(
										io.sentry.t5.INFO,
										"DirectoryProcessor, rate limiting active.");
								break;
							}
							optionsLogger.h(
									io.sentry.t5.DEBUG,
									"Processing file: %s",
									fileName);
							options.b(item, io.sentry.util.d.a(new io.sentry.a0(
									options.c,
									options.b,
									fileName,
									processedFiles
							)));
							// Pauses 100 ms between files. An interrupt throws
							// InterruptedException, which the catch below handles, ending the
							// scan.
							Thread.sleep(100L);
						} else {
							optionsLogger.h(
									io.sentry.t5.DEBUG,
									"File '%s' has already been processed" +
											" so it will not be processed again.",
									fileName);
						}
					}
				}
			}
		} catch (Throwable e) {
			// Failures are logged and end the processing of the directory
			optionsLogger.g(io.sentry.t5.ERROR, e, "Failed processing '%s'", file.getAbsolutePath());
		}
		// Logged even after a failure, because the catch does not rethrow.
		logger.h(io.sentry.t5.DEBUG, "Finished processing cached files from %s", path);
	}
	
	@Override
	public void onConsentFormLoadSuccess(final ConsentForm consentForm)
	{
		// Passes the four stored objects, with the loaded form appended last.
		com.applovin.impl.privacy.cmp.a.g(
				(com.applovin.impl.privacy.cmp.a) first,
				(com.applovin.impl.privacy.cmp.a.a_2) second,
				(FormError) third,
				(com.applovin.impl.k0) fourth,
				consentForm
		);
	}
	
	@Override
	public void a(final Activity activity)
	{
		// Takes the same four types as the first a overload, but in a different order, with r2
		// first and k last. The activity is cast to a specific subclass, so any other Activity
		// throws a ClassCastException.
		com.applovin.impl.l.b(
				(com.applovin.impl.r2) first,
				(com.applovin.impl.n) second,
				(com.applovin.impl.o) third,
				(com.applovin.impl.sdk.k) fourth,
				(MaxDebuggerAdUnitDetailActivity) activity
		);
	}
	
	@Override
	public void a(final com.applovin.impl.sdk.ad.b adState)
	{
		// Forwards the stored objects and the ad state to a static routine of the service.
		AppLovinAdServiceImpl.a(
				(AppLovinAdServiceImpl) first,
				(AppLovinAdLoadListener) second,
				(JSONObject) third,
				(com.applovin.impl.u) fourth,
				adState
		);
	}
	
	@Override
	public void a(final com.applovin.impl.sdk.ad.b adState, final String adZoneId)
	{
		// Forwards the stored objects, the ad state and the zone id to a static routine.
		com.applovin.impl.sdk.d.a(
				(com.applovin.impl.sdk.d) first,
				(com.applovin.impl.sdk.d.a) second,
				(com.applovin.impl.sdk.c.a) third,
				(com.applovin.impl.u) fourth,
				adState,
				adZoneId
		);
	}
}
