/*
 * Dispatches one dialog button press on kind, casting target to the type that kind expects: a
 * PlaylistFragment for 1, a MaterialDialogBuilder for 3. Any other kind ignores the press.
 */
package app.ui.collectors;

import android.content.DialogInterface;
import app.ui.dialogs.MaterialDialogBuilder;
import org.raltero.twelve.fragments.PlaylistFragment;

// Positive buttons: 1 clears the playlist, 3 hands the typed text to the dialog's callback.
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1:
                ((PlaylistFragment) target).clearPlaylist();
                break;
            case 3: {
                MaterialDialogBuilder builder = (MaterialDialogBuilder) target;
                // Skips the call when no callback was set or no dialog has been shown yet, since e
                // creates the field.
                if (builder.callback != null && builder.editText != null) {
                    builder.callback.invoke(builder.editText.getText().toString());
                }
                break;
            }
        }
    }
}
