package app.flow;

/**
 * Resume state for FlowOperator.emit; invokeSuspend stores the result and re-enters emit with this
 * continuation.
 */
public final class AwaitDefault extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final FlowOperator owner;

   public AwaitDefault(FlowOperator operator, n3.d_2 continuation) {
      super(continuation);
      this.owner = operator;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks this call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
