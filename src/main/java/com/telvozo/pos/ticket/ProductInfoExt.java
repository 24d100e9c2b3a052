/*
 * Product row with a CSV header; price is printed with double formatting, so a price of 12 becomes
 * "12.0".
 */
package com.telvozo.pos.ticket;

public record ProductInfoExt(String id, String name, double price, String category) {

	public String getEntetOfCSV() {
		return "id;name;price;category";
	}

	public String getProductAsString() {
		return id + ";" + name + ";" + price + ";" + category;
	}
}
