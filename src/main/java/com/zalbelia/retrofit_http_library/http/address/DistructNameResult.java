/*
 * Response model holding a list of district entries and the responding ip, alongside
 * BaseHttpResult's fields. Each Data entry is a flat record of string fields whose capitalized
 * names match the keys in the sample response. Getters hand back the stored list itself, not a
 * copy, and data stays null if it is never set.
 */
package com.zalbelia.retrofit_http_library.http.address;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

import java.util.List;

public class DistructNameResult extends BaseHttpResult {


    /**
     * date : PT40.609426S
     * data : [{"Id":"28471a43808","Name":"浙江省","Sequence":"28471a43808","ParentId":"","RemoteLevel":"","Identiy":""},{"Id":"0aee35682cf","Name":"广东省","Sequence":"0aee35682cf","ParentId":"","RemoteLevel":"","Identiy":""},{"Id":"878956caefa","Name":"云南省","Sequence":"878956caefa","ParentId":"","RemoteLevel":"","Identiy":""},{"Id":"203a8aa779f","Name":"湖南省","Sequence":"203a8aa779f","ParentId":"","RemoteLevel":"","Identiy":""}]
     */

    private String ip;
    private List<Data> data;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * One district entry. Every field is a String, so values left empty in the sample, such as
     * ParentId, stay strings, and any field that is never set stays null. Sequence holds text, not
     * a number, so it should be compared as a string.
     */
    public static class Data {
        /**
         * Id : 28471a43808
         * Name : 浙江省
         * Sequence : 28471a43808
         * ParentId :
         * RemoteLevel :
         * Identiy :
         */

        private String Id;
        private String Name;
        private String Sequence;
        private String ParentId;

        public String getRemoteLevel() {
            return RemoteLevel;
        }

        public void setRemoteLevel(String remoteLevel) {
            RemoteLevel = remoteLevel;
        }

        public String getIdentiy() {
            return Identiy;
        }

        public void setIdentiy(String identiy) {
            Identiy = identiy;
        }

        /**
         * RemoteLevel and Identiy are declared after their accessors; field order has no effect on
         * how they are read or written.
         */
        private String RemoteLevel;
        private String Identiy;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getSequence() {
            return Sequence;
        }

        public void setSequence(String Sequence) {
            this.Sequence = Sequence;
        }

        public String getParentId() {
            return ParentId;
        }

        public void setParentId(String ParentId) {
            this.ParentId = ParentId;
        }

    }
}
