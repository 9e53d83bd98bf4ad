/*
 * Gives a response body's length from the Content-Length header and its media type, using
 * MediaTypes.DEFAULT when none is given. The two constructors differ only in whether the response
 * comes directly or inside a ResponseWrapper, which they record in variant. Both getters return
 * the same fields for either variant.
 */
package unnamed;

import java.util.List;

public final class StreamingBody extends RouteCallback {
    public final int variant;
    public final MediaType mediaType;
    public final Object source;
    public final Long lengthValue;

    public StreamingBody(HttpResponse httpResponse, MediaType mediaType, Object source) {
        super();
        this.variant = 1;
        this.source = source;
        String str = httpResponse.headers.get("Content-Length");
        List emptyList = EmptyLists.EMPTY;
        // A missing header gives a null length. A value such as "1024" gives 1024, and a
        // non-numeric value makes Long.parseLong throw NumberFormatException.
        this.lengthValue = str != null ? Long.valueOf(Long.parseLong(str)) : null;
        if (mediaType == null) {
            MediaType baseType = MediaTypes.ANY;
            mediaType = MediaTypes.DEFAULT;
        }
        this.mediaType = mediaType;
    }

    public StreamingBody(ResponseWrapper wrapper, MediaType mediaType, Object source) {
        super();
        this.variant = 0;
        this.source = source;
        // The wrapper's response field is cast to HttpResponse before the header is read.
        String str = ((HttpResponse) wrapper.response).headers.get("Content-Length");
        List emptyList = EmptyLists.EMPTY;
        this.lengthValue = str != null ? Long.valueOf(Long.parseLong(str)) : null;
        if (mediaType == null) {
            MediaType baseType = MediaTypes.ANY;
            mediaType = MediaTypes.DEFAULT;
        }
        this.mediaType = mediaType;
    }

    @Override
    public final Long contentLength() {
        switch (this.variant) {
            case 0:
                return this.lengthValue;
            default:
                return this.lengthValue;
        }
    }

    @Override
    public final MediaType contentType() {
        switch (this.variant) {
            case 0:
                return this.mediaType;
            default:
                return this.mediaType;
        }
    }
}
