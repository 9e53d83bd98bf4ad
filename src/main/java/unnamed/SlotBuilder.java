/*
 * Collects Slot entries into a SlotList by running a builder block on itself during construction.
 */
package unnamed;

public final class SlotBuilder extends RangeValidator {

    public final SlotList slots = new SlotList(12, '\0');

    // Runs the builder block against this instance.
    public SlotBuilder(UnaryFunction block) {
        // The field initializer for slots runs before this body, so addSlot calls made by the
        // block find the list ready.
        block.invoke(this);
    }

    @Override
    public final SlotList getSlots() {
        return this.slots;
    }

    public final void addSlot(int repetition,
            UnaryFunction func,
            UnaryFunction func2,
            ComposableLambda content) {
        Slot slot = new Slot(func, func2, content);
        // repetition goes to SlotList.add together with the new slot.
        this.slots.add(repetition, slot);
    }

}
