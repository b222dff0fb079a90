/*
 * Lite message holding a presence bitmask, an optional config and a list of RecordItem entries.
 * One shared default instance is created and registered with LiteMessage when the class loads.
 */
package unnamed;

import java.util.List;

public final class MessageRecord extends LiteMessage implements ReadableMessage {
    private static final MessageRecord defaultInstance;
    private int presenceBits;
    private RecordConfig config;
    private ProtoList items = LiteMessage.emptyList();

    static {
        MessageRecord instance = new MessageRecord();
        defaultInstance = instance;
        LiteMessage.registerDefaultInstance(MessageRecord.class, instance);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The method code is shifted down by one. So i=1 returns byte 1, i=3 the message info, i=4
        // a new record, i=5 a new builder and i=6 the default instance; i=2 and any other value
        // return null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return LiteMessage.newMessageInfo(defaultInstance, "", new Object[]{"", "", RecordItem.class, ""});
        } else if (i2 == 3) {
            return new MessageRecord();
        } else {
            if (i2 == 4) {
                return new MessageRecordBuilder(null);
            }
            if (i2 != 5) {
                return null;
            }
            return defaultInstance;
        }
    }

    public final RecordConfig getConfig() {
        RecordConfig config = this.config;
        // An unset config falls back to RecordConfig's default instance, so callers never get null
        // here.
        return config == null ? RecordConfig.getDefaultInstance() : config;
    }

    public static MessageRecord getDefaultInstance() {
        return defaultInstance;
    }

    public final List getItems() {
        return this.items;
    }
}
