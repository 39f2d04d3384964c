/*
 * Extracts a zip file into a target folder, writes a file or folder tree into a new zip, and lists
 * a zip's entries as File objects. Extraction and listing both throw when an entry name contains
 * "../". ZipFolder names entries relative to the source's parent folder, so extracting the result
 * recreates the source folder by name under the target.
 */
package com.rockerhieu.emojicon.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZIP {

	public static void UnZipFolder(String zipPath, String targetPath)
			throws Exception {
		ZipInputStream zipIn = null;
		try {
			zipIn = new ZipInputStream(new FileInputStream(zipPath));
			ZipEntry zip = null;
			while ((zip = zipIn.getNextEntry()) != null) {
				String szName = zip.getName();
				// Entries already extracted before the rejected one stay on disk.
				if (szName.contains("../")) {
					throw new Exception("发现不安全的zip文件解压路径！");
				}
				if (zip.isDirectory()) {
					// Drops the trailing "/" of a directory entry, so "img/" becomes "img".
					szName = szName.substring(0, szName.length() - 1);
					File folder = new File(targetPath + File.separator + szName);
					folder.mkdirs();
				} else {
					File file = new File(targetPath + File.separator + szName);
					// createNewFile needs the parent folder to exist, so it is created first.
					file.getParentFile().mkdirs();
					// If a file already exists, the FileOutputStream opened next overwrites it.
					file.createNewFile();
					FileOutputStream out = null;
					try {
						out = new FileOutputStream(file);
						byte buf[] = new byte[1024];
						int len;

						// read returns -1 at the end of the current entry, so each loop copies
						// exactly one entry.
						while ((len = zipIn.read(buf)) != -1) {
							out.write(buf, 0, len);
							out.flush();
						}
						out.close();
					} finally {
						if (out != null) {
							out.close();
						}
					}
				}
			}
		} finally {
			if (zipIn != null) {
				zipIn.close();
			}
		}
	}

	public static void ZipFolder(String srcFileString, String zipFileString)
			throws Exception {
		ZipOutputStream outZip = null;
		try {
			outZip = new ZipOutputStream(new FileOutputStream(zipFileString));
			File file = new File(srcFileString);
			// Example: for /a/b/c, folderString is "/a/b/" and fileString is "c", so entries are
			// named "c/…".
			ZipFiles(file.getParent() + File.separator, file.getName(),
					outZip);
		} finally {
			if (outZip != null) {
				// finish writes the zip's central directory before the stream closes.
				outZip.finish();
				outZip.close();
			}
		}
	}

	private static void ZipFiles(String folderString, String fileString,
			ZipOutputStream zipOutputSteam) throws Exception {
		if (zipOutputSteam == null) {
			return;
		}

		File file = new File(folderString + fileString);
		if (file.isFile()) {
			// The entry name is the path relative to folderString, such as "c/x.png".
			ZipEntry zipEntry = new ZipEntry(fileString);
			FileInputStream inputStream = null;
			try {
				inputStream = new FileInputStream(file);
				zipOutputSteam.putNextEntry(zipEntry);
				int len;
				byte[] buffer = new byte[1024 * 4];

				while ((len = inputStream.read(buffer)) != -1) {
					zipOutputSteam.write(buffer, 0, len);
				}
				zipOutputSteam.closeEntry();
			} finally {
				if (inputStream != null) {
					inputStream.close();
				}
			}
		} else {

			String fileList[] = file.list();

			// 如果没有子文件, 则添加进去即可
			if (fileList.length <= 0) {
				// An empty directory gets an entry ending in a separator, so it is kept in the
				// archive.
				ZipEntry zipEntry = new ZipEntry(fileString + File.separator);
				zipOutputSteam.putNextEntry(zipEntry);
				zipOutputSteam.closeEntry();
			}

			// 如果有子文件, 遍历子文件
			for (int i = 0; i < fileList.length; i++) {

				// folderString stays fixed while fileString grows, which keeps every entry name
				// relative to the original parent.
				ZipFiles(folderString, fileString + File.separator
						+ fileList[i], zipOutputSteam);
			}
		}
	}

	public static List<File> GetFileList(String zipFileString,
			boolean bContainFolder, boolean bContainFile) throws Exception {
		List<File> fileList = new ArrayList<File>();
		ZipInputStream inZip = null;
		try {
			inZip = new ZipInputStream(new FileInputStream(zipFileString));
			ZipEntry zipEntry;
			String szName = "";

			while ((zipEntry = inZip.getNextEntry()) != null) {
				szName = zipEntry.getName();
				if (szName.contains("../")) {
					throw new Exception("发现不安全的zip文件解压路径！");
				}
				if (zipEntry.isDirectory()) {

					// get the folder name
					szName = szName.substring(0, szName.length() - 1);
					// These File objects come only from entry names and are relative paths;
					// nothing is read from or written to disk for them.
					File folder = new File(szName);
					if (bContainFolder) {
						fileList.add(folder);
					}

				} else {
					File file = new File(szName);
					if (bContainFile) {
						fileList.add(file);
					}
				}
			}
		} finally {
			if (inZip != null) {
				inZip.close();
			}
		}
		return fileList;
	}
}
