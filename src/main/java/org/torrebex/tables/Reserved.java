/*
 * Has no fields or methods; Registry keeps two lists of this type.
 */
package org.torrebex.tables;

public class Reserved {
}
