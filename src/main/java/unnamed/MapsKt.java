package unnamed;

import java.util.Map;

import kotlin.Pair;

/** Kotlin's mapOf and mutableMapOf under their shrunk names. */
public final class MapsKt {
    private MapsKt() {
    }

    @SafeVarargs
    public static <K, V> Map<K, V> k(Pair<? extends K, ? extends V>... pairs) {
        return kotlin.collections.MapsKt.mapOf(pairs);
    }

    @SafeVarargs
    public static <K, V> Map<K, V> l(Pair<? extends K, ? extends V>... pairs) {
        return kotlin.collections.MapsKt.mutableMapOf(pairs);
    }
}
