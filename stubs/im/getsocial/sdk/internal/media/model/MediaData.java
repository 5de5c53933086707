// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.internal.media.model;

/** An attachment as the bridge reads it: inline image or video content, or an image or video url. */
public final class MediaData {

    private byte[] image;
    private byte[] video;
    private String imageUrl;
    private String videoUrl;

    private MediaData() {
    }

    public static MediaData fromImage(byte[] image) {
        MediaData data = new MediaData();
        data.image = image;
        return data;
    }

    public static MediaData fromVideo(byte[] video) {
        MediaData data = new MediaData();
        data.video = video;
        return data;
    }

    public static MediaData fromImageUrl(String url) {
        MediaData data = new MediaData();
        data.imageUrl = url;
        return data;
    }

    public static MediaData fromVideoUrl(String url) {
        MediaData data = new MediaData();
        data.videoUrl = url;
        return data;
    }

    public byte[] getImage() {
        return image;
    }

    public byte[] getVideo() {
        return video;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
