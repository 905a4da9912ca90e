/*
 * Builds intents that pass local files to other apps as FileProvider content URIs with read
 * permission granted, or that open a web address. Both file intents go through uriOf, so every
 * path must lie under a root the app's FileProvider declares.
 */
package com.calrizo.calrizo.core.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.calrizo.calrizo.data.realmmodels.FileModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Intents that hand local files (through the app's FileProvider) or addresses to other apps. */
public final class IntentUtils {
    private IntentUtils() {
    }

    private static Uri uriOf(Context context, String path) {
        // The authority is the package name plus ".fileprovider" and must match the provider the
        // app declares; FileProvider throws IllegalArgumentException for a path outside its roots.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
    }

    /** Views one file with the app that handles its MIME type. */
    public static Intent createOpenFileIntent(Context context, String mimeType, String path, String name) {
        // The read grant lets the receiving app open the content URI without access to the app's
        // own files.
        return new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uriOf(context, path), mimeType)
                .putExtra(Intent.EXTRA_TITLE, name)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    /** Hands several files to one app. */
    public static Intent createOpenFilesIntent(Context context, List<FileModel> files) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (FileModel file : files) {
            uris.add(uriOf(context, file.getAbsoluteFilePath()));
        }
        return new Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    /** Opens the address in a browser. */
    public static Intent viewUrl(String url) {
        // Uri.parse does no validation here, so the string is passed on as given.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }
}
