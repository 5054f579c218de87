/*
 * Stand-in for the Aliyun short-video upload's request (com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo).
 */
package com.alibaba.sdk.android.vod.upload.session;

public class VodSessionCreateInfo {

    private VodSessionCreateInfo() {
    }

    /**
     * Setters ignore their arguments here, so build carries no values; the SDK's builder keeps
     * them.
     */
    public static class Builder {

        public Builder setImagePath(String imagePath) {
            return this;
        }

        public Builder setVideoPath(String videoPath) {
            return this;
        }

        public Builder setAccessKeyId(String accessKeyId) {
            return this;
        }

        public Builder setAccessKeySecret(String accessKeySecret) {
            return this;
        }

        public Builder setSecurityToken(String securityToken) {
            return this;
        }

        public Builder setExpriedTime(String expriedTime) {
            return this;
        }

        public Builder setVodHttpClientConfig(VodHttpClientConfig config) {
            return this;
        }

        public VodSessionCreateInfo build() {
            return new VodSessionCreateInfo();
        }
    }
}
