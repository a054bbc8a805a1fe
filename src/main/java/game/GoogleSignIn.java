package game;

import com.google.api.client.extensions.jetty.auth.oauth2.LocalServerReceiver;
import com.google.api.client.googleapis.GoogleUtils;

import java.io.File;
import java.security.KeyStore;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class GoogleSignIn implements AuthService {

    private final JsonSupport httpTransport = JsonSupport.getDefaultInstance();
    private NetTransport httpClient;
    private FileStoreFactory credentialStore;

    /**
     * Clears the user id and token so nothing counts as signed in until authorize stores a token.
     */
    @Override
    public final void onInit() {
        Services g = Services.get();
        g.authListener = new SignInCallback();
        AppContext.client.setUserId((String) null);
        AppContext.client.setIdToken((String) null);
    }

    /**
     * Deletes the stored credentials and the cached store, then authorizes. Every failure is
     * swallowed.
     */
    public final synchronized void signIn() {
        try{
            try {
                FileTools.delete(new File(System.getProperty("user.home") + "/.oauth-credentials"));
            } catch (Exception e2) {}
            // Nulled so that getCredentialStore recreates the store over the deleted directory.
            credentialStore = null;
            try{
                if (getCredentialStore() != null) {
                    getCredentialStore().getStore("user").clear();
                }
            } catch (Exception e3){}
            authorize(true);
        } catch(Exception e4){}

    }

    public final synchronized void signOut() {
        authorize(false);

    }

    private synchronized void authorize(boolean signin) {
        // Authorization
        try {
            // Cleared first so a failed authorization leaves no old token behind.
            AppContext.client.setIdToken((String) null);
            ClientCertProvider certProvider = ClientCertProviders.getDefault();
            KeyStore keyStore = null;
            String pass = null;
            if(certProvider.useClientCertificate()) { // Client certificate configured
                keyStore = certProvider.getKeyStore();
                pass = certProvider.getKeyStorePassword();
            }

            NetTransport client;
            // A client key store gives a TLS context with client keys. The mtls flag is set only
            // when the store holds entries. The password must be non-null here.
            if (keyStore != null) {
                NetTransport.Builder builder = new NetTransport.Builder();
                KeyStore trustStore = GoogleUtils.getCertificateTrustStore();
                if (keyStore.size() > 0) {
                    builder.mtls = true;
                }
                SSLContext context = SSLContext.getInstance("TLS");
                TrustManagerFactory trustManagers = TrustManagerFactory.getInstance("PKIX");
                KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                trustManagers.init(trustStore);
                keyManagers.init(keyStore, pass.toCharArray());
                context.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
                SSLSocketFactory socketFactory = context.getSocketFactory();
                builder.sslSocketFactory = socketFactory;
                client = builder.build();
            } else {
                NetTransport.Builder builder = new NetTransport.Builder();
                KeyStore trustStore = GoogleUtils.getCertificateTrustStore();
                SSLContext context = SSLContext.getInstance("TLS");
                TrustManagerFactory trustManagers = TrustManagerFactory.getInstance("PKIX");
                trustManagers.init(trustStore);
                context.init(null, trustManagers.getTrustManagers(), null);
                SSLSocketFactory socketFactory = context.getSocketFactory();
                builder.sslSocketFactory = socketFactory;
                client = builder.build();
            }
            httpClient = client;

            // Store the id token whenever a credential is created or refreshed
            AuthFlow.CreationListener credentialCallback = (creds, entry) -> {
                getCredentialStore().getStore("user").set("id_token", entry.get("id_token").toString());
            };

            TokenListener credentialCallback2 = new TokenListener() {
                @Override
                public final void onTokenResponse(AuthCredential creds, TokenReply entry) {
                    getCredentialStore().getStore("user").set("id_token", entry.get("id_token").toString());
                }

                @Override
                public final void onTokenError(AuthCredential credential) {

                }

            };

            GoogleAuthFlow.Builder flowBuilder = new GoogleAuthFlow.Builder(
                    httpClient, httpTransport,
                    "YOUR_CLIENT_ID.apps.googleusercontent.com",
                    "YOUR_CLIENT_SECRET",
                    List.of("https://www.googleapis.com/auth/userinfo.profile",
                            "https://www.googleapis.com/auth/userinfo.email"))
                    .setCreationListener(credentialCallback)
                    .addTokenListener(credentialCallback2)
                    .setStoreFactory(getCredentialStore());
            // Only sign-in passes a null credential cache.
            if (signin)
                flowBuilder.setCredentialCache((CredentialCache) null);
            GoogleAuthFlow flow = flowBuilder.build();
            if(Platform.app.showsLoginPrompt()){
                Services.get().loginPrompt.show();
            }

            //Authorize
            InstalledAuthorizer receiver = new InstalledAuthorizer(flow, new LocalServerReceiver());
            // Authorizes under the same "user" key that the callbacks and storeToken use.
            receiver.authorize("user");
            storeToken(getCredentialStore());
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any failure, such as no stored id_token, leaves the token null.
     */
    private synchronized void storeToken(FileStoreFactory coreStore) {
        try{
            String id_token = coreStore.getStore("user").get("id_token").toString();
            AppContext.client.setIdToken(id_token);
            AppContext.client.setUserId(Registry.config.getString(Keys.resolve("1614561137311")));
        }catch(Exception e){
            AppContext.client.setIdToken((String) null);
        }
    }
    /**
     * Created lazily. It stays null if creation fails, so callers check for null or catch.
     */
    final FileStoreFactory getCredentialStore() {
        if (credentialStore == null) {
            try {
                credentialStore = new FileStoreFactory(new File(System.getProperty("user.home") + "/.oauth-credentials"));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return credentialStore;
    }

}
