package q0;

import android.content.Context;
import android.graphics.Typeface;

import L0.FontInfo;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class TypefaceFactory {
    /** Builds a typeface of the given style from the first font, or null when it cannot. */
    public Typeface createFromFonts(Context context, FontInfo[] fonts, int style) {
        try (InputStream input = context.getContentResolver().openInputStream(fonts[0].uri)) {
            Typeface typeface = input instanceof FileInputStream file ? new Typeface.Builder(file.getFD()).build() : null;
            return typeface == null ? null : Typeface.create(typeface, style);
        } catch (IOException e) {
            return null;
        }
    }
}
