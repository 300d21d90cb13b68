package exif;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

// Exif tags parsed from a JPEG stream.
public class ExifReader extends ExifInterface {
    public ExifReader(InputStream in) throws IOException {
        super(in);
    }
}
