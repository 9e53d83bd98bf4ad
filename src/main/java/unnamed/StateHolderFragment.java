/*
 * Message builder that only hands the given message to its superclass.
 */
package unnamed;

public final class StateHolderFragment extends MessageBuilder4 {
    public StateHolderFragment(GeneratedMessageLiteBase message) {
        super(message);
    }
}
