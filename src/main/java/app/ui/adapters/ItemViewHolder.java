/*
 * A view holder that keeps its view and the item last bound to it.
 */
package app.ui.adapters;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    public final View view;
    public Object item;

    public ItemViewHolder(View view) {
        super(view);
        this.view = view;
    }
}
