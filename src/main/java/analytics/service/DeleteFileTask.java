/*
 * Runs after a cached payload posts successfully and removes its file; if deletion fails, it asks
 * the JVM to delete the file at exit.
 */
package analytics.service;

import java.io.File;

class DeleteFileTask implements io.reactivex.functions.Action {
    final AnalyticsUploader sender;
    final File file;

    DeleteFileTask(final AnalyticsUploader sender, final File file) {
        this.sender = sender;
        this.file = file;
    }

    @Override
    public void run() throws Exception {
        boolean deleted = file.delete();
        if (!deleted) {
            file.deleteOnExit();
        }
    }
}
