/*
 * Supplement id, name and price, with a CSV header and a matching semicolon-joined data line.
 */
package com.telvozo.pos.ticket;

public record SupplementInfo(String id, String name, double price) {

	public String getEntetOfCSV() {
		return "id;name;price";
	}

	public String getSupplementAsString() {
		return id + ";" + name + ";" + price;
	}
}
