/*
 * Carte id and name, with a fixed CSV header and a matching semicolon-joined data line.
 */
package com.telvozo.pos.ticket;

public record CarteInfo(String id, String name) {

	public String getEntetOfCSV() {
		return "id;name";
	}

	public String getCarteAsString() {
		return id + ";" + name;
	}
}
