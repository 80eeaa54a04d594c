/*
 * Pairs two values for a three-argument transform: k copies its arguments into a fresh combiner's
 * fields and runs s, which rethrows a failed result and returns Pair(first, second).
 */
package app.repository;

// combine transform of PlayerViewModel.uiState: pairs the repository state with the selected request.
public final class StateCombiner extends p3.i_2 implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final int kind;
    public Object first;
    public Object second;

    public StateCombiner(int arity, n3.d_2 completion, int kind) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public final Object k(Object first, Object second, Object completion) {
        // A fresh instance per call keeps each call's first and second apart.
        StateCombiner combiner = new StateCombiner(3, (n3.d_2) completion, kind);
        combiner.first = first;
        combiner.second = second;
        return combiner.s(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object s(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return new kotlin.Pair(first, second);
    }
}
