/*
 * Carries the text of a social sign-in failure; toString returns it, and it can be null when the
 * provider gave no message.
 */
package social;

/**
 * Why a social sign-in did not give an account (the provider's message).
 */
public class LoginError {

    public final String message;

    public LoginError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
