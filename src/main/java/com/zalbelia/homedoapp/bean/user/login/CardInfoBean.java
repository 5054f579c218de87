/*
 * Wraps card details under data: an int ctype and two file URLs, fileUrl and fileReverseUrl. A
 * missing ctype reads 0, which cannot be told apart from a 0 that was sent.
 */
package com.zalbelia.homedoapp.bean.user.login;

public class CardInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int ctype;
        private String fileUrl;
        private String fileReverseUrl;

        public int getCtype() {
            return ctype;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getFileReverseUrl() {
            return fileReverseUrl;
        }
    }
}
