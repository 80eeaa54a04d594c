/*
 * Lists four content kinds: music, podcast, audiobook and recording.
 */
package app.data;

public enum MediaType {
    MUSIC,
    PODCAST,
    AUDIOBOOK,
    RECORDING
}
