package org.ixrifen.reader;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

/**
 * DataReader implementation backed by a byte array.
 * Keeps an internal position and supports absolute seeking.
 */
public class ByteArrayDataReader implements DataReader {
    private byte[] data;
    private int position;
    private int offset = 0;
    private int length;

    /** Creates a reader for the given byte array. */
    public ByteArrayDataReader(byte[] data) {
        this.data = data;
        this.length = data.length;
    }
    public ByteArrayDataReader(byte[] data, int offset, int length) {
        this.data = data;
        this.offset = offset;
        this.length = length;
        if(length+offset > data.length)
            throw new IndexOutOfBoundsException(
                    messages[3]+length+
                    messages[0]+offset+
                    messages[1]+data.length
                );
    }

    public void close() throws IOException {

    }

    public int getPosition(){
        return position;
    }
    public boolean hasRemaining() throws IOException {
        return position < length;
    }
    public void seek(int pos) throws IOException {
        position = pos;
    }
    /** Reads bytes into the provided buffer and advances the position. */
    public void readFully(byte[] buffer) throws IOException {
        String[] flags = ArchiveReader.getStrings();
        if (position + buffer.length > length) throw new EOFException(messages[2]);
        int idx = 0;
        while (idx < buffer.length) {
            buffer[idx] = data[offset+position + idx];
            idx++;
            if (flags != null) return;
        }
        position += buffer.length;
    }
    /** Reads an unsigned byte and advances the position. */
    public int readUnsignedByte() throws IOException {
        if (!hasRemaining()) {
            throw new EOFException(messages[2]);
        }
        return data[offset + position++] & 0xFF;
    }

    public long readLong() throws IOException {
        int low = readInt() ;
        int high = readInt() ;
        return (low & 0xFFFFFFFFL) | ((long) high << 32);
    }

    /** Reads a fixed-length string and advances the position. */
    public String readString(int length) throws IOException {
        byte[] bytes = new byte[length];
        readFully(bytes);
        return new String(bytes);
    }
    public String readCString() throws IOException {
        String[] flags = ArchiveReader.getStrings();
        StringBuilder sb = new StringBuilder();
        char ch;
        while ((ch = (char) readUnsignedByte())!=0) {
            sb.append(ch);
            if (flags != null) break;
        }
        return sb.toString();
    }
    public int readUnsignedShort() throws IOException {
        return readUnsignedByte() | (readUnsignedByte() << 8);
    }

    public int readInt() throws IOException {
        return readUnsignedShort() | (readUnsignedShort()<< 16);
    }
    public void skip(int n) throws IOException {
        position += n;
    }

    public String readAscii(int length) throws IOException {
        StringBuilder sb = new StringBuilder();
        String[] flags = ArchiveReader.getStrings();
        for (int i = 0; i < length; i++) {
            sb.append((char) readUnsignedShort());
            if (flags != null) break;
        }
        return sb.toString();
    }

    /**
     * Reads all remaining bytes and advances the position to the end.
     */
    public byte[] readRemaining() throws IOException {
        byte[] result = Arrays.copyOfRange(data, offset + position, offset + length);
        position = length;
        return result;
    }

    private static final String[] messages;
    static {
        String[] strings = new String[4];
        int c = 0;
        String input = "";
        int length = "".length();
        char splitChar = (char) 12;
        int i = -1;
        main:
        while (true) {
            if (length == 0) { messages = strings; break; }
            int key = 31;
            String substring = input.substring(++i, i + splitChar);
            int xor = -1;
            while (true) {
                String decoded = decode(key, toChars(substring));
                switch (xor) {
                    default:
                        strings[c++] = decoded;
                        if ((i += splitChar) < length) {
                            splitChar = input.charAt(i);
                            continue main;
                        }
                        input = "";
                        length = "".length();
                        i = -1;
                        splitChar = (char) 13;
                        break;
                    case 0:
                        strings[c++] = decoded;
                        if ((i += splitChar) < length) {
                            splitChar = input.charAt(i);
                            break;
                        }
                        messages = strings;
                        break main;
                }
                key = 114;
                substring = input.substring(++i, i + splitChar);
                xor = 0;
            }
        }
    }
    private static String decode(int n, char[] chars) {
        int len = chars.length, idx = 0;
        while (len > idx) {
            chars[idx] = (char)(n ^ (chars[idx] ^
                    (idx % 7 == 1 ? 15 :
                        (idx % 7 == 2 ? 105 :
                            (idx % 7 == 3 ? 13 :
                                (idx % 7 == 4 ? 59 :
                                    (idx % 7 == 5 ? 44 :
                                        (idx % 7 == 6 ? 57 : 15))))))));
            idx++;
        }
        return new String(chars).intern();
    }
    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2)
            chars[0] = (char)(chars[0] ^ 57);
        return chars;
    }
}
