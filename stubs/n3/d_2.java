// Stand-in for kotlin.coroutines.Continuation (renamed n3.d_2).
package n3;

public interface d_2 extends kotlin.coroutines.Continuation<Object> {
    // The renamed context family is separate from kotlin's; a real context maps to the empty one.
    default j_2 h() {
        Object c = getContext();
        return c instanceof j_2 ? (j_2) c : k.n;
    }

    default void i(Object result) {
        resumeWith(result);
    }
}
