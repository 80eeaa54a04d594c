/*
 * Runs one content-resolver query as a coroutine body and feeds the resulting cursor to the mapper
 * in cursorMapper. n is the entry point: it gets a fresh instance from q, which copies the
 * resolver, uri, projection and query arguments and records the scope as receiver, then runs that
 * instance's body s with Unit. s queries, hands the cursor to the mapper, and logs any throwable
 * instead of rethrowing it.
 */
package app.flow;

import coroutines.ContextProvider;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

public final class ContentQueryCoroutine extends p3.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final K3.t_2 cursorMapper;
   public final ContentResolver resolver;
   public final Uri uri;
   public Object receiver;
   public final String[] projection;
   public final Bundle queryArgs;

   public ContentQueryCoroutine(K3.t_2 cursorMapper, ContentResolver resolver, Uri uri, String[] projection, Bundle queryArgs, n3.d_2 completion) {
      super(2, completion);
      this.cursorMapper = cursorMapper;
      this.resolver = resolver;
      this.uri = uri;
      this.projection = projection;
      this.queryArgs = queryArgs;
   }

   @Override
   public final Object n(Object scope, Object completion) {
      ContentQueryCoroutine coroutine = (ContentQueryCoroutine)this.q((ContextProvider)scope, (n3.d_2)completion);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      coroutine.s(unit);
      return unit;
   }

   @Override
   public final n3.d_2 q(Object scope, n3.d_2 completion) {
      K3.t_2 mapper = this.cursorMapper;
      ContentResolver contentResolver = this.resolver;
      Uri target = this.uri;
      String[] columns = this.projection;
      Bundle args = this.queryArgs;
      ContentQueryCoroutine coroutine = new ContentQueryCoroutine(mapper, contentResolver, target, columns, args, completion);
      coroutine.receiver = scope;
      return coroutine;
   }

   @Override
   public final Object s(Object result) {
      Uri target = this.uri;
      // A failed resumption result is rethrown here, before any query runs.
      kotlin.ResultKt.throwOnFailure(result);
      K3.t_2 mapper = this.cursorMapper;
      ContentResolver contentResolver = this.resolver;
      String[] columns = this.projection;
      Bundle args = this.queryArgs;

      Object outcome;
      try {
         // This four-argument query overload with a Bundle needs API 26; a null cursor is handed
         // to the mapper as is.
         Cursor cursor = contentResolver.query(target, columns, args, null);
         // The cast to K3.s_2 sits inside the try, so a mapper of another type ends up as a logged
         // ClassCastException rather than escaping.
         Object sent = ((K3.s_2)mapper).q.f(cursor);
         outcome = new K3.l_2(sent);
      } catch (Throwable e) {
         outcome = kotlin.ResultKt.createFailure(e);
      }

      Throwable failure = j3.h_2.a(outcome);
      if (failure != null) {
         Log.e("ContentResolver", "Failed to query " + target, failure);
      }

      // The wrapped mapper result is never returned; the caller always gets Unit.
      return kotlin.Unit.INSTANCE;
   }
}
