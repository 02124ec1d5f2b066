/*
 * Wraps a response body together with the length and media type taken from its response. The first
 * constructor (kind 0) pulls the headers out of the holder's CancelHelper and keeps a ready
 * BodySource. The second (kind 1) keeps a raw InputStream that source() adapts on each call. Both
 * constructors parse Content-Length once and substitute ContentTypes.DEFAULT when no type is
 * given.
 */
package unnamed;

import java.io.InputStream;

public final class ContentBody extends ResponseContent {
    public final Object source;
    public final Long contentLength;
    public final MediaContentType contentType;

    /**
     * 0 means source is already a BodySource; 1 means it is an InputStream; source() casts by this
     * value.
     */
    public final int kind;

    public ContentBody(ValueHolder holder, MediaContentType type, Object source) {
        this.kind = 0;
        this.source = source;
        // holder.value must be a CancelHelper or the cast throws. A missing header gives a null
        // length, and a non-numeric value throws NumberFormatException here.
        String firstValue = ((CancelHelper) holder.value).headers.getFirstValue("Content-Length");
        this.contentLength = firstValue != null ? Long.valueOf(Long.parseLong(firstValue)) : null;
        this.contentType = type == null ? ContentTypes.DEFAULT : type;
    }

    public ContentBody(CancelHelper helper, MediaContentType type, Object source) {
        this.kind = 1;
        this.source = source;
        String firstValue = helper.headers.getFirstValue("Content-Length");
        this.contentLength = firstValue != null ? Long.valueOf(Long.parseLong(firstValue)) : null;
        this.contentType = type == null ? ContentTypes.DEFAULT : type;
    }

    @Override
    public final Long contentLength() {
        switch (this.kind) {
            case 0:
                return this.contentLength;
            default:
                return this.contentLength;
        }
    }

    @Override
    public final MediaContentType contentType() {
        switch (this.kind) {
            case 0:
                return this.contentType;
            default:
                return this.contentType;
        }
    }

    @Override
    public final BodySource source() {
        switch (this.kind) {
            case 0:
                return (BodySource) this.source;
            default:
                // Builds a fresh adapter on every call, each one reading from the same underlying
                // stream.
                return new ChannelBodySource(new StreamSource((InputStream) this.source), ReadContext.INSTANCE);
        }
    }
}
