package unnamed;

/**
 * Kinds of hint that can be shown.
 */
public enum HintType {
    PREDICTION,
    
    PENNY,
    
    TOUR_GUIDE;
    
    private HintType() {
    }
}
