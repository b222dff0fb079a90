package unnamed;

import kotlin.text.StringsKt;

/** kotlin.text's contains and trim under their shrunk names. */
public final class n81 {
    private n81() {
    }

    public static boolean J(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }

    public static CharSequence N0(CharSequence text) {
        return StringsKt.trim(text);
    }
}
