/*
 * Decodes bytes from an InputStream into chars of a chosen charset, refilling a pooled byte buffer
 * on demand. read first delivers any char held back by an earlier single-char read. It then either
 * decodes one surrogate-safe char or decodes straight into the caller's array. Buffer, decoder
 * state and held-back char persist across calls without synchronization.
 */
package unnamed;

import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;

public final class StreamCharDecoder {
    public final ByteBuffer byteBuffer;
    public final CharsetDecoder decoder;
    public final InputStream input;
    public char pendingChar;
    public boolean hasPendingChar;

    public StreamCharDecoder(InputStream input, Charset charset) {
        charset.getClass();
        this.input = input;

        // With REPLACE, malformed or unmappable bytes become replacement chars instead of errors,
        // so they never reach the error branch in read.
        CharsetDecoder charsetDecoder = charset.newDecoder()
                .onMalformedInput(CodingErrorAction.REPLACE)
                .onUnmappableCharacter(CodingErrorAction.REPLACE);
        charsetDecoder.getClass();
        this.decoder = charsetDecoder;

        // The pooled array is requested at 8196 bytes and then flipped empty, with position and
        // limit 0, so the first read must fetch input before anything decodes.
        ByteBuffer buffer = ByteBuffer.wrap(BufferPools.bytes.take(8196));
        buffer.getClass();
        this.byteBuffer = buffer;

        ((Buffer) buffer).flip();
    }

    public final int read(char[] cbuf, int off, int len) {
        try {
            // A zero length returns 0 before the arguments are checked, even when off is invalid.
            if (len == 0) {
                return 0;
            } else if (off >= 0 && off < cbuf.length && len >= 0 && off + len <= cbuf.length) {
                int cnt = 0;
                // A char held back from a previous single-char read goes out first and counts
                // toward the result.
                if (this.hasPendingChar) {
                    cbuf[off] = this.pendingChar;
                    off++;
                    len--;
                    this.hasPendingChar = false;
                    if (len == 0) {
                        return 1;
                    }
                    cnt = 1;
                }

                // A single char is read through a two-char buffer so a surrogate pair is kept whole.
                if (len == 1) {
                    int b;
                    if (this.hasPendingChar) {
                        this.hasPendingChar = false;
                        b = this.pendingChar;
                    } else {
                        char[] pair = new char[2];
                        // Example: if the next code point is a surrogate pair, this returns 2. The
                        // high surrogate is delivered now and the low one is held for the next
                        // call.
                        int count = this.read(pair, 0, 2);
                        if (count == -1) {
                            b = -1;
                        } else if (count == 1) {
                            b = pair[0];
                        } else if (count == 2) {
                            this.pendingChar = pair[1];
                            this.hasPendingChar = true;
                            b = pair[0];
                        } else {
                            CoroutineErrors.fail(count, "Unreachable state: ");
                            return 0;
                        }
                    }

                    // Returns -1 only when nothing at all was delivered in this call.
                    if (b == -1) {
                        if (cnt == 0) {
                            return -1;
                        } else {
                            return cnt;
                        }
                    } else {
                        cbuf[off] = (char) b;
                        return cnt + 1;
                    }
                } else {
                    CharBuffer target = CharBuffer.wrap(cbuf, off, len);
                    boolean endOfInput = false;
                    boolean resetDecoder = true;
                    // Slicing makes target positions count from the caller's off, so
                    // target.position() later equals the number of chars written.
                    if (target.position() != 0) {
                        target = target.slice();
                    }

                    while (true) {
                        CoderResult result = this.decoder.decode(this.byteBuffer, target, endOfInput);
                        if (result.isUnderflow()) {
                            if (!endOfInput) {
                                if (target.hasRemaining()) {
                                    // Compacting moves undecoded leftover bytes, such as the start
                                    // of a split multibyte sequence, to the front so new input is
                                    // appended after them.
                                    this.byteBuffer.compact();
                                    int inputBytes;
                                    readMore:
                                    {
                                        // The finally flip restores read mode even if the stream
                                        // throws, keeping the buffer consistent for a later call.
                                        try {
                                            inputBytes = this.byteBuffer.limit();
                                            int currentPosition = this.byteBuffer.position();
                                            int byteBufferFreeCapacity = currentPosition <= inputBytes ? inputBytes - currentPosition : 0;
                                            inputBytes = this.input.read(this.byteBuffer.array(), this.byteBuffer.arrayOffset() + currentPosition, byteBufferFreeCapacity);
                                            if (inputBytes < 0) {
                                                break readMore;
                                            }

                                            this.byteBuffer.position(currentPosition + inputBytes);
                                        } finally {
                                            ((Buffer) this.byteBuffer).flip();
                                        }

                                        inputBytes = this.byteBuffer.remaining();
                                    }

                                    // At end of stream, one final decode with endOfInput true
                                    // flushes leftovers when chars were written or bytes remain;
                                    // otherwise the loop stops.
                                    if (inputBytes < 0) {
                                        if (target.position() != 0 || this.byteBuffer.hasRemaining()) {
                                            this.decoder.reset();
                                            endOfInput = true;
                                            continue;
                                        }
                                        break;
                                    }
                                    continue;
                                }
                            }
                        } else if (!result.isOverflow()) {
                            result.throwException();
                            continue;
                        } else {
                            target.position();
                        }

                        // The decoder is reset only after an end-of-input pass. When the target
                        // fills first it keeps its state, so a partly decoded sequence can
                        // continue on the next call.
                        resetDecoder = endOfInput;
                        break;
                    }

                    if (resetDecoder) {
                        this.decoder.reset();
                    }

                    int position = target.position();
                    // Returns held-back plus decoded chars, cnt alone when nothing new decoded,
                    // and -1 only at end of stream with nothing delivered.
                    return position != 0 ? cnt + position : (cnt != 0 ? cnt : -1);
                }
            } else {
                // Invalid off or len produce an error naming both values plus the array length.
                StringBuilder builder = MessageFormatter.startMessage(off, len, "Unexpected arguments: ", ", ", ", ");
                ArgumentErrors.fail(cbuf.length, builder);
                return 0;
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Lets an IOException from the stream escape read without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable error) throws T {
        throw (T) error;
    }
}
