/*
 * Async step that ignores its Void input and asks the Frame service to schedule the stored request
 * and config, tagged with the FileGroup's build number and variant name. Both values are read each
 * time apply runs, not at construction, so they reflect the FileGroup at that moment.
 */
package unnamed;

public final class TaskCallable implements AsyncTransform {
    public final FileGroup reader;
    public final ConfigException3 config;
    public final Frame service;
    public final RequestSpec request;
    public final int kind;

    public TaskCallable(Frame frame, RequestSpec spec,
                        ConfigException3 configValue, FileGroup fileGroup, int i) {
        this.kind = i;
        this.service = frame;
        this.request = spec;
        this.config = configValue;
        this.reader = fileGroup;
    }

    @Override
    public final ListenableTask apply(Object obj) {
        // Both kind values follow the same steps and return the service's ListenableTask directly.
        switch (this.kind) {
            case 0:
                Void ignored = (Void) obj;
                FileGroup fileGroup = this.reader;
                long buildNumber = fileGroup.getBuildNumber();
                String variantName = fileGroup.getVariantName();
                return this.service.schedule(this.request, this.config, buildNumber, variantName);
            default:
                Void ignored2 = (Void) obj;
                fileGroup = this.reader;
                buildNumber = fileGroup.getBuildNumber();
                variantName = fileGroup.getVariantName();
                return this.service.schedule(this.request, this.config, buildNumber, variantName);
        }
    }
}
