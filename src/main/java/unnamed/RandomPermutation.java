/*
 * Holds an int permutation together with its inverse. expand(i) returns a larger permutation by
 * inserting i new values at random positions. Existing non-negative values are shifted up by i,
 * and the new values 0..i-1 appear in random order. Each expanded copy gets a fresh Random seeded
 * from this one.
 */
package unnamed;

import java.util.Arrays;
import java.util.Random;

public final class RandomPermutation {

    public final int[] permutation;
    public final Random random;
    public final int[] inverse;

    public RandomPermutation(int[] permutation, Random random) {
        this.permutation = permutation;
        this.random = random;
        // The inverse maps each value to its position. The loop requires the values to be exactly
        // 0..n-1; a value out of that range throws ArrayIndexOutOfBoundsException.
        this.inverse = new int[permutation.length];
        for (int i = 0; i < permutation.length; i++) {
            this.inverse[permutation[i]] = i;
        }
    }

    // Inserts i new indices at random positions and shifts the existing ones up by i.
    public final RandomPermutation expand(int i) {
        int[] insertionPoints = new int[i];
        int[] insertionValues = new int[i];
        int[] permutation;
        Random random;
        int step = 0;
        while (true) {
            permutation = this.permutation;
            random = this.random;
            if (step >= i) {
                break;
            }
            // Insertion points range over 0..length inclusive and may repeat, which places several
            // new values before the same source element.
            insertionPoints[step] = random.nextInt(permutation.length + 1);
            int next = step + 1;
            // Inside-out shuffle: each new step swaps into a random earlier slot, leaving
            // insertionValues as a random ordering of 0..i-1.
            int swapIndex = random.nextInt(next);
            insertionValues[step] = insertionValues[swapIndex];
            insertionValues[swapIndex] = step;
            step = next;
        }
        // Sorting lets the merge below consume the insertion points in order in a single pass.
        Arrays.sort(insertionPoints);
        int[] expanded = new int[permutation.length + i];
        int insertedCount = 0;
        int sourceIndex = 0;
        for (int position = 0; position < permutation.length + i; position++) {
            // Takes the next source element unless the next insertion point equals the current
            // source index. For example, [0,1] with i=1 and point 1 gives 0+1, then the inserted
            // 0, then 1+1, producing [1,0,2].
            if (insertedCount >= i || sourceIndex != insertionPoints[insertedCount]) {
                int nextSource = sourceIndex + 1;
                int value = permutation[sourceIndex];
                expanded[position] = value;
                if (value >= 0) {
                    expanded[position] = value + i;
                }
                sourceIndex = nextSource;
            } else {
                expanded[position] = insertionValues[insertedCount];
                insertedCount++;
            }
        }
        // The copy's generator is seeded from this one's nextLong, so expanding again advances
        // this generator.
        return new RandomPermutation(expanded, new Random(random.nextLong()));
    }

    public RandomPermutation() {
        this(new Random());
    }

    public RandomPermutation(Random random) {
        this(new int[0], random);
    }
}
