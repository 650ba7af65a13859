/*
 * Post-processes successful HTTP responses after the rest of the chain has run. For URLs ending in
 * ".arar" it reads the first ten body bytes, inverts every bit and attaches the result as a
 * "zip_password" response header. For "text" media types it reads the whole body, tries
 * TestSecConverter.decrypt, and rebuilds the response with the decrypted bytes, or with the
 * original bytes when decryption fails or yields nothing. Non-2xx responses, null bodies and
 * bodies without a content type are returned unchanged.
 */
package com.lib.request.interceptor;

import android.text.TextUtils;

import app.pager.RealInterceptorChain;

import com.lib.request.TestSecConverter;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import app.http.Builder;
import app.http.Chain;
import http.HttpRequest;
import http.HttpResponse;
import app.http.Interceptor;
import app.http.MediaType;
import http.RequestUrl;
import app.http.ResponseBody;

import okio.BufferedSource;

public class DecryptInterceptor implements Interceptor {

    @Override
    public final HttpResponse intercept(Chain chain) {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        HttpRequest request = realChain.request;
        // The request goes down the chain first; everything below works on the response that comes
        // back.
        HttpResponse response = realChain.proceed(request);
        // 不是200到299不解析body
        if (!response.isSuccessful()) {
            return response;
        }
        ResponseBody responseBody = response.body;
        if (responseBody == null) {
            return response;
        }
        boolean bodyConsumed = false;
        try {
            BufferedSource source = responseBody.source();
            MediaType type = responseBody.contentType();
            if (type == null) {
                return response;
            }
            RequestUrl requestUrl = request.url;
            URL url;
            try {
                url = new URL(requestUrl.urlString);
            } catch (MalformedURLException e) {
                throw new RuntimeException(e);
            }
            // 获取压缩包密码
            if (url.toString().endsWith(".arar")) {
                // Buffers up to 8 KiB of the body before the ten-byte password read.
                source.request(8 * 1024);
                InputStream is = source.inputStream();

                byte[] buffer = new byte[10];
                is.read(buffer);

                // 逐字节取反
                for (int i = 0; i < buffer.length; i++) {
                    // XOR with 0xFFFFFFFF flips all eight bits of the byte, for example 0x0F
                    // becomes 0xF0.
                    buffer[i] = (byte) (buffer[i] ^ 0xFFFFFFFF);
                }
                String password = new String(buffer);
                Builder builder = response.newBuilder();
                builder.addHeader("zip_password", password);
                return builder.build();
            }
            // 非text类型不解析body
            if (!TextUtils.equals("text", type.type)) {
                return response;
            }
            // Set just before the full read because from then on the original body stream is
            // drained. Returning the old response at that point is no longer possible, so a later
            // failure must be reported rather than ignored.
            bodyConsumed = true;
            // Long.MAX_VALUE makes the source buffer until end of stream, so readByteArray returns
            // the entire body.
            source.request(Long.MAX_VALUE);   // do not limit
            byte[] body = source.readByteArray();
            byte[] decryptBody;
            try {
                decryptBody = TestSecConverter.decrypt(body);
            } catch (Exception e) {
                // A throwing decrypt is handled like an empty result and falls through to the
                // raw-bytes branch below.
                decryptBody = null;
            }
            if (decryptBody != null && decryptBody.length != 0) {
                ResponseBody newBody = ResponseBody.create(type, decryptBody);
                Builder builder = response.newBuilder();
                builder.body = newBody;
                response = builder.build();
            } else {
                // The old body is already drained, so a fresh body is built from the saved raw
                // bytes instead of reusing it.
                Builder builder = response.newBuilder();
                builder.body = ResponseBody.create(type, body);
                response = builder.build();
            }
        } catch (Exception e) {
            // Errors raised before the body was consumed are swallowed and the unmodified response
            // is returned. This includes the RuntimeException wrapping a malformed URL.
            if (bodyConsumed) {
                // As an IOException the call fails through its callback instead of crashing.
                throw new RealInterceptorChain.ChainIOException(e instanceof java.io.IOException ? (java.io.IOException) e : new java.io.IOException(e));
            }
            // ignore
        }
        return response;
    }
}
