/*
 * Reacts to a change callback by collecting actions from the config source for the mapper's
 * request list and handing them to the task runner; the mapper is fixed at construction, but its
 * requests list is read again on every change.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SubscriptionHandler implements Callback {
    public final RequestMapper mapper;
    public final ConfigSource input;
    public final TaskRunner2 sink;
    public final ResourcePair options;

    public SubscriptionHandler(ResourcePair options, TaskRunner2 sink, ConfigSource input) {
        this.options = options;
        this.sink = sink;
        this.input = input;
        mapper = (RequestMapper) options.second.mapping;
    }

    @Override
    public final void onChanged(AdErrorParcel adErrorParcel) {
        // The incoming parcel is not passed on; each change rebuilds the actions from the current
        // requests only.
        List requests = mapper.requests;
        ConfigSource configSource = input;
        ResourcePair resourcePair = options;
        ArrayList actions = configSource.collect(resourcePair, null, requests);
        sink.runAll(actions, null);
    }
}
