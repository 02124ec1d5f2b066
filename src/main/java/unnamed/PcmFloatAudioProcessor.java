/*
 * onConfigure declares a float output format for accepted integer input. queueInput then reads
 * each sample in its stored byte order, left-aligns it in a 32-bit int and hands it to
 * putFloatSample, which scales it and writes the float's bits to the output. Each call consumes
 * the whole input and flips the output buffer for reading.
 */
package unnamed;

import io.bidmachine.media3.common.audio.AudioProcessor$UnhandledAudioFormatException;

import java.nio.ByteBuffer;

/**
 * Converts 24-bit and 32-bit integer PCM audio, in either byte order, to 32-bit float PCM
 * (encoding 4).
 */
public final class PcmFloatAudioProcessor extends BaseAudioProcessor {

  /**
   * Bit pattern of the canonical NaN, compared against the bits of each converted sample.
   */
  public static final int floatNanBits = Float.floatToIntBits(Float.NaN);

  @Override
  public final AudioFormat onConfigure(AudioFormat inputAudioFormat)
      throws AudioProcessor$UnhandledAudioFormatException {
    // Any encoding other than the four integer ones and float is rejected with
    // UnhandledAudioFormatException.
    switch (inputAudioFormat.encoding) {
      case 21: // 24-bit little endian
      case 0x50000000: // 24-bit big endian
      case 22: // 32-bit little endian
      case 0x60000000: // 32-bit big endian
      case 4: // float
        break;
      default:
        throw new AudioProcessor$UnhandledAudioFormatException(inputAudioFormat);
    }
    // Integer input keeps its sample rate and channel count and switches to encoding 4; float
    // input returns AudioFormat.NOT_SET instead of a new format.
    if (inputAudioFormat.encoding != 4) {
      return new AudioFormat(
          inputAudioFormat.sampleRate, inputAudioFormat.channelCount, 4);
    }
    return AudioFormat.NOT_SET;
  }

  @Override
  public void queueInput(ByteBuffer inputBuffer) {
    int position = inputBuffer.position();
    int limit = inputBuffer.limit();
    // Number of unread input bytes; the output buffer sizes are derived from it.
    int size = limit - position;

    ByteBuffer buffer;
    switch (pendingInputFormat.encoding) {
      case 21: // 24-bit little endian
        // Each 3-byte sample becomes 4 bytes, so 6 input bytes need an 8-byte output buffer.
        buffer = replaceOutputBuffer(size / 3 * 4);
        for (int i = position; i < limit; i += 3) {
          // The three bytes fill bits 8 to 31 and leave the low byte zero, so the 24-bit range
          // spans the full int; for example, bytes 00 00 40 give 0x40000000.
          int pcm24BitSample = (inputBuffer.get(i) & 0xFF) << 8;
          pcm24BitSample |= (inputBuffer.get(i + 1) & 0xFF) << 16;
          pcm24BitSample |= (inputBuffer.get(i + 2) & 0xFF) << 24;
          putFloatSample(pcm24BitSample, buffer);
        }
        break;
      case 22: // 32-bit little endian
        buffer = replaceOutputBuffer(size);
        for (int i = position; i < limit; i += 4) {
          int pcm32BitSample = inputBuffer.get(i) & 0xFF;
          pcm32BitSample |= (inputBuffer.get(i + 1) & 0xFF) << 8;
          pcm32BitSample |= (inputBuffer.get(i + 2) & 0xFF) << 16;
          pcm32BitSample |= (inputBuffer.get(i + 3) & 0xFF) << 24;
          putFloatSample(pcm32BitSample, buffer);
        }
        break;
      case 0x50000000: // 24-bit big endian
        buffer = replaceOutputBuffer(size / 3 * 4);
        for (int i = position; i < limit; i += 3) {
          // Big endian stores the most significant byte first, so the byte offsets are read in the
          // reverse order of the little-endian case.
          int pcm24BitSample = (inputBuffer.get(i + 2) & 0xFF) << 8;
          pcm24BitSample |= (inputBuffer.get(i + 1) & 0xFF) << 16;
          pcm24BitSample |= (inputBuffer.get(i) & 0xFF) << 24;
          putFloatSample(pcm24BitSample, buffer);
        }
        break;
      case 0x60000000: // 32-bit big endian
        buffer = replaceOutputBuffer(size);
        for (int i = position; i < limit; i += 4) {
          int pcm32BitSample = inputBuffer.get(i + 3) & 0xFF;
          pcm32BitSample |= (inputBuffer.get(i + 2) & 0xFF) << 8;
          pcm32BitSample |= (inputBuffer.get(i + 1) & 0xFF) << 16;
          pcm32BitSample |= (inputBuffer.get(i) & 0xFF) << 24;
          putFloatSample(pcm32BitSample, buffer);
        }
        break;
      default:
        // For an unexpected encoding, the input position stays where it was and no output is
        // produced, if this call returns.
        Logger2.onIllegalState();
        return;
    }

    // Marks all input as consumed, then flips the output so the written samples can be read.
    inputBuffer.position(inputBuffer.limit());
    buffer.flip();
  }

  public static void putFloatSample(int pcm32BitInt, ByteBuffer buffer) {
    // Dividing by Integer.MAX_VALUE maps ints to roughly -1..1; for example, 0x40000000
    // (1073741824) gives about 0.5.
    float pcm32BitFloat = (float) (pcm32BitInt * (1.0 / Integer.MAX_VALUE));
    int floatBits = Float.floatToIntBits(pcm32BitFloat);
    if (floatBits == floatNanBits) {
      // Convert NaN values to 0.
      floatBits = Float.floatToIntBits(0.f);
    }
    buffer.putInt(floatBits);
  }
}
