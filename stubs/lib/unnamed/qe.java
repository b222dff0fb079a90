// Stand-in for the live-chat SDK (a Salesforce chat library, not served here), under the shrunk
// name livechat/LiveChatManager uses: qe, a pre-chat field (ChatUserData).
package unnamed;

public final class qe {
    public final String label;
    public final Object value;
    public final boolean displayToAgent;
    public final String[] transcriptFields;

    public qe(String label, Object value, boolean displayToAgent, String... transcriptFields) {
        this.label = label;
        this.value = value;
        this.displayToAgent = displayToAgent;
        this.transcriptFields = transcriptFields;
    }
}
