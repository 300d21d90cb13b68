package a5;

import android.content.Context;

/**
 * A file pick in progress: context is the context, withData whether bytes are read, fileType the type
 * filter ("image/*", "dir", ...), compressImages whether images are compressed and compressionQuality
 * their quality. The result goes to c (a list of PickedFile or a directory path) or the error to b.
 */
public abstract class FilePickRequest {
    public Context context;
    public boolean withData;
    public String fileType;
    public boolean compressImages;
    public int compressionQuality;

    public abstract void c(Object result);

    public abstract void b(String code, String message);
}
