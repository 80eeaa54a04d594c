/*
 * Shows each section as a vertical block of a bold header and a nested list. Every block gets its
 * own MediaItemAdapter, configured by setUp once when the view holder is created; binding only
 * changes the header text and submits the section's items to that nested adapter.
 */
package app.ui.items

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.ItemViewHolder

// Titled sections (home, search results): each a header, then its items in a nested MediaItemAdapter set up by setUp.
class SectionsAdapter(private val orientation: Int, private val setUp: MediaItemAdapter.() -> Unit) :
    RecyclerView.Adapter<ItemViewHolder>() {
    var sections: List<Pair<CharSequence, List<Any>>> = emptyList()
        set(value) {
            field = value
            // Any new list rebinds every section; there is no diffing at this level.
            notifyDataSetChanged()
        }

    override fun getItemCount() = sections.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        addView(TextView(context).apply { setTypeface(null, Typeface.BOLD) })
        addView(RecyclerView(context).apply {
            // The qualifier is needed: inside apply, orientation alone would mean the
            // LinearLayout's own vertical orientation.
            layoutManager = LinearLayoutManager(context, this@SectionsAdapter.orientation, false)
            adapter = MediaItemAdapter().apply(setUp)
        })
    })

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val (title, items) = sections[position]
        val view = holder.view as LinearLayout
        holder.item = title
        (view.getChildAt(0) as TextView).text = title
        ((view.getChildAt(1) as RecyclerView).adapter as MediaItemAdapter).submitList(items)
    }
}
