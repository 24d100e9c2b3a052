/*
 * Product-to-ingredient link whose toString gives the semicolon-separated line
 * "product;ingredient".
 */
package com.telvozo.beans;

public record ProdustIngredientRelation(String product, String ingredient) {

	@Override
	public String toString() {
		return product + ";" + ingredient;
	}
}
