// Stand-in for androidx.media3.session.MediaLibraryService; the session is reached in-process (see z1.b0_2).
package androidx.media3.session;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class MediaLibraryService extends Service {
    public z1.b0_2 onGetSession(Object controllerInfo) {
        return null;
    }

    public IBinder onBind(Intent intent) {
        return null;
    }
}
