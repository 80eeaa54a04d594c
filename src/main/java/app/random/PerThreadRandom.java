/*
 * Supplies a separate java.util.Random for each thread. It draws from a PerThreadValue of kind 0,
 * which creates one instance per thread on first use and returns it on later calls.
 */
package app.random;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class PerThreadRandom extends PlatformRandom {

    public final PerThreadValue randomHolder;

    public PerThreadRandom() {
        randomHolder = new PerThreadValue(0);
    }

    @Override
    public Random getRandom() {
        Object obj = randomHolder.get();
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        return (Random) obj;
    }
}
