/*
 * Streams a response body into a file and reports progress to every callback in the list. Progress
 * is reported when more than 300 ms have passed since the last report and again when the byte
 * count reaches the content length. After the copy it notifies success. Zip content gets a ".zip"
 * suffix on the destination and is passed to PrefUtils.handleZipFile once fully written. Both
 * streams are closed in finally whether or not the copy succeeds.
 */
package com.lib.request.util;

import android.text.TextUtils;

import com.lib.request.PrefUtils;
import com.lib.request.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.http.ResponseBody;

public class DownloadParser {

    public static void saveResponseToFile(File dest, ResponseBody responseBody, ArrayList<Request.DownloadCallback> callbacks) throws IOException {
        dest.getParentFile().mkdirs();
        String contentType = responseBody.contentType().type;
        String contentSubType = responseBody.contentType().subtype;
        boolean isZip = false;
        // 如果返回类型为zip包，则保存为zip
        if (TextUtils.equals(contentType, "zip") || TextUtils.equals(contentSubType, "zip")) {
            // The rewritten path is the one created, written and handed to zip handling below.
            dest = new File(dest.getAbsolutePath() + ".zip");
            isZip = true;
        }
        if (!dest.exists()) {
            dest.createNewFile();
        }
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            byte[] buffer = new byte[1024 * 4];
            int read;
            long downloadLength = 0;
            // 从0开始，首次读取即回调进度
            long tick = 0;

            long fileSize = responseBody.contentLength();
            inputStream = responseBody.byteStream();
            outputStream = new FileOutputStream(dest);

            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
                downloadLength += read;

                long tock = System.currentTimeMillis();
                // Example: with fileSize 10000 and 4096-byte reads, the third read brings
                // downloadLength to 10000. That fires a final onProgress even when less than 300
                // ms have passed since the previous report.
                if (tock - tick > 300 || downloadLength == fileSize) {
                    tick = tock;
                    for (int i = 0; i < callbacks.size(); i++) {
                        Request.DownloadCallback callback = callbacks.get(i);
                        callback.onProgress(downloadLength, fileSize);
                    }
                }
            }
            outputStream.flush();
            if (isZip) {
                // Zip handling runs after flush so the file is complete on disk. onSuc is sent
                // only after it returns, and an IOException during the copy skips every onSuc
                // call.
                PrefUtils.Companion.handleZipFile(dest);
            }
            for (int i = 0; i < callbacks.size(); i++) {
                Request.DownloadCallback callback = callbacks.get(i);
                callback.onSuc();
            }
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }
}
