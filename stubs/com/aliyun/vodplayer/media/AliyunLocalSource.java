/*
 * Stand-in for the Aliyun VOD player's source by url (com.aliyun.vodplayer.media.AliyunLocalSource).
 */
package com.aliyun.vodplayer.media;

public class AliyunLocalSource {

    private final String source;

    private AliyunLocalSource(AliyunLocalSourceBuilder builder) {
        source = builder.source;
    }

    /** The video's url or path. */
    public String getSource() {
        return source;
    }

    public static class AliyunLocalSourceBuilder {

        private String source;

        public void setSource(String source) {
            this.source = source;
        }

        /** The picture shown before play; no picture is shown here. */
        public void setCoverPath(String coverPath) {
        }

        public AliyunLocalSource build() {
            return new AliyunLocalSource(this);
        }
    }
}
