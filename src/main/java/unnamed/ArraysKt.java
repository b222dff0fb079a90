package unnamed;

import java.util.List;

/** Kotlin's Array.toList under its shrunk name. */
public final class ArraysKt {
    private ArraysKt() {
    }

    public static <T> List<T> D0(T[] array) {
        return kotlin.collections.ArraysKt.toList(array);
    }
}
