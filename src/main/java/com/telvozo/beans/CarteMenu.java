/*
 * Product-to-carte link whose toString gives the semicolon-separated line "product;carte".
 */
package com.telvozo.beans;

public record CarteMenu(String product, String carte) {

	@Override
	public String toString() {
		return product + ";" + carte;
	}
}
