/*
 * Checked exception that wraps a lower-level cause, such as the SQLException from DataLogicSales.
 */
package com.telvozo.basic;

public class BasicException extends Exception {

	public BasicException(Throwable cause) {
		super(cause);
	}
}
