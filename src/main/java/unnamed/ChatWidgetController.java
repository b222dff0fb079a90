package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * The [ChatWidgetController] is the link between the ChatUIClient and the [ChatWidget].
 * It updates the widget with new content (e.g. queue position) on events and manages the widget state.
 */
public class ChatWidgetController implements ChatEventListener, ChatLifecycleListener, ActivityLifecycleListener {
    /**
     * The chat state is set to Ready before listeners are registered, and to Initializing just
     * before initialize() is called.
     */
    @NonNull
    public ChatState state;
    @Nullable
    public int queuePosition;
    @Nullable
    public int estimatedWaitTime;

    public final ChatUiClient chatClient;
    public final ActivityTracker activityTracker;
    public final QueueStyle queueStyle;
    public ChatWidget widget;
    public ActivityRef<Activity> activityRef;
    public final int widgetMarginX;
    public final int widgetMarginY;

    @Nullable
    public ChatStateListener stateListener;

    public ChatWidgetController(@NonNull ChatUiClient mChatUIClient, @NonNull ActivityTracker mActivityTracker, @NonNull QueueStyle mQueueStyle, int widgetMarginX, int widgetMarginY) {
        Intrinsics.checkNotNull(mChatUIClient, "mChatUIClient");
        Intrinsics.checkNotNull(mActivityTracker, "mActivityTracker");
        Intrinsics.checkNotNull(mQueueStyle, "mQueueStyle");


        this.chatClient = mChatUIClient;

        this.activityTracker = mActivityTracker;
        this.queueStyle = mQueueStyle;
        this.widgetMarginX = widgetMarginX;
        this.widgetMarginY = widgetMarginY;


        this.state = ChatState.Ready;
        // -1 means no queue value has arrived yet. Both fields are passed to the widget as they
        // are until the first queue event.
        this.queuePosition = -1;
        this.estimatedWaitTime = -1;
        this.activityRef = ActivityRef.empty();


        // Listeners are registered before initialize(), so events fired during initialize() reach
        // this controller. Initializing is set first, so a state set by such an event stays.
        this.registerListeners();

        this.state = ChatState.Initializing;
        mChatUIClient.initialize();
    }

    /**
     * Updates the widget's queue position display.
     * @param position int
     */
    @Override
    public void onPositionChanged(int position) {
        this.queuePosition = position;
        // The value is always stored, but only the display matching queueStyle is refreshed. A
        // widget created later gets the stored value through showWidget.
        if (this.queueStyle == QueueStyle.Position && widget != null) {
            widget.updatePosition(position);
        }
    }

    @Override
    public void onSessionEnded(EndReason endReason) {
        Intrinsics.checkNotNull(endReason, "endReason");
        // Listeners are removed first, so no event arrives after the session ends. The widget is
        // kept so that it can show the end reason.
        this.onDismissed();
        ChatWidget widget = this.widget;
        if (widget != null) {
            widget.showEndReason(endReason);
        }
    }

    @Override
    public void onWaitTimeChanged(int estimatedWaitTime, int position) {
        this.estimatedWaitTime = estimatedWaitTime;
        this.queuePosition = position;

        if (this.queueStyle == QueueStyle.EstimatedWaitTime && widget != null) {
            widget.updateWaitTime(estimatedWaitTime, position);
        }
    }

    public final void registerListeners() {
        this.chatClient.addEventListener(this);
        this.chatClient.getActivityLifecycle().addListener(this);
    }

    /**
     * Creates the widget on first use and updates it with the given state and the current
     * queue values.
     * @param activity Activity
     * @param state ChatState
     */
    public final void showWidget(Activity activity, ChatState state) {
        // The widget is created once, with the first activity. Later calls reuse it even when a
        // different activity is passed.
        if (this.widget == null) {
            this.widget = new ChatWidget(activity, this.queueStyle, this.widgetMarginX, this.widgetMarginY);
        }

        ChatWidget widget = this.widget;
        if (widget != null) {
            widget.update(state, this.queuePosition, this.estimatedWaitTime);
        }

    }

    public void unregisterListeners() {
        this.chatClient.removeEventListener(this);
        this.chatClient.getActivityLifecycle().removeListener(this);
    }

    /**
     * Stores the [Activity] that is currently used by the application. The last referenced
     * Activity will be used when attaching the widget.
     * @param activity Activity
     */
    public final void rememberActivity(Activity activity) {
        this.activityRef = ActivityRef.of(activity);
    }

    /**
     * Stopping only drops the listeners. The widget and its stored values stay.
     */
    @Override
    public void onStop() {
        this.unregisterListeners();
    }

    @Override
    public void onDismissed() {
        this.unregisterListeners();
    }

    @Override
    public void setStateListener(@Nullable ChatStateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * Returns the current state of the chat.
     * @return ChatState
     */
    @NonNull
    @Override
    public ChatState getState() {
        return this.state;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        Intrinsics.checkNotNull(activity, "activity");
    }

    /**
     * Shows the widget in the last remembered activity, or else in the tracker's current one.
     */
    @Override
    public void show() {
        Activity activity = null;

        // The remembered activity is preferred. The tracker's current activity is used only when
        // the reference yields null.
        if (this.activityRef != null) {
            if (this.activityRef == null) {
                Intrinsics.throwNpe();
            }
            if (this.activityRef.get() != null) {
                if (this.activityRef == null) {
                    Intrinsics.throwNpe();
                }
                activity = (Activity)this.activityRef.get();
            }
        }

        if (activity == null) {
            activity = this.activityTracker.getCurrentActivity();
        }

        if (activity != null) {
            this.showWidget(activity, this.getState());
            // The activity that was shown is remembered so that later calls to show() target it
            // first.
            this.rememberActivity(activity);
        }

    }

    /**
     * Shows the widget for the new state. Once the chat is connected, the listeners are
     * unregistered.
     * @param state ChatState
     */
    @Override
    public void onStateChanged(ChatState state) {
        Intrinsics.checkNotNull(state, "state");
        this.state = state;
        this.show();
        // Once connected, listeners are removed, so no further queue or state updates reach the
        // widget.
        if (state == ChatState.Connected) {
            this.onDismissed();
        }

    }

}
