/*
 * Random source backed by j$.util.concurrent.ThreadLocalRandom, so this class keeps no Random
 * instance of its own.
 */
package unnamed;

import j$.util.concurrent.ThreadLocalRandom;

import java.util.Random;

public final class ThreadLocalRandomProvider extends RandomBase {
    @Override // unnamed.RandomBase
    public final int nextInt2(int from, int until) {
        // from is inclusive and until exclusive, and from must be less than until.
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    @Override // unnamed.RandomBase
    public final Random getRandom() {
        ThreadLocalRandom threadLocalRandom = ThreadLocalRandom.current();
        threadLocalRandom.getClass();
        return threadLocalRandom;
    }
}
