// Stand-in for Media3 MediaLibraryService.LibraryParams (renamed z1.Z_2).
package z1;

import android.os.Bundle;

public final class Z_2 {
    public final Bundle extras;

    public Z_2(Bundle extras) {
        this.extras = extras;
    }
}
