/*
 * Holds a single WrapperDelegate, set at construction and never reassigned.
 */
package unnamed;

public final class Wrapper {
  public final WrapperDelegate delegate;
  
  public Wrapper(WrapperDelegate delegate) {
    this.delegate = delegate;
  }
}
