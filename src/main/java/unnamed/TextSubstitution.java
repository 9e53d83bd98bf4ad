/*
 * Holds an original annotated text, a substitution for it, a flag for which one is showing and an
 * optional layout cache. Equality, hashing and toString cover all four fields.
 */
package unnamed;

public final class TextSubstitution {
    public final AnnotatedText original;
    /**
     * Mutable, and read by equals and hashCode, as are layoutCache and substitution; changing any
     * of them while the instance is a hash set element or map key breaks later lookups.
     */
    public boolean isShowingSubstitution;
    public TextLayoutCache layoutCache;
    public AnnotatedText substitution;

    public TextSubstitution(AnnotatedText original, AnnotatedText substitution) {
        super();

        this.original = original;
        this.substitution = substitution;
        // A new instance starts with the flag false and no cached layout.
        this.isShowingSubstitution = false;
        this.layoutCache = null;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof TextSubstitution)) {
            return false;
        }
        TextSubstitution that = (TextSubstitution)other;
        if(!ObjectUtils.areEqual(this.original, that.original)) {
            return false;
        }
        if(!ObjectUtils.areEqual(this.substitution, that.substitution)) {
            return false;
        }
        if(this.isShowingSubstitution != that.isShowingSubstitution) {
            return false;
        }
        if(!ObjectUtils.areEqual(this.layoutCache, that.layoutCache)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.original.hashCode() * 31;
        // Each step multiplies by 31; the flag adds 1231 for true or 1237 for false, the same
        // values Boolean.hashCode uses.
        result = ((this.substitution.hashCode() + result) * 31 + (this.isShowingSubstitution ? 1231 : 1237)) * 31;
        TextLayoutCache layoutCache = this.layoutCache;

        // A null cache adds 0, so an instance with no cache still hashes.
        return result + (layoutCache == null ? 0 : layoutCache.hashCode());
    }

    @Override
    public final String toString() {
        return "TextSubstitutionValue(original=" + this.original + ", substitution=" + this.substitution + ", isShowingSubstitution=" + this.isShowingSubstitution + ", layoutCache=" + this.layoutCache + ')';
    }
}
