package unnamed;

import kotlin.enums.EnumEntries;

public enum CoroutineState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    private static final EnumEntries<CoroutineState> $ENTRIES = EnumEntryLists.from(values());

    public static EnumEntries<CoroutineState> getEntries() {
        return $ENTRIES;
    }
}
