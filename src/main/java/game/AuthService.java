package game;

/**
 * A sign-in service of the client.
 */
public interface AuthService {
    /**
     * Installs the service's callback and clears any signed-in state.
     */
    void onInit();
}
