package unnamed;

public final class MessageBuilder extends LiteBuilder implements ReadableMessage {
    public MessageBuilder() {
        super(MessageEntry.getDefaultInstance());
    }

    public final MessageBuilder clearLabel() {
        ensureMutable();
        MessageEntry.clearLabel((MessageEntry) this.message);
        return this;
    }

    public final MessageBuilder clearCount() {
        ensureMutable();
        MessageEntry.clearCount((MessageEntry) this.message);
        return this;
    }

    public final MessageBuilder setRatio(double d) {
        ensureMutable();
        MessageEntry.setRatio((MessageEntry) this.message, d);
        return this;
    }

    public final MessageBuilder setTimestamp(long j) {
        ensureMutable();
        MessageEntry.setTimestamp((MessageEntry) this.message, j);
        return this;
    }

    public final MessageBuilder setName(String str) {
        ensureMutable();
        MessageEntry.setName((MessageEntry) this.message, str);
        return this;
    }

    public final MessageBuilder setDescription(String str) {
        ensureMutable();
        MessageEntry.setDescription((MessageEntry) this.message, str);
        return this;
    }

    public final int getCount() {
        return ((MessageEntry) this.message).getCount();
    }

    public final MessageBuilder addAllItems(Iterable iterable) {
        ensureMutable();
        MessageEntry.addAllItems((MessageEntry) this.message, iterable);
        return this;
    }

    public final MessageBuilder mergeFrom(MessageBuilder messageBuilder) {
        ensureMutable();
        MessageEntry.mergeFrom((MessageEntry) this.message, (MessageEntry) messageBuilder.build());
        return this;
    }

    public final MessageBuilder clearRatio() {
        ensureMutable();
        MessageEntry.clearRatio((MessageEntry) this.message);
        return this;
    }

    public final MessageBuilder clearTimestamp() {
        ensureMutable();
        MessageEntry.clearTimestamp((MessageEntry) this.message);
        return this;
    }

    public MessageBuilder(BuilderMarker marker) {
        super(MessageEntry.getDefaultInstance());
    }
}
