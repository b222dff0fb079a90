package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's toList under its shrunk name. */
public final class hg {
    private hg() {
    }

    public static <T> List<T> D0(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }
}
