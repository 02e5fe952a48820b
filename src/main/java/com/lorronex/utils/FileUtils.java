/*
 * Appends chart entries to a text file under the external storage directory, one line per entry
 * written as value, then #, then x-index. I/O failures are logged under the LOG tag instead of
 * being thrown to the caller.
 */
package com.lorronex.utils;

import android.os.Environment;
import android.util.Log;

import com.lorronex.data.Entry;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

public class FileUtils {

	private static final String LOG = "MPChart-FileUtils";
	
	public static void saveToSdCard(List<Entry> entries, String path) {

		File sdcard = Environment.getExternalStorageDirectory();

		File saved = new File(sdcard, path);

		if (!saved.exists()) {

			try {

				// If creating the file fails, the error is only logged and the writer below still
				// tries to open the file.
				saved.createNewFile();

			} catch (IOException e) {
				Log.e(LOG, e.toString());
			}
		}

		try {

			// Opened in append mode, so repeated calls add lines after any earlier content instead
			// of replacing it.
			BufferedWriter buf = new BufferedWriter(new FileWriter(saved, true));

			for (Entry e : entries) {

				buf.append(e.getVal() + "#" + e.getXIndex());
				buf.newLine();
			}

			buf.close();
			
		} catch (IOException e) {
			Log.e(LOG, e.toString());
		}
	}
}
