/*
 * Composable helper that turns any data into a LoadRequest, plus a constant holding fixed
 * zero-size constraints.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.unit.Constraints;

public abstract class RequestUtils {
  public static final int ZERO_INDEX = 0;
  public static final long EMPTY_CONSTRAINTS;

  static {
    EMPTY_CONSTRAINTS = Constraints.Companion.fixed_JhjzzOo(ZERO_INDEX, ZERO_INDEX);
  }

  public static final LoadRequest requestOf(Composer composer, Object data) {
    // Trace events are emitted only while composition tracing is active.
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(1151830858, 8, -1,
          "coil.compose.requestOf (Utils.kt:21)");
    }
    // An existing LoadRequest is returned as it is; any other data is wrapped in a request built
    // with the composition's local Context.
    if ((data instanceof LoadRequest)) {
      return (LoadRequest) data;
    }
    LoadRequestBuilder builder =
        new LoadRequestBuilder(composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
    builder.data = data;
    return builder.build();
  }
}
