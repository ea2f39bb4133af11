/*
 * Returns the package name of the instance's runtime class, subclasses included.
 */
package com.dalbenia.giyimmm;

public class PacketUtility {
	public String getPacketName() {
		return this.getClass().getPackage().getName();
	}
}
