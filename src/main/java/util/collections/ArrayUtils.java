/*
 * Wraps an array in a fixed-size list backed by it, so a write through one shows in the other.
 */
package util.collections;

import java.util.Arrays;
import java.util.List;

public class ArrayUtils {
    public static <T> List<T> asList(T[] array) {
        return Arrays.asList(array);
    }
}
