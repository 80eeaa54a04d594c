// Stand-in for kotlinx.coroutines.flow.FlowKt builders (renamed L3.I_2; e = callbackFlow).
package L3;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowKt;

public final class I_2 {
    public static c_2 e(Function2 block) {
        return new c_2(FlowKt.callbackFlow(block));
    }
}
