/*
 * Returns the text after the last dot, e.g. "a.tar.gz" gives "gz", else empty.
 */
package util;

public class FileNameMangler {

	public static String getFileExtension(String fileName) {
		int dot = fileName.lastIndexOf('.');
		if (dot != -1) return fileName.substring(dot + 1);
		else return "";
	}

}
