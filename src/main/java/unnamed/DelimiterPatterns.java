/*
 * Holds two shared za0 values built around ':' and '*', and per instance an empty item list with
 * position 0.
 */
package unnamed;

import java.util.ArrayList;

public final class DelimiterPatterns {
    public final ArrayList items;
    public int position;
    public int count;
    public static final za0 colonParser;
    public static final za0 starParser;

    static {
        wo0 trimmer;
        vo0 colon = new vo0(':');
        // Both share wo0.b and Integer.MAX_VALUE; only the wrapped character differs.
        colonParser = new za0(new x15(colon), false, trimmer = wo0.b, Integer.MAX_VALUE);
        vo0 star = new vo0('*');
        starParser = new za0(new x15(star), false, trimmer, Integer.MAX_VALUE);
    }


    public DelimiterPatterns() {
        items = new ArrayList<>();
        position = 0;
    }
}
