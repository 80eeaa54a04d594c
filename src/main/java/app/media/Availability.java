/*
 * Lists availability states; NONE is the only value.
 */
package app.media;

public enum Availability {
    NONE
}
