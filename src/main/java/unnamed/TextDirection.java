package unnamed;

/**
 * Indicates the directionality of text.
 */
public enum TextDirection {
    /**
     * Only two values exist, so a switch needs no third branch.
     */
    Ltr ,
    Rtl ;

    TextDirection() {
    }
}
