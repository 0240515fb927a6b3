/*
 * Turns a stored usage amount into a display string with its unit.
 */
package app.meter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Formats a stored amount in KB as MB below 1,000,000 and as GB from there, with at most two
 * decimals: 2500 gives "2.5 MB" and 1234567 gives "1.23 GB".
 */
public class UsageFormat {
    public static String format(long amount) {
        // US symbols fix the decimal point as a dot on every device locale, and #.## drops
        // trailing zeros, so 1000 gives "1 MB".
        DecimalFormat format = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        if (amount < 1000000) {
            return format.format(amount / 1000.0) + " MB";
        }
        return format.format(amount / 1000000.0) + " GB";
    }
}
