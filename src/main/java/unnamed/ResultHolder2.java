/*
 * Immutable holder for a result's header, payload, trailer and optional status code, exposed
 * through the BaseResult getters.
 */
package unnamed;

public final class ResultHolder2
extends BaseResult {
    public final ResultHeader header;
    public final SizeInitializer payload;
    public final ResultTrailer trailer;
    /**
     * Boxed, so it may be null; the constructor stores it unchecked.
     */
    public final Integer statusCode;

    @Override
    public final AesCmacParametersBase getHeader() {
        return this.header;
    }

    @Override
    public final Integer getStatusCode() {
        return this.statusCode;
    }

    @Override
    public final ResultTrailer getTrailer() {
        return this.trailer;
    }

    public ResultHolder2(ResultHeader resultHeader, SizeInitializer sizeInitializer, ResultTrailer resultTrailer, Integer n) {
        this.header = resultHeader;
        this.payload = sizeInitializer;
        this.trailer = resultTrailer;
        this.statusCode = n;
    }
}
