// Stand-in for com.google.android.material.progressindicator.LinearProgressIndicator (renamed progress.ProgressIndicator), built on ProgressBar.
package progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Uses the framework horizontal bar style, not Material's own drawing.
 */
public class ProgressIndicator extends ProgressBar {
    public ProgressIndicator(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
    }

    public ProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void setProgress(float progress) {
        setProgress(Math.round(progress));
    }
}
