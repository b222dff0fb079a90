/*
 * Runnable that delivers the result for one request ID to the owner's result store. The result is
 * a TokenRecord built from the message, token and timestamp, or null when no token was supplied.
 */
package unnamed;

public final class ElementsToEmit implements Runnable{
  public final String requestId;
  public final String message;
  public final long timestamp;
  public final String token;
  public final ResultOwner owner;
  
  public ElementsToEmit(ResultOwner owner, String token, String requestId, String message, long timestamp) {
    this.owner = owner;
    this.token = token;
    this.requestId = requestId;
    this.message = message;
    this.timestamp = timestamp;
  }
  
  @Override
  public final void run() {
    // The token is read into a local once, so the null check and the record construction both use
    // the same value.
    String token = this.token;
    if (token == null) {
      ResultOwner.getResultStore(this.owner).deliver(this.requestId, null);
    }
    else {
      final TokenRecord record = new TokenRecord(this.message, token, this.timestamp);
      ResultOwner.getResultStore(this.owner).deliver(this.requestId, record);
    }
  }
}
