package app.ads;

import android.util.SparseArray;

import java.util.HashMap;

/** Utility class that maps {@link PriorityLevel} to values. */
public final class PriorityMapping {

  public static final SparseArray<PriorityLevel> byValue = new SparseArray<>();

  public static final HashMap<PriorityLevel, Integer> byPriority = new HashMap<>();

  static {
    byPriority.put(PriorityLevel.DEFAULT, 0);
    byPriority.put(PriorityLevel.VERY_LOW, 1);
    byPriority.put(PriorityLevel.HIGHEST, 2);

    for (PriorityLevel priority : byPriority.keySet()) {
      byValue.append(byPriority.get(priority).intValue(), priority);
    }
  }

  public static int toValue(PriorityLevel priority) {
    Integer priorityValue = byPriority.get(priority);
    if (priorityValue == null) {
      throw new IllegalStateException(
          "PriorityMapping is missing known Priority value " + priority);
    }
    return priorityValue.intValue();
  }

  public static PriorityLevel fromValue(int value) {
    PriorityLevel priority = byValue.get(value);
    if (priority == null) {
      throw new IllegalArgumentException(KeyFormatter.concat(value, "Unknown Priority for value "));
    }
    return priority;
  }
}
