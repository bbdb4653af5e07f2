package org.torrebex.tables;

import java.util.Arrays;

public class HeaderMagic {
    /**
     * Arrays.equals compares length and content, so only an input of exactly these four bytes
     * matches; a longer array starting with them does not.
     */
    private static byte[] signatureFirst = {80, 69, 0, 0};
    private static byte[] signatureSecond = {80, 105, 0, 0};
    /**
     * A null input matches neither signature, since Arrays.equals returns false when only one
     * argument is null.
     */
    private byte[] input;

    /**
     * Sets the input data to be checked against known signatures.
     *
     * @param value The byte array containing the input data to check
     */
    public void setInput(byte[] value) { 
        input = value; 
    }

    /**
     * Checks whether the input data matches any of the known file signatures.
     * 
     * @return {@code true} if the input data matches any of the known signatures,
     *         {@code false} otherwise
     */
    public boolean matchesSignature() {
        // Compare input data with the first known signature
        if (Arrays.equals(HeaderMagic.signatureFirst, this.input)) {
            return true;
        }

        // Compare input data with the second known signature
        else if (Arrays.equals(HeaderMagic.signatureSecond, this.input)) {
            return true;
        }

        // Input data does not match any known signature
        return false;
    }
}
