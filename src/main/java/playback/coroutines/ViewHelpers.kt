/*
 * Holds callbacks for several interfaces plus static helpers for tab indicators, text deletion
 * around the cursor, HTTP headers, response copies and line paths. The shown callbacks do no work,
 * and B, m and o throw UnsupportedOperationException only when kind is 5. The indicator code feeds
 * calculateIndicatorBounds into updateIndicatorForOffset. deleteSurroundingText first fixes a
 * range, in code points or chars, and then deletes only if spans of one type overlap it.
 * createCalendarItemStyle reads a style and returns a new instance with kind 20.
 */
package playback.coroutines

import L3.l
import V1.await
import android.content.Context
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.view.View
import com.google.android.material.tabs.TabLayout

/**
 * Small shared helpers; the callbacks do nothing, or throw when [kind] is 5.
 */
open class ViewHelpers(@JvmField val kind: Int) : O0.A_2, Q0.h_2, Q0.q_2, l1.g_2 {

    private fun clear() {}

    private fun ignore(seekMap: Q0.C_2) {}

    override fun B(seekMap: Q0.C_2) {
        when (kind) {
            5 -> throw UnsupportedOperationException()
            else -> return
        }
    }

    override fun a() {}

    /**
     * Each call builds a new Q0.t_2, so callers never share one instance.
     */
    override fun b(): Q0.C_2 = Q0.t_2(-9223372036854775807L)

    override fun c() {}

    override fun d(position: Long): Long = position

    override fun e(position: Long) {}

    /**
     * The input is never read; the result is -1 for every input.
     */
    override fun f(input: Q0.l_2): Long = -1L

    override fun m() {
        when (kind) {
            5 -> throw UnsupportedOperationException()
            else -> return
        }
    }

    /**
     * Outside kind 5, a new Q0.n_2 is returned each call, whatever id and type are passed.
     */
    override fun o(id: Int, type: Int): Q0.I_2 = when (kind) {
        5 -> throw UnsupportedOperationException()
        else -> Q0.n_2()
    }

    /**
     * Suspends on await() of what controller.J returns for the command's sessionCommand and args,
     * and returns the awaited value unchanged.
     */
    open suspend fun sendCustomCommand(controller: z1.w_2, command: CustomCommand, args: Bundle): Any {
        val result: Any = controller.J(command.sessionCommand, args).await()
        return result
    }

    open fun updateIndicatorForOffset(
        tabLayout: TabLayout,
        startTitle: View?,
        endTitle: View?,
        fraction: Float,
        indicator: Drawable,
    ) {
        // A null title gives an empty RectF, so that side contributes 0 for left and right.
        val startBounds = calculateIndicatorBounds(tabLayout, startTitle)
        val endBounds = calculateIndicatorBounds(tabLayout, endTitle)
        // Only left and right go through s2.a_2.c with fraction. Top and bottom keep the
        // indicator's current values. toInt truncates toward zero, so a left of 12.7 is passed as
        // 12.
        indicator.setBounds(
            s2.a_2.c(startBounds.left.toInt(), fraction, endBounds.left.toInt()),
            indicator.bounds.top,
            s2.a_2.c(startBounds.right.toInt(), fraction, endBounds.right.toInt()),
            indicator.bounds.bottom,
        )
    }

