/*
 * Thread-local holder whose per-thread value depends on kind. Kind 0 gives each thread its own
 * Random. Any other kind gives each thread its own RFC 1123 style date formatter, since
 * SimpleDateFormat must not be shared across threads.
 */
package app.random;

import util.ResourceUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

public final class PerThreadValue extends ThreadLocal {

    public final int kind;

    public PerThreadValue(int kind) {
        this.kind = kind;
    }

    @Override
    public Object initialValue() {
        switch (kind) {
            case 0:
                return new Random();
            default:
                DateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                // Non-lenient parsing rejects out-of-range fields such as day 32 instead of
                // rolling them over.
                dateFormat.setLenient(false);
                dateFormat.setTimeZone(ResourceUtils.timeZone);
                return dateFormat;
        }
    }
}
