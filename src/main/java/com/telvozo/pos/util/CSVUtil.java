/*
 * Line-based UTF-8 helpers with one element per text line and no quoting or splitting of fields.
 */
package com.telvozo.pos.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

public class CSVUtil {

	/**
	 * Each element's string form becomes one line, and a null element prints "null". The file is
	 * created or truncated, so an empty list leaves an empty file.
	 */
	public static void writeStringsToCSVFile(File file, List<?> lines) throws IOException {
		Files.write(file.toPath(), lines.stream().map(String::valueOf).collect(Collectors.toList()),
				StandardCharsets.UTF_8);
	}

	/**
	 * Reads the stream to its end without closing it. lines() splits on \n, \r or \r\n and adds no
	 * empty line after a final terminator.
	 */
	public static List<String> readStringsFromCSV(InputStream in) throws IOException {
		return new String(in.readAllBytes(), StandardCharsets.UTF_8).lines().collect(Collectors.toList());
	}
}
