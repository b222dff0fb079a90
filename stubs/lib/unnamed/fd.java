// Stand-in for the live-chat SDK (a Salesforce chat library, not served here), under the shrunk
// name livechat/LiveChatManager uses: fd, the chat's configuration (ChatConfiguration), with its builder b.
package unnamed;

public final class fd {
    public final String orgId;
    public final String deploymentId;
    public final String buttonId;
    public final String liveAgentPod;
    public final String visitorName;

    fd(b builder) {
        orgId = builder.orgId;
        deploymentId = builder.deploymentId;
        buttonId = builder.buttonId;
        liveAgentPod = builder.liveAgentPod;
        visitorName = builder.visitorName;
    }

    public static final class b {
        private final String orgId;
        private final String deploymentId;
        private final String buttonId;
        private final String liveAgentPod;
        private String visitorName;

        public b(String orgId, String deploymentId, String buttonId, String liveAgentPod) {
            this.orgId = orgId;
            this.deploymentId = deploymentId;
            this.buttonId = buttonId;
            this.liveAgentPod = liveAgentPod;
        }

        public b(fd config) {
            this(config.orgId, config.deploymentId, config.buttonId, config.liveAgentPod);
            visitorName = config.visitorName;
        }

        public b d(String visitorName) {
            this.visitorName = visitorName;
            return this;
        }

        public b c(qe... userData) {
            return this;
        }

        public b b(kd... entities) {
            return this;
        }

        public fd a() {
            return new fd(this);
        }
    }
}
