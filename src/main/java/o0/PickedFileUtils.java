package o0;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.google.common.util.concurrent.Futures;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class PickedFileUtils {
    /** A done future's value; its get() reports a failure or cancellation (j0.CompleterFuture: CancellationFailure). */
    public static Object getDoneValue(Future future) throws ExecutionException {
        return Futures.getDone(future);
    }

    /** A JPEG copy of the image at uri, at the given quality, in the cache dir; uri itself if it is no image. */
    public static Uri compressToJpeg(int quality, Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return uri;
            }
            File copy = File.createTempFile("IMG_", ".jpg", context.getCacheDir());
            try (OutputStream out = new FileOutputStream(copy)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            return Uri.fromFile(copy);
        } catch (Exception e) {
            return uri;
        }
    }

    /** The file at uri, with its bytes when withData; null when it cannot be read. */
    public static a5.PickedFile readPickedFile(Context context, Uri uri, boolean withData) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            long size = 0;
            for (int n; (n = in.read(buffer)) > 0; size += n) {
                if (withData) {
                    bytes.write(buffer, 0, n);
                }
            }
            return new a5.PickedFile(queryDisplayName(context, uri), uri, size, withData ? bytes.toByteArray() : null);
        } catch (Exception e) {
            return null;
        }
    }

    /** The display name the provider gives for uri, else its last path segment. */
    public static String queryDisplayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            // Providers without a display name fall back to the path.
        }
        return uri.getLastPathSegment();
    }

    /** The root path of a storage volume, through its hidden getPath. */
    public static String readVolumePath(Class volumeClass, Object volume) throws ReflectiveOperationException {
        return (String) volumeClass.getMethod("getPath").invoke(volume);
    }
}
