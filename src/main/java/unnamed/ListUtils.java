package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's first(List). */
public final class ListUtils {
    private ListUtils() {
    }

    public static <T> T first(List<? extends T> list) {
        return CollectionsKt.first(list);
    }
}
