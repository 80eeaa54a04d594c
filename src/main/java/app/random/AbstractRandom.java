/*
 * Abstract random source whose subclasses supply raw bits and ints. From these it derives bounded
 * ints in [0, until). The static block picks the shared Implementation by platform version.
 */
package app.random;

import platform.PlatformVersion;

public abstract class AbstractRandom {

    /**
     * Default forwards to Implementation at call time, so it still works even though it is created
     * before the static block runs.
     */
    public static final SerializedRandom Default = new SerializedRandom();

    public static final PlatformRandom Implementation;

    public abstract int nextBits(int bitCount);

    public abstract int nextInt();

    public int nextInt(int until) {
        int rnd;
        // until must be at least 1. A value of 0 throws "Random range is empty: [0, 0).".
        if (!(until > 0)) {
            Integer num = 0;
            String message = "Random range is empty: [" + num + ", " + until + ").";
            throw new IllegalArgumentException(message.toString());
        }

        // Never taken after the range check above.
        if (until <= 0 && until != Integer.MIN_VALUE) {
            int bits;
            do {
                bits = nextInt();
            } while (bits < 0 || bits >= until);
            return bits;
        }

        // until & -until keeps only the lowest set bit, so equality means until is a power of two.
        // For 8, nextBits(3) yields 0..7 directly.
        if ((until & (-until)) == until) {
            rnd = nextBits(31 - Integer.numberOfLeadingZeros(until));
        } else {
            while (true) {
                // Shifting off the sign bit leaves 0..2^31-1. The sum overflows to negative only
                // within the last partial block, and those values are rejected so every remainder
                // stays equally likely.
                int bits = nextInt() >>> 1;
                rnd = bits % until;
                if (bits - rnd + (until - 1) >= 0)
                    break;
            }
        }
        return rnd;
    }

    static {
        Integer sdkInt = PlatformVersion.sdkVersion;
        // A null sdkVersion selects RandomSource, the same as version 34 or later.
        Implementation = sdkInt != null && sdkInt < 34 ? new PerThreadRandom() : new RandomSource();
    }
}
