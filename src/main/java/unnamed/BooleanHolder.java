/*
 * Mutable, serializable box for a single boolean, printed as just "true" or "false".
 */
package unnamed;

import java.io.Serializable;

public final class BooleanHolder implements Serializable {
   public boolean value;

   @Override
   public String toString() {
      return String.valueOf(this.value);
   }
}
