package org.ixrifen.reader;

import java.io.IOException;

/**
 * Abstraction for reading binary data from streams or byte arrays.
 * Implementations can support sequential and random access.
 */
public interface DataReader extends AutoCloseable {
    /** Reads an unsigned byte and advances the position. */
    int readUnsignedByte() throws IOException;

    /**
     * Reads an unsigned short (16 bits) in little-endian order and advances the position.
     */
    int readUnsignedShort() throws IOException;

    /**
     * Reads a 32-bit int in little-endian order and advances the position.
     */
    int readInt() throws IOException;

    /** Reads a 64-bit value in little-endian order and advances the position. */
    long readLong() throws IOException;

    /** Returns the current read position. */
    int getPosition();

    /** Returns whether more data remains beyond the current position. */
    boolean hasRemaining() throws IOException;

    /** Moves to an absolute position. */
    void seek(int pos) throws IOException;

    /** Skips the given number of bytes. */
    void skip(int n) throws IOException;

    /** Closes the underlying resource. */
    void close() throws IOException;

    /** Reads bytes into the provided buffer until it is filled. */
    void readFully(byte[] buffer) throws IOException;

    /** Reads a fixed-length string and advances the position. */
    String readString(int length) throws IOException;

    /** Reads a null-terminated string of single-byte characters and advances the position. */
    String readCString() throws IOException;

    /** Reads the given number of 16-bit characters and advances the position. */
    String readAscii(int length) throws IOException;

    /** Reads all remaining bytes and advances the position to the end. */
    byte[] readRemaining() throws IOException;
}
