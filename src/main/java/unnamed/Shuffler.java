/*
 * Keeps a random permutation of indices together with its inverse. It builds larger permutations
 * by inserting new indices at random positions, returning a new Shuffler rather than changing this
 * one's arrays.
 */
package unnamed;

import java.util.Arrays;
import java.util.Random;

public final class Shuffler {

    public final int[] permutation;
    public final Random random;
    public final int[] inverse;

    /**
     * Creates an empty shuffle order.
     */
    public Shuffler() {
        this(new Random());
    }

    /**
     * Creates an empty shuffle order using the given random
     * instance.
     */
    public Shuffler(Random random) {
        this(new int[0], random);
    }

    public Shuffler(int[] shuffled, Random random) {
        this.permutation = shuffled;
        this.random = random;
        // inverse[p] holds the position of index p; for example, permutation {2,0,1} yields
        // inverse {1,2,0}. Values must lie in 0 to length-1 or the loop throws.
        this.inverse = new int[permutation.length];
        for (int i = 0; i < permutation.length; i++) {
            inverse[permutation[i]] = i;
        }
    }

    /**
     * Returns a copy with {@code count} new elements inserted at random positions.
     */
    public final Shuffler withInsertions(int count) {
        int[] insertionPoints = new int[count];
        int[] insertionValues = new int[count];
        for (int i = 0; i < count; i++) {
            insertionPoints[i] = random.nextInt(permutation.length + 1);
            // Inside-out Fisher-Yates shuffle, so insertionValues ends as a random permutation of
            // 0 to count-1.
            int swapIndex = random.nextInt(i + 1);
            insertionValues[i] = insertionValues[swapIndex];
            insertionValues[swapIndex] = i;
        }
        // Sorting lets the merge place every insertion in one pass. Equal points put several new
        // values before the same old element, and a point equal to length appends at the end.
        Arrays.sort(insertionPoints);
        int[] newShuffled = new int[permutation.length + count];
        int sortedInsertionIndex = 0;
        int nextUnshuffledIndex = 0;
        for (int i = 0; i < newShuffled.length; i++) {
            if (sortedInsertionIndex < count && nextUnshuffledIndex == insertionPoints[sortedInsertionIndex]) {
                newShuffled[i] = insertionValues[sortedInsertionIndex++];
            } else {
                int value = permutation[nextUnshuffledIndex++];
                // Old indices move up by count so the new values take 0 to count-1; with count 2,
                // {1,0} becomes 3 and 2 around the two inserted values.
                newShuffled[i] = value >= 0 ? value + count : value;
            }
        }
        // The copy gets its own Random seeded from this one's next long.
        return new Shuffler(newShuffled, new Random(random.nextLong()));
    }

}
