/*
 * Holds thirty text styles for a type scale: fifteen roles from display sizes down to label sizes,
 * each paired with an emphasized twin. The constructor fills the fifteen plain roles from its
 * arguments or from DefaultTextStyles, then points every emphasized field at its plain
 * counterpart. All fields are final, so an instance never changes after construction and both
 * halves always match. equals, hashCode and toString each walk the same thirty fields in the same
 * order.
 */
package unnamed;

public final class TypographyStyles {
    /**
     * Plain roles. Each holds either the constructor argument or the DefaultTextStyles value that
     * its mask bit selected.
     */
    public final TextStyleSpec displayLarge;
    public final TextStyleSpec displayMedium;
    public final TextStyleSpec displaySmall;
    public final TextStyleSpec headlineLarge;
    public final TextStyleSpec headlineMedium;
    public final TextStyleSpec headlineSmall;
    public final TextStyleSpec titleLarge;
    public final TextStyleSpec titleMedium;
    public final TextStyleSpec titleSmall;
    public final TextStyleSpec bodyLarge;
    public final TextStyleSpec bodyMedium;
    public final TextStyleSpec bodySmall;
    public final TextStyleSpec labelLarge;
    public final TextStyleSpec labelMedium;
    public final TextStyleSpec labelSmall;

    /**
     * Emphasized roles hold no styles of their own. The constructor assigns each one the very
     * object stored in its plain counterpart.
     */
    public final TextStyleSpec displayLargeEmphasized;
    public final TextStyleSpec displayMediumEmphasized;
    public final TextStyleSpec displaySmallEmphasized;
    public final TextStyleSpec headlineLargeEmphasized;
    public final TextStyleSpec headlineMediumEmphasized;
    public final TextStyleSpec headlineSmallEmphasized;
    public final TextStyleSpec titleLargeEmphasized;
    public final TextStyleSpec titleMediumEmphasized;
    public final TextStyleSpec titleSmallEmphasized;
    public final TextStyleSpec bodyLargeEmphasized;
    public final TextStyleSpec bodyMediumEmphasized;
    public final TextStyleSpec bodySmallEmphasized;
    public final TextStyleSpec labelLargeEmphasized;
    public final TextStyleSpec labelMediumEmphasized;
    public final TextStyleSpec labelSmallEmphasized;

    // Each set bit of defaultsMask selects the default style instead of the matching argument;
    // headlineSmall always takes its default, and the emphasized styles copy the plain ones.
    public TypographyStyles(TextStyleSpec displayLarge, TextStyleSpec displayMedium, TextStyleSpec displaySmall,
                            TextStyleSpec headlineLarge, TextStyleSpec headlineMedium,
                            TextStyleSpec titleLarge, TextStyleSpec titleMedium, TextStyleSpec titleSmall,
                            TextStyleSpec bodyLarge, TextStyleSpec bodyMedium, TextStyleSpec bodySmall,
                            TextStyleSpec labelLarge, TextStyleSpec labelMedium, TextStyleSpec labelSmall,
                            int defaultsMask) {
        // Mask bits follow parameter position, from 1 for displayLarge up to 16384 for labelSmall,
        // and bit 32 sits at the headlineSmall slot but is never tested. Mask 65 (1 + 64) replaces
        // displayLarge and titleLarge with defaults and keeps the other twelve arguments. Mask 0
        // keeps every argument, and 32767 ignores every argument, so the caller may pass null for
        // any of them.
        this.displayLarge = (defaultsMask & 1) != 0 ? DefaultTextStyles.displayLarge : displayLarge;
        this.displayMedium = (defaultsMask & 2) != 0 ? DefaultTextStyles.displayMedium : displayMedium;
        this.displaySmall = (defaultsMask & 4) != 0 ? DefaultTextStyles.displaySmall : displaySmall;
        this.headlineLarge = (defaultsMask & 8) != 0 ? DefaultTextStyles.headlineLarge : headlineLarge;
        this.headlineMedium = (defaultsMask & 16) != 0 ? DefaultTextStyles.headlineMedium : headlineMedium;
        this.headlineSmall = DefaultTextStyles.headlineSmall;
        this.titleLarge = (defaultsMask & 64) != 0 ? DefaultTextStyles.titleLarge : titleLarge;
        this.titleMedium = (defaultsMask & 128) != 0 ? DefaultTextStyles.titleMedium : titleMedium;
        this.titleSmall = (defaultsMask & 256) != 0 ? DefaultTextStyles.titleSmall : titleSmall;
        this.bodyLarge = (defaultsMask & 512) != 0 ? DefaultTextStyles.bodyLarge : bodyLarge;
        this.bodyMedium = (defaultsMask & 1024) != 0 ? DefaultTextStyles.bodyMedium : bodyMedium;
        this.bodySmall = (defaultsMask & 2048) != 0 ? DefaultTextStyles.bodySmall : bodySmall;
        this.labelLarge = (defaultsMask & 4096) != 0 ? DefaultTextStyles.labelLarge : labelLarge;
        this.labelMedium = (defaultsMask & 8192) != 0 ? DefaultTextStyles.labelMedium : labelMedium;
        this.labelSmall = (defaultsMask & 16384) != 0 ? DefaultTextStyles.labelSmall : labelSmall;
        // These assignments read the plain fields, so they must come after them. Any argument
        // replaced by a default is therefore replaced in its emphasized twin as well.
        this.displayLargeEmphasized = this.displayLarge;
        this.displayMediumEmphasized = this.displayMedium;
        this.displaySmallEmphasized = this.displaySmall;
        this.headlineLargeEmphasized = this.headlineLarge;
        this.headlineMediumEmphasized = this.headlineMedium;
        this.headlineSmallEmphasized = this.headlineSmall;
        this.titleLargeEmphasized = this.titleLarge;
        this.titleMediumEmphasized = this.titleMedium;
        this.titleSmallEmphasized = this.titleSmall;
        this.bodyLargeEmphasized = this.bodyLarge;
        this.bodyMediumEmphasized = this.bodyMedium;
        this.bodySmallEmphasized = this.bodySmall;
        this.labelLargeEmphasized = this.labelLarge;
        this.labelMediumEmphasized = this.labelMedium;
        this.labelSmallEmphasized = this.labelSmall;
    }

