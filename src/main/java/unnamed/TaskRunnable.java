/*
 * Stores a receiver and two arguments in a Runnable so a method call can be performed later by
 * whatever runs it. The kind given at construction picks one of thirty branches in run. Each
 * branch casts the three stored objects to the types its callee needs; most then make a single
 * call, while kinds 15 and 16 carry more logic inline. The casts happen only in run, so a
 * mismatched kind and argument set is accepted at construction and fails later with
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import androidx.browser.customtabs.CustomTabsSession;

import com.applovin.sdk.AppLovinPostbackListener;
import com.ironsource.W8;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.startapp.sdk.ads.banner.BannerListener;
import com.zmaticoo.sdk.flow.model.ComponentError;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Runs one of several deferred calls, selected by kind, with up to three stored arguments.
public final class TaskRunnable implements Runnable {

  public final Object target;
  public final Object firstArg;
  public final Object secondArg;

  public final int kind;

  public TaskRunnable(Object target, Object firstArg, Object secondArg, int kind) {
    this.kind = kind;
    this.target = target;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
  }

  /**
   * The parameter order differs from the other constructor: the View, given third, is stored as
   * firstArg, and the second parameter becomes secondArg.
   */
  public TaskRunnable(Object target, Object secondArg, View view, int kind) {
    this.kind = kind;
    this.target = target;
    this.secondArg = secondArg;
    this.firstArg = view;
  }

  @Override // java.lang.Runnable
  public final void run() {
    int kind = this.kind;
    Object secondArg = this.secondArg;
    Object firstArg = this.firstArg;
    Object target = this.target;
    // Each branch returns when it is done; default covers any kind outside 0 to 28.
    switch (kind) {
      case 0:
        ((com.zmaticoo.sdk.flow.components.video.template.style.d) target)
            .c((View) firstArg, (com.zmaticoo.sdk.flow.components.video.template.style.model.b) secondArg);
        return;
      case 1:
        // Kind 1 takes a String array as target rather than an object receiver.
        com.taurusx.tax.g.d0.z((String[]) target, (Context) firstArg, (CountDownLatch) secondArg);
        return;
      case 2:
        com.ironsource.d2.b((com.ironsource.d2) target, (ImpressionDataListener) firstArg, (W8) secondArg);
        return;
      case 3:
        com.applovin.impl.e2.a((com.applovin.impl.e2) target, (com.applovin.impl.d2) firstArg, (List) secondArg);
        return;
      case 4:
        // Kinds 4 and 28 pass secondArg uncast, as a plain Object.
        com.ogury.ad.internal.e2.a((com.ogury.ad.internal.e2) target, (Function1) firstArg, secondArg);
        return;
      case 5:
        ((com.zmaticoo.sdk.flow.components.nativead.f) target)
            .a((com.zmaticoo.sdk.flow.context.a) firstArg, (com.zmaticoo.sdk.flow.components.nativead.n) secondArg);
        return;
      case 6:
        com.applovin.impl.f1.a((com.applovin.impl.f1) target, (List) firstArg, (CustomTabsSession) secondArg);
        return;
      case 7:
        com.applovin.impl.f1.b((com.applovin.impl.f1) target, (com.applovin.impl.g1) firstArg, (CustomTabsSession) secondArg);
        return;
      case 8:
        com.applovin.impl.f4.d((com.applovin.impl.f4) target, (String) firstArg, (Runnable) secondArg);
        return;
      case 9:
        com.applovin.impl.f4.f((com.applovin.impl.f4) target, (View) firstArg, (List) secondArg);
        return;
      case 10:
        ((yads.fl1) target).a((yads.u31) firstArg, (yads.kl1) secondArg);
        return;
      case 11:
        yads.gs1.a((yads.gs1) target, (Context) firstArg, (yads.xz) secondArg);
        return;
      case 12:
        com.applovin.impl.mediation.h.c((com.applovin.impl.mediation.h) target, (com.applovin.impl.y2) firstArg,
            (Runnable) secondArg);
        return;
      case 13:
        com.applovin.impl.mediation.h.p((com.applovin.impl.mediation.h) target, (String) firstArg, (Runnable) secondArg);
        return;
      case 14:
        ((com.zmaticoo.sdk.flow.i) target).a((String) firstArg, (ComponentError) secondArg);
        return;
      case 15:
        io.sentry.android.replay.screenshot.f strategy = (io.sentry.android.replay.screenshot.f) target;
        io.sentry.android.replay.viewhierarchy.f rootNode = (io.sentry.android.replay.viewhierarchy.f) secondArg;

        // Skips the work, with a DEBUG log, when m reports true or bitmap g has already been
        // recycled.
        if (strategy.m.get() || strategy.g.isRecycled()) {
          strategy.b.getLogger().h(io.sentry.t5.DEBUG, "PixelCopyStrategy is closed, skipping masking");
          return;
        }

        ArrayList rects = new ArrayList();
        Canvas canvas = new Canvas(strategy.g);

        // The canvas draws into g with the transform from i applied, so everything the visitor
        // draws is transformed the same way.
        canvas.setMatrix((Matrix) strategy.i.getValue());

        MaskDrawingVisitor visitor = new MaskDrawingVisitor(strategy, rects, canvas);
        // Walks the node tree from rootNode with a visitor that is given the strategy, the empty
        // rects list and the canvas.
        rootNode.a(visitor);

        Bitmap bitmap = strategy.g;
        // The finished bitmap goes to a.t before j is set and l_3 is cleared, so those flags
        // change only after the hand-off.
        strategy.a.t(bitmap);
        strategy.j.set(true);

        strategy.l_3.set(false);
        return;
      case 16:
        io.sentry.cache.g cacheStrategy = (io.sentry.cache.g) target;
        io.sentry.f7 scope = (io.sentry.f7) firstArg;
        io.sentry.g4 options = (io.sentry.g4) secondArg;

        // With no scope given, a replacement is built from the two values in options.r, "default"
        // and a null fourth argument, and its j is set to "auto". Either way, the scope is written
        // under ".scope-cache" as "trace.json".
        if (scope == null) {
          io.sentry.x3 sdkInfo = options.r;
          io.sentry.f7 newScope = new io.sentry.f7(sdkInfo.a, sdkInfo.b, "default", null);
          newScope.j = "auto";
          io.sentry.cache.b.d(cacheStrategy.a, newScope, ".scope-cache", "trace.json");
        } else {
          io.sentry.cache.b.d(cacheStrategy.a, scope, ".scope-cache", "trace.json");
        }
        return;
      case 17:
        com.inmobi.media.ja.a((com.inmobi.media.ja) target, (com.inmobi.media.g1) firstArg, (Context) secondArg);
        return;
      case 18:
        com.inmobi.media.ja.a((com.inmobi.media.ja) target, (com.inmobi.media.ci) firstArg, (Context) secondArg);
        return;
      case 19:
        ((yads.jj0) target).a((yads.kj0) firstArg, (Exception) secondArg);
        return;
      case 20:
        // Kind 20 uses target as the Context and passes secondArg before firstArg.
        com.startapp.sdk.internal.k1.a((Context) target, (BannerListener) secondArg, (View) firstArg);
        return;
      case 21:
        com.applovin.impl.k7.b((com.applovin.impl.sdk.k) target, (String) firstArg, (com.applovin.impl.sdk.ad.b) secondArg);
        return;
      case 22:
        ((yads.kg3) target).b((yads.yv0) firstArg, (yads.ia0) secondArg);
        return;
      case 23:
        com.inmobi.media.l1.a((com.inmobi.media.l1) target, (Function0) firstArg, (Function1) secondArg);
        return;
      case 24:
        com.applovin.impl.l8.a((com.applovin.impl.l8) target, (com.applovin.impl.sdk.network.e) firstArg,
            (AppLovinPostbackListener) secondArg);
        return;
      case 25:
        ((com.zmaticoo.sdk.video.exo.m1) target)
            .a((com.zmaticoo.sdk.video.guava.i) firstArg, (com.zmaticoo.sdk.video.exo.source.s) secondArg);
        return;
      case 26:
        yads.mr1.a((yads.mr1) target, (String) firstArg, (Throwable) secondArg);
        return;
      case 27:
        // firstArg must be a Long here; a boxed Integer would throw ClassCastException.
        com.applovin.impl.sdk.n.a((com.applovin.impl.sdk.n) target, (Long) firstArg, secondArg);
        return;
      case 28:
        com.ogury.ad.internal.nh.a((com.ogury.ad.internal.nh) target, (Function1) firstArg, secondArg);
        return;
      default:
        // Unknown kinds do not fail here; they run this call and throw ClassCastException only if
        // the stored objects have other types.
        yads.nm1.a((yads.nm1) target, (yads.li3) firstArg, (yads.hi3) secondArg);
        return;
    }
  }
}
