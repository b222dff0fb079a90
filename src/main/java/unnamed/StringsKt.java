package unnamed;

/** kotlin.text's contains with its default arguments, as the code calls it. */
public final class StringsKt {
    private StringsKt() {
    }

    /** contains(text, other, ignoreCase); the mask and marker stand for defaulted arguments. */
    public static boolean J(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return kotlin.text.StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }
}
