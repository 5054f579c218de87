/*
 * Response model for a paged list of CRM order entries. The base HTTP result carries the common
 * fields, data holds a page with count, page, size and an item list, and each item holds account,
 * party, project and process-status values. Each of the three levels has a static objectFromData
 * helper. It pulls one key out of a JSON string with org.json and hands the text under that key to
 * Gson for that level's class.
 */
package com.zalbelia.homedoapp.business.integreateorder.bean;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IntegrationCrmOrderListBean extends NewBaseHttpResult {

    private DataBean data;

    /**
     * Parses str as a JSON object and reads the value under key as text; org.json's getString
     * turns a nested object into its JSON string. A new Gson then maps that text onto this class.
     * For example, str {"r":{"data":{"page":1}}} with key "r" yields a bean whose data page is 1.
     * If str is not a JSON object or lacks key, a JSONException is printed and null is returned,
     * so callers must check for null. Gson's own parse errors are not caught here.
     */
    public static IntegrationCrmOrderListBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), IntegrationCrmOrderListBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    public static class DataBean {

        /**
         * Paging values are kept as sent; nothing here relates count to the size of items or
         * checks page and size.
         */
        private int count;
        private int page;
        private int size;
        private List<ItemsBean> items;

        /**
         * Same key-then-Gson steps as the outer objectFromData, but maps straight onto DataBean,
         * so str must hold the page object under key, not the whole response.
         */
        public static DataBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), DataBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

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

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            private int accountId;
            private String createTime;
            private String partyMobile;
            private String partyName;
            private int processStatus;
            private int projectId;
            private String projectName;

            /**
             * Same pattern again for a single item; a missing key or malformed str gives null
             * after the stack trace.
             */
            public static ItemsBean objectFromData(String str, String key) {

                try {
                    JSONObject jsonObject = new JSONObject(str);

                    return new Gson().fromJson(jsonObject.getString(key), ItemsBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            public int getAccountId() {
                return accountId;
            }

            public void setAccountId(int accountId) {
                this.accountId = accountId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getPartyMobile() {
                return partyMobile;
            }

            public void setPartyMobile(String partyMobile) {
                this.partyMobile = partyMobile;
            }

            public String getPartyName() {
                return partyName;
            }

            public void setPartyName(String partyName) {
                this.partyName = partyName;
            }

            public int getProcessStatus() {
                return processStatus;
            }

            public void setProcessStatus(int processStatus) {
                this.processStatus = processStatus;
            }

            public int getProjectId() {
                return projectId;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }
        }
    }
}
