/*
 * Holds a byte array plus a static boolean flag that callers set and read, either directly or
 * negated.
 */
package org.lorveza.util;

public class ByteHolder {

	private byte[] data;
	private static boolean guard;

	public void setData(byte[] data) {
		this.data = data;
	}

	public static void setGuard(boolean value) {
		guard = value;
	}

	public static boolean getGuard() {
		return guard;
	}

	public static boolean isGuardClear() {
		return !getGuard();
	}
}
