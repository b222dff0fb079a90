/*
 * Lists three coroutine states and exposes them as an EnumEntries view that is built once from
 * values() and returned by every getEntries call.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CoroutineState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    private static final EnumEntries<CoroutineState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CoroutineState> getEntries() {
        return $ENTRIES;
    }
}
