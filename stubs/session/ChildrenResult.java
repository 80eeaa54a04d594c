// Stand-in for Media3 MediaLibraryService.LibraryParams (renamed session.ChildrenResult).
package session;

import android.os.Bundle;

public class ChildrenResult {
    public Bundle options;
}
