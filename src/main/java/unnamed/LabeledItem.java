package unnamed;

/** A row of a Compose option list: its label's string resource. */
public final class LabeledItem {
    public final int labelRes;

    public LabeledItem(int labelRes) {
        this.labelRes = labelRes;
    }
}
