// Stand-in for kotlin.random.AbstractPlatformRandom (renamed app.random.PlatformRandom).
package app.random;

import java.util.Random;

public abstract class PlatformRandom extends AbstractRandom {
    public abstract Random getRandom();

    @Override
    public int nextBits(int bitCount) {
        return (getRandom().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }

    @Override
    public int nextInt() {
        return getRandom().nextInt();
    }

    @Override
    public int nextInt(int until) {
        return getRandom().nextInt(until);
    }
}
