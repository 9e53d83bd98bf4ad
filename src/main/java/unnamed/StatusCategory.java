package unnamed;

/** A command category whose content is fetched; its card shows a spinner while status is LOADING. */
public abstract class StatusCategory extends BaseCategory {
    public CategoryStatus status;
}
