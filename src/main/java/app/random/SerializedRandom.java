/*
 * Serializable random source that forwards every call to AbstractRandom.Implementation, read fresh
 * at each call.
 */
package app.random;

import java.io.Serializable;

public final class SerializedRandom extends AbstractRandom implements Serializable {
    @Override
    public int nextBits(int bitCount) {
        return AbstractRandom.Implementation.nextBits(bitCount);
    }

    @Override
    public int nextInt() {
        return AbstractRandom.Implementation.nextInt();
    }

    @Override
    public int nextInt(int until) {
        return AbstractRandom.Implementation.nextInt(until);
    }
}
