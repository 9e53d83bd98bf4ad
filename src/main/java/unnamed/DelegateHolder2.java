package unnamed;

public class DelegateHolder2 {
    public final MediaSessionConfig delegate;

    public DelegateHolder2(Task4 task4) {
        this.delegate = new MediaSessionConfig((ConfigBuilder) task4.config);
    }
}
