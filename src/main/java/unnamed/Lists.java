package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's emptyList. */
public final class Lists {
    private Lists() {
    }

    public static <T> List<T> emptyList() {
        return CollectionsKt.emptyList();
    }
}
