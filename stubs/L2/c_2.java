// Stand-in for an androidx back callback registered with the platform dispatcher (renamed L2.c_2).
package L2;

import android.window.OnBackInvokedCallback;

public abstract class c_2 implements OnBackInvokedCallback {
}
