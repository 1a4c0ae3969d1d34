package com.raldanor.net.http;

import com.google.gson.Gson;
import com.raldanor.net.PuddingException;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Form POST over HttpURLConnection and JSON parsing with Gson. The connection is opened with the
 * plain URL.openConnection(), so the JVM's proxy and trust settings apply.
 */
public class HttpToolkit {
    private static final int DEFAULT_TIMEOUT = 15 * 1000;

    public static String doPost(String url, List<NameValuePair> params) throws PuddingException {
        return doPost(url, params, DEFAULT_TIMEOUT);
    }

    /**
     * Sends the pairs as an UTF-8 form body (a null value is sent empty) and returns the response
     * body. A non-2xx status or any IO failure throws PuddingException.
     */
    public static String doPost(String url, List<NameValuePair> params, int timeout) throws PuddingException {
        HttpURLConnection conn = null;
        try {
            StringBuilder body = new StringBuilder();
            if (params != null) {
                for (NameValuePair pair : params) {
                    if (body.length() > 0) {
                        body.append('&');
                    }
                    body.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=');
                    if (pair.getValue() != null) {
                        body.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
                    }
                }
            }
            byte[] data = body.toString().getBytes("UTF-8");
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            conn.setFixedLengthStreamingMode(data.length);
            OutputStream out = conn.getOutputStream();
            out.write(data);
            out.close();
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new PuddingException("HTTP " + code + " " + url);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                result.write(buffer, 0, len);
            }
            in.close();
            return result.toString("UTF-8");
        } catch (PuddingException e) {
            throw e;
        } catch (Exception e) {
            throw new PuddingException(e.toString());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Parses json into the given type with Gson; String.class returns json as it is.
     */
    public static Object dataSwitch(String json, Type type) throws PuddingException {
        if (type == String.class) {
            return json;
        }
        try {
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            throw new PuddingException(e.toString());
        }
    }
}
