// Stand-in for the live-chat SDK (a Salesforce chat library, not served here), under the shrunk
// name livechat/LiveChatManager uses: ar0, how the queue position is shown (QueueStyle).
package unnamed;

public enum ar0 { None, Position, EstimatedWaitTime }
