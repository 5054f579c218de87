/*
 * Holds venue page content. The top object carries one DataBean with a background image URL, a top
 * image and its link URL, and a list of activityListBean entries. Only activityListBean implements
 * Android's Parcelable, so an entry can be written into a Parcel and rebuilt through CREATOR.
 * DataBean and the outer class cannot be parceled this way.
 */
package com.zalbelia.homedoapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class MainVenueResult extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String backgroundImageUrl;
        private String topImageLinkUrl;
        private String topImageUrl;
        private List<activityListBean> activityList;

        /**
         * Returns the stored list itself, and it is null until setActivityList runs.
         */
        public List<activityListBean> getActivityList() {
            return activityList;
        }

        public void setActivityList(List<activityListBean> activityList) {
            this.activityList = activityList;
        }

        public String getBackgroundImageUrl() {
            return backgroundImageUrl;
        }

        public void setBackgroundImageUrl(String backgroundImageUrl) {
            this.backgroundImageUrl = backgroundImageUrl;
        }

        public String getTopImageLinkUrl() {
            return topImageLinkUrl;
        }

        public void setTopImageLinkUrl(String topImageLinkUrl) {
            this.topImageLinkUrl = topImageLinkUrl;
        }

        public String getTopImageUrl() {
            return topImageUrl;
        }

        public void setTopImageUrl(String topImageUrl) {
            this.topImageUrl = topImageUrl;
        }
    }

    public static class activityListBean implements Parcelable {
        /**
         * Android looks up this static CREATOR field by name when unparceling, so it must stay
         * public static final. createFromParcel hands the Parcel to the Parcel constructor, and
         * newArray returns an array of nulls of the requested size.
         */
        public static final Creator<activityListBean> CREATOR = new Creator<activityListBean>() {
            @Override
            public activityListBean createFromParcel(Parcel in) {
                return new activityListBean(in);
            }

            @Override
            public activityListBean[] newArray(int size) {
                return new activityListBean[size];
            }
        };
        private String backImageUrl;
        private String imageUrl;
        private String linkUrl;
        private String heading;
        private String subtitle;

        /**
         * Neither constructor takes no arguments, so every instance is built either from five
         * strings in this order or from a Parcel.
         */
        public activityListBean(String imageUrl, String linkUrl, String heading, String subtitle, String backImageUrl) {
            this.imageUrl = imageUrl;
            this.linkUrl = linkUrl;
            this.heading = heading;
            this.subtitle = subtitle;
            this.backImageUrl = backImageUrl;
        }

        public String getBackImageUrl() {
            return backImageUrl;
        }

        public void setBackImageUrl(String backImageUrl) {
            this.backImageUrl = backImageUrl;
        }

        public String getHeading() {
            return heading;
        }

        public void setHeading(String heading) {
            this.heading = heading;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        @Override
        public int describeContents() {
            // Returning 0 tells Android the parcel holds no file descriptors or other special
            // objects.
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel parcel, int i) {
            // Writes the five strings in a fixed order, which the Parcel constructor reads back
            // one by one. Adding, removing or reordering a field here without the same change
            // there shifts every later value into the wrong field. Null strings are written and
            // read back as null.
            parcel.writeString(imageUrl);
            parcel.writeString(linkUrl);
            parcel.writeString(heading);
            parcel.writeString(subtitle);
            parcel.writeString(backImageUrl);
        }

        /**
         * Reads in exactly the order writeToParcel wrote: imageUrl, linkUrl, heading, subtitle,
         * backImageUrl.
         */
        public activityListBean(Parcel in) {
            imageUrl = in.readString();
            linkUrl = in.readString();
            heading = in.readString();
            subtitle = in.readString();
            backImageUrl = in.readString();
        }

    }
}
