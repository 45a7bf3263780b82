/*
 * Receives the LoginError of a failed Facebook or Google sign-in.
 */
package social;

/**
 * Told when a social sign-in fails.
 */
public interface LoginErrorListener {
    void onLoginError(LoginError loginError);
}
