package unnamed;

public interface MarkerInterface extends ContextElement {
}
