// Stand-in for Firebase Storage's FileDownloadTask: the download's outcome, passed to the listeners on the
// main looper (the listeners of the play-services Task it wraps).
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public final class FileDownloadTask {
    final Task<TaskSnapshot> a;

    FileDownloadTask(Task<TaskSnapshot> task) {
        a = task;
    }

    public final FileDownloadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        a.addOnSuccessListener(listener);
        return this;
    }

    public final FileDownloadTask addOnFailureListener(OnFailureListener listener) {
        a.addOnFailureListener(listener);
        return this;
    }

    /** The state of a finished download. */
    public static final class TaskSnapshot {
    }
}
