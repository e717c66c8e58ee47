package net.talritor.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The phone's gallery, for the start command: its media store (the provider of MediaStore's authority) holds the
 * pictures and the video of the class path's gallery/ folder, copied into the phone's DCIM/Camera folder. The app's
 * picker (PictureSelector) queries MediaStore.Files with SQL selections, sort orders and limits, so the rows are
 * kept in an SQLite table with MediaStore's column names; a row's file is opened through the provider, and handed to
 * the readers of the row's uri. As on a phone, the app's external cache lies under Android/data/.
 */
public class Gallery extends ContentProvider {
    private SQLiteDatabase db;

    /** Registers the media store and fills it with the gallery's files. */
    static void install() throws IOException {
        // as on a phone, the app's external cache lies under Android/data/ (the picker keeps only such compressed copies)
        File appData = new File(Environment.getExternalStoragePublicDirectory(""), "Android/data");
        appData.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(appData.toPath());
        Gallery store = Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        URL folder = Gallery.class.getResource("/gallery");
        if (folder == null) return;
        File[] files;
        try {
            files = new File(folder.toURI()).listFiles();
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        camera.mkdirs();
        Arrays.sort(files);
        for (File file : files) {
            File copy = new File(camera, file.getName());
            Files.copy(file.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            store.add(copy);
        }
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, mime_type TEXT, media_type INTEGER,"
                + " width INTEGER, height INTEGER, duration INTEGER, _size INTEGER, bucket_id INTEGER,"
                + " bucket_display_name TEXT, _display_name TEXT, date_added INTEGER, date_modified INTEGER,"
                + " orientation INTEGER, relative_path TEXT)");
        return true;
    }

    /** One row for the file, with what the file itself tells: its type, size, picture size and, for a video, its length. */
    private void add(File file) throws IOException {
        String name = file.getName().toLowerCase();
        boolean video = name.endsWith(".mp4");
        ContentValues row = new ContentValues();
        row.put("_data", file.getPath());
        row.put("mime_type", video ? "video/mp4" : name.endsWith(".png") ? "image/png" : "image/jpeg");
        row.put("media_type", video ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO : MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        long[] size = {0, 0, 0};
        if (video) {
            size = mp4(Files.readAllBytes(file.toPath()));
        } else {
            BufferedImage image = ImageIO.read(file);
            if (image != null) size = new long[] {image.getWidth(), image.getHeight(), 0};
        }
        row.put("width", size[0]);
        row.put("height", size[1]);
        row.put("duration", size[2]);
        row.put("_size", file.length());
        row.put("bucket_id", file.getParent().hashCode());
        row.put("bucket_display_name", file.getParentFile().getName());
        row.put("_display_name", file.getName());
        row.put("date_added", file.lastModified() / 1000);
        row.put("date_modified", file.lastModified() / 1000);
        row.put("orientation", 0);
        row.put("relative_path", Environment.DIRECTORY_DCIM + "/" + file.getParentFile().getName() + "/");
        long id = db.insert("files", null, row);
        // a reader of the row's uri gets the file (without a file descriptor, which the JVM keeps closed to Robolectric)
        for (Uri uri : new Uri[] {MediaStore.Files.getContentUri("external"), video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI}) {
            shadowOf(getContext().getContentResolver()).registerInputStreamSupplier(ContentUris.withAppendedId(uri, id), () -> {
                try {
                    return new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    /** Width, height and length in ms of an MP4 video, from its movie header (mvhd) and its first track header with a size (tkhd). */
    private static long[] mp4(byte[] data) {
        long[] size = new long[3];
        String text = new String(data, StandardCharsets.ISO_8859_1);
        int mvhd = text.indexOf("mvhd");
        if (mvhd >= 0 && u32(data, mvhd + 16) > 0) size[2] = u32(data, mvhd + 20) * 1000 / u32(data, mvhd + 16);
        for (int tkhd = text.indexOf("tkhd"); tkhd >= 0 && size[0] == 0; tkhd = text.indexOf("tkhd", tkhd + 4)) {
            size[0] = u32(data, tkhd + 80) >> 16;
            size[1] = u32(data, tkhd + 84) >> 16;
        }
        return size;
    }

    private static long u32(byte[] data, int at) {
        return at + 4 > data.length ? 0 : ((data[at] & 0xffL) << 24) | ((data[at + 1] & 0xff) << 16) | ((data[at + 2] & 0xff) << 8) | (data[at + 3] & 0xff);
    }

    /** MediaStore's query: the selection, arguments, sort order and limit that the caller gives, within the uri's media type or row. */
    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
        if (args == null) args = Bundle.EMPTY;
        // the store keeps no thumbnails: a reader takes the picture itself
        if (uri.getPath().contains("/thumbnails")) return new MatrixCursor(projection);
        String selection = args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION);
        String where = where(uri);
        if (where != null) selection = selection == null ? where : "(" + selection + ") AND " + where;
        return db.query("files", projection, selection, args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS), null, null,
                args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Bundle args = new Bundle();
        args.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection);
        args.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs);
        args.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sortOrder);
        return query(uri, projection, args, null);
    }

    /** content://media/external/{images|video}/media[/id] and content://media/external/file[/id]. */
    private static String where(Uri uri) {
        String where = uri.getPath().contains("/images/") ? "media_type = " + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                : uri.getPath().contains("/video/") ? "media_type = " + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO : null;
        String last = uri.getLastPathSegment();
        if (last != null && last.matches("\\d+")) where = (where == null ? "" : where + " AND ") + "_id = " + last;
        return where;
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor row = query(uri, new String[] {"mime_type"}, null, null, null)) {
            return row.moveToFirst() ? row.getString(0) : null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor row = query(uri, new String[] {"_data"}, null, null, null)) {
            if (!row.moveToFirst()) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(new File(row.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
