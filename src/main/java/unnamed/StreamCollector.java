package unnamed;

public interface StreamCollector
{
    Object collect(final FlowCollector3 collector, final Continuation2 continuation);
}
