/*
 * A vertical row of two text views, a headline above supporting text; the supporting line takes no
 * space until text is set, and setting null hides it again.
 */
package org.raltero.twelve.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ListItem extends LinearLayout {
    public final TextView headline;
    public final TextView supporting;

    public ListItem(Context context) {
        this(context, null);
    }

    public ListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headline = new TextView(context);
        supporting = new TextView(context);
        addView(headline);
        addView(supporting);
        supporting.setVisibility(View.GONE);
    }

    public void setHeadlineText(CharSequence text) {
        headline.setText(text);
    }

    /**
     * Loads the text and follows the same visibility rule.
     */
    public void setSupportingText(int resId) {
        setSupportingText(getContext().getText(resId));
    }

    public void setSupportingText(CharSequence text) {
        supporting.setText(text);
        // An empty string still shows the line; only null hides it.
        supporting.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }
}
