/*
 * Mutable builder over a MessageEntry that starts from the default entry. Each setter, clearer and
 * adder calls ensureMutable first, then applies a static MessageEntry mutator to the held message.
 * Each of these returns this, so calls can be chained. getCount reads the held message directly
 * and does not call ensureMutable.
 */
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

    public final MessageBuilder setRatio(double ratio) {
        ensureMutable();
        MessageEntry.setRatio((MessageEntry) this.message, ratio);
        return this;
    }

    public final MessageBuilder setTimestamp(long timestamp) {
        ensureMutable();
        MessageEntry.setTimestamp((MessageEntry) this.message, timestamp);
        return this;
    }

    public final MessageBuilder setName(String name) {
        ensureMutable();
        MessageEntry.setName((MessageEntry) this.message, name);
        return this;
    }

    public final MessageBuilder setDescription(String description) {
        ensureMutable();
        MessageEntry.setDescription((MessageEntry) this.message, description);
        return this;
    }

    /**
     * Only reads the count, so there is no ensureMutable call before it.
     */
    public final int getCount() {
        return ((MessageEntry) this.message).getCount();
    }

    public final MessageBuilder addAllItems(Iterable iterable) {
        ensureMutable();
        MessageEntry.addAllItems((MessageEntry) this.message, iterable);
        return this;
    }

    /**
     * Calls build on the other builder and merges the resulting message into the one held here;
     * ensureMutable runs before anything is read from the argument.
     */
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

    /**
     * Starts from the same default entry as the no-argument constructor.
     */
    public MessageBuilder(BuilderMarker marker) {
        super(MessageEntry.getDefaultInstance());
    }
}
