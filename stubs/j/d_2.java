// Stand-in for androidx.appcompat.app.AlertController.AlertParams (renamed j.d_2).
package j;

import android.content.Context;
import android.content.DialogInterface;

public class d_2 {
    public final Context a;
    public CharSequence d;
    public CharSequence f;
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    public CharSequence i;
    public DialogInterface.OnClickListener j;

    public d_2(Context context) {
        this.a = context;
    }
}
