/*
 * Selects, by the kind fixed at construction, one two-argument step: kind 0 returns the first
 * argument as a Boolean, kinds 1 and 2 merge a context with an element through t, and kind 3 adds
 * one to a count. Kinds 4, 5 and any other value react only to elements of type O3.u_2.
 */
package coroutines;

// One fold step over context elements, chosen by kind.
public final class CombineOperation implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;

    public CombineOperation(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return (Boolean) obj;
            case 1:
                return ((n3.j_2) obj).t((n3.h_2) obj2);
            case 2:
                return ((n3.j_2) obj).t((n3.h_2) obj2);
            case 3:
                return ((Integer) obj) + 1;
            // For an O3.u_2 element a non-Integer accumulator counts as 1; e.g. null gives 2, 2
            // gives 3, and 0 returns the element itself. Other elements leave the accumulator
            // unchanged.
            case 4: {
                n3.h_2 element = (n3.h_2) obj2;
                if (element instanceof O3.u_2) {
                    Integer count = obj instanceof Integer ? (Integer) obj : null;
                    int value = count != null ? count : 1;
                    if (value == 0) {
                        obj = element;
                    } else {
                        obj = value + 1;
                    }
                }
                return obj;
            }
            // Keeps the first O3.u_2 element seen; once found, later elements are ignored.
            case 5: {
                O3.u_2 found = (O3.u_2) obj;
                n3.h_2 element = (n3.h_2) obj2;
                if (found == null) {
                    found = element instanceof O3.u_2 ? (O3.u_2) element : null;
                }
                return found;
            }
            // Records e(state.a) at b[d] and the element at c[d], then advances d; b and c must
            // have room for every such element.
            default: {
                O3.x_2 state = (O3.x_2) obj;
                n3.h_2 element = (n3.h_2) obj2;
                if (element instanceof O3.u_2) {
                    O3.u_2 threadElement = (O3.u_2) element;
                    Object oldValue = threadElement.e(state.a);
                    int index = state.d;
                    state.b[index] = oldValue;
                    state.d = index + 1;
                    state.c[index] = threadElement;
                }
                return state;
            }
        }
    }
}
