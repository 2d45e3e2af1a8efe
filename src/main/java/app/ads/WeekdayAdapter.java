/*
 * Supplies one header cell per weekday for a calendar grid, ordered to start at firstDayOfWeek.
 * getItem and getView both map a position to a Calendar day by adding firstDayOfWeek and wrapping
 * past dayCount. getView then sets the shared calendar's DAY_OF_WEEK to that day. From it, it
 * reads a localized narrow or short name for the label and a long name for the content
 * description.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nexu.app.R;

import java.util.Calendar;
import java.util.Locale;

public final class WeekdayAdapter extends BaseAdapter {
    public static final int dayNameStyle;
    public final Calendar calendar = CalendarUtils.newCalendar(null);
    /** For a Gregorian calendar the maximum of DAY_OF_WEEK is 7, giving one cell per weekday. */
    public final int dayCount = calendar.getMaximum(Calendar.DAY_OF_WEEK);
    public final int firstDayOfWeek;

    static {
        // NARROW_FORMAT is used only from API 26; older devices get SHORT names.
        dayNameStyle = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Calendar.NARROW_FORMAT : Calendar.SHORT;
    }

    public WeekdayAdapter() {
        this.firstDayOfWeek = calendar.getFirstDayOfWeek();
    }

    public WeekdayAdapter(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
    }

    @Override
    public final int getCount() {
        return this.dayCount;
    }

    @Override
    public final Object getItem(int position) {
        int daysInWeek = this.dayCount;
        // Positions at or beyond the week length return null.
        if (position >= daysInWeek) {
            return null;
        }
        // With firstDayOfWeek 2 and 7 days, position 0 gives 2 and position 5 gives 7. Position 6
        // gives 8, which wraps to 1.
        int dayOfWeek = position + this.firstDayOfWeek;
        if (dayOfWeek > daysInWeek) {
            return dayOfWeek - daysInWeek;
        }
        return dayOfWeek;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    @SuppressLint("WrongConstant")
    public final View getView(int position, View convertView, ViewGroup parent) {
        TextView dayView = (TextView) convertView;
        // A supplied convertView is reused; a new cell is inflated only when it is null.
        if (convertView == null) {
            dayView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.mtrl_calendar_day_of_week, parent, false);
        }
        position = position + this.firstDayOfWeek;
        if (position > this.dayCount) {
            position -= this.dayCount;
        }
        this.calendar.set(Calendar.DAY_OF_WEEK, position);
        dayView.setText(this.calendar.getDisplayName(Calendar.DAY_OF_WEEK, WeekdayAdapter.dayNameStyle, dayView.getResources().getConfiguration().locale));
        // The description uses Locale.getDefault(), while the visible label uses the view's
        // configuration locale, so the two can differ.
        dayView.setContentDescription(String.format(parent.getContext().getString(R.string.mtrl_picker_day_of_week_column_header), this.calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())));
        return dayView;
    }
}
