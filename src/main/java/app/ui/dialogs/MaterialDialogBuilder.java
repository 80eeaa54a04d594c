/*
 * Builds and shows an alert dialog around a single-line text field. e creates a fresh field on
 * each call and stores it, so editText refers to the field of the dialog shown last.
 */
package app.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;
import kotlin.jvm.functions.Function1;

// A dialog with one text field, prefilled with title; the positive button hands the text to callback.
public class MaterialDialogBuilder extends F2.b_2 {
    public String title;
    public Function1 callback;
    public EditText editText;

    public MaterialDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialog e() {
        editText = new EditText(a.a);
        editText.setSingleLine(true);
        // A null title leaves the field empty.
        editText.setText(title);
        AlertDialog.Builder builder = new AlertDialog.Builder(a.a).setTitle(a.d).setMessage(a.f).setView(editText);
        if (a.g != null) {
            builder.setPositiveButton(a.g, a.h);
        }
        if (a.i != null) {
            builder.setNegativeButton(a.i, a.j);
        }
        return builder.show();
    }
}
