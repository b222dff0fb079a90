package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** The Kotlin runtime's checks under their shrunk names. */
public final class l50 {
    private l50() {
    }

    public static boolean c(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void e(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void e(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static void g(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void h(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void z(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
