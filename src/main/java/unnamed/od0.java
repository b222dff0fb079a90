package unnamed;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Kotlin's mapOf and toMap under their shrunk names. */
public final class od0 {
    private od0() {
    }

    @SafeVarargs
    public static <K, V> Map<K, V> k(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static <K, V> Map<K, V> u(Map<? extends K, ? extends V> map) {
        return MapsKt.toMap(map);
    }
}
