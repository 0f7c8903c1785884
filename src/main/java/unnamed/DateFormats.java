/*
 * Builds English-locale date patterns once at class load for full timestamps, days, month-days and
 * years.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class DateFormats {
    /**
     * SimpleDateFormat keeps mutable state, so threads sharing these instances need their own
     * synchronization.
     */
    public static final SimpleDateFormat dateFormat;
    public static final SimpleDateFormat dayFormat;
    public static final SimpleDateFormat monthDayFormat;
    public static final SimpleDateFormat yearFormat;

    static {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
        new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        monthDayFormat = new SimpleDateFormat("MM-dd", Locale.ENGLISH);
        yearFormat = new SimpleDateFormat("yyyy", Locale.ENGLISH);
    }
}
