// Stand-in for the sorting chip's PopupMenu.OnMenuItemClickListener lambda (renamed chips.ChipMenuListener).
package chips;

public class ChipMenuListener {
    public final Object chip;

    public ChipMenuListener(Object chip) {
        this.chip = chip;
    }
}
