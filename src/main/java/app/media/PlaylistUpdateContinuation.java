/*
 * Three-argument step that takes an entry pair and an ApiResult and returns a result whose list
 * has the entry ahead of the existing items. k copies its arguments into a new instance of the
 * same kind and runs that instance's body s. s either builds a SuccessResult from the entry plus
 * the old list or copies an ErrorResult field by field. Both kinds apply identical logic.
 */
package app.media;

import app.data.ApiResult;
import app.data.SuccessResult;
import app.data.ErrorResult;

import java.util.List;

/**
 * Puts an entry in front of the list of a successful result; errors pass through.
 */
public final class PlaylistUpdateContinuation extends p3.i_2 implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
   /**
    * The entry to insert; k sets it on the fresh instance before s reads it.
    */
   public kotlin.Pair playlist;
   /**
    * The result being transformed; s reads it only after k has set it.
    */
   public ApiResult source;
   /**
    * Picks the branch in k and s. k passes its own kind to the new instance, so the copy behaves
    * like the one that created it.
    */
   public final int kind;

   public PlaylistUpdateContinuation(int arity, n3.d_2 continuation, int kind) {
      super(arity, continuation);
      this.kind = kind;
   }

   @Override
   public final Object k(Object value, Object resultArg, Object continuationArg) {
      int kind = this.kind;
      kotlin.Pair item = (kotlin.Pair)value;
      ApiResult apiResult = (ApiResult)resultArg;
      n3.d_2 continuation = (n3.d_2)continuationArg;
      switch(kind) {
         case 0:{
            PlaylistUpdateContinuation update = new PlaylistUpdateContinuation(3, continuation, 0);
            update.playlist = item;
            update.source = apiResult;
            // The step runs at once with kotlin.Unit.INSTANCE as its input.
            return update.s(kotlin.Unit.INSTANCE);
         }
         default:{
            PlaylistUpdateContinuation update = new PlaylistUpdateContinuation(3, continuation, 1);
            update.playlist = item;
            update.source = apiResult;
            return update.s(kotlin.Unit.INSTANCE);
         }
      }
   }

   @Override
   public final Object s(Object result) {
        switch(this.kind) {
            case 0:{
               // Rethrows if the resumed value is a failed kotlin.Result; Unit passes through.
               kotlin.ResultKt.throwOnFailure(result);
               kotlin.Pair entry = this.playlist;
               ApiResult current = this.source;
               Object mapped;
               if (current instanceof SuccessResult) {
                  List items = (List)((SuccessResult)current).data;
                  l3.c_2 builder = q4.k.U();
                  // The entry is added before the items, so entry P with items [A, B] reaches the
                  // builder as P, A, B.
                  builder.add(entry);
                  builder.addAll(items);
                  l3.c_2 built = q4.k.K(builder);
                  mapped = new SuccessResult(built);
               } else {
                  // Only success and error results are expected; any other ApiResult throws
                  // NoWhenBranchMatchedException.
                  if (!(current instanceof ErrorResult)) {
                     throw new kotlin.NoWhenBranchMatchedException();
                  }
                  ErrorResult error = (ErrorResult)current;
                  // The error and message are copied into a new ErrorResult, and no entry is added
                  // when the result is a failure.
                  mapped = new ErrorResult(error.error, error.message);
               }
               return mapped;
            }
            default:{
               kotlin.ResultKt.throwOnFailure(result);
               kotlin.Pair entry = this.playlist;
               ApiResult current = this.source;
               Object mapped;
               if (current instanceof SuccessResult) {
                  List items = (List)((SuccessResult)current).data;
                  l3.c_2 builder = q4.k.U();
                  builder.add(entry);
                  builder.addAll(items);
                  l3.c_2 built = q4.k.K(builder);
                  mapped = new SuccessResult(built);
               } else {
                  if (!(current instanceof ErrorResult)) {
                     throw new kotlin.NoWhenBranchMatchedException();
                  }
                  ErrorResult error = (ErrorResult)current;
                  mapped = new ErrorResult(error.error, error.message);
               }
               return mapped;
            }
        }
   }
}
