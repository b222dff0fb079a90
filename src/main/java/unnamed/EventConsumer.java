/*
 * Callback that receives an event target and an untyped payload object.
 */
package unnamed;

public interface EventConsumer {
    void accept(EventTarget target, Object obj);
}
