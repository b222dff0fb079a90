package unnamed;

import kotlin.Pair;
import kotlin.TuplesKt;

/** Kotlin's `to`, as the code calls it. */
public final class Pairs {
    private Pairs() {
    }

    public static <A, B> Pair<A, B> pair(A first, B second) {
        return TuplesKt.to(first, second);
    }

    public static <A, B> Pair<A, B> pairOf(A first, B second) {
        return TuplesKt.to(first, second);
    }
}
