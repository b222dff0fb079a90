package unnamed;

/** Thrown when the ID token does not contain an org_id claim that is a string. */
public final class InvalidOrgIdClaimException extends IdTokenException {
    public static final Companion Companion = new Companion(null);

    public InvalidOrgIdClaimException() {
        super("Organization Id (org_id) claim must be a string present in the ID token", null, 2, null);
    }

    @Override
    public String toString() {
        String name = InvalidOrgIdClaimException.class.getSuperclass().getName();
        return name + ": " + getMessage();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
