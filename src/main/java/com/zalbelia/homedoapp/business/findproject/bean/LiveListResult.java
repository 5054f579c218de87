/*
 * Describes live sessions; the outer class holds no state and only groups two nested types. Each
 * LiveList carries course, lecturer, image, time and title strings, int playType and status
 * values, and a list of ProductResps. Each ProductResps entry has a product id, an image and an
 * int type.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import java.io.Serializable;
import java.util.List;

public class LiveListResult implements Serializable {
    public static class LiveList implements Serializable {
        private String courseId;
        private String lecturerImg;
        private String lecturerIntroduce;
        private String lecturerName;
        private String playImg;
        /**
         * playTypeValue is a separate String kept beside playType; neither is derived from the
         * other here.
         */
        private int playType;
        private String playTypeValue;
        /**
         * May be null or empty; each entry's int type defaults to 0 when absent.
         */
        private List<LiveListResult.ProductResps> productResps;
        /**
         * An int, so an absent status reads as 0.
         */
        private int status;
        private String time;
        private String title;

        public String getCourseId() {
            return courseId;
        }

        public String getLecturerImg() {
            return lecturerImg;
        }

        public String getLecturerIntroduce() {
            return lecturerIntroduce;
        }

        public String getLecturerName() {
            return lecturerName;
        }

        public String getPlayImg() {
            return playImg;
        }

        public int getPlayType() {
            return playType;
        }

        public String getPlayTypeValue() {
            return playTypeValue;
        }

        public List<LiveListResult.ProductResps> getProductResps() {
            return productResps;
        }

        public int getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class ProductResps implements Serializable {
        private String productId;
        private String productImg;
        private int type;

        public String getProductId() {
            return productId;
        }

        public String getProductImg() {
            return productImg;
        }

        public int getType() {
            return type;
        }
    }
}
