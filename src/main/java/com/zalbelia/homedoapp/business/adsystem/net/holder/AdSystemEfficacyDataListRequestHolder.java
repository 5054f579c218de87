/*
 * Request wrapper for the efficacy data list: callers fill a RequestBean with page and size and
 * hand it to setRequest, so the pair sits under the request field.
 */
package com.zalbelia.homedoapp.business.adsystem.net.holder;

public class AdSystemEfficacyDataListRequestHolder {

    private RequestBean request;

    public RequestBean getRequest() {
        return request;
    }

    public void setRequest(RequestBean request) {
        this.request = request;
    }

    public static class RequestBean {

        /**
         * page and size are ints that read 0 when never set.
         */
        private int page;
        private int size;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }
    }
}
