// Stand-in for the GetSocial SDK (im.getsocial), which no registry serves: written from its callers; the data live in memory.
package im.getsocial.sdk.media;

import im.getsocial.sdk.internal.media.model.MediaData;
import im.getsocial.sdk.internal.media.model.MediaType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/** The SDK's own access to an attachment's content. */
public final class MediaAttachments {

    private MediaAttachments() {
    }

    /** The content of the given kind that the attachment was made from, or null. */
    public static byte[] getContent(MediaAttachment attachment, MediaType type) {
        return type == MediaType.IMAGE ? attachment._image : attachment._video;
    }

    public static MediaAttachment fromMediaData(MediaData data) {
        MediaAttachment attachment = new MediaAttachment();
        attachment._image = data.getImage();
        attachment._video = data.getVideo();
        attachment._imageUrl = data.getImageUrl();
        attachment._videoUrl = data.getVideoUrl();
        return attachment;
    }

    /** Keeps the attachment's content as a file in the folder and points its url at it. */
    public static MediaAttachment store(MediaAttachment attachment, File folder) throws IOException {
        MediaAttachment stored = new MediaAttachment();
        stored._imageUrl = attachment._imageUrl;
        stored._videoUrl = attachment._videoUrl;
        if (attachment._image != null) {
            stored._imageUrl = write(folder, attachment._image, ".jpg");
        }
        if (attachment._video != null) {
            stored._videoUrl = write(folder, attachment._video, ".mp4");
        }
        return stored;
    }

    private static String write(File folder, byte[] content, String suffix) throws IOException {
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        File file = new File(folder, UUID.randomUUID() + suffix);
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(content);
        } finally {
            out.close();
        }
        return file.toURI().toString();
    }
}
