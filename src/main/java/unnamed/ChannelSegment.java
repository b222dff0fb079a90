/*
 * Holds one block of a segmented channel's cells in a single AtomicReferenceArray, with the
 * element of slot i at cell 2i and its state at 2i+1. States change only through set,
 * compareAndSet or getAndSet, while elements are written with lazySet. When a waiter is cancelled,
 * onCancellation recovers the slot and swaps a waiting state for an interrupted marker. It then
 * clears the element, reports cancelled receivers to the channel and passes a cancelled sender's
 * element to the undelivered-element handler.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;
import kotlin.jvm.internal.Intrinsics;

/**
 * Segment whose slots each hold an element and a state.
 */
public final class ChannelSegment<E> extends LinkedSegment<ChannelSegment<E>> {
    /**
     * Owning channel; getSegment throws when this is null, so every handler lookup in
     * onCancellation depends on it.
     */
    public final SegmentedChannel<E> list;
    public final AtomicReferenceArray slots = new AtomicReferenceArray(ChannelStates.SEGMENT_SIZE * 2);

    // Each slot takes two array cells
    public final void lazySetElement(int index, Object value) {
        // lazySet is an ordered write that other threads may see later than with set; only element
        // cells are written this way.
        slots.lazySet(index * 2, value);
    }

    public final void setState(int index, Object value) {
        this.slots.set(index * 2 + 1, value);
    }

    public final void setElement(int index, E element) {
        lazySetElement(index, element);
    }

    public ChannelSegment(long id, ChannelSegment<E> prev, SegmentedChannel<E> channel, int startFrom) {
        super(id, prev, startFrom);
        this.list = channel;
    }

    @Override
    public int segmentSize() {
        return ChannelStates.SEGMENT_SIZE;
    }

    public final E retrieveElement(int index) {
        E element = this.getElement(index);
        this.clearElement(index);
        return element;
    }

    @Override
    public void onCancellation(int index, Throwable cause, ExecutionContext context) {
        boolean isSender = false;
        int slot;
        E element;
        // Indices from SEGMENT_SIZE upward denote a cancelled sender, and subtracting the offset
        // gives the slot: index SEGMENT_SIZE + 3 is the sender in slot 3, and index 3 is the
        // receiver in slot 3.
        if (index >= ChannelStates.SEGMENT_SIZE) {
            isSender = true;
        }
        slot = isSender ? ChannelStates.SEGMENT_SIZE : 0;
        slot = index - slot;
        // Read once before the loop so the element can still be reported after clearElement nulls
        // the cell.
        element = this.getElement(slot);
        while (true) {
            Object state = this.getState(slot);
            if (!(state instanceof PendingWaiter) && !(state instanceof ExpansionWaiter)) {
                if (state != ChannelStates.interruptedSend() && state != ChannelStates.interruptedReceive()) {
                    // Another party is resuming this slot, so spin and reread until the state
                    // moves on.
                    if (state == ChannelStates.resumingByReceiver() || state == ChannelStates.resumingByExpansion()) {
                        continue;
                    }

                    // A slot already received from or buffered, or a closed channel, needs no
                    // cleanup; any other state breaks the invariant and throws.
                    if (state != ChannelStates.doneReceive() && state != ChannelStates.buffered) {
                        if (state == ChannelStates.channelClosed()) {
                            return;
                        } else {
                            String message = "unexpected state: " + state;
                            throw new IllegalStateException(message.toString());
                        }
                    }

                    return;
                } else {
                    // The state is already an interrupted marker, so cleanSlot is skipped and only
                    // the element is cleared and, for a sender, reported.
                    this.clearElement(slot);
                    if (isSender) {
                        ElementHandler<E, UnitResult> handler = this.getSegment().undeliveredElementHandler;
                        if (handler != null) {
                            UndeliveredElements.notifyUndelivered(handler, element, context);
                        }
                    }
                    return;
                }
            } else {
                // Mark the slot interrupted before cleaning it
                Object update;
                if (isSender) {
                    update = ChannelStates.interruptedSend();
                } else {
                    update = ChannelStates.interruptedReceive();
                }
                // If another thread changed the state first, the swap fails and the loop
                // classifies the new state.
                if (this.casState(slot, state, update)) {
                    this.clearElement(slot);
                    // The flag is true only for receivers, so only a cancelled receiver is
                    // reported to the channel.
                    this.cleanSlot(slot, !isSender);
                    if (isSender) {
                        ElementHandler<E, UnitResult> handler = this.getSegment().undeliveredElementHandler;
                        if (handler != null) {
                            UndeliveredElements.notifyUndelivered(handler, element, context);
                        }
                    }
                    return;
                }
            }
        }
    }

    public final boolean casState(int index, Object expected, Object update) {
        return this.slots.compareAndSet(index * 2 + 1, expected, update);
    }

    public final void clearElement(int index) {
        lazySetElement(index, null);
    }

    public final Object getAndSetState(int index, Object newState) {
        return slots.getAndSet((index * 2 + 1), newState);
    }

    public final SegmentedChannel<E> getSegment() {
        SegmentedChannel<E> channel = this.list;
        // Throws NullPointerException when the segment was built without a channel.
        Intrinsics.checkNotNull(channel);
        return channel;
    }

    public final E getElement(int index) {
        return (E) slots.get(index * 2);
    }

    public final Object getState(int index) {
        return slots.get(index * 2 + 1);
    }

    public final void cleanSlot(int index, boolean resumeOnFullSegment) {
        // Example: segment id 2 and slot 5 are reported as 2 * SEGMENT_SIZE + 5.
        if (resumeOnFullSegment) {
            // Report the cancelled slot by its index across the whole channel
            getSegment().onReceiverCancelled(id * ChannelStates.SEGMENT_SIZE + index);
        }
        onSlotCleaned();
    }

}
