/*
 * Printer id and name, with a CSV header and a matching semicolon-joined data line.
 */
package com.telvozo.pos.ticket;

public record PrinterInfo(String id, String name) {

	public String getEntetOfCSV() {
		return "id;name";
	}

	public String getPrinterAsString() {
		return id + ";" + name;
	}
}
