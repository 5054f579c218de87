/*
 * Carries a response holding administrative division records. It adds a list of Data entries and
 * an ip string to the fields inherited from NewBaseHttpResult. Both are plain read and write
 * properties with no checks, and data stays null when never set.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.search;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * Description: 根据ip获取行政区划信息
 */
public class DistructNameResult extends NewBaseHttpResult {

    private List<Data> data;
    private String ip;

    public List<Data> getData() {
        return data;
    }

    public String getIp() {
        return ip;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public static class Data {

        /**
         * Every field, Sequence and RemoteLevel included, is a String, so any numeric comparison
         * on them must parse first. The capitalised names and the spelling Identiy are what the
         * accessors read and write.
         */
        private String Id;
        private String Identiy;
        private String Name;
        private String ParentId;
        private String RemoteLevel;
        private String Sequence;

        public String getId() {
            return Id;
        }

        public String getIdentiy() {
            return Identiy;
        }

        public String getName() {
            return Name;
        }

        public String getParentId() {
            return ParentId;
        }

        public String getRemoteLevel() {
            return RemoteLevel;
        }

        public String getSequence() {
            return Sequence;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setIdentiy(String Identiy) {
            this.Identiy = Identiy;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setParentId(String ParentId) {
            this.ParentId = ParentId;
        }

        public void setRemoteLevel(String RemoteLevel) {
            this.RemoteLevel = RemoteLevel;
        }

        public void setSequence(String Sequence) {
            this.Sequence = Sequence;
        }
    }
}
