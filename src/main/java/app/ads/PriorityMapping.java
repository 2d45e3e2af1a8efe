/*
 * Two-way table between three datatransport Priority constants and the ints 0, 1 and 2, filled
 * once in a static block. toValue and fromValue only read the table and throw when a priority or
 * an int has no entry.
 */
package app.ads;

import android.util.SparseArray;

import com.google.android.datatransport.Priority;
import java.util.HashMap;

/** Utility class that maps {@link Priority} to values. */
public final class PriorityMapping {

  public static final SparseArray<Priority> byValue = new SparseArray<>();

  public static final HashMap<Priority, Integer> byPriority = new HashMap<>();

  static {
    byPriority.put(Priority.DEFAULT, 0);
    byPriority.put(Priority.VERY_LOW, 1);
    byPriority.put(Priority.HIGHEST, 2);

    // byValue is built from byPriority, so the two directions always agree. For example, HIGHEST
    // maps to 2, which also gives 2 to HIGHEST.
    for (Priority priority : byPriority.keySet()) {
      byValue.append(byPriority.get(priority).intValue(), priority);
    }
  }

  public static int toValue(Priority priority) {
    Integer priorityValue = byPriority.get(priority);
    if (priorityValue == null) {
      throw new IllegalStateException(
          "PriorityMapping is missing known Priority value " + priority);
    }
    return priorityValue.intValue();
  }

  public static Priority fromValue(int value) {
    Priority priority = byValue.get(value);
    if (priority == null) {
      // Any int outside 0 to 2, for example 5, reaches this exception.
      throw new IllegalArgumentException(KeyFormatter.concat(value, "Unknown Priority for value "));
    }
    return priority;
  }
}
