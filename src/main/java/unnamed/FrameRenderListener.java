/*
 * Receives codec frame-rendered callbacks on the constructing thread's looper and applies them to
 * a video renderer. The constructor registers this listener with the codec adapter using its own
 * handler. handleMessage rebuilds a 64-bit timestamp from a message's two int arguments.
 * dispatchFrameRendered then updates the renderer's size reporting, counters, first-frame state
 * and end-of-stream flag. Events are dropped unless this object is still the renderer's tunneling
 * listener and the renderer still holds a codec.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Surface;

import io.bidmachine.media3.exoplayer.ExoPlaybackException;

/**
 * Receives frame rendered events on a handler and forwards them to the renderer.
 */
public final class FrameRenderListener implements Handler.Callback {

    public final VideoRenderer renderer;
    public final Handler handler;

    public FrameRenderListener(VideoRenderer renderer, MediaCodecAdapter mediaCodecAdapter) {
      this.renderer = renderer;
      // The handler is tied to the current thread's looper, so codec callbacks arrive on that
      // thread.
      Handler handler = MediaUtil.createHandlerForCurrentLooper(this);
      this.handler = handler;
      mediaCodecAdapter.setOnFrameRenderedListener(this, handler);
    }

    public final void dispatchFrameRendered(long presentationTimeUs) {
      VideoRenderer renderer = this.renderer;
      if (this != renderer.tunnelingOnFrameRenderedListener || renderer.codec == null) {
        // Stale event.
        return;
      }
      if (presentationTimeUs == Long.MAX_VALUE) {
        // Last frame of the stream reached.
        renderer.pendingOutputEndOfStream = true;
        return;
      }
      try {
        TaggedHolder eventDispatcher = renderer.eventDispatcher;
        renderer.updateOutputFormatForTime(presentationTimeUs);
        VideoSizeInfo videoSize = renderer.decodedVideoSize;
        // The size is reported only when it is known and differs from the last reported one, so a
        // run of frames of equal size sends a single event.
        if (!videoSize.equals(VideoSizeInfo.UNKNOWN) && !videoSize.equals(renderer.reportedVideoSize)) {
          renderer.reportedVideoSize = videoSize;
          eventDispatcher.videoSizeChanged(videoSize);
        }
        renderer.decoderCounters.renderedOutputBufferCount++;
        FrameReleaseControl releaseControl = renderer.frameReleaseControl;
        // State 3 marks the first frame as rendered. stateChanged is true only when the state held
        // another value, so the first-frame event below is posted once until the state is reset
        // elsewhere.
        boolean stateChanged = releaseControl.firstFrameState != 3;
        releaseControl.firstFrameState = 3;
        releaseControl.lastReleaseRealtimeUs = MediaUtil.msToUs(SystemClock.elapsedRealtime());
        if (stateChanged) {
          Surface surface = renderer.displaySurface;
          if (surface != null) {
            Handler eventHandler = (Handler) eventDispatcher.handler;
            if (eventHandler != null) {
              final long renderTimeMs = SystemClock.elapsedRealtime();
              eventHandler.post(new EventRunnable(eventDispatcher, surface, renderTimeMs, 0));
            }
            // This flag is set whenever a display surface exists, even when no event handler is
            // available to post the event.
            renderer.haveReportedFirstFrameRendered = true;
          }
        }
        renderer.onProcessedOutputBuffer(presentationTimeUs);
      } catch (ExoPlaybackException e) {
        // The playback error is stored on the renderer instead of being thrown from the callback.
        renderer.pendingPlaybackException = e;
      }
    }

    @Override
    public final boolean handleMessage(Message msg) {
      if (msg.what != 0) {
        return false;
      }

      int presentationTimeUsMsb = msg.arg1;
      int presentationTimeUsLsb = msg.arg2;
      long presentationTimeUs = presentationTimeUsMsb;
      presentationTimeUs <<= 32;
      presentationTimeUs = presentationTimeUs & 0xffffffff00000000L;

      // arg1 carries the high 32 bits and arg2 the low 32 bits. Masking arg2 undoes sign
      // extension. For example, arg1 = 1 and arg2 = -1 gives 0x1_FFFFFFFF, not -1.
      long presentationTimeUsTmp = presentationTimeUsLsb;
      presentationTimeUsTmp = presentationTimeUsTmp & 0x00000000ffffffffL;
      presentationTimeUs =
              presentationTimeUs | presentationTimeUsTmp;
      dispatchFrameRendered(
              presentationTimeUs);
      return true;
    }
  }
