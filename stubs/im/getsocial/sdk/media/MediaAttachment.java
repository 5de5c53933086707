// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.media;

import android.graphics.Bitmap;

import im.getsocial.sdk.json.serializer.Key;

import java.io.ByteArrayOutputStream;

/**
 * A picture or video attached to a post or message: given as content (a bitmap, video bytes)
 * until it is posted, then kept as a file and read through its url.
 */
public class MediaAttachment {

    @Key("imageUrl")
    String _imageUrl;

    @Key("videoUrl")
    String _videoUrl;

    transient byte[] _image;
    transient byte[] _video;

    MediaAttachment() {
    }

    public static MediaAttachment image(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        MediaAttachment attachment = new MediaAttachment();
        attachment._image = out.toByteArray();
        return attachment;
    }

    public static MediaAttachment video(byte[] video) {
        MediaAttachment attachment = new MediaAttachment();
        attachment._video = video;
        return attachment;
    }

    public static MediaAttachment imageUrl(String url) {
        MediaAttachment attachment = new MediaAttachment();
        attachment._imageUrl = url;
        return attachment;
    }

    public static MediaAttachment videoUrl(String url) {
        MediaAttachment attachment = new MediaAttachment();
        attachment._videoUrl = url;
        return attachment;
    }

    public String getImageUrl() {
        return _imageUrl;
    }

    public String getVideoUrl() {
        return _videoUrl;
    }
}
