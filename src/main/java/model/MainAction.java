/*
 * An enum whose only constant is NONE.
 */
package model;

public enum MainAction {
    NONE
}
