package game;

/**
 * The client's shared services: the installed sign-in callback and the login prompt.
 */
public class Services {
    private static final Services INSTANCE = new Services();

    public SignInCallback authListener;
    public final LoginPrompt loginPrompt = new LoginPrompt();

    public static Services get() {
        return INSTANCE;
    }
}
