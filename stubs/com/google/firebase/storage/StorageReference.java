// Stand-in for Firebase Storage's StorageReference (com.google.firebase.storage): a path in the local store; putting
// a file or bytes there runs on a background thread, and its download URL is the stored file's URI.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StorageReference {

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "firebase-storage");
        t.setDaemon(true);
        return t;
    });

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "");
        return new StorageReference(storage, path.isEmpty() ? child : path + "/" + child);
    }

    private String getPath() {
        return "/" + path;
    }

    /** Copies the file at a file:// URI into the store. */
    public UploadTask putFile(final Uri uri) {
        final TaskCompletionSource<UploadTask.TaskSnapshot> source = new TaskCompletionSource<>();
        WORKER.execute(() -> {
            try (InputStream in = new FileInputStream(new File(uri.getPath()))) {
                source.setResult(store(in));
            } catch (Exception e) {
                source.setException(new StorageException("Upload of " + uri + " failed: " + e.getMessage(), e));
            }
        });
        return new UploadTask(source.getTask());
    }

    public UploadTask putBytes(final byte[] bytes) {
        final TaskCompletionSource<UploadTask.TaskSnapshot> source = new TaskCompletionSource<>();
        WORKER.execute(() -> {
            try (InputStream in = new java.io.ByteArrayInputStream(bytes)) {
                source.setResult(store(in));
            } catch (Exception e) {
                source.setException(new StorageException("Upload failed: " + e.getMessage(), e));
            }
        });
        return new UploadTask(source.getTask());
    }

    private UploadTask.TaskSnapshot store(InputStream in) throws IOException {
        if (path.isEmpty()) throw new IOException("Cannot upload to the root reference");
        File target = file();
        File parent = target.getParentFile();
        if (!parent.isDirectory() && !parent.mkdirs()) throw new IOException("Cannot create " + parent);
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return new UploadTask.TaskSnapshot(new StorageMetadata(this));
    }

    /** The stored object's URI; fails with "object not found" when nothing was uploaded here. */
    public Task<Uri> getDownloadUrl() {
        // The returned task is already settled. Firebase Storage looks the object up on its server
        // and completes the task later.
        File f = file();
        if (path.isEmpty() || !f.isFile()) {
            return Tasks.forException(new StorageException("Object does not exist at location " + getPath(), null));
        }
        return Tasks.forResult(Uri.fromFile(f));
    }

    private File file() {
        return new File(storage.root, path);
    }
}
