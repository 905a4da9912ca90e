/*
 * Declares the remote file-tree operations: reading a node, its info, parent or children by
 * numeric id or by path; downloading file content or an archive as a raw body; and uploading,
 * replacing, renaming, searching and creating folders, which answer with file metadata. Every
 * method takes an auth token and may throw any Throwable.
 */
package com.calrizo.calrizo.files;

import com.calrizo.calrizo.network.models.CreateFolderRequest;
import com.calrizo.calrizo.network.models.FileMetadataResponse;
import com.calrizo.calrizo.network.models.NodeResponse;
import com.calrizo.calrizo.network.models.RenameFileRequest;
import com.calrizo.calrizo.network.models.SearchNodesRequest;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface FileService {
    /**
     * Node lookups take a boxed Integer id, while rename, archive download and replace take the
     * node id as a String.
     */
    NodeResponse getFileNode(String authToken, Integer nodeId) throws Throwable;

    NodeResponse getFileNodeInfo(String authToken, Integer nodeId) throws Throwable;

    ResponseBody getFileContent(String authToken, String fileId) throws Throwable;

    FileMetadataResponse uploadFile(String authToken, RequestBody path, MultipartBody.Part file) throws Throwable;

    FileMetadataResponse renameFile(String authToken, String nodeId, RenameFileRequest renameFileRequest) throws Throwable;

    ResponseBody downloadArchive(String authToken, String nodeId) throws Throwable;

    FileMetadataResponse createFolder(String authToken, CreateFolderRequest createFolderRequest) throws Throwable;

    NodeResponse getNodeByPath(String authToken, String path) throws Throwable;

    NodeResponse getNodeParent(String authToken, Integer nodeId) throws Throwable;

    List<FileMetadataResponse> searchFiles(String authToken, String path, SearchNodesRequest searchParams) throws Throwable;

    FileMetadataResponse replaceFile(String authToken, String nodeId, MultipartBody.Part file) throws Throwable;

    NodeResponse getNodeChildren(String authToken, Integer nodeId) throws Throwable;
}
