package app.ads;

import java.util.Calendar;
import java.util.TimeZone;

/** Calendars in UTC, as the date picker keys its days by UTC midnight. */
public final class CalendarUtils {
    private CalendarUtils() {
    }

    /** A UTC calendar at the time of {@code source}, or with all fields cleared when it is null. */
    public static Calendar newCalendar(Calendar source) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        if (source == null) {
            calendar.clear();
        } else {
            calendar.setTimeInMillis(source.getTimeInMillis());
        }
        return calendar;
    }
}
