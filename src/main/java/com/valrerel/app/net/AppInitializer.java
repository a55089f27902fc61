/*
 * Sets up the app's storage paths and family list, then gives the rest of the app small file and
 * JSON helpers. init must run first: it fills the static path fields, and getCacheFile,
 * readCacheFile and prepareCache all build on cacheDirPath. init reads res/raw/family.json through
 * readAll and parseJson and copies the result into the MainApp singleton. The other helpers do
 * several jobs: they read and write cache files, measure and format folder sizes, empty folders,
 * clear the image loader's caches and copy bundled assets to disk. readCacheFile, writeCacheFile,
 * parseJson and copyAssets log their I/O or parse failures through LogUtils rather than throwing
 * them.
 */
package com.valrerel.app.net;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valrerel.app.MainApp;
import com.valrerel.app.R;
import com.valrerel.app.json.FamilyInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

/**
 * Storage roots, the cache files, JSON parsing and the family list, set up once by MainApp.
 */
public class AppInitializer {
    /** External storage root; Config puts the app folder (APP_NAME) under it. */
    public static String baseDir;
    public static String appDir;
    /**
     * External storage path as init found it, or null when no external directory was reported;
     * baseDir gets the same value.
     */
    public static String sdCardPath;
    /**
     * The app's private cache folder from Context.getCacheDir; null until init runs, so the
     * cache-file helpers depend on init having run.
     */
    public static String cacheDirPath;

    /** Shape of res/raw/family.json. */
    static class FamilyList {
        /**
         * Filled by Gson from the JSON key of the same name; null when the key is absent.
         */
        String title;
        /**
         * Null when the JSON has no families array; init then leaves MainApp's list empty.
         */
        List<FamilyInfo> families;
    }

    /**
     * Fills the path fields, then replaces MainApp's family title and list with the parsed
     * family.json. A read or parse failure is logged and leaves MainApp as it was, and so does a
     * missing MainApp instance.
     */
    public static void init(Context context) {
        File external = Environment.getExternalStorageDirectory();
        // The null check keeps init from throwing when no external directory is reported;
        // sdCardPath and baseDir are then both null.
        sdCardPath = external == null ? null : external.getPath();
        baseDir = sdCardPath;
        cacheDirPath = context.getCacheDir().getPath();

        FamilyList familyList = null;
        try {
            // readAll closes this stream; parseJson turns the bytes into a FamilyList, or null
            // when they are empty or malformed.
            InputStream in = context.getResources().openRawResource(R.raw.family);
            familyList = parseJson(readAll(in), FamilyList.class);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        MainApp app = MainApp.getInstance();
        if (familyList != null && app != null) {
            // Copied even when the JSON omits it, so the title can become null.
            app.familyTitle = familyList.title;
            // Cleared before adding, so a second init replaces the list instead of appending
            // duplicates.
            app.families.clear();
            // A file without a families array leaves the list empty instead of failing on
            // addAll(null).
            if (familyList.families != null)
                app.families.addAll(familyList.families);
        }
    }

    /**
     * Reads to the end in 4096-byte chunks and returns all bytes; an empty stream gives an empty
     * array. The stream is closed even when a read fails, so callers hand over its ownership.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /**
     * Names a file in the cache folder without creating it, e.g. "feed.json" becomes cacheDirPath
     * + "/feed.json".
     */
    public static File getCacheFile(String fileName) {
        return new File(cacheDirPath, fileName);
    }

    /**
     * Returns the literal "" (callers compare with ==) when the file is missing, empty or
     * unreadable.
     */
    public static String readCacheFile(String fileName) {
        File file = getCacheFile(fileName);
        // A directory, a missing file and a zero-length file all skip the read.
        if (!file.isFile() || file.length() == 0)
            return "";
        try {
            // Bytes are decoded as UTF-8; readAll closes the FileInputStream.
            return new String(readAll(new FileInputStream(file)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogUtils.logException(e);
            return "";
        }
    }

    /**
     * Writes data over file, creating missing parent folders first. Failures are only logged, so
     * the caller cannot tell a written file from an unwritten one.
     */
    public static void writeCacheFile(byte[] data, File file) {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists())
            dir.mkdirs();
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                out.write(data);
            } finally {
                // Closed in finally so a failed write does not leave the stream open.
                out.close();
            }
        } catch (IOException e) {
            LogUtils.logException(e);
        }
    }

    /** Null when the text is empty or does not parse. */
    public static <T> T parseJson(String json, Class<T> cls) {
        // Widens to the Type overload, which holds the empty check and the Gson call.
        return parseJson(json, (Type) cls);
    }

    /**
     * Same path as the byte Type overload: null bytes give null, others are decoded as UTF-8.
     */
    public static <T> T parseJson(byte[] json, Class<T> cls) {
        return parseJson(json, (Type) cls);
    }

