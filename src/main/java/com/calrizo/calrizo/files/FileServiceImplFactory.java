/*
 * Lets code outside the package obtain a FileServiceImpl, and each call builds a new instance.
 */
package com.calrizo.calrizo.files;

/** Creates FileServiceImpl through its package-private constructor, as a generated factory would. */
public final class FileServiceImplFactory {
    private FileServiceImplFactory() {
    }

    public static FileServiceImpl newInstance() {
        return new FileServiceImpl();
    }
}
