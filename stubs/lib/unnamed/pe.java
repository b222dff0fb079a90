// Stand-in for the live-chat SDK (a Salesforce chat library, not served here), under the shrunk
// name livechat/LiveChatManager uses: pe, the chat screen's configuration (ChatUIConfiguration), with its builder b.
package unnamed;

public final class pe {
    final fd chatConfiguration;

    pe(fd chatConfiguration) {
        this.chatConfiguration = chatConfiguration;
    }

    public static final class b {
        private fd chatConfiguration;

        public b r(fd chatConfiguration) {
            this.chatConfiguration = chatConfiguration;
            return this;
        }

        public b s(boolean value) {
            return this;
        }

        public b t(boolean value) {
            return this;
        }

        public b p(boolean value) {
            return this;
        }

        public b u(ar0 queueStyle) {
            return this;
        }

        public pe q() {
            return new pe(chatConfiguration);
        }
    }
}
