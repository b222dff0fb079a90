// Stand-in for the live-chat SDK (a Salesforce chat library, not served here), under the shrunk
// name livechat/LiveChatManager uses: ld, a record field filled from a pre-chat field (ChatEntityField), with its builder a.
package unnamed;

public final class ld {
    public final String fieldName;
    public final qe userData;

    ld(String fieldName, qe userData) {
        this.fieldName = fieldName;
        this.userData = userData;
    }

    public static final class a {
        public a g(boolean doFind) {
            return this;
        }

        public a h(boolean isExactMatch) {
            return this;
        }

        public a i(boolean doCreate) {
            return this;
        }

        public ld f(String fieldName, qe userData) {
            return new ld(fieldName, userData);
        }
    }
}
