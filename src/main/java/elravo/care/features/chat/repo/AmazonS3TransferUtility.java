/*
 * Lazily builds one S3 client and one TransferUtility, caches them in static fields, and signs GET
 * URLs for keys in the chat media bucket. The client is built in one of two ways. If the system
 * property elravo.host is set, it is an anonymous path-style client aimed at that host. Otherwise
 * it uses a Cognito caching credentials provider for the identity pool in AP_SOUTH_1. The transfer
 * utility is built on that same client. The public setters let other code swap or clear any cached
 * object, and the next get-or-create call rebuilds whatever was cleared.
 */
package elravo.care.features.chat.repo;

import android.content.Context;

import com.amazonaws.HttpMethod;
import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest;

import java.net.URL;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import elravo.care.ElravoApp;

public final class AmazonS3TransferUtility {
    private static final String TAG = "AmazonS3TransferUtility";

    /**
     * Holds the get-or-create methods; everything they read and write lives in the outer class's
     * static fields.
     */
    @NotNull
    public static final  Companion companion = new Companion();
    @Nullable
    private static AmazonS3Client sS3Client;
    @Nullable
    private static CognitoCachingCredentialsProvider cognitoCachingCredentialsS3Provider;
    /**
     * Keeps the client it was built with, so replacing the client afterwards does not reach a
     * utility that is already built.
     */
    @Nullable
    private static TransferUtility sTransferUtility;
    @NotNull
    private static final Regions REGION;
    /**
     * The Cognito identity pool of the chat's media (placeholder id).
     */
    private static final String IDENTITY_POOL_ID = "ap-south-1:00000000-0000-0000-0000-000000000000";
    /**
     * The chat's media bucket; images are read from it, other media from its "-multimedia" twin.
     */
    private static final String MEDIA_BUCKET = "chat-media-bucket";

    @Nullable
    public static final CognitoCachingCredentialsProvider getCognitoCachingCredentialsS3Provider() {
        return cognitoCachingCredentialsS3Provider;
    }

    /**
     * A new provider does not change a client that is already cached; it only takes effect the
     * next time the client is rebuilt.
     */
    public static final void setCognitoCachingCredentialsS3Provider(@Nullable CognitoCachingCredentialsProvider provider) {
        cognitoCachingCredentialsS3Provider = provider;
    }

    @NotNull
    public static final  Regions getRegion() {
        return REGION;
    }

    @Nullable
    public static final AmazonS3Client getS3Client() {
        return sS3Client;
    }

    public static final void setS3Client(@Nullable AmazonS3Client client) {
        sS3Client = client;
    }

    @Nullable
    public static final TransferUtility getTransferUtility() {
        return sTransferUtility;
    }

    public static final void setTransferUtility(@Nullable TransferUtility transferUtility) {
        sTransferUtility = transferUtility;
    }

    static {
        REGION = Regions.AP_SOUTH_1;
    }

    public static final class Companion {
        private final AmazonS3Client getOrCreateS3Client() {
            // With the system property "elravo.host" set (the local server's base URL, e.g.
            // http://127.0.0.1:8080), the client talks to that host's S3-style store, path-style
            // (<host>/<bucket>/<key>), with no AWS sign-in.
            String host = System.getProperty("elravo.host");
            // The host check runs first, so a local store wins over Cognito; a client that is
            // already cached, from either path, skips this block.
            if (AmazonS3TransferUtility.getS3Client() == null && host != null) {
                AmazonS3Client client = new AmazonS3Client(new AnonymousAWSCredentials(),
                        Region.getRegion(AmazonS3TransferUtility.getRegion()));
                client.setEndpoint(host);
                client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
                AmazonS3TransferUtility.setS3Client(client);
            }
            // Runs only when no host is set and no client is cached yet.
            if (AmazonS3TransferUtility.getS3Client() == null) {

                // The provider is created once and reused across client rebuilds; it needs the app
                // context from ElravoApp.
                if (AmazonS3TransferUtility.getCognitoCachingCredentialsS3Provider() == null) {
                    Context appContext = ElravoApp.Companion.getAppContext();
                    AmazonS3TransferUtility.setCognitoCachingCredentialsS3Provider(
                            new CognitoCachingCredentialsProvider(appContext, IDENTITY_POOL_ID, AmazonS3TransferUtility.getRegion()));
                }

                AmazonS3TransferUtility.setS3Client(
                        new AmazonS3Client(
                                AmazonS3TransferUtility.getCognitoCachingCredentialsS3Provider(),
                                Region.getRegion(AmazonS3TransferUtility.getRegion())));
            }

            return AmazonS3TransferUtility.getS3Client();
        }

        @Nullable
        public final URL createPresignedUrl(@NotNull String filename) {
            Date expiration = new Date();
            long currentTime = expiration.getTime();
            // 6,000,000 ms is 100 minutes, so a URL made at time T stops working at T plus 100
            // minutes.
            expiration.setTime(currentTime + (long)6000000);
            GeneratePresignedUrlRequest generatePresignedUrlRequest;
            (generatePresignedUrlRequest = new GeneratePresignedUrlRequest(MEDIA_BUCKET, filename)).setMethod(HttpMethod.GET);
            generatePresignedUrlRequest.setExpiration(expiration);
            // The URL uses the cached client's endpoint and addressing style, so on the host path
            // it names the local store as <host>/chat-media-bucket/<filename>.
            final AmazonS3Client s3Client = this.getOrCreateS3Client();
            URL url;
            if (s3Client != null) {
                url = s3Client.generatePresignedUrl(generatePresignedUrlRequest);
            } else {
                url = null;
            }

            return url;
        }

        @Nullable
        public final TransferUtility getOrCreateTransferUtility() {
            if (AmazonS3TransferUtility.getTransferUtility() == null) {

                ElravoApp.Companion appCompanion = ElravoApp.Companion;
                // Creates the SDK's network-loss handler for the app context before the build; the
                // returned instance is not kept here.
                TransferNetworkLossHandler.getInstance(appCompanion.getAppContext());

                TransferUtility.Builder builder = TransferUtility.builder();
                builder.context(appCompanion.getAppContext());
                // Building the utility forces the client to exist first, so both share one client
                // and one set of credentials.
                builder.s3Client(getOrCreateS3Client());
                AmazonS3TransferUtility.setTransferUtility(builder.build());
            }

            // Later calls return this cached utility until setTransferUtility replaces or clears
            // it.
            return AmazonS3TransferUtility.getTransferUtility();
        }
    }
}
