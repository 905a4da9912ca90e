/*
 * Tests FileService against a StubBackend through StubGraph. The first test creates a folder under
 * node 1, then uploads, renames, reads, lists, searches, replaces and archives files. Each step
 * uses ids and names left by the step before, so the order must hold. The second test checks that
 * the four response checks raise HttpErrorException with the backend's status. The third checks
 * that an offline call sends nothing, and assertStatus wraps each expected failure.
 */
package com.calrizo.calrizo.api.service;

import com.calrizo.calrizo.files.FileService;
import com.calrizo.calrizo.network.exceptions.HttpErrorException;
import com.calrizo.calrizo.network.exceptions.NoNetworkException;
import com.calrizo.calrizo.network.models.CreateFolderRequest;
import com.calrizo.calrizo.network.models.FileMetadataResponse;
import com.calrizo.calrizo.network.models.NodeResponse;
import com.calrizo.calrizo.network.models.RenameFileRequest;
import com.calrizo.calrizo.network.models.SearchNodesRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The file service against the stand-in's node tree, and the four response checks. */
@RunWith(RobolectricTestRunner.class)
public class FileServiceTest {
    /**
     * The access token StubGraph seeds, also passed explicitly on every call.
     */
    private static final String TOKEN = "access-ann";
    private StubGraph stub;

    @After
    public void stop() {
        stub.backend.stop();
    }

    /**
     * Builds a multipart part named "file" with the given filename and plain-text content.
     */
    private static MultipartBody.Part file(String name, String content) {
        return MultipartBody.Part.createFormData("file", name, RequestBody.create(MediaType.parse("text/plain"), content));
    }

    private static List<String> names(List<?> nodes) {
        List<String> names = new ArrayList<>();
        for (Object node : nodes) {
            // Handles both node types the service returns; any other element type throws
            // ClassCastException.
            names.add(node instanceof NodeResponse ? ((NodeResponse) node).getName() : ((FileMetadataResponse) node).getName());
        }
        return names;
    }

    @Test
    public void folderUploadRenameReadListSearchReplaceArchive() throws Throwable {
        stub = new StubGraph(TOKEN, "refresh-ann");
        FileService files = stub.graph.getFileService();

        // Parent 1 is the seeded root folder, so the new folder's path becomes /root/Notes.
        FileMetadataResponse folder = files.createFolder(TOKEN, new CreateFolderRequest("Notes", 1));
        assertEquals("folder", folder.getType());
        String folderId = String.valueOf(folder.getId());
        // The parent id travels as its own plain-text part beside the file part.
        FileMetadataResponse uploaded = files.uploadFile(TOKEN, RequestBody.create(MediaType.parse("text/plain"), folderId),
                file("draft.txt", "first draft"));
        assertEquals(folder.getId(), uploaded.getParent());
        FileMetadataResponse second = files.uploadFile(TOKEN, RequestBody.create(MediaType.parse("text/plain"), folderId),
                file("draft.txt", "other"));
        // A second draft.txt in the same folder is kept, with " (1)" inserted before the
        // extension.
        assertEquals("draft (1).txt", second.getName());

        String fileId = String.valueOf(uploaded.getId());
        // The rename keeps the id, which the by-path and content lookups below rely on.
        assertEquals("cells.txt", files.renameFile(TOKEN, fileId, new RenameFileRequest("cells.txt")).getName());
        try (ResponseBody content = files.getFileContent(TOKEN, fileId)) {
            assertEquals("first draft", content.string());
        }

        NodeResponse children = files.getNodeChildren(TOKEN, folder.getId());
        assertEquals(Arrays.asList("cells.txt", "draft (1).txt"), names(children.getChildren()));
        NodeResponse byPath = files.getNodeByPath(TOKEN, "/root/Notes/cells.txt");
        assertEquals(uploaded.getId(), byPath.getId());
        assertEquals("Notes", files.getNodeParent(TOKEN, byPath.getId()).getName());

        // Search "txt" by name descending, page 1 of size 3: two seeded files plus the copy; page
        // 2 holds only cells.txt, so four matches in all.
        List<FileMetadataResponse> found = files.searchFiles(TOKEN, "1", new SearchNodesRequest("txt", "name", "desc", 1, 3));
        assertEquals(Arrays.asList("syllabus.txt", "lecture-1.txt", "draft (1).txt"), names(found));
        assertEquals(Arrays.asList("cells.txt"),
                names(files.searchFiles(TOKEN, "1", new SearchNodesRequest("txt", "name", "desc", 2, 3))));

        // Replacing keeps the id and sets the version to 2, so reading by fileId returns the new
        // text.
        FileMetadataResponse replaced = files.replaceFile(TOKEN, fileId, file("cells.txt", "final text"));
        assertEquals(Integer.valueOf(2), replaced.getVersion());
        try (ResponseBody content = files.getFileContent(TOKEN, fileId)) {
            assertEquals("final text", content.string());
        }

        List<String> entries = new ArrayList<>();
        // Entries carry file names without the folder prefix and the current content of each file.
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(files.downloadArchive(TOKEN, folderId).bytes()))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                entries.add(entry.getName() + "=" + new String(zip.readAllBytes()));
            }
        }
        assertEquals(Arrays.asList("cells.txt=final text", "draft (1).txt=other"), entries);

        assertEquals("cells.txt", files.getFileNode(TOKEN, uploaded.getId()).getName());
        NodeResponse info = files.getFileNodeInfo(TOKEN, folder.getId());
        assertEquals("/root/Notes", info.getPath());
        // Folder size is the sum of its files: 10 bytes of "final text" plus 5 of "other" gives
        // 15.
        assertEquals(Integer.valueOf("final text".length() + "other".length()), info.getSize());
    }

    @Test
    public void responseChecksRefuseWhatTheirNamesSay() throws Throwable {
        stub = new StubGraph(TOKEN, "refresh-ann");
        FileService files = stub.graph.getFileService();
        // checkResponse: any non-2xx.
        assertStatus(404, () -> files.getNodeParent(TOKEN, 1));
        // checkResponseBody: a folder has no content to read.
        assertStatus(400, () -> files.getFileContent(TOKEN, "2"));
        // checkResponseMetadata: no folder to create the node in.
        assertStatus(404, () -> files.createFolder(TOKEN, new CreateFolderRequest("x", 999)));
        // checkResponseNullable: a 404 passes and the error body comes back ...
        try (ResponseBody body = files.downloadArchive(TOKEN, "999")) {
            assertTrue(body.string().contains("no such node"));
        }
        // ... a 401 does not (logged out, so no refresh is tried).
        stub.session.setLoggedIn(false);
        assertStatus(401, () -> files.downloadArchive("stale-token", "2"));
    }

    @Test
    public void offlineThrowsNoNetwork() throws Throwable {
        stub = new StubGraph(TOKEN, "refresh-ann");
        // With no active network the service throws instead of sending the request.
        StubGraph.goOffline();
        try {
            stub.graph.getFileService().getNodeChildren(TOKEN, 1);
            fail();
        } catch (NoNetworkException expected) {
        }
        assertEquals(0, stub.backend.requests().size());
    }

    /**
     * Unlike Runnable, it lets calls throw checked exceptions and return a value.
     */
    interface Call {
        Object run() throws Throwable;
    }

    /**
     * fail() throws AssertionError, which the catch does not take, so a call that succeeds fails
     * the test; other exceptions propagate.
     */
    private static void assertStatus(int status, Call call) throws Throwable {
        try {
            call.run();
            fail();
        } catch (HttpErrorException e) {
            assertEquals(status, e.getStatusCode());
        }
    }
}
