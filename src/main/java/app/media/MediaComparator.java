/*
 * Compares two objects in one of two modes fixed at construction. Kind 0 applies a selector to
 * both and compares the results as nullable Comparables; kind 1 orders two MaterialButtons of a
 * toggle group. target holds either the selector or the group, and compare casts it back according
 * to kind.
 */
package app.media;

import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

/**
 * Compares by a selector's Comparable key, or orders toggle-group buttons
 * by checked state, pressed state and position.
 */
public final class MediaComparator implements Comparator {
    /**
     * 0 selects the selector mode and 1 the button mode; compare treats any value other than 0 as
     * the button mode.
     */
    public final int kind;
    public final Object target;

    /**
     * The function must also be a kotlin.jvm.internal.Lambda, otherwise construction throws ClassCastException.
     */
    public MediaComparator(kotlin.jvm.functions.Function1 function) {
        this.target = (kotlin.jvm.internal.Lambda) function;
        this.kind = 0;
    }

    public MediaComparator(MaterialButtonToggleGroup toggleGroup) {
        this.target = toggleGroup;
        this.kind = 1;
    }

    @Override
    public final int compare(Object a, Object b) {
          switch(this.kind) {
            case 0:{
               kotlin.jvm.internal.Lambda function = (kotlin.jvm.internal.Lambda) this.target;
               Object first = ((kotlin.jvm.functions.Function1) function).invoke(a);
               // A key that is null or not Comparable becomes null. compareValues orders null
               // before any non-null key, so such items sort first.
               Comparable firstKey = first instanceof Comparable ? (Comparable) first : null;
               Object second = ((kotlin.jvm.functions.Function1) function).invoke(b);
               return kotlin.comparisons.ComparisonsKt.compareValues(firstKey, second instanceof Comparable ? (Comparable) second : null);
            }
            default:{
               MaterialButton button = (MaterialButton) a;
               MaterialButton otherButton = (MaterialButton) b;
               // Boolean.compareTo puts false before true, so a button whose B is false sorts
               // ahead of one whose B is true. Pressed state and then position only break ties.
               int result = Boolean.valueOf(button.B).compareTo(Boolean.valueOf(otherButton.B));
               if (result == 0) {
                  result = Boolean.valueOf(button.isPressed()).compareTo(Boolean.valueOf(otherButton.isPressed()));
                  if (result == 0) {
                     ViewGroup group = (MaterialButtonToggleGroup) this.target;
                     // The last tie-break is the child index: indices 2 and 5 give -1, which keeps
                     // layout order. A button not found in the group gets index -1 and sorts
                     // first.
                     result = Integer.valueOf(group.indexOfChild(button))
                             .compareTo(Integer.valueOf(group.indexOfChild(otherButton)));
                  }
               }

               return result;
            }
          }
      }
}
