/*
 * Adapts a VAST element presenter to a one-argument Consumer and routes each value by kind.
 */
package unnamed;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.element.VastElementException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class VastPresenterConsumer implements Consumer {

  public final VastElementPresenterImpl presenter;
  // 0 handles a view, any other value handles an error
  public final int kind;

  public VastPresenterConsumer(VastElementPresenterImpl presenter, int kind) {
    this.kind = kind;
    this.presenter = presenter;
  }

  @Override
  public final void accept(Object obj) {
    switch (kind) {
      case 0:
        // The value must be a VastElementView, and it is passed together with the presenter to the
        // static b method.
        VastElementPresenterImpl.b(presenter, (VastElementView) obj);
        return;

      default:
        // Values for a non-zero kind must be a VastElementException, or the cast throws
        // ClassCastException.
        presenter.onError((VastElementException) obj);
        return;

    }
  }
}
