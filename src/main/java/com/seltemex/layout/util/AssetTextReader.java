/*
 * Static helpers that read a stream into a UTF-8 string, format and parse dates in the default
 * time zone, and pick a random letter. Each date call makes its own SimpleDateFormat, so no
 * formatter is shared between threads.
 */
package com.seltemex.layout.util;

import com.ylwl.fixpatch.AntilazyLoad;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/**
 * 文本读取与日期格式化
 */
public class AssetTextReader {

    public AssetTextReader() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    /**
     * 按UTF-8读出流中的全部文本，不关闭流；读取出错时返回已读到的部分
     */
    public static String readString(InputStream in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        try {
            // Bytes are collected first and decoded once at the end, so a multi-byte character
            // split across two 4096-byte reads still decodes correctly.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new String(out.toByteArray(), Charset.forName("UTF-8"));
    }

    /**
     * 按pattern格式化日期，date为null时返回空串
     */
    public static String formatDate(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 解析"yyyy-MM-dd HH:mm:ss"格式的时间，格式不符时返回null
     */
    public static Date parseDate(String time) {
        try {
            // Parsing is lenient by default, so out-of-range fields roll over instead of failing,
            // and text after a matching prefix is ignored.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 秒级时间戳格式化为"yyyy-MM-dd HH:mm"
     */
    public static String formatTime(long seconds) {
        // Example: 90 seconds becomes 90000 milliseconds; the multiplication is done in long.
        return formatDate(new Date(seconds * 1000), "yyyy-MM-dd HH:mm");
    }

    /**
     * 随机一个小写字母
     */
    public static char randomChar() {
        // nextInt(26) yields 0 to 25, so the result runs from 'a' to 'z'.
        return (char) ('a' + new Random().nextInt(26));
    }
}