    public static <T> T parseJson(byte[] json, Type type) {
        if (json == null)
            return null;
        return parseJson(new String(json, StandardCharsets.UTF_8), type);
    }

    /**
     * Empty or null text returns null without parsing; any exception from Gson, such as malformed
     * JSON or a type mismatch, is logged and also gives null. A new Gson is built on every call.
     */
    public static <T> T parseJson(String json, Type type) {
        if (StringUtils.isEmpty(json))
            return null;
        try {
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            LogUtils.logException(e);
            return null;
        }
    }

    /**
     * Adds up the lengths of all files under dir, descending into sub-folders. A null dir, a plain
     * file or an unreadable folder counts as 0, since listFiles gives null for them. Example: a
     * 100-byte file plus a sub-folder with a 50-byte file gives 150.
     */
    public static long getDirSize(File dir) {
        long size = 0;
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null)
            return 0;
        for (File f : files) {
            size += f.isDirectory() ? getDirSize(f) : f.length();
        }
        return size;
    }

    /**
     * 512 gives "512B", 1536 "1.5KB", 2411724 "2.3MB".
     */
    public static String formatSize(long size) {
        // Below 1024 the raw count is shown, e.g. 1023 gives "1023B"; each larger unit starts at
        // the next power of 1024.
        if (size < 1024)
            return size + "B";
        if (size < 1024L * 1024)
            return String.format(Locale.US, "%.1fKB", size / 1024.0);
        if (size < 1024L * 1024 * 1024)
            return String.format(Locale.US, "%.1fMB", size / (1024.0 * 1024));
        // Everything from 1024 MB up is shown in GB, e.g. 3221225472 gives "3.0GB".
        return String.format(Locale.US, "%.1fGB", size / (1024.0 * 1024 * 1024));
    }

    /** Makes sure the cache folder exists before it is cleared. */
    public static void prepareCache() {
        // mkdirs also creates missing parents and does nothing if the folder exists; its result is
        // ignored.
        new File(cacheDirPath).mkdirs();
    }

    /** Drops the image loader's memory and disc caches. */
    public static void resetCache() {
        ImageLoader imageLoader = ImageLoader.getInstance();
        // Skips a loader that was never configured, so this can run before image loading is set
        // up.
        if (imageLoader.isInited()) {
            imageLoader.clearMemoryCache();
            imageLoader.clearDiskCache();
        }
    }

    /**
     * Deletes everything inside each folder, except entries named keep ("" keeps nothing); the
     * folders themselves stay.
     */
    public static void deleteFiles(File[] dirs, String keep) {
        // dirs itself must not be null; null entries and folders that cannot be listed are
        // skipped.
        for (File dir : dirs) {
            File[] files = dir == null ? null : dir.listFiles();
            if (files == null)
                continue;
            for (File f : files) {
                // keep is matched against top-level names only: keep "a.db" spares dir/a.db but
                // not dir/x/a.db.
                if (!f.getName().equals(keep))
                    deleteRecursively(f);
            }
        }
    }

    /**
     * Deletes children before the entry itself, because File.delete fails on a folder that is not
     * empty; a plain file lists as null and is deleted at once. Failed deletes are ignored.
     */
    private static void deleteRecursively(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files)
                deleteRecursively(f);
        }
        file.delete();
    }

    /**
     * Copies the asset folder assetDir (and its sub-folders) into destDir. Nothing is copied, and
     * no folder made, when the asset folder is empty or missing.
     */
    public static void copyAssets(Context context, String assetDir, String destDir) {
        AssetManager assets = context.getAssets();
        try {
            String[] names = assets.list(assetDir);
            if (names == null)
                return;
            for (String name : names) {
                // Asset paths always use '/', whatever File.separator is on disk.
                String assetPath = assetDir + "/" + name;
                // An entry with children is a folder and is copied by recursion into a same-named
                // sub-folder; one without children is opened as a file. Example: www/css holding
                // a.css becomes destDir/css/a.css.
                String[] children = assets.list(assetPath);
                if (children != null && children.length > 0) {
                    copyAssets(context, assetPath, destDir + File.separator + name);
                    continue;
                }
                File dest = new File(destDir, name);
                // Creates destDir and any missing parents before the first file is written into
                // it.
                dest.getParentFile().mkdirs();
                InputStream in = assets.open(assetPath);
                OutputStream out = new FileOutputStream(dest);
                // Copies in 4096-byte chunks; both streams are closed in finally even if a read or
                // write fails.
                try {
                    byte[] buffer = new byte[4096];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    in.close();
                    out.close();
                }
            }
        } catch (Exception e) {
            // Any failure stops the whole copy; files already copied stay in place.
            LogUtils.logException(e);
        }
    }
}
