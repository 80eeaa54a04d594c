// Stand-in for the R8-merged Function1 renamed C1.C_2; the same lambdas are app.callbacks.SwitchLambda, to which it hands on.
package C1;

import app.callbacks.SwitchLambda;

public final class C_2 implements kotlin.jvm.functions.Function1<Object, Object> {
    private final SwitchLambda lambda;

    public C_2(int kind, Object capture) {
        this.lambda = new SwitchLambda(kind, capture);
    }

    @Override
    public Object invoke(Object p1) {
        return lambda.invoke(p1);
    }
}
