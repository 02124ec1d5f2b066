/*
 * Base for PCM audio processors that splits format changes into a pending stage and an active
 * stage. configure asks the subclass for an output format and records both formats as pending,
 * flush promotes them to active and drops queued output, and reset returns everything to NOT_SET.
 * Subclasses write results into a reused direct buffer from replaceOutputBuffer, which the caller
 * drains with getOutput. isEnded becomes true once end of stream is queued and that output has
 * been taken.
 */
package unnamed;

import io.bidmachine.media3.common.audio.AudioProcessor$UnhandledAudioFormatException;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseAudioProcessor implements PcmAudioProcessor {
    public boolean endOfStream;
    public PcmAudioFormat inputFormat;
    public ByteBuffer buffer = PcmAudioProcessor.EMPTY_BUFFER;
    public ByteBuffer outputBuffer = PcmAudioProcessor.EMPTY_BUFFER;
    public PcmAudioFormat outputFormat = PcmAudioFormat.NOT_SET;
    public PcmAudioFormat pendingInputFormat = PcmAudioFormat.NOT_SET;
    public PcmAudioFormat pendingOutputFormat = PcmAudioFormat.NOT_SET;

    public abstract PcmAudioFormat onConfigure(PcmAudioFormat inputFormat) throws AudioProcessor$UnhandledAudioFormatException;

    public BaseAudioProcessor() {
        PcmAudioFormat notSet = PcmAudioFormat.NOT_SET;
        this.inputFormat = notSet;
    }

    @Override
    public final PcmAudioFormat configure(PcmAudioFormat inputFormat) throws AudioProcessor$UnhandledAudioFormatException {
        this.pendingInputFormat = inputFormat;
        PcmAudioFormat configuredFormat = onConfigure(inputFormat);
        this.pendingOutputFormat = configuredFormat;
        // When onConfigure yields NOT_SET, the processor reports itself inactive and the caller
        // gets NOT_SET back instead of a format.
        return isActive() ? configuredFormat : PcmAudioFormat.NOT_SET;
    }

    @Override
    public boolean isActive() {
        return this.pendingOutputFormat != PcmAudioFormat.NOT_SET;
    }

    @Override
    public final void flush() {
        this.outputBuffer = PcmAudioProcessor.EMPTY_BUFFER;
        this.endOfStream = false;
        // The pending formats become the active ones only here, so a configure call has no effect
        // on processing until the next flush.
        this.inputFormat = this.pendingInputFormat;
        this.outputFormat = this.pendingOutputFormat;
        onFlush();
    }

    @Override
    public final void reset() {
        flush();
        this.buffer = PcmAudioProcessor.EMPTY_BUFFER;
        PcmAudioFormat notSet = PcmAudioFormat.NOT_SET;
        this.pendingInputFormat = notSet;
        this.pendingOutputFormat = notSet;
        this.inputFormat = notSet;
        this.outputFormat = notSet;
        onReset();
    }

    @Override
    public boolean isEnded() {
        return this.endOfStream && this.outputBuffer == PcmAudioProcessor.EMPTY_BUFFER;
    }

    @Override
    public ByteBuffer getOutput() {
        ByteBuffer byteBuffer = this.outputBuffer;
        this.outputBuffer = PcmAudioProcessor.EMPTY_BUFFER;
        return byteBuffer;
    }

    @Override
    public final void queueEndOfStream() {
        this.endOfStream = true;
        onQueueEndOfStream();
    }

    public void onFlush() {
    }

    public void onQueueEndOfStream() {
    }

    public void onReset() {
    }

    public final ByteBuffer replaceOutputBuffer(int size) {
        // Reuses the buffer when it is large enough. With capacity 4096, a request for 1024 clears
        // and reuses it, while a request for 8192 allocates a new direct buffer in native byte
        // order. The returned buffer is also set as the pending output.
        if (this.buffer.capacity() < size) {
            this.buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) this.buffer).clear();
        }
        ByteBuffer byteBuffer = this.buffer;
        this.outputBuffer = byteBuffer;
        return byteBuffer;
    }
}
