// Stand-in for the live-chat SDK (a Salesforce chat library, not served here), under the shrunk
// name livechat/LiveChatManager uses: oe, the chat screen's client (ChatUIClient); a(activity) starts a session and reports success.
package unnamed;

import android.app.Activity;

public final class oe {
    final pe config;

    oe(pe config) {
        this.config = config;
    }

    public n5<Boolean> a(Activity activity) {
        return n5.of(true);
    }
}
