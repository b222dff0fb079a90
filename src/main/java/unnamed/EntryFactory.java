package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Kotlin's enumEntries, as the enums' $ENTRIES call it. */
public final class EntryFactory {
    private EntryFactory() {
    }

    public static <E extends Enum<E>> EnumEntries<E> create(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }
}
