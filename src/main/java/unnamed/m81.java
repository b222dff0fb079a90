package unnamed;

import kotlin.text.StringsKt;

/** kotlin.text's replace with its default arguments, under its shrunk name. */
public final class m81 {
    private m81() {
    }

    public static String A(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 8) == 0 && ignoreCase);
    }
}
