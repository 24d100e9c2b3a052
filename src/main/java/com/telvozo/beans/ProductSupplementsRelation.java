/*
 * Product-to-supplement link whose toString gives the semicolon-separated line
 * "product;supplement".
 */
package com.telvozo.beans;

public record ProductSupplementsRelation(String product, String supplement) {

	@Override
	public String toString() {
		return product + ";" + supplement;
	}
}
