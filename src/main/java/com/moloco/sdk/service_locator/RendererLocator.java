/*
 * Holds the renderer, produced by an IndexedProvider, and builds ErrorReporter instances tied to
 * the media file cache and the core error handler.
 */
package com.moloco.sdk.service_locator;

import com.appodeal.ads.ErrorReporter;
import com.appodeal.consent.IndexedProvider;
import com.moloco.sdk.internal.error.ErrorHandler;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaFileCache;

import unnamed.LazyValue;

public abstract class RendererLocator {
   public static final LazyValue renderer;

   static {
      IndexedProvider provider = new IndexedProvider(29);
      renderer = new LazyValue(provider);
   }

   /**
    * Builds a new ErrorReporter on each call. Fetching the media file cache may first build the
    * renderer, user agent, error handler and HTTP client that it depends on.
    */
   public static ErrorReporter createErrorReporter() {
      MediaFileCache mediaFileCache = (MediaFileCache)MediaLocator.mediaFileCache.getValue();
      ErrorHandler errorHandler = CoreServiceLocator.getErrorHandler();
      return new ErrorReporter(28, mediaFileCache, errorHandler);
   }
}
