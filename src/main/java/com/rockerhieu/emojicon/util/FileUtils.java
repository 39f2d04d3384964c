/*
 * Builds paths under the app cache directory's emojiconv20 folder and creates folders on demand.
 * It also checks whether that folder and its default subfolder exist, and empties the folder by
 * recursive deletion. Every path starts from context.getCacheDir(), so all of these methods work
 * on the same tree.
 */
package com.rockerhieu.emojicon.util;

import android.content.Context;

import java.io.File;

public class FileUtils {
	public static final String EMOJICON_PATH = "emojiconv20";
	public static final String EMOJICON_BASE_URL = "https://emoji.example/static/image/smiley/";
	
	public static File getSaveFolder(Context context) {
		File file = new File(getBasePath(context));
		if (!file.exists()) {
			file.mkdirs();
		}
		return file;
	}

	public static String getEmojiPath(Context context, String filePath,
			String fileName) {
		// filePath is appended straight after the base path's trailing separator. For example,
		// "default" and "a.png" give [cacheDir]/emojiconv20/default/a.png.
		File file = new File(getBasePath(context)+filePath+ File.separator);
		if (!file.exists()) {
			file.mkdirs();
		}
		return file.getAbsolutePath() + File.separator + fileName;
	}

	/**
	 * 缓存目录下的表情根路径: [cacheDir]/emojiconv20/
	 * 
	 * @param context
	 * @return
	 */
	public static String getBasePath(Context context) {
		 return getDiskCacheDirPath(context)+ File.separator + EMOJICON_PATH + File.separator;
	}

	private static String getDiskCacheDirPath(Context context) {
		return context.getCacheDir().getAbsolutePath();
	}

	/***
	 * 判断emojicon路径是否存在
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isEmojiFileExits(Context context) {
		String path = getDiskCacheDirPath(context) + File.separator
				+ EMOJICON_PATH;
		File emojiClassPath = new File(path);
		return (emojiClassPath.isDirectory() && emojiClassPath.exists());
	}

	/***
	 * 判断emojicon下的default路径是否存在且可列出
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isEmojiFileExits_list(Context context) {
		String path = getDiskCacheDirPath(context) + File.separator
				+ EMOJICON_PATH + File.separator + "default";
		File emojiClassPath = new File(path);
		// list() is non-null for a readable directory even when it is empty, so an empty default
		// folder still returns true.
		return (emojiClassPath.isDirectory() && emojiClassPath.exists() && emojiClassPath.list()!=null);
	}
	
	
	public static void clearEmojiFiles(Context context){
		String path = getDiskCacheDirPath(context) + File.separator
				+ EMOJICON_PATH;
		// self is false, so the emojiconv20 folder itself is kept and only its contents go.
		deleteFiles(new File(path),false);
	}

	
	/***
	 * 清空路径下的文件
	 * @param direction  要清空的路径
	 * @param self 是否要删除当前路径
	 */
	public static void deleteFiles(File direction,boolean self){
		    // A missing path or a plain file is left untouched.
		    if (!direction.exists() || !direction.isDirectory()) {
	    		return ;
	    	}
		    if (direction.isDirectory()) {
		    	File[] files = direction.listFiles();
			    // An empty directory is removed only when self is true.
			    if (files==null || files.length == 0) {
					if(self) {
						direction.delete();
					}
					return;
				}
		    	for (int i = 0; i < files.length; i++) {
		    		File f1 = files[i];
					if (f1.isFile()) {
						f1.delete();
					}
					if (f1.isDirectory()) {
						// The recursive call with self true empties the subfolder so that the
						// delete after it can remove the folder.
						deleteFiles(files[i], true);
						f1.delete();
					}
		    	}
		    }
	}
}
