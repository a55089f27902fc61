/*
 * Saves a Bitmap to a file path, choosing the encoding from the file extension.
 */
package com.valrerel.app.net;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapFileWriter {

    /**
     * Writes bitmap to path, as PNG when the name ends in ".png" and as JPEG otherwise, creating
     * the parent folder. A null bitmap (a failed download) or a failed encoding throws
     * IOException.
     */
    public static void saveBitmap(String path, Bitmap bitmap, int quality) throws IOException {
        // Checked first, so nothing is created on disk for a missing bitmap.
        if (bitmap == null)
            throw new IOException("no bitmap to save: " + path);
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory())
            dir.mkdirs();
        // The test ignores case, so "photo.PNG" is saved as PNG; any other name, ".webp" included,
        // becomes JPEG. PNG is lossless and ignores quality.
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        FileOutputStream out = new FileOutputStream(file);
        try {
            if (!bitmap.compress(format, quality, out))
                throw new IOException("could not encode bitmap: " + path);
        } finally {
            // Closed in finally so a failed encoding still releases the file.
            out.close();
        }
    }
}
