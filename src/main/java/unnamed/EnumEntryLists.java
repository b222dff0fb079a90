package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Kotlin's enumEntries, as the enums' $ENTRIES call it. */
public final class EnumEntryLists {
    private EnumEntryLists() {
    }

    public static <E extends Enum<E>> EnumEntries<E> from(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }
}
