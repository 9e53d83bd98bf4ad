/*
 * Five video resolution steps, largest first, each carrying its pixel value from 720 down to 144.
 */
package unnamed;

public enum VideoResolution {
    LARGE(720),       

    MEDIUM(480),      

    SMALL(360),       

    X_SMALL(240),     

    THUMBNAIL(144);    

    /*
     * Numeric representation of resolution
     */
    public final int pixels;

    VideoResolution (int pixels) {
        this.pixels = pixels;
    }


}
