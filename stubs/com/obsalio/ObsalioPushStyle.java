// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * How a push notification looks: its style (0 big text, 1 big picture, 2 slider, 3 carousel,
 * 4 product discovery, 5 banner), texts, pictures, sound, vibration, colours and carousel items.
 */
public class ObsalioPushStyle {

    @SerializedName("ps")
    private int pushStyle;

    @SerializedName("ct")
    private String contentTitle;

    @SerializedName("cx")
    private String contentText;

    @SerializedName("bct")
    private String bigContentTitle;

    @SerializedName("bcx")
    private String bigContentText;

    @SerializedName("st")
    private String subText;

    @SerializedName("li")
    private String largeIconPath;

    @SerializedName("bp")
    private String bigPicturePath;

    @SerializedName("si")
    private String smallIconName;

    @SerializedName("snd")
    private String sound;

    @SerializedName("vb")
    private boolean vibrate;

    @SerializedName("hp")
    private boolean highPriority;

    @SerializedName("acc")
    private String accentColor;

    @SerializedName("lc")
    private String lightColor;

    @SerializedName("bgi")
    private String backgroundImagePath;

    @SerializedName("lbi")
    private String leftBannerImagePath;

    @SerializedName("mbi")
    private String middleBannerImagePath;

    @SerializedName("rbi")
    private String rightBannerImagePath;

    @SerializedName("bt")
    private String bannerText;

    @SerializedName("tc")
    private String textColor;

    @SerializedName("tfs")
    private float textFontSize;

    @SerializedName("carousel")
    private List<ObsalioCarouselObject> carouselObjects;

    int getPushStyle() {
        return pushStyle;
    }

    String getContentTitle() {
        return contentTitle;
    }

    String getContentText() {
        return contentText;
    }

    String getBigContentTitle() {
        return bigContentTitle;
    }

    String getBigContentText() {
        return bigContentText;
    }

    String getSubText() {
        return subText;
    }

    String getLargeIconPath() {
        return largeIconPath;
    }

    String getBigPicturePath() {
        return bigPicturePath;
    }

    String getSmallIconName() {
        return smallIconName;
    }

    String getSound() {
        return sound;
    }

    boolean shouldVibrate() {
        return vibrate;
    }

    boolean isHighPriority() {
        return highPriority;
    }

    String getAccentColor() {
        return accentColor;
    }

    String getLightColor() {
        return lightColor;
    }

    String getBackgroundImagePath() {
        return backgroundImagePath;
    }

    String getLeftBannerImagePath() {
        return leftBannerImagePath;
    }

    String getMiddleBannerImagePath() {
        return middleBannerImagePath;
    }

    String getRightBannerImagePath() {
        return rightBannerImagePath;
    }

    String getBannerText() {
        return bannerText;
    }

    String getTextColor() {
        return textColor;
    }

    float getTextFontSize() {
        return textFontSize;
    }

    List<ObsalioCarouselObject> getCarouselObjects() {
        if (carouselObjects == null) {
            carouselObjects = new ArrayList<>();
        }
        return carouselObjects;
    }
}
