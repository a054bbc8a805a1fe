package game;

/**
 * The sign-in callback installed in {@link Services#authListener} by {@link GoogleSignIn#onInit()}.
 */
public class SignInCallback {
}
