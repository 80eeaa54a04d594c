// Stand-in for androidx.appcompat.widget.PopupMenu (renamed popup.PopupMenuHolder).
package popup;

public class PopupMenuHolder {
    public Object itemClickListener;
}
