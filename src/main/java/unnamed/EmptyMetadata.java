/*
 * A shared empty instance: both index reads throw IndexOutOfBoundsException for every index,
 * convertItem returns null and getFontStyle returns 0.
 */
package unnamed;

public final class EmptyMetadata extends BaseUntypedDecoder {
    public static final EmptyMetadata INSTANCE = new EmptyMetadata();
    @Override
    public int getFontStyle() {
        return 0;
    }

    @Override
    public ListNode getItemAt(int i) {
        throw new IndexOutOfBoundsException("cannot read from empty metadata");
    }

    @Override
    public Object convertItem(ListNode node) {
        return null;
    }

    @Override
    public Object getItem(int i) {
        throw new IndexOutOfBoundsException("cannot read from empty metadata");
    }
}
