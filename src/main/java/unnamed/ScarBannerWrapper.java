/*
 * Holds a banner ad handler and its config, plus a listener created at construction that receives
 * this wrapper.
 */
package unnamed;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

public final class ScarBannerWrapper extends ReferenceHolder {
   public final ScarBannerAdHandler handler;
   public final ScarBannerConfig config;
   public final ScarBannerListener listener = new ScarBannerListener(this, 0);

   public ScarBannerWrapper(ScarBannerAdHandler handler, ScarBannerConfig config) {
      this.handler = handler;
      this.config = config;
   }
}
