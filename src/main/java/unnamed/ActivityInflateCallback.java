/*
 * Captures an activity, its attribute bundle and its saved-state bundle so that an inflate call
 * can be replayed later, when this deferred step runs, on the delegate the helper returns.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityInflateCallback implements DeferredStep {
    public final Activity activity;
    public final Bundle attributes;
    public final Bundle savedState;
    public final LifecycleHelper helper;

    public ActivityInflateCallback(LifecycleHelper helper, Activity activity, Bundle attributes, Bundle savedState) {
        this.helper = helper;
        this.activity = activity;
        this.attributes = attributes;
        this.savedState = savedState;
    }

    @Override
    public final int getState() {
        // Every instance of this step reports state 0.
        return 0;
    }

    @Override
    public final void run(DeferredDelegate delegate) {
        LifecycleHelper.getDelegate(this.helper).onInflate(this.activity, this.attributes, this.savedState);
    }
}
