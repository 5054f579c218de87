/*
 * Request wrapper for the order list: a RequestHolder carrying page, size and a state string sits
 * under the request field and is set through setRequest.
 */
package com.zalbelia.homedoapp.business.adsystem.net.holder;

public class AdSystemOrderListRequestHolder {

    private RequestHolder request;

    public RequestHolder getRequest() {
        return request;
    }

    public void setRequest(RequestHolder request) {
        this.request = request;
    }

    public static class RequestHolder {

        private int page;
        private int size;
        /**
         * state is a String left null if unset, while page and size read 0.
         */
        private String state;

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

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
