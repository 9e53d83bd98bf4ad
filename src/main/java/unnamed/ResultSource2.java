/*
 * Declares a single load operation that returns a ListenableTask and may throw several checked
 * failure types.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

public interface ResultSource2 {
    ListenableTask load()
            throws IOException, InterruptedException, ExecutionException, ServiceException,
                    BindingException, RequestException, ResponseException;
}
