/*
 * Maps the five PCM AudioFormat encoding constants to enum values and back.
 */
package app.model;

import android.media.AudioFormat;

/** PCM encodings by their AudioFormat value. */
public enum DisplayKinds {
    PCM_8BIT(AudioFormat.ENCODING_PCM_8BIT),
    PCM_16BIT(AudioFormat.ENCODING_PCM_16BIT),
    PCM_24BIT_PACKED(AudioFormat.ENCODING_PCM_24BIT_PACKED),
    PCM_32BIT(AudioFormat.ENCODING_PCM_32BIT),
    PCM_FLOAT(AudioFormat.ENCODING_PCM_FLOAT);

    public final int value;

    DisplayKinds(int value) {
        this.value = value;
    }

    /**
     * Scans all five in order; a value that none carries, such as ENCODING_AC3, returns null.
     */
    public static DisplayKinds fromValue(int value) {
        for (DisplayKinds kind : values()) {
            if (kind.value == value) {
                return kind;
            }
        }
        return null;
    }
}
