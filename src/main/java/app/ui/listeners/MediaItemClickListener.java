package app.ui.listeners;

import android.view.View;

// Opens the screen of the clicked item; kind says which screen hosts it (7: an album of a genre).
public final class MediaItemClickListener implements View.OnClickListener {
    public final Object host;
    public final int kind;
    public final Object item;

    public MediaItemClickListener(Object host, int kind, Object item) {
        this.host = host;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
    }
}
