// Stand-in for the live-chat SDK (a Salesforce chat library, not served here), under the shrunk
// name livechat/LiveChatManager uses: i7, the agents' availability (AvailabilityState).
package unnamed;

public final class i7 {
    public enum a { AgentsAvailable, NoAgentsAvailable, Unknown }

    private final a status;

    public i7(a status) {
        this.status = status;
    }

    public a getStatus() {
        return status;
    }
}
