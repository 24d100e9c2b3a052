/*
 * Category id and name, with a CSV header and a matching semicolon-joined data line.
 */
package com.telvozo.pos.ticket;

public record CategoryInfo(String id, String name) {

	public String getEntetOfCSV() {
		return "id;name";
	}

	public String getCategorieAsString() {
		return id + ";" + name;
	}
}
