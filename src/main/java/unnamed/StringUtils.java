package unnamed;

import kotlin.text.StringsKt;

/** kotlin.text's take. */
public final class StringUtils {
    private StringUtils() {
    }

    public static String take(String text, int n) {
        return StringsKt.take(text, n);
    }
}
