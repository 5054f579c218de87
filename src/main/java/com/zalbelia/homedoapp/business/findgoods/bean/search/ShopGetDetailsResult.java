/*
 * Read-only response for shop product details, holding a code, product name, details text, an
 * image list, and a manager name and mobile, all wrapped in DataBean.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.search;

import java.io.Serializable;
import java.util.List;

public class ShopGetDetailsResult implements Serializable {
    private ShopGetDetailsResult.DataBean data;

    public ShopGetDetailsResult.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String code;
        /**
         * May be null or empty, so code that reads a given index must check the size first.
         */
        private List<String> imagesList;
        private String managerMobile;
        private String managerName;
        private String productDetails;
        private String productName;

        public String getCode() {
            return code;
        }

        public List<String> getImagesList() {
            return imagesList;
        }

        public String getManagerMobile() {
            return managerMobile;
        }

        public String getManagerName() {
            return managerName;
        }

        public String getProductDetails() {
            return productDetails;
        }

        public String getProductName() {
            return productName;
        }
    }
}
