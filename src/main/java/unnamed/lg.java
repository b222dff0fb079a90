package unnamed;

import kotlin.comparisons.ComparisonsKt;

/** Kotlin's compareValues under its shrunk name. */
public final class lg {
    private lg() {
    }

    public static <T extends Comparable<?>> int a(T first, T second) {
        return ComparisonsKt.compareValues(first, second);
    }
}
