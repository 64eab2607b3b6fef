// Stand-in for Firebase Auth's OAuthProvider: the provider id, scopes and custom parameters a
// sign-in is started with. Not the real library.
package com.google.firebase.auth;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OAuthProvider extends FederatedAuthProvider {
    private final String providerId;
    private final List<String> scopes;
    private final Map<String, String> customParameters;

    private OAuthProvider(String providerId, List<String> scopes, Map<String, String> customParameters) {
        this.providerId = providerId;
        this.scopes = Collections.unmodifiableList(new ArrayList<>(scopes));
        this.customParameters = Collections.unmodifiableMap(new HashMap<>(customParameters));
    }

    /**
     * The library also has a newBuilder overload that takes a FirebaseAuth instance; this builder
     * has no such overload and holds no FirebaseAuth at all.
     */
    public static Builder newBuilder(String providerId) {
        return new Builder(providerId);
    }

    public String getProviderId() { return providerId; }
    List<String> getScopes() { return scopes; }
    Map<String, String> getCustomParameters() { return customParameters; }

    public static class Builder {
        private final String providerId;
        private final List<String> scopes = new ArrayList<>();
        private final Map<String, String> customParameters = new HashMap<>();

        private Builder(String providerId) {
            this.providerId = providerId;
        }

        public Builder setScopes(List<String> scopes) {
            this.scopes.clear();
            this.scopes.addAll(scopes);
            return this;
        }

        public Builder addCustomParameter(String paramKey, String paramValue) {
            customParameters.put(paramKey, paramValue);
            return this;
        }

        public OAuthProvider build() {
            return new OAuthProvider(providerId, scopes, customParameters);
        }
    }
}
