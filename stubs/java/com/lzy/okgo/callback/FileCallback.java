/* Stand-in for OkGo's download callback (see com.lzy.okgo.OkGo). */
package com.lzy.okgo.callback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saves the answer's body as destFileDir/destFileName (the folder is made if missing) and reports
 * the progress on the main thread while it is written.
 */
public abstract class FileCallback extends AbsCallback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        // A null folder or name fails here, unlike OkGo, which falls back to a default download
        // folder and takes the name from the answer or url.
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new java.io.IOException("cannot make " + dir);
        }
        File file = new File(dir, destFileName);
        Progress progress = new Progress();
        progress.totalSize = response.body().contentLength();
        byte[] buffer = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
                progress.currentSize += read;
                progress.fraction = progress.totalSize > 0 ? progress.currentSize * 1f / progress.totalSize : 0;
                Progress now = new Progress();
                now.currentSize = progress.currentSize;
                now.totalSize = progress.totalSize;
                now.fraction = progress.fraction;
                OkGo.getInstance().getDelivery().post(() -> downloadProgress(now));
            }
        }
        return file;
    }
}
