/*
 * Sends a file to other apps through the system chooser with ACTION_SEND. On Android N and newer,
 * shareImage uses a MediaStore content Uri, found by file path or inserted; shareFit uses a
 * FileProvider Uri under a fixed authority. The instance is a lazily created singleton and holds
 * no state.
 */
package com.daldemex.libbase.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

public class ShareUtils {

    public static ShareUtils getInstance() {
        return Singleton.instance;
    }

    /**
     * The holder class is set up on the first getInstance call, and class setup in the JVM runs
     * once across threads.
     */
    private static class Singleton {
        private static final ShareUtils instance = new ShareUtils();
    }

    public void shareImage(Context context, File file) {

        Intent intent = new Intent();
        Uri uri = Uri.fromFile(file);


        // From Android N a file Uri in an intent is rejected, so a MediaStore content Uri replaces
        // it, which is null when the file doesn't exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //通过MediaStore获取content类型的Uri
            uri = getImageContentUri(context, file);
        }

        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/png");
        // The grant flags let the chosen app open the content Uri without its own storage
        // permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        context.startActivity(Intent.createChooser(intent, "分享图片"));
    }

    public void shareFit(Context context, File file) {

        Intent intent = new Intent();
        Uri uri = getFileUri(file);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // ActivityUtils starts the chooser from the top activity, so no context is needed, unlike
        // shareImage.
        ActivityUtils.startActivity(Intent.createChooser(intent, "分享Fit文件"));
    }

    public Uri getFileUri(File file) {
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a FileProvider declared in the manifest, with the file
            // under a path set up for it, or getUriForFile throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(Utils.getApp(), "com.daldemex.dearcoach.fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    public Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        // Finds the image row whose _data column equals the absolute path, asking only for its
        // _ID.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            // The id appended to the images base path gives that row's content Uri, e.g. id 42
            // gives .../images/media/42.
            Uri baseUri = Uri.parse("content://media/external/images/media");
            cursor.close();
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            // If no row matches but the file exists, a new row holding only the path is inserted
            // and its Uri returned.
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                if (cursor != null) {
                    cursor.close();
                }
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                if (cursor != null) {
                    cursor.close();
                }
                // A missing file yields null after the cursor is closed.
                return null;
            }
        }
    }

    /**
     * 将文件转换成Content Uri
     */
    private Uri getFileContentUri(Context context, File file) {
        String filePath = file.getAbsolutePath();
        String[] projection = new String[]{MediaStore.Files.FileColumns._ID};

        // Images.Media.DATA names the shared _data column, so the same path lookup works on the
        // Files table.
        Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, MediaStore.Images.Media.DATA + "=? ", new String[]{filePath}, null);
        Uri uri = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                // When no row matches, no row is inserted and null is returned.
                uri = MediaStore.Files.getContentUri("external", id);
            }
            cursor.close();
        }
        return uri;
    }
}
