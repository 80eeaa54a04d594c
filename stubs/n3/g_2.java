// Stand-in for the default methods of kotlin.coroutines.CoroutineContext(.Element) (renamed n3.g_2).
package n3;

import java.util.ArrayList;

public final class g_2 {
    public static h_2 e(h_2 element, i_2 key) {
        return element.getKey().equals(key) ? element : null;
    }

    public static j_2 h(h_2 element, i_2 key) {
        return element.getKey().equals(key) ? k.n : element;
    }

    /**
     * Unlike kotlin's plus, this never moves the ContinuationInterceptor to the end: a newer
     * element replaces any element with the same key and goes last, so the elements stay in the
     * order they were added.
     */
    public static j_2 i(j_2 context, j_2 other) {
        if (other == k.n) {
            return context;
        }
        return (j_2) other.n(context, (acc, element) -> {
            h_2 el = (h_2) element;
            j_2 rest = ((j_2) acc).d(el.getKey());
            if (rest == k.n) {
                return el;
            }
            ArrayList<h_2> all = new ArrayList<>();
            rest.n(null, (u, e) -> all.add((h_2) e));
            all.add(el);
            return new C(all.toArray(new h_2[0]));
        });
    }

    // Several elements, one per key (kotlin's CombinedContext).
    static final class C implements j_2 {
        final h_2[] e;

        C(h_2[] elements) {
            this.e = elements;
        }

        @Override
        public h_2 A(i_2 key) {
            for (h_2 el : e) {
                h_2 found = el.A(key);
                if (found != null) {
                    return found;
                }
            }
            return null;
        }

        @Override
        public j_2 d(i_2 key) {
            ArrayList<h_2> kept = new ArrayList<>();
            for (h_2 el : e) {
                if (el.A(key) == null) {
                    kept.add(el);
                }
            }
            if (kept.size() == e.length) {
                return this;
            }
            return kept.isEmpty() ? k.n : kept.size() == 1 ? kept.get(0) : new C(kept.toArray(new h_2[0]));
        }

        @Override
        public Object n(Object initial, kotlin.jvm.functions.Function2 operation) {
            Object acc = initial;
            for (h_2 el : e) {
                acc = operation.invoke(acc, el);
            }
            return acc;
        }

        @Override
        public j_2 t(j_2 context) {
            return i(this, context);
        }
    }
}
