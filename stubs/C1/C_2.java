// Stand-in for the R8-merged Function1 renamed C1.C_2; the same lambdas are app.callbacks.SwitchLambda, to which it hands on.
package C1;

import app.callbacks.SwitchLambda;

public final class C_2 implements x3.l_2 {
    private final SwitchLambda lambda;

    public C_2(int kind, Object capture) {
        this.lambda = new SwitchLambda(kind, capture);
    }

    @Override
    public Object b(Object p1) {
        return lambda.invoke(p1);
    }
}
