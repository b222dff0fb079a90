package unnamed;

import kotlin.Pair;

/** Kotlin's `to` under its shrunk name. */
public final class TuplesKt {
    private TuplesKt() {
    }

    public static <A, B> Pair<A, B> a(A first, B second) {
        return kotlin.TuplesKt.to(first, second);
    }
}
