/*
 * Re-runs a content query each time the observed content changes. Every onChange call builds a new
 * CursorQueryFlow from the collector, the callback reference, the mapper, the resolver, the uri,
 * the projection and the query arguments given at construction. It then passes that flow, with the
 * mapper and the default dispatcher, to I3.C_2.l. The Handler goes only to ContentObserver.
 */
package app.flow;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

public final class ContentChangeObserver extends ContentObserver {
   public final ContentResolver resolver;
   public final K3.t_2 cursorMapper;
   public final kotlinx.coroutines.channels.ProducerScope collector;
   public final kotlin.jvm.internal.Ref.ObjectRef callback;
   public final String[] projection;
   public final Uri uri;
   public final Bundle queryArgs;

   public ContentChangeObserver(K3.t_2 cursorMapper, kotlinx.coroutines.channels.ProducerScope collector, kotlin.jvm.internal.Ref.ObjectRef callback, ContentResolver resolver, Uri uri, String[] projection, Bundle queryArgs, Handler handler) {
      super(handler);
      this.cursorMapper = cursorMapper;
      this.collector = collector;
      this.callback = callback;
      this.resolver = resolver;
      this.uri = uri;
      this.projection = projection;
      this.queryArgs = queryArgs;
   }

   @Override
   public final void onChange(boolean selfChange) {
      // selfChange is ignored, so changes this process caused itself trigger the same re-query as
      // outside ones.
      CursorQueryFlow query = new CursorQueryFlow(this.collector, this.callback, this.cursorMapper, this.resolver, this.uri, this.projection, this.queryArgs, (n3.d_2)null);
      I3.C_2.l(this.cursorMapper, kotlinx.coroutines.Dispatchers.getDefault(), query, 2);
   }
}
