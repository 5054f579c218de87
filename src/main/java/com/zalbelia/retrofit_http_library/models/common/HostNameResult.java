/*
 * Holds one response as a tree of plain, changeable holder objects. The top-level result carries a
 * date string, an ip string, a permission flag and a DataBean. The DataBean branches into skin
 * styling, service addresses, guide-page data, poster data, version data and a cache flag. No
 * method computes anything: each getter returns exactly the reference or value its setter last
 * stored, with no copying or checks, and unset fields keep Java's defaults (null for objects,
 * false for booleans, 0 for int). Callers walking the tree must null-check each level, because
 * nothing here fills in a missing branch.
 */
package com.zalbelia.retrofit_http_library.models.common;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

import java.io.Serializable;
import java.util.List;

/**
 * Adds four top-level values to whatever BaseHttpResult provides. This class does not itself
 * declare Serializable, so whether a whole HostNameResult can go through Java serialization
 * depends on that superclass. The nested DataBean subtree is serializable on its own.
 */
public class HostNameResult extends BaseHttpResult {

    /**
     * Kept as the raw text it was set to. Nothing here parses or checks its format, so a caller
     * needing a real date must parse it and handle failure itself.
     */
    private String date;

    /**
     * The single entry point into the nested tree. When it is null, none of the skin, service,
     * guide, poster or version getters can be reached, so chained calls like
     * getData().getServiceName() need a null check first.
     */
    private DataBean data;

    /**
     * A primitive boolean, so an instance where it was never set reads as false. That state cannot
     * be told apart from an explicit false.
     */
    private boolean permission;

    public boolean isPermission() {
        return permission;
    }

    public void setPermission(boolean permission) {
        this.permission = permission;
    }

