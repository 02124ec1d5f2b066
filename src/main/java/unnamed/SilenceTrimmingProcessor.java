/*
 * Trims the stream by holding frames back from output. onFlush sets the leading byte count and a
 * padding store sized to the trailing frames. queueInput drops leading bytes and emits all but the
 * newest trailing-size bytes, while end-of-stream handling and getOutput decide what happens to
 * the held bytes. Calls must come in the order configure, then flush, because onFlush only sets
 * the counts after onConfigure has marked the processor active.
 */
package unnamed;

import io.bidmachine.media3.common.audio.AudioProcessor$UnhandledAudioFormatException;

import java.nio.ByteBuffer;

/**
 * Trims a set number of frames from the start and end of the audio as input is queued.
 */
public final class SilenceTrimmingProcessor extends BaseAudioProcessor {

  /**
   * Public frame counts read by onConfigure and onFlush; when both are zero, onConfigure returns
   * NOT_SET.
   */
  public int trimStartFrames;
  public int trimEndFrames;

  /**
   * Set by onConfigure and cleared by the next onFlush, so only the first flush after a configure
   * resets the trim counts.
   */
  public boolean active;
  /**
   * Input bytes still to be dropped from the start of the stream.
   */
  public int remainingLeadingBytes;
  /**
   * Number of valid bytes held at the front of paddingBuffer.
   */
  public int pendingBytes;
  public byte[] paddingBuffer;
  /**
   * Frames dropped so far, counting both leading frames and held bytes discarded at end of stream.
   */
  public long trimmedFrames;

  @Override
  public AudioFormat onConfigure(AudioFormat inputAudioFormat)
      throws AudioProcessor$UnhandledAudioFormatException {
    // Only encodings 2 and 4 are accepted.
    if (inputAudioFormat.encoding != 2
        && inputAudioFormat.encoding != 4) {
      throw new AudioProcessor$UnhandledAudioFormatException(inputAudioFormat);
    }
    active = true;
    return (trimStartFrames != 0 || trimEndFrames != 0) ? inputAudioFormat : AudioFormat.NOT_SET;
  }

  @Override
  public void onFlush() {
    if (active) {
      active = false;
      // For example, trimEndFrames 2 at 4 bytes per frame allocates an 8-byte store.
      int trimEndBytes = trimEndFrames * pendingInputFormat.bytesPerFrame;
      paddingBuffer = new byte[trimEndBytes];
      remainingLeadingBytes = trimStartFrames * pendingInputFormat.bytesPerFrame;
    }
    // Held bytes are discarded on every flush, whether or not the counts were reset.
    pendingBytes = 0;
  }

  @Override
  public void onQueueEndOfStream() {
    if (active) {
      if (pendingBytes > 0) {
        // Held bytes are counted as trimmed frames and dropped only while active; otherwise they
        // are kept for getOutput.
        trimmedFrames += pendingBytes / pendingInputFormat.bytesPerFrame;
      }
      pendingBytes = 0;
    }
  }

  @Override
  public void onReset() {
    paddingBuffer = Mp4Constants.EMPTY_BYTE_ARRAY;
  }

  @Override
  public ByteBuffer getOutput() {
    // Once the base processor has ended, any held bytes are copied into a new output buffer and
    // released all at once.
    if (super.isEnded() && pendingBytes > 0) {
      ByteBuffer output = replaceOutputBuffer(pendingBytes);
      output.put(paddingBuffer, 0, pendingBytes).flip();
      pendingBytes = 0;
    }
    return super.getOutput();
  }

  @Override
  public boolean isEnded() {
    // The processor does not report ended while held bytes remain, so callers keep calling
    // getOutput until they receive them.
    return super.isEnded() && pendingBytes == 0;
  }

  @Override
  public void queueInput(ByteBuffer inputBuffer) {
    int position = inputBuffer.position();
    int limit = inputBuffer.limit();
    int bytesRemaining = limit - position;

    // Empty input leaves all state unchanged.
    if (bytesRemaining == 0) {
      return;
    }

    // Leading bytes are dropped first, up to the number still to be dropped.
    int bytesToTrim = Math.min(bytesRemaining, remainingLeadingBytes);
    trimmedFrames += bytesToTrim / pendingInputFormat.bytesPerFrame;
    remainingLeadingBytes -= bytesToTrim;
    inputBuffer.position(position + bytesToTrim);

    // While leading bytes remain, the whole input was dropped and nothing is output.
    if (remainingLeadingBytes <= 0) {
      // Output everything except the last trimEndFrames' worth of bytes, which stay held back in
      // the padding buffer.
      int paddingNeeded = bytesRemaining - bytesToTrim + pendingBytes - paddingBuffer.length;

      // This local variable shadows the field: it is the output buffer, while this.paddingBuffer
      // is the store of held bytes.
      ByteBuffer paddingBuffer = replaceOutputBuffer(paddingNeeded);

      // Held bytes go out first, oldest first, before any new input.
      int bytesFromPadding = Mp4Constants.constrainValue(paddingNeeded, 0, pendingBytes);
      paddingBuffer.put(this.paddingBuffer, 0, bytesFromPadding);

      int bytesFromNewInput = Mp4Constants.constrainValue(paddingNeeded - bytesFromPadding, 0, bytesRemaining - bytesToTrim);
      // The limit is narrowed so the bulk put copies only bytesFromNewInput bytes, and is restored
      // right after.
      inputBuffer.limit(inputBuffer.position() + bytesFromNewInput);
      paddingBuffer.put(inputBuffer);
      inputBuffer.limit(limit);

      int remainingNewInput = bytesRemaining - bytesToTrim - bytesFromNewInput;
      pendingBytes -= bytesFromPadding;
      // Shifts the remaining held bytes to the front, then appends the new input that was not sent
      // behind them.
      System.arraycopy(this.paddingBuffer, bytesFromPadding, this.paddingBuffer, 0, pendingBytes);
      inputBuffer.get(this.paddingBuffer, pendingBytes, remainingNewInput);
      pendingBytes += remainingNewInput;
      paddingBuffer.flip();
    }
  }
}
