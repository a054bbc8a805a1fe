/*
 * Runs a desktop OAuth sign-in with Google through the Google API client library and publishes the
 * id token and user id to AppContext.game. signIn wipes the credential directory and the "user"
 * store, then authorize builds an HTTPS transport, with client certificates when the mTLS provider
 * offers them. It then builds a GoogleAuthorizationCodeFlow whose listeners copy each new or
 * refreshed id_token into the "user" data store, and waits for the browser redirect on a local
 * server receiver. storeToken then reads that stored id_token back. The credential store is
 * rebuilt lazily by getCredentialStore after being reset.
 */
package game;

import com.google.api.client.auth.oauth2.AuthorizationCodeFlow;
import com.google.api.client.auth.oauth2.Credential;
import com.google.api.client.auth.oauth2.CredentialRefreshListener;
import com.google.api.client.auth.oauth2.TokenErrorResponse;
import com.google.api.client.auth.oauth2.TokenResponse;
import com.google.api.client.extensions.java6.auth.oauth2.AuthorizationCodeInstalledApp;
import com.google.api.client.extensions.jetty.auth.oauth2.LocalServerReceiver;
import com.google.api.client.googleapis.GoogleUtils;
import com.google.api.client.googleapis.auth.oauth2.GoogleAuthorizationCodeFlow;
import com.google.api.client.googleapis.mtls.MtlsProvider;
import com.google.api.client.googleapis.mtls.MtlsUtils;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.util.store.FileDataStoreFactory;

