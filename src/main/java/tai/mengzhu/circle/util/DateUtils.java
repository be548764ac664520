/*
 * Static helpers that format the current moment as text in fixed patterns with Chinese year, month
 * and day markers. They use the device's default locale and time zone. Each call builds its own
 * SimpleDateFormat, so no formatter instance is shared between calls or threads.
 */
package tai.mengzhu.circle.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static String currentDateTime() {
        Date d = new Date();
        // Day followed by a 24-hour clock time to the minute, without seconds.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        return sf.format(d);
    }

    public static String currentDate() {
        Date d = new Date();
        SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日");
        return sf.format(d);
    }
    public static String currentYearMonth() {
        Date d = new Date();
        SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月");
        return sf.format(d);
    }
    public static String currentYear() {
        Date d = new Date();
        SimpleDateFormat sf = new SimpleDateFormat("yyyy年");
        return sf.format(d);
    }
    public static String currentTime() {
        Date d = new Date();
        SimpleDateFormat sf = new SimpleDateFormat("HH:mm");
        return sf.format(d);
    }
}
