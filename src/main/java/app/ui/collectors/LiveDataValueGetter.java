/*
 * Zero-argument function that resolves a lazily held owner on each call and returns one of two
 * reads from it, chosen by the integer kind fixed at construction. Each invoke() calls getValue()
 * on the kotlin.Lazy, which initializes it on first access and returns the same value afterwards.
 * Kinds 0 to 17 have explicit cases that repeat just two bodies. Every other kind falls through to
 * the code after the switch, which repeats the even-kind body.
 */
package app.ui.collectors;

public final class LiveDataValueGetter extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    /**
     * No range check is made. Kinds outside 0 to 17, negatives included, take the code after the
     * switch. For example, kind -3 is odd, yet it reads a() there rather than x(), and kind 19
     * does the same.
     */
    public final int kind;
    /**
     * Besides the cast back to kotlin.Lazy, the value it yields is cast to g0_2 on every branch. A
     * lazy holding some other type throws ClassCastException from invoke().
     */
    public final Object ownerLazy;

    /**
     * The lazy owner comes first and kind second. It is kept as Object and cast back to kotlin.Lazy on
     * each read, so any other type fails at invoke(), not here.
     */
    public LiveDataValueGetter(kotlin.Lazy ownerLazy, int kind) {
        // Arity 0 is passed to Lambda, matching Function0.
        super(0);
        this.kind = kind;
        this.ownerLazy = ownerLazy;
    }

    // Even ids and the default read a() of the owner (k0.a_2.b when it lacks one); odd ids read x().
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Behaviour depends only on parity and the default. Changing the even-kind read means
        // editing nine cases and the tail after the switch, and changing the odd-kind read means
        // editing nine cases.
        switch (this.kind) {
            case 0: {
                // getValue() runs before the type test, so the lazy is initialized even when the
                // owner turns out not to be an i_2.
                androidx.lifecycle.g0_2 owner = (androidx.lifecycle.g0_2) ((kotlin.Lazy) this.ownerLazy).getValue();
                androidx.lifecycle.i_2 factoryOwner;
                // A null owner fails instanceof. It is then treated like an owner that is not an
                // i_2 and yields k0.a_2.b instead of throwing.
                if (owner instanceof androidx.lifecycle.i_2) {
                    factoryOwner = (androidx.lifecycle.i_2) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    return factoryOwner.a();
                }
                return k0.a_2.b;
            }
            case 1:
                // Odd kinds call x() with no type test. A null owner here throws
                // NullPointerException, unlike the even path.
                return ((androidx.lifecycle.g0_2) ((kotlin.Lazy) this.ownerLazy).getValue()).x();
            // Same body as kind 0; a null or non-i_2 owner again yields k0.a_2.b.
            case 2: {
                androidx.lifecycle.g0_2 owner = (androidx.lifecycle.g0_2) ((kotlin.Lazy) this.ownerLazy).getValue();
                androidx.lifecycle.i_2 factoryOwner;
                if (owner instanceof androidx.lifecycle.i_2) {
                    factoryOwner = (androidx.lifecycle.i_2) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    return factoryOwner.a();
                }
                return k0.a_2.b;
            }
            case 3:
                return ((androidx.lifecycle.g0_2) ((kotlin.Lazy) this.ownerLazy).getValue()).x();
            case 4: {
                androidx.lifecycle.g0_2 owner = (androidx.lifecycle.g0_2) ((kotlin.Lazy) this.ownerLazy).getValue();
                androidx.lifecycle.i_2 factoryOwner;
                if (owner instanceof androidx.lifecycle.i_2) {
                    factoryOwner = (androidx.lifecycle.i_2) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    return factoryOwner.a();
                }
                return k0.a_2.b;
            }
            case 5:
                return ((androidx.lifecycle.g0_2) ((kotlin.Lazy) this.ownerLazy).getValue()).x();
            case 6: {
                androidx.lifecycle.g0_2 owner = (androidx.lifecycle.g0_2) ((kotlin.Lazy) this.ownerLazy).getValue();
                androidx.lifecycle.i_2 factoryOwner;
                if (owner instanceof androidx.lifecycle.i_2) {
                    factoryOwner = (androidx.lifecycle.i_2) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    return factoryOwner.a();
                }
                return k0.a_2.b;
            }
            case 7:
                return ((androidx.lifecycle.g0_2) ((kotlin.Lazy) this.ownerLazy).getValue()).x();
            // Same body as kind 0, repeated so that kinds 0 to 16 in steps of two all read a().
            case 8: {
                androidx.lifecycle.g0_2 owner = (androidx.lifecycle.g0_2) ((kotlin.Lazy) this.ownerLazy).getValue();
                androidx.lifecycle.i_2 factoryOwner;
                if (owner instanceof androidx.lifecycle.i_2) {
                    factoryOwner = (androidx.lifecycle.i_2) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    return factoryOwner.a();
                }
                return k0.a_2.b;
            }
            case 9:
                return ((androidx.lifecycle.g0_2) ((kotlin.Lazy) this.ownerLazy).getValue()).x();
            case 10: {
                androidx.lifecycle.g0_2 owner = (androidx.lifecycle.g0_2) ((kotlin.Lazy) this.ownerLazy).getValue();
                androidx.lifecycle.i_2 factoryOwner;
                if (owner instanceof androidx.lifecycle.i_2) {
                    factoryOwner = (androidx.lifecycle.i_2) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    return factoryOwner.a();
                }
                return k0.a_2.b;
            }
            case 11:
                return ((androidx.lifecycle.g0_2) ((kotlin.Lazy) this.ownerLazy).getValue()).x();
            case 12: {
                androidx.lifecycle.g0_2 owner = (androidx.lifecycle.g0_2) ((kotlin.Lazy) this.ownerLazy).getValue();
                androidx.lifecycle.i_2 factoryOwner;
                if (owner instanceof androidx.lifecycle.i_2) {
                    factoryOwner = (androidx.lifecycle.i_2) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    return factoryOwner.a();
                }
                return k0.a_2.b;
            }
            case 13:
                return ((androidx.lifecycle.g0_2) ((kotlin.Lazy) this.ownerLazy).getValue()).x();
            case 14: {
                androidx.lifecycle.g0_2 owner = (androidx.lifecycle.g0_2) ((kotlin.Lazy) this.ownerLazy).getValue();
                androidx.lifecycle.i_2 factoryOwner;
                if (owner instanceof androidx.lifecycle.i_2) {
                    factoryOwner = (androidx.lifecycle.i_2) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    return factoryOwner.a();
                }
                return k0.a_2.b;
            }
            case 15:
                return ((androidx.lifecycle.g0_2) ((kotlin.Lazy) this.ownerLazy).getValue()).x();
            case 16: {
                androidx.lifecycle.g0_2 owner = (androidx.lifecycle.g0_2) ((kotlin.Lazy) this.ownerLazy).getValue();
                androidx.lifecycle.i_2 factoryOwner;
                if (owner instanceof androidx.lifecycle.i_2) {
                    factoryOwner = (androidx.lifecycle.i_2) owner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    return factoryOwner.a();
                }
                return k0.a_2.b;
            }
            // Last explicit odd case. Kind 19 and above skip x() and take the tail below.
            case 17:
                return ((androidx.lifecycle.g0_2) ((kotlin.Lazy) this.ownerLazy).getValue()).x();
        }
        // Reached for every kind above 17 and every negative kind. Its result matches the even
        // cases exactly, including the k0.a_2.b fallback.
        androidx.lifecycle.g0_2 owner = (androidx.lifecycle.g0_2) ((kotlin.Lazy) this.ownerLazy).getValue();
        androidx.lifecycle.i_2 factoryOwner;
        if (owner instanceof androidx.lifecycle.i_2) {
            factoryOwner = (androidx.lifecycle.i_2) owner;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            return factoryOwner.a();
        }
        return k0.a_2.b;
    }
}
