/*
 * Serializable root with its own version stamp; every subclass inherits Serializable.
 */
package com.melladex.shuaiche.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {

	private static final long serialVersionUID = 59231L;
	public BaseBean() {
		super();
	}
	 
}
