package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.random.Random;

/** Kotlin's collection helpers as the code calls them. */
public final class CollectionsKt {
    private CollectionsKt() {
    }

    @SafeVarargs
    public static <T> List<T> p(T... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    public static <T> T random(Collection<? extends T> collection, Random random) {
        return kotlin.collections.CollectionsKt.random(collection, random);
    }

    public static <T> boolean removeAll(List<T> list, Function1<? super T, Boolean> predicate) {
        return kotlin.collections.CollectionsKt.removeAll(list, predicate);
    }
}
