/*
 * Application exception that carries only a message string, passed on to AppException.
 */
package unnamed;

public class MessageException extends AppException {

    private static final long serialVersionUID = -2143571074341228994L;

    public MessageException(String message) {
        super(message);
    }

}
