/*
 * Carte-to-product link, with a CSV header and a matching "carte;product" data line.
 */
package com.telvozo.pos.ticket;

public record CarteItemInfo(String carte, String product) {

	public String getEntetOfCSV() {
		return "carte;product";
	}

	public String getCartesItemsAsString() {
		return carte + ";" + product;
	}
}
