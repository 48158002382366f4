package com.daldenix.utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Scanner;

public class PreferenceUtils {

	// Creates dirPath and writes data to dirPath + fileName; append false replaces what the file held
	public static void writeAnyDataToFile(String dirPath, String fileName, String data, boolean append) {
		try {
			new File(dirPath).mkdirs();
			FileOutputStream out = new FileOutputStream(dirPath + fileName, append);
			out.write(data.getBytes("UTF-8"));
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// The file's text, or null when there is no such file
	public static String readAnyDataFromFile(String fullPath) {
		try {
			Scanner scanner = new Scanner(new File(fullPath), "UTF-8").useDelimiter("\\A");
			String data = scanner.hasNext() ? scanner.next() : "";
			scanner.close();
			return data;
		} catch (FileNotFoundException e) {
			return null;
		}
	}
}