    /**
     * An object is equal only if it is a TypographyStyles whose thirty fields all match by
     * ObjectsUtil.equal. Null and other types fail the instanceof check. Because each emphasized
     * field mirrors its plain one, two instances can differ only through the fifteen plain roles.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypographyStyles)) {
            return false;
        }
        TypographyStyles typography = (TypographyStyles) obj;
        if (ObjectsUtil.equal(this.displayLarge, typography.displayLarge) && ObjectsUtil.equal(this.displayMedium, typography.displayMedium) && ObjectsUtil.equal(this.displaySmall, typography.displaySmall) && ObjectsUtil.equal(this.headlineLarge, typography.headlineLarge) && ObjectsUtil.equal(this.headlineMedium, typography.headlineMedium) && ObjectsUtil.equal(this.headlineSmall, typography.headlineSmall) && ObjectsUtil.equal(this.titleLarge, typography.titleLarge) && ObjectsUtil.equal(this.titleMedium, typography.titleMedium) && ObjectsUtil.equal(this.titleSmall, typography.titleSmall) && ObjectsUtil.equal(this.bodyLarge, typography.bodyLarge) && ObjectsUtil.equal(this.bodyMedium, typography.bodyMedium) && ObjectsUtil.equal(this.bodySmall, typography.bodySmall) && ObjectsUtil.equal(this.labelLarge, typography.labelLarge) && ObjectsUtil.equal(this.labelMedium, typography.labelMedium) && ObjectsUtil.equal(this.labelSmall, typography.labelSmall) && ObjectsUtil.equal(this.displayLargeEmphasized, typography.displayLargeEmphasized) && ObjectsUtil.equal(this.displayMediumEmphasized, typography.displayMediumEmphasized) && ObjectsUtil.equal(this.displaySmallEmphasized, typography.displaySmallEmphasized) && ObjectsUtil.equal(this.headlineLargeEmphasized, typography.headlineLargeEmphasized) && ObjectsUtil.equal(this.headlineMediumEmphasized, typography.headlineMediumEmphasized) && ObjectsUtil.equal(this.headlineSmallEmphasized, typography.headlineSmallEmphasized) && ObjectsUtil.equal(this.titleLargeEmphasized, typography.titleLargeEmphasized) && ObjectsUtil.equal(this.titleMediumEmphasized, typography.titleMediumEmphasized) && ObjectsUtil.equal(this.titleSmallEmphasized, typography.titleSmallEmphasized) && ObjectsUtil.equal(this.bodyLargeEmphasized, typography.bodyLargeEmphasized) && ObjectsUtil.equal(this.bodyMediumEmphasized, typography.bodyMediumEmphasized) && ObjectsUtil.equal(this.bodySmallEmphasized, typography.bodySmallEmphasized) && ObjectsUtil.equal(this.labelLargeEmphasized, typography.labelLargeEmphasized) && ObjectsUtil.equal(this.labelMediumEmphasized, typography.labelMediumEmphasized) && ObjectsUtil.equal(this.labelSmallEmphasized, typography.labelSmallEmphasized)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from displayLarge's own hash times 31, then passes each following field, together
        // with the running value and 31, to Hashing.hashStep in the same order as equals.
        // labelSmallEmphasized is added last without another step. displayLarge and labelSmall
        // must be non-null, because hashCode is called on them directly.
        int hash = this.displayLarge.hashCode() * 31;
        hash = Hashing.hashStep(this.displayMedium, hash, 31);
        hash = Hashing.hashStep(this.displaySmall, hash, 31);
        hash = Hashing.hashStep(this.headlineLarge, hash, 31);
        hash = Hashing.hashStep(this.headlineMedium, hash, 31);
        hash = Hashing.hashStep(this.headlineSmall, hash, 31);
        hash = Hashing.hashStep(this.titleLarge, hash, 31);
        hash = Hashing.hashStep(this.titleMedium, hash, 31);
        hash = Hashing.hashStep(this.titleSmall, hash, 31);
        hash = Hashing.hashStep(this.bodyLarge, hash, 31);
        hash = Hashing.hashStep(this.bodyMedium, hash, 31);
        hash = Hashing.hashStep(this.bodySmall, hash, 31);
        hash = Hashing.hashStep(this.labelLarge, hash, 31);
        hash = Hashing.hashStep(this.labelMedium, hash, 31);
        hash = Hashing.hashStep(this.labelSmall, hash, 31);
        hash = Hashing.hashStep(this.displayLargeEmphasized, hash, 31);
        hash = Hashing.hashStep(this.displayMediumEmphasized, hash, 31);
        hash = Hashing.hashStep(this.displaySmallEmphasized, hash, 31);
        hash = Hashing.hashStep(this.headlineLargeEmphasized, hash, 31);
        hash = Hashing.hashStep(this.headlineMediumEmphasized, hash, 31);
        hash = Hashing.hashStep(this.headlineSmallEmphasized, hash, 31);
        hash = Hashing.hashStep(this.titleLargeEmphasized, hash, 31);
        hash = Hashing.hashStep(this.titleMediumEmphasized, hash, 31);
        hash = Hashing.hashStep(this.titleSmallEmphasized, hash, 31);
        hash = Hashing.hashStep(this.bodyLargeEmphasized, hash, 31);
        hash = Hashing.hashStep(this.bodyMediumEmphasized, hash, 31);
        hash = Hashing.hashStep(this.bodySmallEmphasized, hash, 31);
        hash = Hashing.hashStep(this.labelLargeEmphasized, hash, 31);
        hash = Hashing.hashStep(this.labelMediumEmphasized, hash, 31);
        return this.labelSmallEmphasized.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Prints all thirty fields in declaration order under the name Typography rather than the
        // class name.
        return "Typography(displayLarge=" + this.displayLarge + ", displayMedium=" + this.displayMedium + ",displaySmall=" + this.displaySmall + ", headlineLarge=" + this.headlineLarge + ", headlineMedium=" + this.headlineMedium + ", headlineSmall=" + this.headlineSmall + ", titleLarge=" + this.titleLarge + ", titleMedium=" + this.titleMedium + ", titleSmall=" + this.titleSmall + ", bodyLarge=" + this.bodyLarge + ", bodyMedium=" + this.bodyMedium + ", bodySmall=" + this.bodySmall + ", labelLarge=" + this.labelLarge + ", labelMedium=" + this.labelMedium + ", labelSmall=" + this.labelSmall + ", displayLargeEmphasized=" + this.displayLargeEmphasized + ", displayMediumEmphasized=" + this.displayMediumEmphasized + ", displaySmallEmphasized=" + this.displaySmallEmphasized + ", headlineLargeEmphasized=" + this.headlineLargeEmphasized + ", headlineMediumEmphasized=" + this.headlineMediumEmphasized + ", headlineSmallEmphasized=" + this.headlineSmallEmphasized + ", titleLargeEmphasized=" + this.titleLargeEmphasized + ", titleMediumEmphasized=" + this.titleMediumEmphasized + ", titleSmallEmphasized=" + this.titleSmallEmphasized + ", bodyLargeEmphasized=" + this.bodyLargeEmphasized + ", bodyMediumEmphasized=" + this.bodyMediumEmphasized + ", bodySmallEmphasized=" + this.bodySmallEmphasized + ", labelLargeEmphasized=" + this.labelLargeEmphasized + ", labelMediumEmphasized=" + this.labelMediumEmphasized + ", labelSmallEmphasized=" + this.labelSmallEmphasized + ")";
    }
}
