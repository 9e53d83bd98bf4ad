/*
 * Turns a one-argument callback carrying a Boolean into a call on the ToggleHost's current
 * listener, and always returns UnitValue.INSTANCE. The variant chooses which listener setter gets
 * the value. The listener field is read again on every call, so a listener later swapped on the
 * host is picked up. A null listener makes the call do nothing.
 */
package unnamed;

public final class BooleanEventDispatcher implements UnaryFunction {
    public final int variant;
    public final ToggleHost $receiver;

    public BooleanEventDispatcher(ToggleHost $receiver, int variant) {
        this.variant = variant;
        this.$receiver = $receiver;
    }

    @Override
    public final Object invoke(Object p0) {
        // Unboxing throws NullPointerException for a null argument and ClassCastException for a
        // non-Boolean one, before any listener is touched.
        boolean it = (Boolean) p0;
        switch (this.variant) {
            case 0: {
                ToggleListener listener = this.$receiver.listener;
                if (listener != null) {
                    listener.setEnabled(it);
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                ToggleListener listener = this.$receiver.listener;
                if (listener != null) {
                    listener.setVisible(it);
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                ToggleListener listener = this.$receiver.listener;
                if (listener != null) {
                    listener.setChecked(it);
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                ToggleListener listener = this.$receiver.listener;
                if (listener != null) {
                    listener.setActive(it);
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                ToggleListener listener = this.$receiver.listener;
                if (listener != null) {
                    listener.setSelected(it);
                }
                return UnitValue.INSTANCE;
            }
            // Any variant outside 0 to 4 lands here and goes to setExpanded.
            default: {
                ToggleListener listener = this.$receiver.listener;
                if (listener != null) {
                    listener.setExpanded(it);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
