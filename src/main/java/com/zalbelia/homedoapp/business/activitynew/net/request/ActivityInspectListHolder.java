/*
 * Mutable request body for the assistant activity list: the outer object holds one
 * InspectTicketListRequest, whose page, size and globalType ints ActivityAssistantRequest reads
 * and serializes. The ints default to 0 and the inner request to null, and in that null case
 * ActivityAssistantRequest sends no request object.
 */
package com.zalbelia.homedoapp.business.activitynew.net.request;

public class ActivityInspectListHolder {

    /**
     * Plain int holder with no range checks, so callers decide the page base and size.
     */
    public static class InspectTicketListRequest {


        /**
         * page : 0
         * size : 0
         * globalType : 0
         */

        private int page;
        private int size;
        private int globalType;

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

        public int getGlobalType() {
            return globalType;
        }

        public void setGlobalType(int globalType) {
            this.globalType = globalType;
        }
    }

    /**
     * request : {"page":0,"size":0,"globalType":0}
     */

    private InspectTicketListRequest request;

    public InspectTicketListRequest getRequest() {
        return request;
    }

    public void setRequest(InspectTicketListRequest request) {
        this.request = request;
    }
}
