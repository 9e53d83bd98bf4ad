/*
 * Wraps a FormatSelection and resolves its indices against a FormatGroup. Index and length queries
 * pass straight to the delegate, while getFormat and getSelectedFormat use the delegate's index to
 * pick from schema.formats. Two mappers are equal only when both delegates and schemas are equal,
 * matching hashCode.
 */
package unnamed;

public final class FieldMapper implements FormatSelection {
    public final FormatSelection delegate;
        public final FormatGroup schema;

    public FieldMapper(FormatSelection delegate, FormatGroup schema) {
        this.delegate = delegate;
        this.schema = schema;
    }

    @Override
    public final AudioFormat getFormat(int index) {
        int groupIndex = this.delegate.getGroupIndex(index);
        // The delegate's group index must lie within schema.formats, or the lookup throws
        // ArrayIndexOutOfBoundsException.
        return this.schema.formats[groupIndex];
    }

    /**
     * Compares only the delegates and ignores the schema; equals adds the schema check on top of
     * this.
     */
    public final boolean sameDelegate(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FieldMapper)) {
            return false;
        }
        FieldMapper other = (FieldMapper) object;
        return this.delegate.equals(other.delegate);
    }

    @Override
    public final int getGroupIndex(int streamIndex) {
        return this.delegate.getGroupIndex(streamIndex);
    }

    @Override
    public final boolean equals(Object object) {
        return sameDelegate(object) && object instanceof FieldMapper && this.schema.equals(((FieldMapper) object).schema);
    }

    @Override
    public final int hashCode() {
        return (this.delegate.hashCode() * 31) + this.schema.hashCode();
    }

    @Override
    public final FormatGroup getGroup() {
        return this.schema;
    }

    @Override
    public final AudioFormat getSelectedFormat() {
        int selectedIndex = this.delegate.getSelectedIndex();
        return this.schema.formats[selectedIndex];
    }

    @Override
    public final int length() {
        return this.delegate.length();
    }

    @Override
    public final int indexOf(int index) {
        return this.delegate.indexOf(index);
    }

    @Override
    public final int getSelectedIndex() {
        return this.delegate.getSelectedIndex();
    }
}
