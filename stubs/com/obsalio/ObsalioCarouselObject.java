// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/** One item of a slider, carousel or product discovery push. */
class ObsalioCarouselObject {

    @SerializedName("id")
    private String id;

    @SerializedName("img")
    private String picturePath;

    @SerializedName("title")
    private String contextTitle;

    @SerializedName("text")
    private String contextText;

    @SerializedName("btnText")
    private String buttonText;

    @SerializedName("btnBg")
    private String buttonBackgroundColor;

    @SerializedName("action")
    private JsonObject action;

    String getId() {
        return id;
    }

    String getPicturePath() {
        return picturePath;
    }

    String getContextTitle() {
        return contextTitle;
    }

    String getContextText() {
        return contextText;
    }

    String getButtonText() {
        return buttonText;
    }

    String getButtonBackgroundColor() {
        return buttonBackgroundColor;
    }

    JsonObject getAction() {
        return action;
    }
}