import java.io.File;
import java.io.IOException;
import java.security.KeyStore;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class GoogleSignIn implements AuthService {

    private final GsonFactory jsonFactory = GsonFactory.getDefaultInstance();
    private NetHttpTransport httpTransport;
    /**
     * Null means the next getCredentialStore call creates a new file factory over the credentials
     * directory.
     */
    private FileDataStoreFactory credentialStore;

    @Override
    public final void onInit() {
        // Registers the sign-in callback as the auth listener and starts in the signed-out state.
        Services.get().authListener = new SignInCallback();
        AppContext.game.setUserId(null);
        AppContext.game.setIdToken(null);
    }

    /**
     * Each step catches and ignores its own exception, so a failed delete or clear does not stop
     * authorize, and signIn itself never throws.
     */
    public final synchronized void signIn() {
        try{
            try {
                FileTools.delete(new File(System.getProperty("user.home") + "/.oauth-credentials"));
            } catch (Exception e2) {}
            // Reset so the factory is rebuilt over the directory just deleted before its "user"
            // store is cleared.
            credentialStore = null;
            try{
                if (getCredentialStore() != null) {
                    getCredentialStore().getDataStore("user").clear();
                }
            } catch (Exception e3){}
            authorize(true);
        } catch(Exception e4){}

    }

    /**
     * Deletes the stored credentials and clears the user id and token. A failed delete is swallowed.
     */
    public final synchronized void signOut() {
        try {
            FileTools.delete(new File(System.getProperty("user.home") + "/.oauth-credentials"));
        } catch (Exception e) {}
        credentialStore = null;
        AppContext.game.setUserId(null);
        AppContext.game.setIdToken(null);
    }

    private synchronized void authorize(boolean signin) {
        // Authorization
        try {
            // Cleared first, so a run that fails anywhere below leaves the token null.
            AppContext.game.setIdToken(null);
            MtlsProvider certProvider = MtlsUtils.getDefaultMtlsProvider();
            KeyStore keyStore = null;
            String pass = null;
            if(certProvider.useMtlsClientCertificate()) { // Client certificate configured
                keyStore = certProvider.getKeyStore();
                pass = certProvider.getKeyStorePassword();
            }

            NetHttpTransport client;
            // A client key store gives a TLS context with client keys. The mtls flag is set (by
            // trustCertificates) only when the store holds entries. The password must be non-null here.
            if (keyStore != null) {
                NetHttpTransport.Builder builder = new NetHttpTransport.Builder();
                KeyStore trustStore = GoogleUtils.getCertificateTrustStore();
                if (keyStore.size() > 0) {
                    builder.trustCertificates(trustStore, keyStore, pass);
                }
                // This context is built by hand and then set as the socket factory, replacing any
                // factory that trustCertificates set. It trusts only the library's certificate
                // store through PKIX, and its key managers present the client certificate.
                SSLContext context = SSLContext.getInstance("TLS");
                TrustManagerFactory trustManagers = TrustManagerFactory.getInstance("PKIX");
                KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                trustManagers.init(trustStore);
                keyManagers.init(keyStore, pass.toCharArray());
                context.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
                builder.setSslSocketFactory(context.getSocketFactory());
                client = builder.build();
            } else {
                NetHttpTransport.Builder builder = new NetHttpTransport.Builder();
                KeyStore trustStore = GoogleUtils.getCertificateTrustStore();
                SSLContext context = SSLContext.getInstance("TLS");
                TrustManagerFactory trustManagers = TrustManagerFactory.getInstance("PKIX");
                trustManagers.init(trustStore);
                // No key managers are given, so this connection authenticates only the server.
                context.init(null, trustManagers.getTrustManagers(), null);
                builder.setSslSocketFactory(context.getSocketFactory());
                client = builder.build();
            }
            httpTransport = client;

            // Store the id token whenever a credential is created or refreshed
            AuthorizationCodeFlow.CredentialCreatedListener createdListener = (creds, entry) -> {
                // The id_token from the token response is written to the "user" data store, which
                // is where storeToken reads it from.
                getCredentialStore().getDataStore("user").set("id_token", entry.get("id_token").toString());
            };

            CredentialRefreshListener refreshListener = new CredentialRefreshListener() {
                @Override
                public final void onTokenResponse(Credential creds, TokenResponse entry) throws IOException {
                    getCredentialStore().getDataStore("user").set("id_token", entry.get("id_token").toString());
                }

                // Error responses are ignored, so a failed refresh leaves the previous id_token in
                // the store.
                @Override
                public final void onTokenErrorResponse(Credential credential, TokenErrorResponse error) {

                }

            };

            // Requests the profile and email scopes. The auth and token endpoints come from the
            // config keys google.authUrl and google.tokenUrl.
            GoogleAuthorizationCodeFlow.Builder flowBuilder = new GoogleAuthorizationCodeFlow.Builder(
                    httpTransport, jsonFactory,
                    "YOUR_CLIENT_ID.apps.googleusercontent.com",
                    "YOUR_CLIENT_SECRET",
                    List.of("https://www.googleapis.com/auth/userinfo.profile",
                            "https://www.googleapis.com/auth/userinfo.email"))
                    .setCredentialCreatedListener(createdListener)
                    .addRefreshListener(refreshListener)
                    .setAuthorizationServerEncodedUrl(Registry.config.getString("google.authUrl"))
                    .setTokenServerUrl(new GenericUrl(Registry.config.getString("google.tokenUrl")))
                    .setDataStoreFactory(getCredentialStore());
            // With signin true, the credential data store is removed from the builder. The flow
            // then has no saved credential to reuse, so authorize goes through the browser.
            if (signin)
                flowBuilder.setCredentialDataStore(null);
            GoogleAuthorizationCodeFlow flow = flowBuilder.build();
            // The optional login prompt is shown before the blocking authorize call.
            if(Platform.app.showsLoginPrompt()){
                Services.get().loginPrompt.show();
            }

            //Authorize
            AuthorizationCodeInstalledApp installedApp = new AuthorizationCodeInstalledApp(flow, new LocalServerReceiver());
            // Blocks until the local receiver gets the browser redirect or fails.
            installedApp.authorize("user");
            // Depends on the created or refresh listener having already written id_token to the
            // store.
            storeToken(getCredentialStore());
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any failure, such as a missing id_token entry, sets the token to null. The user id is read
     * from config under the key returned by Keys.resolve.
     */
    private synchronized void storeToken(FileDataStoreFactory coreStore) {
        try{
            AppContext.game.setIdToken(coreStore.getDataStore("user").get("id_token").toString());
            AppContext.game.setUserId(Registry.config.getString(Keys.resolve("1614561137311")));
        }catch(Exception e){
            AppContext.game.setIdToken(null);
        }
    }
    /**
     * If creating the factory fails, the error is printed and null is returned. signIn checks for
     * null before clearing.
     */
    final FileDataStoreFactory getCredentialStore() {
        if (credentialStore == null) {
            try {
                credentialStore = new FileDataStoreFactory(new File(System.getProperty("user.home") + "/.oauth-credentials"));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return credentialStore;
    }

}
