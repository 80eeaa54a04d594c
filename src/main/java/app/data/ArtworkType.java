/*
 * Lists artwork kinds; FRONT_COVER is the only one.
 */
package app.data;

public enum ArtworkType {
    FRONT_COVER
}
