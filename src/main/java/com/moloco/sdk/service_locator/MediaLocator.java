/*
 * Holds the media renderer (id 17), read from the config store, and the media file cache (id 18),
 * which is built on top of that renderer.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaRenderer;

import unnamed.LazyValue;

public abstract class MediaLocator {
   public static final LazyValue mediaRenderer;
   public static final LazyValue mediaFileCache;

   static {
      ServiceFactory mediaRendererFactory = new ServiceFactory(17);
      mediaRenderer = new LazyValue(mediaRendererFactory);
      ServiceFactory mediaFileCacheFactory = new ServiceFactory(18);
      mediaFileCache = new LazyValue(mediaFileCacheFactory);
   }

   /**
    * Case 18 calls this twice while building the media file cache.
    */
   public static MediaRenderer getMediaRenderer() {
      return (MediaRenderer)mediaRenderer.getValue();
   }
}
