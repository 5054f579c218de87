/*
 * Weather payload. data holds a source, tips and a home image URL, plus an Aqi object and a Now
 * object. Every value in Now and Aqi is a string, so numeric use requires parsing. Aqi and Now can
 * each be null independently of data.
 */
package com.zalbelia.homedoapp.bean;

public class WeatherBean {
    private DateBean data;

    public DateBean getData() {
        return data;
    }

    public static class DateBean {
        private String source;
        private String tips;
        /**
         * This nested object is null when absent, so check it before reading txt or aqi.
         */
        private DateBean.Aqi aqi;
        /**
         * Follows the same null rule as aqi, and holds eight string fields, none of them parsed
         * here.
         */
        private DateBean.Now now;
        private String imgUrlHome;

        public String getSource() {
            return source;
        }

        public String getTips() {
            return tips;
        }

        public DateBean.Aqi getAqi() {
            return aqi;
        }

        public DateBean.Now getNow() {
            return now;
        }

        public String getImgUrlHome() {
            return imgUrlHome;
        }

        public static class Aqi {
            private String txt;
            /**
             * The value is stored as text, not as a number.
             */
            private String aqi;

            public String getTxt() {
                return txt;
            }

            public String getAqi() {
                return aqi;
            }
        }

        public static class Now {
            private String hum;
            private String pres;
            private String pcpn;
            /**
             * Held as text, so parse it before comparing or converting.
             */
            private String tmp;
            private String txt;
            private String windDirTxt;
            private String windSc;
            private String imgUrl;

            public String getHum() {
                return hum;
            }

            public String getPres() {
                return pres;
            }

            public String getPcpn() {
                return pcpn;
            }

            public String getTmp() {
                return tmp;
            }

            public String getTxt() {
                return txt;
            }

            public String getWindDirTxt() {
                return windDirTxt;
            }

            public String getWindSc() {
                return windSc;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}
