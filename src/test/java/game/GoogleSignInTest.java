/*
 * Drives the client's sign-in and sign-out against a local sign-in server, with the test acting as
 * the browser. setUp points the sign-in URLs and user.home at test values, starts the client, then
 * copies System.out into a buffer. Each sign-in clicks the button, waits for the address printed
 * after the prompt line, requests it over HTTP and joins the client's "Sign in" thread before the
 * checks. tearDown restores the console, then stops the client and server and clears the
 * properties.
 */
package game;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Duration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.fail;

/** The client's Sign in button against the stand-in sign-in server, the test playing the browser. */
class GoogleSignInTest {
    private static final String PROMPT = "Please open the following address in your browser:";
    /**
     * Name of the system property the setup sets to "player-7", the user id the client is then
     * expected to report.
     */
    private static final String USER_KEY = "1614561137311";

    @TempDir
    Path home;
    private StandInSignInServer server;
    private Headless client;
    private PrintStream originalOut;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @BeforeEach
    void setUp() throws Exception {
        // The server is started first, so its auth and token URLs can be handed to the client as
        // system properties.
        server = new StandInSignInServer(0);
        server.start();
        System.setProperty("java.awt.headless", "true");
        // user.home points at the temporary directory, where the test later checks that
        // .oauth-credentials is gone after sign-out.
        System.setProperty("user.home", home.toString());
        System.setProperty("google.authUrl", server.authUrl());
        System.setProperty("google.tokenUrl", server.tokenUrl());
        System.setProperty(USER_KEY, "player-7");
        client = Headless.start();
        originalOut = System.out;
        // Redirected with autoflush, so the printed address reaches the buffer as soon as a line
        // is written, while the console still gets every byte.
        System.setOut(new PrintStream(new Tee(originalOut, printed), true));
    }

    @AfterEach
    void tearDown() throws Exception {
        System.setOut(originalOut);
        client.stop();
        server.stop();
        System.clearProperty("google.authUrl");
        System.clearProperty("google.tokenUrl");
        System.clearProperty(USER_KEY);
    }

    @Test
    void signInHandsTheIssuedIdTokenToTheClient() throws Exception {
        signInPlayingTheBrowser();
        // Exactly one id token was issued, the client holds that same token, and the user id comes
        // from the USER_KEY property.
        assertEquals(1, server.issuedIdTokens().size());
        assertEquals(server.issuedIdTokens().get(0), AppContext.game.getIdToken());
        assertEquals("player-7", AppContext.game.getUserId());
    }

    @Test
    void aFailingTokenAnswerLeavesTheTokenNull() throws Exception {
        // A stale token is planted first, so the test shows that a failed token answer clears it
        // instead of keeping the old one.
        AppContext.game.setIdToken("stale");
        server.failNextToken();
        signInPlayingTheBrowser();
        assertFalse(server.issuedIdTokens().size() > 0);
        assertNull(AppContext.game.getIdToken());
    }

    @Test
    void signOutRemovesTheStoredCredentialsAndTheToken() throws Exception {
        signInPlayingTheBrowser();
        // Sign-out runs on a thread named "Sign out"; it is joined before token, user id and the
        // credentials file are checked.
        client.run(() -> Headless.click(Headless.button(client.game.getStage().getRoot(), "Sign out")));
        awaitThread("Sign out");
        assertNull(AppContext.game.getIdToken());
        assertNull(AppContext.game.getUserId());
        assertFalse(home.resolve(".oauth-credentials").toFile().exists());
    }

    private void signInPlayingTheBrowser() throws Exception {
        // The auth listener must exist before the button is clicked.
        assertNotNull(Services.get().authListener);
        client.run(() -> Headless.click(Headless.button(client.game.getStage().getRoot(), "Sign in")));
        String address = awaitAddress();
        // The address is requested only once the client shows its "Continue the sign-in" label.
        client.waitFor(() -> Headless.find(client.game.getStage().getRoot(), Label.class).stream()
                .anyMatch(l -> l.getText().toString().startsWith("Continue the sign-in")));
        // Redirects are followed, so the 200 checked is the status of the last page reached.
        HttpClient browser = HttpClient.newBuilder().followRedirects(HttpClient.Redirect.NORMAL)
                .connectTimeout(Duration.ofSeconds(5)).build();
        HttpResponse<String> page = browser.send(HttpRequest.newBuilder(URI.create(address))
                .timeout(Duration.ofSeconds(10)).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(200, page.statusCode());
        // Joining the "Sign in" thread makes the token checks run after the client has finished
        // handling the answer.
        awaitThread("Sign in");
    }

    private static void awaitThread(String name) throws InterruptedException {
        // Looks up live threads by name: with none of that name it returns at once, and with
        // several it joins each in turn, up to 20 seconds apiece.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals(name)) {
                thread.join(20_000);
                assertFalse(thread.isAlive(), name + " did not finish");
            }
        }
    }

    private String awaitAddress() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < deadline) {
            // Rereads the whole buffer on each pass; the address is the trimmed line after the
            // prompt line, so a prompt that is still the last line does not count yet.
            String[] lines = printed.toString(StandardCharsets.UTF_8).split("\\R");
            for (int i = 0; i + 1 < lines.length; i++) {
                if (lines[i].trim().equals(PROMPT)) return lines[i + 1].trim();
            }
            Thread.sleep(20);
        }
        // After 20 seconds with no address the test fails; fail throws, so the return is never
        // reached.
        fail("the library printed no address to open");
        return null;
    }

    /** Copies what is printed to the console and to a buffer. */
    private static final class Tee extends OutputStream {
        private final OutputStream a;
        private final OutputStream b;

        Tee(OutputStream a, OutputStream b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public synchronized void write(int c) throws java.io.IOException {
            a.write(c);
            b.write(c);
        }

        @Override
        public synchronized void write(byte[] buf, int off, int len) throws java.io.IOException {
            a.write(buf, off, len);
            b.write(buf, off, len);
        }

        @Override
        public void flush() throws java.io.IOException {
            // Only the console is flushed; the byte-array buffer already holds everything in
            // memory.
            a.flush();
        }
    }
}
