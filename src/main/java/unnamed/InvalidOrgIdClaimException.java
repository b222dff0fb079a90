/*
 * A token-validation failure with a fixed message about the org_id claim. Its string form uses the
 * superclass name as the prefix.
 */
package unnamed;

import com.auth0.android.provider.TokenValidationException;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** Thrown when the ID token does not contain an org_id claim that is a string. */
public final class InvalidOrgIdClaimException extends TokenValidationException {
    public static final Companion Companion = new Companion(null);

    public InvalidOrgIdClaimException() {
        super("Organization Id (org_id) claim must be a string present in the ID token");
    }

    @Override
    public String toString() {
        // The result looks like the superclass name, then a colon and a space, then the message.
        String name = InvalidOrgIdClaimException.class.getSuperclass().getName();
        return name + ": " + getMessage();
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored; this overload just calls the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
