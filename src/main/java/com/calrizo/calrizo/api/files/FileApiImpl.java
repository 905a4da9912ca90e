/*
 * An empty implementation of FileApi, which declares no members.
 */
package com.calrizo.calrizo.api.files;

public class FileApiImpl implements FileApi {
}