    companion object {
        /**
         * A mutable static slot shared by every caller; readers must handle null.
         */
        @JvmField
        var instance: ViewHelpers? = null

        @JvmStatic
        fun stripBody(response: h4.E_2?): h4.E_2? {
            var result = response
            // A copy is built through d() with g cleared only when t is non-null. A null response,
            // or one whose t is null, comes back as passed.
            if (result?.t != null) {
                val builder = result.d()
                builder.g = null
                result = builder.a()
            }
            return result
        }

        @JvmStatic
        suspend fun runSuspending(source: M3.o_2): Any? = l(C4.b0_2(source, 1))

        @JvmStatic
        fun calculateIndicatorBounds(tabLayout: TabLayout, tab: View?): RectF {
            // A null tab gives an empty RectF, with all four edges at 0.
            if (tab == null) {
                return RectF()
            }
            // Centred bounds are used only when R_3 is false and the tab is a Y2.h_2. Example: tab
            // 100..300 by 0..48, content 40 by 20, minimum 60, gives width 60 and centre (200,
            // 24), so RectF(170, 14, 230, 34). Integer halving loses a pixel for odd sizes: a
            // content height of 21 still spans 14..34.
            if (!tabLayout.R_3 && tab is Y2.h_2) {
                val contentWidth = tab.contentWidth
                val contentHeight = tab.contentHeight
                val minWidth = J2.p_2.e(tab.context, 24).toInt()
                val width = if (contentWidth < minWidth) minWidth else contentWidth
                val left = tab.left
                val centerX = (tab.right + left) / 2
                val top = tab.top
                val centerY = (tab.bottom + top) / 2
                val halfWidth = width / 2
                val boundsTop = centerY - contentHeight / 2
                val boundsBottom = contentHeight / 2 + centerY
                return RectF(
                    (centerX - halfWidth).toFloat(),
                    boundsTop.toFloat(),
                    (halfWidth + centerX).toFloat(),
                    boundsBottom.toFloat(),
                )
            }
            // Any other tab gets its full layout bounds.
            return RectF(tab.left.toFloat(), tab.top.toFloat(), tab.right.toFloat(), tab.bottom.toFloat())
        }

        @JvmStatic
        fun createCalendarItemStyle(context: Context, styleResId: Int): ViewHelpers {
            // The message and the styleResId != 0 check reach q4.k.L before any attribute is read.
            q4.k.L("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0)
            val array = context.obtainStyledAttributes(styleResId, r2.a_2.y)
            // Index 1 feeds right and index 2 feeds top, so the attribute order differs from the
            // Rect argument order.
            val left = array.getDimensionPixelOffset(0, 0)
            val top = array.getDimensionPixelOffset(2, 0)
            val right = array.getDimensionPixelOffset(1, 0)
            val bottom = array.getDimensionPixelOffset(3, 0)
            val rect = Rect(left, top, right, bottom)
            a.a_2.A(context, array, 4)
            a.a_2.A(context, array, 9)
            a.a_2.A(context, array, 7)
            array.getDimensionPixelSize(8, 0)
            U2.m_2.a(context, array.getResourceId(5, 0), array.getResourceId(6, 0), U2.a_2(0)).a()
            // recycle comes after the last read from array, since a TypedArray must not be read
            // once recycled.
            array.recycle()
            // The result is a new instance with kind 20, so its B, m and o take the non-throwing
            // branch.
            val style = ViewHelpers(20)
            q4.k.M(rect.left)
            q4.k.M(rect.top)
            q4.k.M(rect.right)
            q4.k.M(rect.bottom)
            return style
        }

        @JvmStatic
        fun linePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            // A new Path with one straight segment is built on each call.
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        @JvmStatic
        fun deleteSurroundingText(
            inputConnection: e0.b_2,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean,
        ): Boolean {
            // Stays false, and nothing changes, for a null editable, a negative length, a missing
            // selection or a selection that is not collapsed.
            var deleted = false
            if (editable != null && beforeLength >= 0 && afterLength >= 0) {
                val selectionStart = Selection.getSelectionStart(editable)
                val selectionEnd = Selection.getSelectionEnd(editable)
                // Both ends must exist and coincide, so only a bare cursor is handled.
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    var start: Int
                    var end: Int
                    if (inCodePoints) {
                        // Walk back over whole code points, giving up on unpaired surrogates
                        val before = Math.max(beforeLength, 0)
                        val startLength = editable.length
                        // Counts whole code points back from the cursor. Example: in "ab" plus a
                        // surrogate pair at 2..3, with the cursor at 4 and beforeLength 1,
                        // position 3 is a low surrogate, then position 2 is a high one, so the
                        // walk returns 2.
                        start = run backward@{
                            if (selectionStart >= 0 && startLength >= selectionStart && before >= 0) {
                                var remaining = before
                                var position = selectionStart
                                var waitingForHigh = false
                                while (true) {
                                    if (remaining == 0) {
                                        return@backward position
                                    }
                                    // Running out of text before enough code points clamps to 0,
                                    // unless the walk stopped between a low surrogate and its
                                    // missing high one.
                                    if (--position < 0) {
                                        if (waitingForHigh) {
                                            return@backward -1
                                        }
                                        return@backward 0
                                    }
                                    val charAt = editable[position]
                                    if (waitingForHigh) {
                                        if (!Character.isHighSurrogate(charAt)) {
                                            return@backward -1
                                        }
                                        remaining--
                                        waitingForHigh = false
                                    } else if (!Character.isSurrogate(charAt)) {
                                        remaining--
                                    } else if (Character.isHighSurrogate(charAt)) {
                                        // A high surrogate met with no low surrogate after it is
                                        // unpaired, so the walk reports -1.
                                        return@backward -1
                                    } else {
                                        waitingForHigh = true
                                    }
                                }
                            }
                            -1
                        }

                        // Walk forward over whole code points, giving up on unpaired surrogates
                        val after = Math.max(afterLength, 0)
                        val endLength = editable.length
                        // Mirrors the backward walk: plain chars advance by one, and a high
                        // surrogate must be followed by a low one.
                        end = run forward@{
                            if (selectionEnd >= 0 && endLength >= selectionEnd && after >= 0) {
                                var remaining = after
                                var position = selectionEnd
                                var waitingForLow = false
                                while (true) {
                                    if (remaining == 0) {
                                        return@forward position
                                    }
                                    // Reaching the end clamps to the text length, unless a high
                                    // surrogate is still waiting for its low half.
                                    if (position >= endLength) {
                                        if (waitingForLow) {
                                            return@forward -1
                                        }
                                        return@forward endLength
                                    }
                                    val charAt = editable[position]
                                    if (waitingForLow) {
                                        if (!Character.isLowSurrogate(charAt)) {
                                            return@forward -1
                                        }
                                        remaining--
                                        position++
                                        waitingForLow = false
                                    } else if (!Character.isSurrogate(charAt)) {
                                        remaining--
                                        position++
                                    } else if (Character.isLowSurrogate(charAt)) {
                                        return@forward -1
                                    } else {
                                        position++
                                        waitingForLow = true
                                    }
                                }
                            }
                            -1
                        }

                        // An unpaired surrogate on either side aborts with false and leaves the
                        // text untouched.
                        if (start == -1 || end == -1) {
                            return deleted
                        }
                    } else {
                        // Plain char counts are clamped to the text. With the cursor at 3,
                        // beforeLength 5, afterLength 2 and length 4, the range is 0..4.
                        start = Math.max(selectionStart - beforeLength, 0)
                        end = Math.min(selectionEnd + afterLength, editable.length)
                    }
                    // Collects spans of type c0.u_2 that overlap the chosen range.
                    val spans = editable.getSpans(start, end, c0.u_2::class.java)
                    // Deletion happens only when such a span exists; otherwise false is returned
                    // and the text is kept.
                    if (spans != null && spans.isNotEmpty()) {
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            // The range widens to cover each span completely. A range of 2..4 with
                            // a span at 1..6 becomes 1..6.
                            start = Math.min(spanStart, start)
                            end = Math.max(spanEnd, end)
                        }
                        // The widened range is clamped to the current text before delete is
                        // called.
                        val deleteStart = Math.max(start, 0)
                        val deleteEnd = Math.min(end, editable.length)
                        // The delete runs inside a batch edit on the input connection.
                        inputConnection.beginBatchEdit()
                        editable.delete(deleteStart, deleteEnd)
                        inputConnection.endBatchEdit()
                        deleted = true
                    }
                }
            }
            return deleted
        }

        @JvmStatic
        fun isEndToEnd(header: String?): Boolean =
            !"Connection".equals(header, ignoreCase = true) &&
                    !"Keep-Alive".equals(header, ignoreCase = true) &&
                    !"Proxy-Authenticate".equals(header, ignoreCase = true) &&
                    !"Proxy-Authorization".equals(header, ignoreCase = true) &&
                    !"TE".equals(header, ignoreCase = true) &&
                    !"Trailers".equals(header, ignoreCase = true) &&
                    !"Transfer-Encoding".equals(header, ignoreCase = true) &&
                    !"Upgrade".equals(header, ignoreCase = true)
    }
}
