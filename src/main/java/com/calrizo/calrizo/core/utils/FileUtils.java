/*
 * Takes a lower-case extension from a file name and maps it to a MIME type with Android's
 * MimeTypeMap.
 */
package com.calrizo.calrizo.core.utils;

import android.webkit.MimeTypeMap;

import java.util.Locale;

/** File name helpers. */
public final class FileUtils {
    private FileUtils() {
    }

    /** The part after the last dot, lower case; "" when there is none. */
    public static String getExtension(String name) {
        // Examples: "Report.Final.PDF" gives "pdf", "README" gives "", and "notes." gives "";
        // Locale.ROOT keeps the lower-casing independent of the device language.
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** The MIME type for the name's extension, or any type when it is unknown. */
    public static String getMimeType(String name) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExtension(name));
        return type == null ? "*/*" : type;
    }
}
