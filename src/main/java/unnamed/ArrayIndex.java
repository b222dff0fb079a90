package unnamed;

import kotlin.collections.ArraysKt;

/** Kotlin's Array.indexOf. */
public final class ArrayIndex {
    private ArrayIndex() {
    }

    public static <T> int indexOf(T[] array, T element) {
        return ArraysKt.indexOf(array, element);
    }
}