    /**
     * Stored as a plain string with no address validation, so malformed or empty values pass
     * through unchanged.
     */
    private String ip;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }


    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Implements Serializable without declaring a serialVersionUID, so Java derives one from the
     * class shape. Adding, removing or retyping any DataBean field changes that derived value and
     * makes previously serialized DataBean streams unreadable. Its fields come in two groups:
     * skinConfigurationInfo at the top and five more after the nested class declarations. All six
     * are ordinary instance fields of DataBean.
     */
    public static class DataBean implements Serializable{

        /**
         * The only link to the style sections. Carthead, Centerhead and the other section types
         * are declared directly inside DataBean, but instances of them are reached only through
         * this object, never through a DataBean field of their own.
         */
        private SkinConfigurationInfo skinConfigurationInfo;

        public SkinConfigurationInfo getSkinConfigurationInfo() {
            return skinConfigurationInfo;
        }

        public void setSkinConfigurationInfo(SkinConfigurationInfo skinConfigurationInfo) {
            this.skinConfigurationInfo = skinConfigurationInfo;
        }

        /**
         * Groups two boundary strings and six style sections. The section types are siblings
         * declared in DataBean, so code outside this file names them as
         * HostNameResult.DataBean.Carthead and so on, not as members of SkinConfigurationInfo.
         * Each of the six section references can be null on its own, independently of the others.
         */
        public static  class SkinConfigurationInfo implements Serializable{
            /**
             * A fixed serialVersionUID keeps the stream identity stable when fields are added or
             * removed, within Java's compatible-change rules. Change it only when a change must
             * make older serialized forms fail to load. The same applies to every other fixed
             * serialVersionUID in this file.
             */
            private static final long serialVersionUID = -5244269106246632260L;

            /**
             * Both boundaries are stored as unparsed strings. Nothing in this class compares them
             * with each other or with the current time, so any check of whether the styling
             * applies happens wherever these getters are read.
             */
            private String startdeta;
            private String enddeta;

            /**
             * Every section field must hold a Serializable object for Java serialization of this
             * object to succeed. All six section types implement Serializable, so any instance of
             * them satisfies that.
             */
            private Carthead carthead;

            private Centerhead centerhead;

            private Productlist productlist;

            private Tabstyle tabstyle;

            private Indexsearch indexsearch;

            private Indextab indextab;

            public String getStartdeta() {
                return startdeta;
            }

            public void setStartdeta(String startdeta) {
                this.startdeta = startdeta;
            }

            public String getEnddeta() {
                return enddeta;
            }

            public void setEnddeta(String enddeta) {
                this.enddeta = enddeta;
            }

            public Carthead getCarthead() {
                return carthead;
            }

            public void setCarthead(Carthead carthead) {
                this.carthead = carthead;
            }

            public Centerhead getCenterhead() {
                return centerhead;
            }

            public void setCenterhead(Centerhead centerhead) {
                this.centerhead = centerhead;
            }

            public Productlist getProductlist() {
                return productlist;
            }

            public void setProductlist(Productlist productlist) {
                this.productlist = productlist;
            }

            public Tabstyle getTabstyle() {
                return tabstyle;
            }

            public void setTabstyle(Tabstyle tabstyle) {
                this.tabstyle = tabstyle;
            }

            public Indexsearch getIndexsearch() {
                return indexsearch;
            }

            public void setIndexsearch(Indexsearch indexsearch) {
                this.indexsearch = indexsearch;
            }

            public Indextab getIndextab() {
                return indextab;
            }

            public void setIndextab(Indextab indextab) {
                this.indextab = indextab;
            }
        }

        /**
         * Four strings, two ending in color and two in img. They are kept exactly as set, with no
         * parsing into colors or loading of images, so format checks belong to whoever reads them.
         */
        public static class Carthead implements Serializable{
            private static final long serialVersionUID = 5896493016903430157L;
            private String seditcolor;
            /**
             * The accessor order below differs from the field order. Accessor order has no effect
             * on storage or serialization, so reordering either is harmless.
             */
            private String sbackbuttonimg;
            private String stitlebackgroundimg;
            private String stitlecolor;

            public String getSbackbuttonimg() {
                return sbackbuttonimg;
            }

            public void setSbackbuttonimg(String sbackbuttonimg) {
                this.sbackbuttonimg = sbackbuttonimg;
            }

            public String getSeditcolor() {
                return seditcolor;
            }

            public void setSeditcolor(String seditcolor) {
                this.seditcolor = seditcolor;
            }

            public String getStitlebackgroundimg() {
                return stitlebackgroundimg;
            }

            public void setStitlebackgroundimg(String stitlebackgroundimg) {
                this.stitlebackgroundimg = stitlebackgroundimg;
            }

            public String getStitlecolor() {
                return stitlecolor;
            }

            public void setStitlecolor(String stitlecolor) {
                this.stitlecolor = stitlecolor;
            }
        }

        /**
         * Four more independent strings for a different section. The same pattern applies: each
         * may be null on its own, and none is parsed or checked here.
         */
        public static class Centerhead implements Serializable{
            private static final long serialVersionUID = -8873245533281453703L;
            private String vpulldowncolor;
            private String vheadgroundimg;
            /**
             * The long field name is repeated verbatim in its getter and setter, so a rename must
             * change all three together.
             */
            private String vsimplifyheadbackgroundcolor;
            private String vheadbuttonbackcolor;

            public String getVpulldowncolor() {
                return vpulldowncolor;
            }

            public void setVpulldowncolor(String vpulldowncolor) {
                this.vpulldowncolor = vpulldowncolor;
            }

            public String getVheadgroundimg() {
                return vheadgroundimg;
            }

            public void setVheadgroundimg(String vheadgroundimg) {
                this.vheadgroundimg = vheadgroundimg;
            }

            public String getVsimplifyheadbackgroundcolor() {
                return vsimplifyheadbackgroundcolor;
            }

            public void setVsimplifyheadbackgroundcolor(String vsimplifyheadbackgroundcolor) {
                this.vsimplifyheadbackgroundcolor = vsimplifyheadbackgroundcolor;
            }

            public String getVheadbuttonbackcolor() {
                return vheadbuttonbackcolor;
            }

            public void setVheadbuttonbackcolor(String vheadbuttonbackcolor) {
                this.vheadbuttonbackcolor = vheadbuttonbackcolor;
            }
        }

        /**
         * Nine strings, split between color-named, image-named and icon-named values. None depends
         * on another, and each defaults to null until set.
         */
        public static class Productlist implements Serializable{
            private static final long serialVersionUID = -8388218326590847051L;
            private String lplaceholdercolor;
            /**
             * Its accessors repeat this exact spelling, so anything that looks the value up by
             * name must use the spelling as written here.
             */
            private String lsearchbackgroudcolor;
            private String lbackgroundcolor;
            private String lmenuselectedcolor;
            /**
             * This field and the next are two separate image strings. Nothing here picks between
             * them based on a sort direction; the caller chooses which getter to read.
             */
            private String lmenupriceascimg;
            private String lmenupricedescimg;
            private String lsearchicon;
            private String lmenuunselectedcolor;
            private String lbackgroundimg;

            public String getLplaceholdercolor() {
                return lplaceholdercolor;
            }

            public void setLplaceholdercolor(String lplaceholdercolor) {
                this.lplaceholdercolor = lplaceholdercolor;
            }

            public String getLsearchbackgroudcolor() {
                return lsearchbackgroudcolor;
            }

            public void setLsearchbackgroudcolor(String lsearchbackgroudcolor) {
                this.lsearchbackgroudcolor = lsearchbackgroudcolor;
            }

            public String getLbackgroundcolor() {
                return lbackgroundcolor;
            }

            public void setLbackgroundcolor(String lbackgroundcolor) {
                this.lbackgroundcolor = lbackgroundcolor;
            }

            public String getLmenuselectedcolor() {
                return lmenuselectedcolor;
            }

            public void setLmenuselectedcolor(String lmenuselectedcolor) {
                this.lmenuselectedcolor = lmenuselectedcolor;
            }

            public String getLmenupriceascimg() {
                return lmenupriceascimg;
            }

            public void setLmenupriceascimg(String lmenupriceascimg) {
                this.lmenupriceascimg = lmenupriceascimg;
            }

            public String getLmenupricedescimg() {
                return lmenupricedescimg;
            }

            public void setLmenupricedescimg(String lmenupricedescimg) {
                this.lmenupricedescimg = lmenupricedescimg;
            }

            public String getLsearchicon() {
                return lsearchicon;
            }

            public void setLsearchicon(String lsearchicon) {
                this.lsearchicon = lsearchicon;
            }

            public String getLmenuunselectedcolor() {
                return lmenuunselectedcolor;
            }

            public void setLmenuunselectedcolor(String lmenuunselectedcolor) {
                this.lmenuunselectedcolor = lmenuunselectedcolor;
            }

            public String getLbackgroundimg() {
                return lbackgroundimg;
            }

            public void setLbackgroundimg(String lbackgroundimg) {
                this.lbackgroundimg = lbackgroundimg;
            }
        }


        /**
         * Twenty-one strings. For each of the five tabs named vip, home, product, service and
         * shopping there are four: selected icon, unselected icon, selected title color and
         * unselected title color. That gives 5 × 4 = 20, plus one shared background color. The
         * declaration order mixes tabs freely, so finding a tab's four fields means searching by
         * name, not by position.
         */
        public static class Tabstyle implements Serializable{
            private static final long serialVersionUID = -3258048206611075904L;
            /**
             * Example of the naming scheme: tab, then the tab name vip, then menu, then selected
             * or unselected, then icon or titlecolor. The home, product, service and shopping
             * fields follow the same pattern.
             */
            private String tabvipmenuselectedicon;
            private String tabhomemenuunselectedtitlecolor;
            private String tabhomemenuunselectedicon;
            private String tabproductmenuunselectedtitlecolor;
            private String tabhomemenuselectedtitlecolor;
            private String tabvipmenuunselectedtitlecolor;
            private String tabvipmenuselectedtitlecolor;
            private String tabshoppingmenuselectedicon;
            private String tabservicemenuselectedicon;
            private String tabhomemenuselectedicon;
            private String tabservicemenuselectedtitlecolor;
            private String tabproductmenuselectedtitlecolor;
            private String tabservicemenuunselectedtitlecolor;
            private String tabvipmenuunselectedicon;
            /**
             * The only field in this class not tied to a particular tab.
             */
            private String tabbackgroundcolor;
            private String tabproductmenuselectedicon;
            private String tabservicemenuunselectedicon;
            private String tabproductmenuunselectedicon;
            private String tabshoppingmenuselectedtitlecolor;
            private String tabshoppingmenuunselectedicon;
            private String tabshoppingmenuunselectedtitlecolor;

            /**
             * Each accessor pair only stores and returns its own field. Selected and unselected
             * values are never derived from each other, so a missing selected icon stays null even
             * when the unselected one is present.
             */
            public String getTabvipmenuselectedicon() {
                return tabvipmenuselectedicon;
            }

            public void setTabvipmenuselectedicon(String tabvipmenuselectedicon) {
                this.tabvipmenuselectedicon = tabvipmenuselectedicon;
            }

            public String getTabhomemenuunselectedtitlecolor() {
                return tabhomemenuunselectedtitlecolor;
            }

            public void setTabhomemenuunselectedtitlecolor(String tabhomemenuunselectedtitlecolor) {
                this.tabhomemenuunselectedtitlecolor = tabhomemenuunselectedtitlecolor;
            }

            public String getTabhomemenuunselectedicon() {
                return tabhomemenuunselectedicon;
            }

            public void setTabhomemenuunselectedicon(String tabhomemenuunselectedicon) {
                this.tabhomemenuunselectedicon = tabhomemenuunselectedicon;
            }

            public String getTabproductmenuunselectedtitlecolor() {
                return tabproductmenuunselectedtitlecolor;
            }

            public void setTabproductmenuunselectedtitlecolor(String tabproductmenuunselectedtitlecolor) {
                this.tabproductmenuunselectedtitlecolor = tabproductmenuunselectedtitlecolor;
            }

            public String getTabhomemenuselectedtitlecolor() {
                return tabhomemenuselectedtitlecolor;
            }

            public void setTabhomemenuselectedtitlecolor(String tabhomemenuselectedtitlecolor) {
                this.tabhomemenuselectedtitlecolor = tabhomemenuselectedtitlecolor;
            }

            public String getTabvipmenuunselectedtitlecolor() {
                return tabvipmenuunselectedtitlecolor;
            }

            public void setTabvipmenuunselectedtitlecolor(String tabvipmenuunselectedtitlecolor) {
                this.tabvipmenuunselectedtitlecolor = tabvipmenuunselectedtitlecolor;
            }

            public String getTabvipmenuselectedtitlecolor() {
                return tabvipmenuselectedtitlecolor;
            }

            public void setTabvipmenuselectedtitlecolor(String tabvipmenuselectedtitlecolor) {
                this.tabvipmenuselectedtitlecolor = tabvipmenuselectedtitlecolor;
            }

            public String getTabshoppingmenuselectedicon() {
                return tabshoppingmenuselectedicon;
            }

            public void setTabshoppingmenuselectedicon(String tabshoppingmenuselectedicon) {
                this.tabshoppingmenuselectedicon = tabshoppingmenuselectedicon;
            }

            public String getTabservicemenuselectedicon() {
                return tabservicemenuselectedicon;
            }

            public void setTabservicemenuselectedicon(String tabservicemenuselectedicon) {
                this.tabservicemenuselectedicon = tabservicemenuselectedicon;
            }

            public String getTabhomemenuselectedicon() {
                return tabhomemenuselectedicon;
            }

            public void setTabhomemenuselectedicon(String tabhomemenuselectedicon) {
                this.tabhomemenuselectedicon = tabhomemenuselectedicon;
            }

            public String getTabservicemenuselectedtitlecolor() {
                return tabservicemenuselectedtitlecolor;
            }

            public void setTabservicemenuselectedtitlecolor(String tabservicemenuselectedtitlecolor) {
                this.tabservicemenuselectedtitlecolor = tabservicemenuselectedtitlecolor;
            }

            public String getTabproductmenuselectedtitlecolor() {
                return tabproductmenuselectedtitlecolor;
            }

            public void setTabproductmenuselectedtitlecolor(String tabproductmenuselectedtitlecolor) {
                this.tabproductmenuselectedtitlecolor = tabproductmenuselectedtitlecolor;
            }

            public String getTabservicemenuunselectedtitlecolor() {
                return tabservicemenuunselectedtitlecolor;
            }

            public void setTabservicemenuunselectedtitlecolor(String tabservicemenuunselectedtitlecolor) {
                this.tabservicemenuunselectedtitlecolor = tabservicemenuunselectedtitlecolor;
            }

            public String getTabvipmenuunselectedicon() {
                return tabvipmenuunselectedicon;
            }

            public void setTabvipmenuunselectedicon(String tabvipmenuunselectedicon) {
                this.tabvipmenuunselectedicon = tabvipmenuunselectedicon;
            }

            public String getTabbackgroundcolor() {
                return tabbackgroundcolor;
            }

            public void setTabbackgroundcolor(String tabbackgroundcolor) {
                this.tabbackgroundcolor = tabbackgroundcolor;
            }

            public String getTabproductmenuselectedicon() {
                return tabproductmenuselectedicon;
            }

            public void setTabproductmenuselectedicon(String tabproductmenuselectedicon) {
                this.tabproductmenuselectedicon = tabproductmenuselectedicon;
            }

            public String getTabservicemenuunselectedicon() {
                return tabservicemenuunselectedicon;
            }

            public void setTabservicemenuunselectedicon(String tabservicemenuunselectedicon) {
                this.tabservicemenuunselectedicon = tabservicemenuunselectedicon;
            }

            public String getTabproductmenuunselectedicon() {
                return tabproductmenuunselectedicon;
            }

            public void setTabproductmenuunselectedicon(String tabproductmenuunselectedicon) {
                this.tabproductmenuunselectedicon = tabproductmenuunselectedicon;
            }

            public String getTabshoppingmenuselectedtitlecolor() {
                return tabshoppingmenuselectedtitlecolor;
            }

            public void setTabshoppingmenuselectedtitlecolor(String tabshoppingmenuselectedtitlecolor) {
                this.tabshoppingmenuselectedtitlecolor = tabshoppingmenuselectedtitlecolor;
            }

            public String getTabshoppingmenuunselectedicon() {
                return tabshoppingmenuunselectedicon;
            }

            public void setTabshoppingmenuunselectedicon(String tabshoppingmenuunselectedicon) {
                this.tabshoppingmenuunselectedicon = tabshoppingmenuunselectedicon;
            }

            public String getTabshoppingmenuunselectedtitlecolor() {
                return tabshoppingmenuunselectedtitlecolor;
            }

            public void setTabshoppingmenuunselectedtitlecolor(String tabshoppingmenuunselectedtitlecolor) {
                this.tabshoppingmenuunselectedtitlecolor = tabshoppingmenuunselectedtitlecolor;
            }
        }

        /**
         * Mixes two naming styles: four all-lowercase fields beginning with h, and five camelCase
         * fields. Every accessor follows its own field's case exactly.
         */
        public static class Indexsearch implements Serializable{
            private static final long serialVersionUID = -7339566461865602009L;
            private String hsearchicon;
            private String hsearchbackgroudcolor;
            private String hbackgroundimg;
            private String hplaceholdercolor;
            /**
             * This field and the four below it are still plain strings. Nothing here interprets
             * them as colors or image references.
             */
            private String upperRightCornerTextColor;
            private String aSingleRowOfImagesInTheUpperRightCorner;
            private String theTopLeftCornerReturnsTheImage;
            private String doubleRowOfImagesInUpperRightCorner;
            private String searchBoxDefaultTextBackgroundBoxColor;

            public String getHbackgroundimg() {
                return hbackgroundimg;
            }

            public void setHbackgroundimg(String hbackgroundimg) {
                this.hbackgroundimg = hbackgroundimg;
            }

            public String getHplaceholdercolor() {
                return hplaceholdercolor;
            }

            public void setHplaceholdercolor(String hplaceholdercolor) {
                this.hplaceholdercolor = hplaceholdercolor;
            }

            public String getHsearchbackgroudcolor() {
                return hsearchbackgroudcolor;
            }

            public void setHsearchbackgroudcolor(String hsearchbackgroudcolor) {
                this.hsearchbackgroudcolor = hsearchbackgroudcolor;
            }

            public String getHsearchicon() {
                return hsearchicon;
            }

            public void setHsearchicon(String hsearchicon) {
                this.hsearchicon = hsearchicon;
            }


            /**
             * The getter and setter add Get and Set to the field name with its first letter
             * capitalised, giving getTheTopLeftCornerReturnsTheImage.
             */
            public String getTheTopLeftCornerReturnsTheImage() {
                return theTopLeftCornerReturnsTheImage;
            }

            public void setTheTopLeftCornerReturnsTheImage(String theTopLeftCornerReturnsTheImage) {
                this.theTopLeftCornerReturnsTheImage = theTopLeftCornerReturnsTheImage;
            }

            public String getUpperRightCornerTextColor() {
                return upperRightCornerTextColor;
            }

            public void setUpperRightCornerTextColor(String upperRightCornerTextColor) {
                this.upperRightCornerTextColor = upperRightCornerTextColor;
            }

            /**
             * This accessor pair keeps the field's leading lowercase letter, as
             * getaSingleRowOfImagesInTheUpperRightCorner. Code that looks for a capitalised
             * getASingle... form will not find it.
             */
            public String getaSingleRowOfImagesInTheUpperRightCorner() {
                return aSingleRowOfImagesInTheUpperRightCorner;
            }

            public void setaSingleRowOfImagesInTheUpperRightCorner(String aSingleRowOfImagesInTheUpperRightCorner) {
                this.aSingleRowOfImagesInTheUpperRightCorner = aSingleRowOfImagesInTheUpperRightCorner;
            }

            /**
             * Unlike the single-row pair above, these accessors capitalise the first letter. The
             * two pairs therefore follow different naming rules even though both fields are
             * camelCase.
             */
            public String getDoubleRowOfImagesInUpperRightCorner() {
                return doubleRowOfImagesInUpperRightCorner;
            }

            public void setDoubleRowOfImagesInUpperRightCorner(String doubleRowOfImagesInUpperRightCorner) {
                this.doubleRowOfImagesInUpperRightCorner = doubleRowOfImagesInUpperRightCorner;
            }

            public String getSearchBoxDefaultTextBackgroundBoxColor() {
                return searchBoxDefaultTextBackgroundBoxColor;
            }

            public void setSearchBoxDefaultTextBackgroundBoxColor(String searchBoxDefaultTextBackgroundBoxColor) {
                this.searchBoxDefaultTextBackgroundBoxColor = searchBoxDefaultTextBackgroundBoxColor;
            }
        }

        /**
         * Five icon strings for separate entries. Each is independent and null until set.
         */
        public static class Indextab implements Serializable{
            private static final long serialVersionUID = 6479167505947946075L;
            private String hlogisticsserviceicon;
            private String honekeyicon;
            private String hproductserviceicon;
            private String htechnologyserviceicon;
            private String hhotactivityicon;

            /**
             * Accessor order here differs from field order, which has no effect on behaviour or on
             * serialized form.
             */
            public String getHhotactivityicon() {
                return hhotactivityicon;
            }

            public void setHhotactivityicon(String hhotactivityicon) {
                this.hhotactivityicon = hhotactivityicon;
            }

            public String getHlogisticsserviceicon() {
                return hlogisticsserviceicon;
            }

            public void setHlogisticsserviceicon(String hlogisticsserviceicon) {
                this.hlogisticsserviceicon = hlogisticsserviceicon;
            }

            public String getHonekeyicon() {
                return honekeyicon;
            }

            public void setHonekeyicon(String honekeyicon) {
                this.honekeyicon = honekeyicon;
            }

            public String getHproductserviceicon() {
                return hproductserviceicon;
            }

            public void setHproductserviceicon(String hproductserviceicon) {
                this.hproductserviceicon = hproductserviceicon;
            }

            public String getHtechnologyserviceicon() {
                return htechnologyserviceicon;
            }

            public void setHtechnologyserviceicon(String htechnologyserviceicon) {
                this.htechnologyserviceicon = htechnologyserviceicon;
            }
        }


        /**
         * The second group of DataBean's own fields, declared after the nested classes. They are
         * read and written through the accessors directly below.
         */
        private ServiceNameBean serviceName;
        private GuidePageBean guidePage;
        private HaiBaoInfoBean haiBaoInfo;
        private VersionInfoBean versionInfo;
        /**
         * A separate flag from ServiceNameBean's clearCache. Setting one never changes the other,
         * and both read false until set, so a caller must decide which of the two it consults.
         */
        private boolean clearCache;

        /**
         * Returns the stored ServiceNameBean reference itself. Changes made through the returned
         * object are visible to every other holder of this DataBean.
         */
        public ServiceNameBean getServiceName() {
            return serviceName;
        }

        public void setServiceName(ServiceNameBean serviceName) {
            this.serviceName = serviceName;
        }

        public GuidePageBean getGuidePage() {
            return guidePage;
        }

        public void setGuidePage(GuidePageBean guidePage) {
            this.guidePage = guidePage;
        }

        public HaiBaoInfoBean getHaiBaoInfo() {
            return haiBaoInfo;
        }

        public void setHaiBaoInfo(HaiBaoInfoBean haiBaoInfo) {
            this.haiBaoInfo = haiBaoInfo;
        }

        public VersionInfoBean getVersionInfo() {
            return versionInfo;
        }

        public void setVersionInfo(VersionInfoBean versionInfo) {
            this.versionInfo = versionInfo;
        }

        public boolean isClearCache() {
            return clearCache;
        }

        public void setClearCache(boolean clearCache) {
            this.clearCache = clearCache;
        }


        /**
         * Thirteen strings plus one boolean. Each address is kept exactly as given: no
         * trailing-slash handling, joining or validation happens here. The class keeps its own
         * clearCache flag alongside the DataBean-level one.
         */
        public static class ServiceNameBean implements Serializable{
            private static final long serialVersionUID = -6719931716124294652L;
            private String baseUrl;
            private String payBaseUrl;
            private String h5ServerAddress;
            /**
             * Stored like the other strings, even though its name ends in Name rather than Url.
             * Nothing here treats it differently.
             */
            private String apimUrlName;
            private String ossAddress;
            /**
             * Independent of DataBean.clearCache. With both unset, both getters return false.
             */
            private boolean clearCache;
            private String logisticUrl;
            private String serverUrl;
            private String ubtUrl;
            /**
             * The one string here whose name contains neither Url nor Address. It is handled
             * exactly like the others: stored and returned unchanged.
             */
            private String unioncode;
            private String wwwUrl;
            private String wyUrl;
            private String zJBUrl;
            /**
             * The field is named iamgeUrl, but its accessors are getImageUrl and setImageUrl. Code
             * that reads it by field name and code that uses the accessors therefore see two
             * different names, and a rename of either leaves the other unchanged.
             */
            private String iamgeUrl;

            public String getBaseUrl() {
                return baseUrl;
            }

            public void setBaseUrl(String baseUrl) {
                this.baseUrl = baseUrl;
            }

            public String getPayBaseUrl() {
                return payBaseUrl;
            }

            public void setPayBaseUrl(String payBaseUrl) {
                this.payBaseUrl = payBaseUrl;
            }

            public String getH5ServerAddress() {
                return h5ServerAddress;
            }

            public void setH5ServerAddress(String h5ServerAddress) {
                this.h5ServerAddress = h5ServerAddress;
            }

            public String getApimUrlName() {
                return apimUrlName;
            }

            public void setApimUrlName(String apimUrlName) {
                this.apimUrlName = apimUrlName;
            }

            public String getOssAddress() {
                return ossAddress;
            }

            public void setOssAddress(String ossAddress) {
                this.ossAddress = ossAddress;
            }

            public boolean isClearCache() {
                return clearCache;
            }

            public void setClearCache(boolean clearCache) {
                this.clearCache = clearCache;
            }

            /**
             * The only holder here that exposes its serialVersionUID through a getter. It is
             * static, so it can be called without an instance, and it returns the fixed constant
             * above.
             */
            public static long getSerialVersionUID() {
                return serialVersionUID;
            }

            public String getLogisticUrl() {
                return logisticUrl;
            }

            public void setLogisticUrl(String logisticUrl) {
                this.logisticUrl = logisticUrl;
            }

            public String getServerUrl() {
                return serverUrl;
            }

            public void setServerUrl(String serverUrl) {
                this.serverUrl = serverUrl;
            }

            public String getUbtUrl() {
                return ubtUrl;
            }

            public void setUbtUrl(String ubtUrl) {
                this.ubtUrl = ubtUrl;
            }

            public String getUnioncode() {
                return unioncode;
            }

            public void setUnioncode(String unioncode) {
                this.unioncode = unioncode;
            }

            public String getWwwUrl() {
                return wwwUrl;
            }

            public void setWwwUrl(String wwwUrl) {
                this.wwwUrl = wwwUrl;
            }

            public String getWyUrl() {
                return wyUrl;
            }

            public void setWyUrl(String wyUrl) {
                this.wyUrl = wyUrl;
            }

            /**
             * The accessor keeps the field's leading lowercase z, giving getzJBUrl and setzJBUrl
             * rather than a capitalised form.
             */
            public String getzJBUrl() {
                return zJBUrl;
            }

            public void setzJBUrl(String zJBUrl) {
                this.zJBUrl = zJBUrl;
            }

            /**
             * Reads the iamgeUrl field. The accessor name and the field name differ, as noted at
             * the declaration.
             */
            public String getImageUrl() {
                return iamgeUrl;
            }

            public void setImageUrl(String iamgeUrl) {
                this.iamgeUrl = iamgeUrl;
            }
        }

        /**
         * Holds a picture list, a show flag and a time string. The three are not cross-checked, so
         * the flag can be true while the list is null or empty.
         */
        public static class GuidePageBean implements Serializable{
            private static final long serialVersionUID = -1826770690838265718L;
            /**
             * Stored by reference: the setter keeps the caller's list and the getter hands back
             * that same list, so changes through either are shared. Null and empty are distinct
             * states here. For Java serialization the list object itself must be a serializable
             * implementation.
             */
            private List<String> picList;
            /**
             * The field's own name starts with is, and the accessors prefix it again, giving
             * isIsShowGuide and setIsShowGuide. Callers must use those exact names. Unset, it
             * reads false.
             */
            private boolean isShowGuide;
            /**
             * Kept as unparsed text. Nothing here compares it to a clock or converts it.
             */
            private String guideMaintenanceTime;

            public String getGuideMaintenanceTime() {
                return guideMaintenanceTime;
            }

            public void setGuideMaintenanceTime(String guideMaintenanceTime) {
                this.guideMaintenanceTime = guideMaintenanceTime;
            }

            public boolean isIsShowGuide() {
                return isShowGuide;
            }

            public void setIsShowGuide(boolean isShowGuide) {
                this.isShowGuide = isShowGuide;
            }


            /**
             * Returns the live list reference, or null if never set. Callers iterating it must
             * check for null first.
             */
            public List<String> getPicList() {
                return picList;
            }

            public void setPicList(List<String> picList) {
                this.picList = picList;
            }
        }

        /**
         * 两个字段 海报图，海报图链接
         */
        public static class HaiBaoInfoBean implements Serializable {
            /**
             * The two poster fields are independent, so either may be null while the other is set.
             * Nothing here checks that they belong together.
             */
            private static final long serialVersionUID = -2008236053287077476L;
            private String haiBaoUrl;
            private String haiBaoimg;


            public String getHaiBaoUrl() {
                return haiBaoUrl;
            }

            public void setHaiBaoUrl(String haiBaoUrl) {
                this.haiBaoUrl = haiBaoUrl;
            }

            public String getHaiBaoimg() {
                return haiBaoimg;
            }

            public void setHaiBaoimg(String haiBaoimg) {
                this.haiBaoimg = haiBaoimg;
            }

        }

        //        更新对象
        public static class VersionInfoBean implements Serializable {
            /**
             * Uses String for values such as isupdate, so callers compare text rather than
             * booleans. updateStyle is a primitive int that reads 0 when never set, which cannot
             * be told apart from an explicit 0.
             */
            private static final long serialVersionUID = -5275567167266970528L;
            private String domain;
            /**
             * Kept as text. If versions were compared as plain strings, "1.10" would sort before
             * "1.9", because the character '1' is less than '9' at the third position. Any
             * ordering of versions therefore has to parse this value first.
             */
            private String v;
            private String title;
            private String cancel;
            private String update;
            /**
             * Holds text, not a boolean. "true", "1" and an empty string are all just different
             * strings here, and any meaning is assigned by whoever reads the value.
             */
            private String isupdate;
            private int updateStyle;
            private String contentTitle;
            private String updateContent;
            private String pubdate;
            /**
             * Typed Object, so it holds whatever object was stored: a string, a map or anything
             * else. Callers must check its type before casting. For Java serialization of this
             * holder, the stored object must itself be serializable, or writing fails with
             * NotSerializableException.
             */
            private Object url;

            public String getV() {
                return v;
            }

            public void setV(String v) {
                this.v = v;
            }

            public String getPubdate() {
                return pubdate;
            }

            public void setPubdate(String pubdate) {
                this.pubdate = pubdate;
            }

            public String getUpdateContent() {
                return updateContent;
            }

            public void setUpdateContent(String updateContent) {
                this.updateContent = updateContent;
            }

            /**
             * Returns the raw int with no range check, so unexpected codes pass through to the
             * caller unchanged.
             */
            public int getUpdateStyle() {
                return updateStyle;
            }

            public void setUpdateStyle(int updateStyle) {
                this.updateStyle = updateStyle;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCancel() {
                return cancel;
            }

            public void setCancel(String cancel) {
                this.cancel = cancel;
            }

            public String getUpdate() {
                return update;
            }

            public void setUpdate(String update) {
                this.update = update;
            }

            /**
             * Returns the stored text unchanged. A null here means it was never set, which is
             * different from an empty string.
             */
            public String getIsupdate() {
                return isupdate;
            }

            public void setIsupdate(String isupdate) {
                this.isupdate = isupdate;
            }

            public String getContentTitle() {
                return contentTitle;
            }

            public void setContentTitle(String contentTitle) {
                this.contentTitle = contentTitle;
            }

            /**
             * Returns the stored Object as it is, with no conversion to a string or URL. A cast
             * that does not match the actual stored type fails at the caller.
             */
            public Object getUrl() {
                return url;
            }

            public void setUrl(Object url) {
                this.url = url;
            }

            /**
             * domain and url are separate fields. Nothing here joins them, so any combined address
             * is built by the caller.
             */
            public String getDomain() {
                return domain;
            }

            public void setDomain(String domain) {
                this.domain = domain;
            }
        }

    }
}
