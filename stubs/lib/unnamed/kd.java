// Stand-in for the live-chat SDK (a Salesforce chat library, not served here), under the shrunk
// name livechat/LiveChatManager uses: kd, a record the chat finds or creates (ChatEntity), with its builder a.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class kd {
    public final String objectType;
    public final List<ld> fields;

    kd(String objectType, List<ld> fields) {
        this.objectType = objectType;
        this.fields = fields;
    }

    public static final class a {
        private final List<ld> fields = new ArrayList<>();

        public a j(String linkedTranscriptField) {
            return this;
        }

        public a i(kd entity, String entityField) {
            return this;
        }

        public a k(boolean showOnCreate) {
            return this;
        }

        public a g(ld field) {
            fields.add(field);
            return this;
        }

        public kd h(String objectType) {
            return new kd(objectType, fields);
        }
    }
}
