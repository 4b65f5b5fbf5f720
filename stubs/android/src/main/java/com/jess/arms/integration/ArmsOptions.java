// Stand-in for the MVPArms options builder that ConfigModule fills (com.jess.arms.*), which is
// not served by Maven Central. Only the options the project sets.
package com.jess.arms.integration;

/**
 * Settings collected from the app's ConfigModules.
 */
public class ArmsOptions {
    private final String baseUrl;

    private ArmsOptions(Builder builder) {
        this.baseUrl = builder.baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String baseUrl;

        private Builder() {
        }

        /** The Retrofit base URL (must end with '/'). */
        public Builder baseurl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public ArmsOptions build() {
            return new ArmsOptions(this);
        }
    }
}
