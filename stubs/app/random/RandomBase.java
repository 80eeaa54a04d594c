// Stand-in for kotlin.random.AbstractPlatformRandom as seen by the jdk8 platform random (renamed app.random.RandomBase).
package app.random;

import java.util.Random;

public abstract class RandomBase extends PlatformRandom {
    public abstract Random asJavaRandom();

    @Override
    public Random getRandom() {
        return asJavaRandom();
    }
}
