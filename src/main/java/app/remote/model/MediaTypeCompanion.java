/*
 * An empty object held by the Subsonic MediaType enum's Companion field.
 */
package app.remote.model;

public final class MediaTypeCompanion {
}
