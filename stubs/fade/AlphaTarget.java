// Stand-in for a fade animation's target holder (renamed fade.AlphaTarget).
package fade;

import android.view.View;

public class AlphaTarget {
    public final View view;

    public AlphaTarget(View view) {
        this.view = view;
    }
}
