/*
 * Reads a whole file from the app's private files folder and returns it as UTF-8 text, using the
 * Context passed in at construction.
 */
package com.ralvotro.localpush;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

/** 读取应用私有目录下的文件 */
public class FileService {
	private Context context;

	public FileService(Context context) {
		this.context = context;
	}

	/**
	 * 读取文件内容，文件不存在时抛出异常
	 * @param name 文件名
	 */
	public String readDateFile(String name) throws IOException {
		FileInputStream in = context.openFileInput(name);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			// read gives -1 only at end of stream, and copying just len bytes keeps leftover bytes
			// from an earlier, longer read out of the result.
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}
