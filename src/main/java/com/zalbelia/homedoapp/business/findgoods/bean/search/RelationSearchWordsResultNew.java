/*
 * Response whose single DataBean wraps a docs list, each doc carrying only a name. Unlike
 * RelationSearchWordsResult, data here is one object, and the list sits one level deeper, under
 * getDocs.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.search;

import java.io.Serializable;
import java.util.List;

public class RelationSearchWordsResultNew implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<RelationSearchWordsResultNew.DataBean.DocsBean> docs;

        public List<RelationSearchWordsResultNew.DataBean.DocsBean> getDocs() {
            return docs;
        }

        public static class DocsBean implements Serializable {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
