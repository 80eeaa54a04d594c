// Stand-in for androidx.emoji2.text.EmojiSpan (renamed c0.u_2).
package c0;

import android.text.style.ReplacementSpan;

public abstract class u_2 extends ReplacementSpan {
}
