/*
 * Supplement item row whose toString gives the "id;supplement;name" line; it has no header method.
 */
package com.telvozo.pos.ticket;

public record SupplementItemInfo(String id, String supplement, String name) {

	@Override
	public String toString() {
		return id + ";" + supplement + ";" + name;
	}
}
