/*
 * Turns one method argument into the request body: the value goes through the converter, must come
 * back as an OkHttp RequestBody and is stored on the request builder. A null value, or an
 * IOException from conversion, becomes a thrown parameter error naming the method and argument
 * index.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.RequestBody;

public final class BodyParameterHandler extends FieldHandlerBase {

    public final Method method;
    public final int parameterIndex;
    public final ValueMapper2 converter;

    public BodyParameterHandler(Method method, int parameterIndex, ValueMapper2 converter) {
        this.method = method;
        this.parameterIndex = parameterIndex;
        this.converter = converter;
    }

    @Override
    public final void apply(RequestBuilder requestBuilder, Object value) {
        int index = this.parameterIndex;
        Method method = this.method;
        // Null is rejected before conversion, so the converter never sees it.
        if (value == null) {
            throw ListFactory.parameterError(method, index, "Body parameter value must not be null.");
        }
        try {
            // Lets the checked IOException of the converter be caught.
            if (false) {
                throw (IOException) null;
            }
            RequestBody requestBody = (RequestBody) this.converter.map(value);
            requestBuilder.body = requestBody;
        } catch (IOException e) {
            throw ListFactory.parameterErrorWithCause(method, (Throwable) e, index, "Unable to convert " + value + " to RequestBody");
        }
    }
}
