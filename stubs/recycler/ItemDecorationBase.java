// Stand-in for androidx.recyclerview.widget.RecyclerView.ItemDecoration (renamed recycler.ItemDecorationBase).
package recycler;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public class ItemDecorationBase {
    public void draw(Canvas canvas, RecyclerView parent) {
    }
}
