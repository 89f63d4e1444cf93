package priority;

import android.util.SparseArray;

import androidx.datastore.preferences.protobuf.e_2;

import java.util.HashMap;

import y3.d_2;

/**
 * Two-way lookup between d_2 values and ints. Both maps are filled once in the static block and
 * never changed afterwards.
 */
public final class PriorityMapping {

    public static final SparseArray<d_2> VALUE_BY_PRIORITY;
    public static final HashMap<d_2, Integer> PRIORITY_BY_VALUE;

    static {
        // Any d_2 value without an entry here makes toValue throw. Each int must be unique, or the
        // reverse map keeps whichever key the HashMap iterates last.
        PRIORITY_BY_VALUE = new HashMap<>();
        PRIORITY_BY_VALUE.put(d_2.DEFAULT, 0);
        PRIORITY_BY_VALUE.put(d_2.VERY_LOW, 1);
        PRIORITY_BY_VALUE.put(d_2.HIGHEST, 2);

        VALUE_BY_PRIORITY = new SparseArray<>();
        // HashMap key order is unspecified. SparseArray.append still works when keys arrive out of
        // order, only more slowly.
        for (d_2 priority : PRIORITY_BY_VALUE.keySet()) {
            VALUE_BY_PRIORITY.append(PRIORITY_BY_VALUE.get(priority), priority);
        }
    }

    /**
     * Given a Priority, convert to its integer value.
     *
     * @param priority
     *      priority
     *
     * @return
     *      the priority value
     */
    public static int toValue(d_2 priority) {
        // Unlisted values throw IllegalStateException, while fromValue throws
        // IllegalArgumentException for unknown ints.
        Integer value = PRIORITY_BY_VALUE.get(priority);
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return value;
    }

    /**
     * Given an integer value of a priority, convert to the Priority type. If an unknown value is provided, this
     * will throw an exception.
     *
     * @param priorityValue
     *      the int form of the priority
     *
     * @return
     *      Priority type
     */
    public static d_2 fromValue(int priorityValue) {
        // Only 0, 1 and 2 are mapped; any other int throws.
        d_2 priority = VALUE_BY_PRIORITY.get(priorityValue);
        if (priority == null) {
            throw new IllegalArgumentException(e_2.d(priorityValue, "Unknown Priority for value "));
        }
        return priority;
    }
}
