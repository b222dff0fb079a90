/*
 * Fans out chat, error, lifecycle, status, transfer and data callbacks to the listeners registered
 * for each interface. It keeps one concurrent set per listener type, and every callback walks its
 * matching set and calls the same method with the same arguments on each member. Registration
 * happens through the add methods. A connection termination is translated into a lifecycle end
 * event. Listeners run on the calling thread, one after another.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Broadcasts listener calls to all its registered listeners.
 */
public class ListenerBroadcaster implements ChatEventListener, ChatDataListener, ChatLifecycleListener, ChatStatusListener, ActivityLifecycleListener, ChatErrorListener, ChatConnection.Listener {

    public Set<ChatEventListener> eventListeners;
    public Set<ChatLifecycleListener> stateListeners;
    public Set<ChatStatusListener> statusListeners;
    /**
     * Receives the transfer callbacks onTransferProgress and onTransferUpdated.
     */
    public Set<ActivityLifecycleListener> progressListeners;
    public Set<ChatErrorListener> errorListeners;
    public Set<ChatDataListener> dataListeners;

    public ListenerBroadcaster() {
        // Backed by ConcurrentHashMap: a listener registered twice is kept once, adding null
        // throws NullPointerException, and iteration does not throw
        // ConcurrentModificationException while listeners are being added.
        this.eventListeners = Collections.newSetFromMap( new ConcurrentHashMap<>() );
        this.stateListeners = Collections.newSetFromMap( new ConcurrentHashMap<>() );
        this.statusListeners = Collections.newSetFromMap( new ConcurrentHashMap<>() );
        this.progressListeners = Collections.newSetFromMap( new ConcurrentHashMap<>() );
        this.errorListeners = Collections.newSetFromMap( new ConcurrentHashMap<>() );
        this.dataListeners = Collections.newSetFromMap( new ConcurrentHashMap<>() );
    }

    public void addEventListener(ChatEventListener eventListener) {
        // A listener added during a broadcast may or may not be called by that broadcast.
        this.eventListeners.add( eventListener );
    }

    public void addDataListener(ChatDataListener dataListener) {
        this.dataListeners.add( dataListener );
    }

    public void addErrorListener(ChatErrorListener errorListener) {
        this.errorListeners.add( errorListener );
    }

    public void addProgressListener(ActivityLifecycleListener progressListener) {
        this.progressListeners.add( progressListener );
    }

    public void addStatusListener(ChatStatusListener statusListener) {
        this.statusListeners.add( statusListener );
    }

    public void addStateListener(ChatLifecycleListener stateListener) {
        this.stateListeners.add( stateListener );
    }


    //--- ChatConnection.Listener ----------------------------------------------

    public void onTerminated() {
        // Termination is reported to lifecycle listeners as an end with reason Unknown rather than
        // as an event of its own.
        onEnded(EndReason.Unknown);
    }
    
    
    //--- ChatEventListener ----------------------------------------------------

    public void onEntryAdded( ChatEntry msgOrGap ) {
        // Listeners are called in the set's unspecified order; an exception from one stops the
        // loop, so the remaining listeners miss this call.
        for (ChatEventListener listener : this.eventListeners) { listener.onEntryAdded( msgOrGap ); }
    }

    public void onReset() {
        for (ChatEventListener listener : this.eventListeners) { listener.onReset(); }
    }

    public void onEntryUpdated( ChatEntry msgOrGap ) {
        for (ChatEventListener listener : this.eventListeners) { listener.onEntryUpdated( msgOrGap ); }
    }

    public void onIncomingMessage( IncomingMessage incomingMessage ) {
        for (ChatEventListener listener : this.eventListeners) { listener.onIncomingMessage( incomingMessage ); }
    }

    public void onMessageSent( String messageId ) {
        for (ChatEventListener listener : this.eventListeners) { listener.onMessageSent( messageId ); }
    }

    public void onTyping( String usernameOfTyping ) {
        for (ChatEventListener listener : this.eventListeners) { listener.onTyping( usernameOfTyping ); }
    }

    public void onUploadStateChanged( boolean uploading ) {
        for (ChatEventListener listener : this.eventListeners) { listener.onUploadStateChanged( uploading ); }
    }


    //--- ChatErrorListener ----------------------------------------------------
    
    public void onIoError( ChatIoError ioe ) {
        // Only errorListeners see I/O errors; event and data listeners are not told.
        for (ChatErrorListener listener : this.errorListeners) { listener.onIoError( ioe ); }
    }

    public void onError( ChatError lye ) {
        for (ChatErrorListener listener : this.errorListeners) { listener.onError( lye ); }
    }

    
    
    //--- ChatLifecycleListener ------------------------------------------------

    public void onEnded( EndReason why ) {
        // Both onEnded calls from outside and those from onTerminated reach the same
        // stateListeners set.
        for (ChatLifecycleListener listener : this.stateListeners) { listener.onEnded( why ); }
    }

    public void onStateChanged( SessionState cl ) {
        for (ChatLifecycleListener listener : this.stateListeners) { listener.onStateChanged( cl ); }
    }

    
    //--- ChatStatusListener ---------------------------------------------------

    public void onStatusChanged( ChatStatus chatState ) {
        for (ChatStatusListener listener : this.statusListeners) { listener.onStatusChanged( chatState ); }
    }


    //--- ActivityLifecycleListener --------------------------------------------

    public void onTransferProgress( int numberOfTransfers, int seconds ) {
        // Both counts are passed through unchanged, so 3 transfers over 10 seconds reach each
        // listener as (3, 10).
        for (ActivityLifecycleListener listener : this.progressListeners) { listener.onTransferProgress( numberOfTransfers, seconds ); }
    }

    public void onTransferUpdated( int transferId ) {
        for (ActivityLifecycleListener listener : this.progressListeners) { listener.onTransferUpdated( transferId ); }
    }
    

    //--- ChatDataListener -----------------------------------------------------

    public void onDataUpdate( DataUpdate da ) {
        // dataListeners receive all three data callbacks, including notification errors, which do
        // not go to errorListeners.
        for (ChatDataListener listener : this.dataListeners) { listener.onDataUpdate( da ); }
    }

    public void onNotification( ChatNotification np ) {
        for (ChatDataListener listener : this.dataListeners) { listener.onNotification( np ); }
    }

    public void onNotificationError( ChatNotificationError npe ) {
        for (ChatDataListener listener : this.dataListeners) { listener.onNotificationError( npe ); }
    }
    
}
