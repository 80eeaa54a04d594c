package R

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

class ViewChildCollector(private val view: View) {
	// Yields the view itself, then every view below it in the hierarchy
	suspend fun SequenceScope<View>.collectChildren() {
		yield(view)
		if (view is ViewGroup) {
			// descendants excludes the group itself, which was already yielded above.
			yieldAll(view.descendants)
		}
	}
}
