package app.util;

import java.lang.reflect.Array;
import java.util.Arrays;

/**
 * <p>
 * Utilities for dealing with arrays that is not found in java.util.Arrays or
 * solved by using Collections. Use the {@link com.google.android.gms.common.internal.Objects#equal(Object, Object)} method for
 * object equality checks.
 * </p>
 *
 * @see java.util.Arrays
 * @see java.util.Collections
 */
public final class ArrayUtils {

	/**
	 * Append one or more arrays to one large result array. The {@param arrays} cannot be null
	 * but can be empty.
	 */
	@SafeVarargs
	public static <T> T[] concatArrays(T[]... arrays) {

		T[] result;
		if (arrays.length != 0) {
			int size = 0;
			for (int i = 0; i < arrays.length; i++)
				size += arrays[i].length;

			// Copying from the first array keeps its runtime component type and fills the first
			// slice, so copying resumes at its length. Lengths 2 and 3 give size 5, and the second
			// array lands at index 2.
			result = Arrays.copyOf(arrays[0], size);
			int start = arrays[0].length;
			for (int i = 1; i < arrays.length; i++) {
				T[] array = arrays[i];
				int len = array.length;
				System.arraycopy(array, 0, result, start, len);
				start += len;
			}
		}
		else {
			@SuppressWarnings("unchecked")
			T[] dummy = (T[])Array.newInstance(arrays.getClass().getComponentType().getComponentType(), 0);
			result = dummy;
		}
		return result;
	}
	
	/**
	 * Check if the {@param value} can be found by iterating over the array.
	 */
	public static boolean containsInt(int arr[], int value) {
	
		// A null array holds nothing, so the result is false.
		if (arr != null) {
			for (int i : arr) {
				if (i == value)
					return true;
			}
		}
		return false;
	}
	
	/**
	 * Check if {@param value} can be found in the array by iteration over Object equals.
	 */
	public static <T>boolean containsElement(T[] array, T value) {
		
		// A null array counts as length 0 and yields false.
		int len = array != null? array.length : 0;
		for (int i = 0; i < len;i++) {
			if (com.google.android.gms.common.internal.Objects.equal(array[i], value))
				return i >= 0;
		}
		return false;
	}
}
