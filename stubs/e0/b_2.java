// Stand-in for androidx.emoji2.viewsintegration.EmojiInputConnection (renamed e0.b_2).
package e0;

import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

public class b_2 extends InputConnectionWrapper {
    /**
     * Only delegates, with no emoji-aware deletes.
     */
    public b_2(InputConnection target) {
        super(target, false);
    }
}
