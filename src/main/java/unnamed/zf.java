package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's list builders under their shrunk names. */
public final class zf {
    private zf() {
    }

    public static <T> List<T> n() {
        return CollectionsKt.emptyList();
    }

    @SafeVarargs
    public static <T> ArrayList<T> h(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    @SafeVarargs
    public static <T> List<T> s(T... elements) {
        return CollectionsKt.mutableListOf(elements);
    }

    public static void w() {
        CollectionsKt.throwIndexOverflow();
    }
}
