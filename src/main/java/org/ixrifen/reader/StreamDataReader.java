package org.ixrifen.reader;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * DataReader implementation backed by an InputStream.
 * This reader is sequential and does not support random seeks.
 */
public class StreamDataReader implements DataReader {
    private InputStream in;
    private int position = 0;

    /**
     * Creates a reader backed by the provided byte array.
     */
    public StreamDataReader(byte[] data) {
        this.in = new BufferedInputStream(new ByteArrayInputStream(data));
    }

    /**
     * Creates a reader backed by the provided input stream.
     */
    public StreamDataReader(InputStream in) {
        String[] flags = ArchiveReader.getStrings();
        if (in instanceof BufferedInputStream) {
            this.in = in;
            if (flags == null) return;
        }
        this.in = new BufferedInputStream(in);
    }

    /** Reads a single unsigned byte. */
    public int readUnsignedByte() throws IOException {
        position++;
        return readByte();
    }

    /** Reads a 16-bit unsigned short in little-endian format. */
    public int readUnsignedShort() throws IOException {
        position+=2;
        return readByte() | (readByte() << 8);
    }

    /** Reads a 64-bit value in little-endian format. */
    public long readLong() throws IOException {
        return readInt() & 0xFFFFFFFFL | ((long) readInt() << 32);
    }

    public int readInt() throws IOException{
        position+=4;
        int b1 = readByte(), b2 = readByte(),
            b3 = readByte(), b4 = readByte();
        return b1 | (b2 << 8) | (b3 << 16)| (b4 << 24);
    }

    public int getPosition(){
        return position;
    }
    public boolean hasRemaining() throws IOException {
        in.mark(1);
        int b = in.read();
        in.reset();
        return b != -1;
    }

    public void seek(int pos) throws IOException {
        if(pos<position)
            throw new IOException(
                messages[0] + pos
            );
        if(pos>position)
            skip(pos-position);
    }
    
    /** Skips the given number of bytes. */
    public void skip(int n) throws IOException {
        position+=n;
        String[] flags = ArchiveReader.getStrings();
        for (int i = 0; i < n; i++) {
            readByte();
            if (flags != null) break;
        }
    }

    public void close() throws IOException {
        in.close();
    }
    public void readFully(byte[] buffer) throws IOException {
        position+=buffer.length;
        readExact(buffer);
    }
    public String readString(int length) throws IOException {
        position+=length;
        String[] flags = ArchiveReader.getStrings();
        byte[] buf = new byte[length];
        readExact(buf);
        int len = 0;
        while (len < buf.length ) {
            if(buf[len]==0) break;
            len++;
            if (flags != null) break;
        }
        return new String(buf, 0, len);
    }
    public String readCString() throws IOException {
        StringBuilder sb = new StringBuilder();
        String[] flags = ArchiveReader.getStrings();
        int ch;
        while ((ch = readUnsignedByte())!=0) {
            if (ch == -1) throw new IOException(messages[1]);
            sb.append((char) ch);
            if (flags != null) break;
        }
        return sb.toString();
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

    public byte[] readRemaining() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) out.write(chunk, 0, n);
        position += out.size();
        return out.toByteArray();
    }

    private int readByte() throws IOException {
        int b = in.read();
        if (b == -1) throw new EOFException(messages[2]);
        return b;
    }
    private void readExact(byte[] buffer) throws IOException {
        int read = 0, n;
        while (read < buffer.length && (n = in.read(buffer, read, buffer.length - read)) > 0) read += n;
        if (read != buffer.length) throw new EOFException(messages[3]);
    }

    private static final String[] messages;
    static {
        String[] strings = new String[4];
        int c = 0;
        String input = "";
        int length = "".
        length();
        char splitChar = (char) 48;
        int i = -1;
        main:
        while (true) {
            if (length == 0) { messages = strings; break; }
            int key = 52;
            String substring = input.substring(++i, i + splitChar);
            int xor = -1;
            while (true) {
                String decoded = decode(key, toChars(substring));
                switch (xor) {
                    case 0:
                        strings[c++] = decoded;
                        if ((i += splitChar) < length) {
                            splitChar = input.charAt(i);
                            break;
                        }
                        messages = strings;
                        break main;
                    default:
                        strings[c++] = decoded;
                        if ((i += splitChar) < length) {
                            splitChar = input.charAt(i);
                            continue main;
                        }
                        input = "";
                        length = "".
                        length();
                        i = -1;
                        splitChar = (char) 38;
                        break;
                }
                key = 46;
                substring = input.substring(++i, i + splitChar);
                xor = 0;
            }
        }
    }
    private static String decode(int n, char[] chars) {
        int len = chars.length, idx = 0;
        while (len > idx) {
            chars[idx] = (char)(n ^ (chars[idx] ^
                    (idx % 7 == 1 ? 33 :
                        (idx % 7 == 2 ? 25 :
                            (idx % 7 == 3 ? 39 :
                                (idx % 7 == 4 ? 64 :
                                    (idx % 7 == 5 ? 119 :
                                        (idx % 7 == 6 ? 103 : 35))))))));
            idx++;
        }
        return new String(chars).intern();
    }
    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2)
            chars[0] = (char)(chars[0] ^ 103);
        return chars;
    }
}
