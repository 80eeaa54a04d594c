package app.ui.animation

import android.animation.ValueAnimator
import android.widget.TextView
import fade.AlphaTarget
import java.util.Locale
import org.raltero.twelve.ViewActivity
import org.raltero.twelve.fragments.NowPlayingFragment
import progress.ProgressIndicator

/**
 * Shared ValueAnimator.AnimatorUpdateListener whose behaviour is picked by [kind].
 *
 * @param kind   selects which update is applied to [target]
 * @param target the object the animated value is applied to
 */
class AnimatorUpdateHandler(
    val kind: Int,
    val target: Any?,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Each kind casts target to one fixed type, so a mismatched target throws
        // ClassCastException. Any kind other than 0 to 3 expects a ViewActivity.
        when (kind) {
            // Fade: applies the animated value as drawable alpha and remembers it
            0 -> {
                val holder = target as FadeHolder
                val alpha = animator.animatedValue as Float
                // The animated value runs 0 to 1 and drawable alpha 0 to 255, truncated, so 0.5
                // gives 127.
                holder.drawable.setAlpha((alpha * 0xFF).toInt())
                holder.alpha = alpha
            }
            // NowPlayingFragment: moves the slider unless the user is dragging it, shows mm:ss
            1 -> {
                val value = animator.animatedValue as Float
                val fragment = target as NowPlayingFragment
                // While dragging, the slider stays under the user's touch, but the time text still
                // follows the animation.
                if (!fragment.isDraggingProgress) fragment.progressSlider().value = value
                val view = fragment.positionTextViewDelegate.getValue(
                    fragment, NowPlayingFragment.delegatedProperties[7]) as TextView
                // Value is in milliseconds, and Locale.ROOT keeps ASCII digits. 125000 gives
                // 02:05; minutes never roll into hours, so 3725000 gives 62:05.
                view.text = String.format(Locale.ROOT,
                    "%02d:%02d", value.toLong() / 1000 / 60, value.toLong() / 1000 % 60)
            }
            // Progress indicator
            2 -> {
                val value = animator.animatedValue as Float
                (target as ProgressIndicator).setProgress(value)
            }
            // View alpha fade
            3 -> {
                val value = animator.animatedValue as Float
                (target as AlphaTarget).view.setAlpha(value)
            }
            // ViewActivity: moves the slider unless the user is dragging it, shows mm:ss
            else -> {
                val value = animator.animatedValue as Float
                val activity = target as ViewActivity
                if (!activity.isDraggingProgress) activity.progressSlider().value = value
                activity.positionTextViewDelegate.value.text = String.format(Locale.ROOT,
                    "%02d:%02d", value.toLong() / 1000 / 60, value.toLong() / 1000 % 60)
            }
        }
    }
}
