package unnamed;

public enum CoroutineState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    private static final EnumEntryList $ENTRIES = EnumEntryLists.create(values());

    public static EnumEntryList<CoroutineState> getEntries() {
        return $ENTRIES;
    }
}
