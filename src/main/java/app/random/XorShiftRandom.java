/*
 * Self-contained random generator that keeps five state words and a counter. Each nextInt call
 * advances that state in place, so one instance must not be used by several threads at once.
 */
package app.random;

import java.io.Serializable;

public final class XorShiftRandom extends AbstractRandom implements Serializable {
    public int state0;
    public int state1;
    public int state2;
    public int state3;

    public int state4;

    public int counter;

    @Override
    public int nextBits(int bitCount) {
        // The mask (-bitCount) >> 31 is all ones for bitCount 1 to 32 and 0 for bitCount 0.
        // Without it, bitCount 0 would return all 32 bits, because Java reduces >>> 32 to a shift
        // by 0.
        return (nextInt() >>> (32 - bitCount)) & (-bitCount) >> 31;
    }

    // Xorwow step: shifts the state words and adds a Weyl counter.
    @Override
    public int nextInt() {
        int t = this.state0;
        int t_ = t;
        t = t_ ^ (t_ >>> 2);
        this.state0 = this.state1;
        this.state1 = this.state2;
        this.state2 = this.state3;
        this.state3 = this.state4;
        this.state4 = (this.state4 ^ (this.state4 << 4)) ^ (t ^ (t << 1));
        // counter advances by 362437 on every call and wraps on overflow.
        return state4 + (counter += 362437);
    }
}
