// Stand-in for androidx.recyclerview.widget.RecyclerView: binds every adapter item into a child view (no recycling) and stacks them along the layout manager's orientation.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.views.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.views.add(this);
        }
        bindAll();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * A manager already attached elsewhere is not rejected, as androidx does. The old manager also
     * keeps its recyclerView reference.
     */
    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        if (layoutManager != null) {
            layoutManager.recyclerView = this;
        }
        requestLayout();
    }

    public ViewHolder getChildViewHolder(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder;
            }
        }
        return null;
    }

    /**
     * Every bound position gives a holder, since each item has a view, while androidx returns null
     * for positions not laid out.
     */
    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    void bindAll() {
        removeAllViews();
        holders.clear();
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            ViewHolder holder = adapter.onCreateViewHolder(this, type);
            holder.itemViewType = type;
            holders.add(holder);
            addView(holder.itemView);
            bind(i);
        }
        requestLayout();
    }

    void bind(int position) {
        ViewHolder holder = position < holders.size() ? holders.get(position) : null;
        // A view-type change rebinds the whole list here, while androidx creates a fresh holder
        // for just that position.
        if (holder == null || holder.itemViewType != adapter.getItemViewType(position)) {
            bindAll();
            return;
        }
        holder.position = position;
        adapter.onBindViewHolder(holder, position, new ArrayList<>());
    }

    private boolean horizontal() {
        return layoutManager != null && layoutManager.getOrientation() == HORIZONTAL;
    }

    private int spans() {
        return layoutManager == null ? 1 : Math.max(1, layoutManager.spanCount());
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean h = horizontal();
        int spans = spans();
        int cross = MeasureSpec.getSize(h ? heightSpec : widthSpec)
                - (h ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight());
        int crossMode = MeasureSpec.getMode(h ? heightSpec : widthSpec);
        int cellSpec = crossMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(Math.max(0, cross / spans), MeasureSpec.EXACTLY);
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int length = 0, line = 0, maxCross = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            if (h) {
                child.measure(getChildMeasureSpec(free, 0, lp.width), getChildMeasureSpec(cellSpec, 0, lp.height));
            } else {
                child.measure(getChildMeasureSpec(cellSpec, 0, lp.width), getChildMeasureSpec(free, 0, lp.height));
            }
            line = Math.max(line, h ? child.getMeasuredWidth() : child.getMeasuredHeight());
            maxCross = Math.max(maxCross, h ? child.getMeasuredHeight() : child.getMeasuredWidth());
            if (i % spans == spans - 1 || i == getChildCount() - 1) {
                length += line;
                line = 0;
            }
        }
        int w = h ? length + getPaddingLeft() + getPaddingRight() : maxCross * Math.min(spans, Math.max(1, getChildCount())) + getPaddingLeft() + getPaddingRight();
        int ht = h ? maxCross * Math.min(spans, Math.max(1, getChildCount())) + getPaddingTop() + getPaddingBottom() : length + getPaddingTop() + getPaddingBottom();
        // There is no scrolling: content longer than the resolved size is cut off, where androidx
        // would scroll it.
        setMeasuredDimension(resolveSize(w, widthSpec), resolveSize(ht, heightSpec));
        if (layoutManager != null) {
            layoutManager.width = getMeasuredWidth();
            layoutManager.height = getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean h = horizontal();
        int spans = spans();
        int cell = h ? (b - t - getPaddingTop() - getPaddingBottom()) / spans : (r - l - getPaddingLeft() - getPaddingRight()) / spans;
        int offset = h ? getPaddingLeft() : getPaddingTop();
        int line = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int span = i % spans;
            int x = h ? offset : getPaddingLeft() + span * cell;
            int y = h ? getPaddingTop() + span * cell : offset;
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            line = Math.max(line, h ? child.getMeasuredWidth() : child.getMeasuredHeight());
            if (span == spans - 1 || i == getChildCount() - 1) {
                offset += line;
                line = 0;
            }
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final ArrayList<RecyclerView> views = new ArrayList<>(1);

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /**
         * Rebinds at once with a fresh holder per item, while androidx rebinds on the next layout
         * pass.
         */
        public final void notifyDataSetChanged() {
            for (RecyclerView view : views) {
                view.bindAll();
            }
        }

        public final void notifyItemChanged(int position) {
            for (RecyclerView view : views) {
                view.bind(position);
            }
        }

        public final void notifyItemRangeChanged(int start, int count) {
            for (int i = start; i < start + count; i++) {
                notifyItemChanged(i);
            }
        }

        /**
         * Inserts and removals rebuild every view here, while androidx updates only the affected
         * item.
         */
        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getBindingAdapterPosition() {
            return position;
        }

        public final int getAbsoluteAdapterPosition() {
            return position;
        }

        public final int getLayoutPosition() {
            return position;
        }

        public final int getItemViewType() {
            return itemViewType;
        }
    }

    public abstract static class LayoutManager {
        public RecyclerView recyclerView;
        public int width;
        public int height;

        public int getOrientation() {
            return VERTICAL;
        }

        int spanCount() {
            return 1;
        }
    }
}
