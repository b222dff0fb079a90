/*
 * A lite protobuf-style message holding a verification flag, a version, claims, issuer details and
 * subject details. One default instance is registered in a static block and is the basis for new
 * builders. dynamicMethod turns an operation number into a new message, a builder, message info,
 * the default instance or a single parser created on first request. The builder edits its own
 * instance, copying it first if it was already built. setClaim stores the claims and sets bit 4 of
 * bitField0_.
 */
package unnamed;

public final class IdTokenProto extends LiteProtoMessage<IdTokenProto, IdTokenProto.Builder> implements ProtoMessageOrBuilder {
    private static final IdTokenProto DEFAULT_INSTANCE = new IdTokenProto();
    private static volatile MessageParser<IdTokenProto> PARSER;
    private int bitField0_;
    private boolean isVerified_;
    private int version_;
    private Claims claims_;
    private IssuerDetails issuerDetails_;
    private SubjectDetails subjectDetails_;

    static {
        // Registers the shared default instance under this class with LiteProtoMessage.
        LiteProtoMessage.registerDefaultInstance(IdTokenProto.class, DEFAULT_INSTANCE);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.makeBuilder();
    }

    public static IdTokenProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /** Dispatches the generated message operations by method ordinal. */
    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The operation number is 1-based; for example, i = 1 reads ordinals[0].
        switch (ProtoMethodSwitch.ordinals[i - 1]) {
            case 1:
                return new IdTokenProto();
            case 2:
                return new Builder(null);
            case 3:
                Object[] objArr = {"", "", "", "", "", ""};
                return LiteProtoMessage.buildMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the volatile field is read once, then read again under
                // the class lock, so at most one parser is created and published.
                MessageParser<IdTokenProto> parser = PARSER;
                if (parser == null) {
                    synchronized (IdTokenProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LiteProtoMessage.InstanceParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends LiteProtoMessage.MessageBuilder<IdTokenProto, Builder> implements ProtoMessageOrBuilder {
        public Builder() {
            super(IdTokenProto.getDefaultInstance());
        }

        public final Builder setClaim(Claims claims) {
            // After a build, the instance is copied before the first change, and the flag is
            // cleared so later setters skip the copy.
            if (this.built) {
                copyOnWrite();
                this.built = false;
            }
            IdTokenProto.applyClaim((IdTokenProto) this.instance, claims);
            return this;
        }

        /**
         * The argument is ignored; dynamicMethod passes null here to get a plain builder.
         */
        public Builder(ProtoMethodSwitch protoMethodSwitch) {
            this();
        }
    }

    public final void setClaim(Claims claims) {
        // getClass() on a null argument throws NullPointerException before any field changes.
        claims.getClass();
        this.claims_ = claims;
        // Only bit 4 is set; the other bits are left as they are.
        this.bitField0_ |= 4;
    }

    public static void applyClaim(IdTokenProto idTokenProto, Claims claims) {
        idTokenProto.setClaim(claims);
    }
}
