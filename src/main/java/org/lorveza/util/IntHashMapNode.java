/*
 * A chain entry of IntHashMap holding a key, its value, the successor and the owning map.
 */
package org.lorveza.util;

class IntHashMapNode {

	public int key;
	public Object value;
	public IntHashMapNode next;
	final IntHashMap owner;

	public IntHashMapNode(IntHashMap owner, int key, Object value) {
		this.owner = owner;
		this.key = key;
		this.value = value;
	}
}
