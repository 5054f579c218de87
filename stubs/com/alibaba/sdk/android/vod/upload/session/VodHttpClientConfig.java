/*
 * Stand-in for the Aliyun VOD upload's network settings (com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig).
 */
package com.alibaba.sdk.android.vod.upload.session;

public class VodHttpClientConfig {

    private VodHttpClientConfig() {
    }

    /**
     * Setters drop their values here; the real builder keeps them.
     */
    public static class Builder {

        public Builder setMaxRetryCount(int maxRetryCount) {
            return this;
        }

        public Builder setConnectionTimeout(int connectionTimeout) {
            return this;
        }

        public Builder setSocketTimeout(int socketTimeout) {
            return this;
        }

        public VodHttpClientConfig build() {
            return new VodHttpClientConfig();
        }
    }
}
