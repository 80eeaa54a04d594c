// Stand-in for kotlin.Pair (renamed j3.f_2): n is first, o second.
package j3;

import java.util.Objects;

public class f_2 implements java.io.Serializable {
    public final Object n;
    public final Object o;

    public f_2(Object first, Object second) {
        this.n = first;
        this.o = second;
    }

    // The Kotlin pair that Kotlin callers destructure.
    public kotlin.Pair<Object, Object> toPair() {
        return new kotlin.Pair<>(n, o);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof f_2 && Objects.equals(n, ((f_2) other).n) && Objects.equals(o, ((f_2) other).o);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(n) * 31 + Objects.hashCode(o);
    }

    @Override
    public String toString() {
        return "(" + n + ", " + o + ")";
    }
}
