/* Stand-in for PRDownloader's listener of the same name (the library is not served here). */
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
