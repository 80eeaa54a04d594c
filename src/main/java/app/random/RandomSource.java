/*
 * Random source backed by the calling thread's ThreadLocalRandom, used both for the exposed
 * java.util.Random and for nextInt.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;
import kotlin.jvm.internal.Intrinsics;

public final class RandomSource extends RandomBase {
    @Override
    public final Random asJavaRandom() {
        Random random = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(random, "current(...)");
        return random;
    }

    @Override
    public final int nextInt(int bound) {
        // Returns a value from 0 inclusive up to bound exclusive; a bound of 0 or less throws
        // IllegalArgumentException.
        return ThreadLocalRandom.current().nextInt(0, bound);
    }
}
