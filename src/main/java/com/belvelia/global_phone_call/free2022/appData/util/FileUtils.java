package com.belvelia.global_phone_call.free2022.appData.util;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Small text files, written and read back exactly as given. Failures (e.g. no storage
 * permission) are logged, never thrown.
 */
public class FileUtils {

    /**
     * Writes content to dirPath/fileName, creating the folder and replacing an older file.
     */
    public static void saveFile(String content, String dirPath, String fileName) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            LogUtils.d("FileUtils", "saveFile failed: " + e);
        }
    }

    /**
     * The file's text, or "" when it is missing or cannot be read.
     */
    public static String readFile(String filePath) {
        File file = new File(filePath);
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtils.d("FileUtils", "readFile failed: " + e);
            return "";
        }
    }
}
