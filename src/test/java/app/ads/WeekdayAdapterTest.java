/*
 * Checks that the weekday adapter lists seven days starting from the given first day and wrapping
 * round the week, renders each as a short label with a full-name content description, and reuses a
 * view passed back to it.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeekdayAdapterTest {
    @Test
    public void listsTheWeekFromItsFirstDayWithShortLabelsAndFullNames() {
        WeekdayAdapter adapter = new WeekdayAdapter(Calendar.SATURDAY);
        assertEquals(7, adapter.getCount());
        assertEquals(Calendar.SATURDAY, adapter.getItem(0));
        // Calendar numbers Sunday 1 through Saturday 7, so the item after Saturday wraps round to
        // 1.
        assertEquals(Calendar.SUNDAY, adapter.getItem(1));
        assertEquals(Calendar.FRIDAY, adapter.getItem(6));
        assertNull(adapter.getItem(7));

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        TextView cell = (TextView) adapter.getView(0, null, parent);
        assertEquals("S", cell.getText().toString());
        assertEquals("Saturday column", cell.getContentDescription().toString());
        // Passing the old cell back returns that same view, rebound for the new position.
        assertSame(cell, adapter.getView(1, cell, parent));
        assertEquals("Sunday column", cell.getContentDescription().toString());
    }
}
