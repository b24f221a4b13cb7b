// Stand-in for Firebase Storage's StorageReference: getFile copies <storage.dir>/<path> into the Uri's file
// and reports success, or failure when storage.dir is unset or the file is absent. Listeners are called on
// the main looper.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class StorageReference {
    final String a;

    StorageReference(String path) {
        a = path;
    }

    public final FileDownloadTask getFile(Uri destination) {
        TaskCompletionSource<FileDownloadTask.TaskSnapshot> source = new TaskCompletionSource<>();
        String dir = System.getProperty("storage.dir");
        try {
            if (dir == null) {
                throw new FileNotFoundException("No storage folder: the system property storage.dir is not set.");
            }
            File file = new File(dir, a);
            if (!file.isFile()) {
                throw new FileNotFoundException("Object does not exist at location: " + a);
            }
            Files.copy(file.toPath(), new File(destination.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            source.setResult(new FileDownloadTask.TaskSnapshot());
        } catch (IOException e) {
            source.setException(e);
        }
        return new FileDownloadTask(source.getTask());
    }
}
