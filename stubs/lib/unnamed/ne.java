// Stand-in for the live-chat SDK (a Salesforce chat library, not served here), under the shrunk
// name livechat/LiveChatManager uses: ne, the chat screen (ChatUI); b(context) hands out its client.
package unnamed;

import android.content.Context;

public final class ne {
    private final pe config;

    private ne(pe config) {
        this.config = config;
    }

    public static ne a(pe config) {
        return new ne(config);
    }

    public n5<oe> b(Context context) {
        return n5.of(new oe(config));
    }
}
