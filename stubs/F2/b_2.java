// Stand-in for com.google.android.material.dialog.MaterialAlertDialogBuilder (renamed F2.b_2), showing an android.app.AlertDialog.
package F2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import j.d_2;

public class b_2 {
    public final d_2 a;

    public b_2(Context context) {
        this.a = new d_2(context);
    }

    public b_2 g(int textId, DialogInterface.OnClickListener listener) {
        a.g = a.a.getText(textId);
        a.h = listener;
        return this;
    }

    // A cancel button with the given listener (setNegativeButton(android.R.string.cancel, listener)).
    public b_2 f(DialogInterface.OnClickListener listener) {
        a.i = a.a.getText(android.R.string.cancel);
        a.j = listener;
        return this;
    }

    /**
     * Unlike the Material builder's AppCompat dialog, this shows a platform AlertDialog with only
     * a title, a message and two buttons.
     */
    public AlertDialog e() {
        AlertDialog.Builder builder = new AlertDialog.Builder(a.a).setTitle(a.d).setMessage(a.f);
        if (a.g != null) {
            builder.setPositiveButton(a.g, a.h);
        }
        if (a.i != null) {
            builder.setNegativeButton(a.i, a.j);
        }
        return builder.show();
    }
}
