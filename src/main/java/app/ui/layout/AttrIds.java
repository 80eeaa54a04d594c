/*
 * Holds a one-entry array of attribute resource ids.
 */
package app.ui.layout;

public abstract class AttrIds {
    public static final int[] attrs = {
            2130969602,
    };

}
