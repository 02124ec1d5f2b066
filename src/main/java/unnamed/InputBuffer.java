/*
 * Holds one decoder input sample: a growable data buffer, optional supplemental bytes, a
 * timestamp, a format, crypto info and a decode-only flag. Callers make room with ensureCapacity
 * before writing, call flip before reading, and call reset to reuse the object. allocationMode
 * decides whether growth uses heap buffers, uses direct buffers, or is refused.
 */
package unnamed;

import io.bidmachine.media3.decoder.DecoderInputBuffer$InsufficientCapacityException;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class InputBuffer extends BufferBase {
    /**
     * 1 allocates on the heap and 2 allocates direct memory; any other value forbids allocation,
     * so createBuffer throws.
     */
    public final int allocationMode;
    public ByteBuffer data;
    public boolean decodeOnly;
    public io.bidmachine.media3.common.b format;
    public ByteBuffer supplementalData;
    public long timeUs;
    public final BufferCryptoInfo cryptoInfo = new BufferCryptoInfo();

    /**
     * Buffers are cleared but kept, so capacity grown earlier is reused.
     */
    public void reset() {
        flags = 0;
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer != null) {
            byteBuffer.clear();
        }
        ByteBuffer byteBuffer2 = this.supplementalData;
        if (byteBuffer2 != null) {
            byteBuffer2.clear();
        }
        this.decodeOnly = false;
    }

    public final ByteBuffer createBuffer(int i) {
        int mode = this.allocationMode;
        if (mode == 1) {
            return ByteBuffer.allocate(i);
        }
        if (mode == 2) {
            return ByteBuffer.allocateDirect(i);
        }
        Buffer buffer = this.data;
        // With allocation refused, the exception message carries the current capacity (0 when data
        // is null) and the requested size.
        throw new DecoderInputBuffer$InsufficientCapacityException(StringUtils.format(buffer == null ? 0 : buffer.capacity(), i, "Buffer too small (", " < ", ")"));
    }

    public final void ensureCapacity(int i) {
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer == null) {
            this.data = createBuffer(i);
            return;
        }
        int capacity = byteBuffer.capacity();
        int position = byteBuffer.position();
        // Room is needed for i bytes beyond what is already written: with position 40 and i 100, a
        // capacity below 140 forces a new 140-byte buffer.
        int required = i + position;
        if (capacity >= required) {
            this.data = byteBuffer;
            return;
        }
        ByteBuffer newBuffer = createBuffer(required);
        // The new buffer keeps the old byte order, and the bytes written so far are copied so that
        // writing resumes at the same position.
        newBuffer.order(byteBuffer.order());
        if (position > 0) {
            byteBuffer.flip();
            newBuffer.put(byteBuffer);
        }
        this.data = newBuffer;
    }

    public final void flip() {
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer != null) {
            byteBuffer.flip();
        }
        ByteBuffer byteBuffer2 = this.supplementalData;
        if (byteBuffer2 != null) {
            byteBuffer2.flip();
        }
    }

    static {
        ModuleRegistry.register("media3.decoder");
    }

    public InputBuffer(int i) {
        this.allocationMode = i;
    }
}
