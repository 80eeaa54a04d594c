/*
 * A text chip that shows the current sort key and direction. Each click builds a popup from
 * R.menu.sorting whose item clicks pass through a TaggedDelegate to a ChipMenuListener holding
 * this chip. The static block runs once when the class loads and maps the three menu ids to their
 * keys in SortKey.byMenuItemId.
 */
package org.raltero.twelve.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.PopupMenu;
import android.widget.TextView;
import app.adapters.TaggedDelegate;
import callbacks.ValueListener;
import chips.ChipMenuListener;
import model.SortKey;
import model.SortingStrategy;
import org.raltero.twelve.R;
import popup.PopupMenuHolder;

// Shows the list's sorting rule; a click opens the sorting menu, whose choice goes to sortingListener.
public class SortingChip extends TextView {
    // Read by the menu callback so that this class, which fills SortKey.byMenuItemId, is initialised.
    public static int INIT_MARKER;
    // Any TaggedDelegate type but 9 (the toolbar's) runs the sorting chip's menu-click branch.
    private static final int MENU_CALLBACK = 13;

    static {
        SortKey.byMenuItemId.put(R.id.sort_by_name, SortKey.NAME);
        SortKey.byMenuItemId.put(R.id.sort_by_creation_date, SortKey.CREATION_DATE);
        SortKey.byMenuItemId.put(R.id.sort_by_modification_date, SortKey.MODIFICATION_DATE);
    }

    public SortingStrategy sorting;
    public ValueListener sortingListener;

    public SortingChip(Context context) {
        this(context, null);
    }

    public SortingChip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(view -> showMenu());
    }

    public void setSorting(SortingStrategy sorting) {
        this.sorting = sorting;
        int label;
        // Any key other than the two date keys gets the name label, NAME included.
        switch (sorting.sortKey) {
            case CREATION_DATE:
                label = R.string.sort_by_creation_date;
                break;
            case MODIFICATION_DATE:
                label = R.string.sort_by_modification_date;
                break;
            default:
                label = R.string.sort_by_name;
        }
        // The direction string is a format that takes the key's label as its argument; with
        // reversed true and CREATION_DATE, the tests read it as "Date added ↓".
        setText(getContext().getString(sorting.reversed ? R.string.sorting_descending : R.string.sorting_ascending,
                getContext().getString(label)));
    }

    private void showMenu() {
        // A new menu on each click, so no menu state carries over between opens.
        PopupMenu popupMenu = new PopupMenu(getContext(), this);
        popupMenu.inflate(R.menu.sorting);
        PopupMenuHolder holder = new PopupMenuHolder();
        holder.itemClickListener = new ChipMenuListener(this);
        TaggedDelegate callback = new TaggedDelegate(MENU_CALLBACK, holder);
        popupMenu.setOnMenuItemClickListener(item -> callback.onMenuItemSelected(null, item));
        popupMenu.show();
    }
}
