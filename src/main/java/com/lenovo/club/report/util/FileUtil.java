/*
 * Reads a text file and returns its fourth line, or null if the file has fewer lines or cannot be
 * read. Errors are logged through SDKLogger and never thrown to the caller.
 */
package com.lenovo.club.report.util;

import com.lenovo.club.commons.SDKLogger;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileUtil {

    /**
     * 读取文件的第4行，文件不足4行或读取失败时返回null
     */
    public static String readFileContent(String fileName) {
        FileInputStream inputStream = null;
        BufferedReader bufferReader = null;
        InputStreamReader inputStreamReader = null;
        // Bytes are decoded with the platform default charset, because InputStreamReader is built
        // without one.
        try {
            //根据文件名构造文件字节读取流
            inputStream = new FileInputStream(fileName);
            //根据文件字节流构造文件字符读取流
            inputStreamReader = new InputStreamReader(inputStream);
            //根据文件字符流构造文件带缓冲流，为了使字符读取更快
            bufferReader = new BufferedReader(inputStreamReader);
            String line = null;
            int lineNum = 0;
            // Lines are counted from 1. For a file holding a, b, c, d, e, the loop returns "d" at
            // the fourth read. For a three-line file it exits the loop and the method returns
            // null.
            while ((line = bufferReader.readLine()) != null) {
                lineNum++;
                if (lineNum == 4) {
                    // Returning from inside try still runs the finally block, so the streams are
                    // closed on this path as well.
                    return line;
                }
            }
        } catch (FileNotFoundException e) {
            SDKLogger.error(e);
        } catch (IOException e) {
            SDKLogger.error(e);
        } finally {
            // Each close has its own try, so an IOException from one close is logged and the
            // remaining closes still run.
            try {
                if (bufferReader != null) {
                    bufferReader.close();
                }
            } catch (IOException e) {
                SDKLogger.error(e);
            }
            try {
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
            } catch (IOException e) {
                SDKLogger.error(e);
            }
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                SDKLogger.error(e);
            }
        }
        // Reached when the file has fewer than four lines or after an exception was logged.
        return null;
    }
}
