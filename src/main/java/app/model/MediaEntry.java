/*
 * An empty base class; MediaItem extends it and adds the uri.
 */
package app.model;

public class MediaEntry {
}
