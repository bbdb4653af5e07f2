package org.ixrifen.reader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;

public class DataReaderTest {
    @Test
    public void streamReaderReadsLittleEndian() throws IOException {
        StreamDataReader r = new StreamDataReader(new byte[] {
                (byte) 0xff, (byte) 0xfe, 0x78, 0x56, 0x34, (byte) 0x92,
                1, 2, 3, 4, 5, 6, 7, (byte) 0x88});
        assertEquals(0xfeff, r.readUnsignedShort());
        assertEquals(0x92345678, r.readInt());
        assertEquals(0x8807060504030201L, r.readLong());
        assertEquals(14, r.getPosition());
    }

    @Test
    public void streamReaderRefusesBackwardSeekAndReadPastEnd() throws IOException {
        StreamDataReader r = new StreamDataReader(new byte[] {1, 2, 3, 4, 5, 6});
        r.readInt();
        assertThrows(IOException.class, () -> r.seek(2));
        assertThrows(EOFException.class, r::readInt);
    }

    @Test
    public void streamReaderWaitsForASlowStream() throws IOException {
        // a stream that hands out one byte a call and never says what is available
        InputStream slow = new ByteArrayInputStream(new byte[] {1, 2, 3, 4, 5, 6}) {
            @Override
            public synchronized int read(byte[] b, int off, int len) {
                return super.read(b, off, Math.min(len, 1));
            }

            @Override
            public synchronized int available() {
                return 0;
            }
        };
        StreamDataReader r = new StreamDataReader(slow);
        assertTrue(r.hasRemaining());
        assertEquals("\u0001\u0002\u0003", r.readString(3));
        assertArrayEquals(new byte[] {4, 5, 6}, r.readRemaining());
        assertEquals(6, r.getPosition());
        assertFalse(r.hasRemaining());
    }

    @Test
    public void streamReaderStringStopsAtNul() throws IOException {
        StreamDataReader r = new StreamDataReader(new byte[] {'a', 'b', 0, 'c', 'd', 'e'});
        assertEquals("ab", r.readString(5));
        assertEquals(5, r.getPosition());
    }

    @Test
    public void byteArraySliceReadsFromItsOffsetToItsLength() throws IOException {
        ByteArrayDataReader r = new ByteArrayDataReader(new byte[] {9, 9, 0x34, 0x12, 7}, 2, 2);
        assertEquals(0x1234, r.readUnsignedShort());
        assertFalse(r.hasRemaining());
        assertThrows(EOFException.class, r::readUnsignedByte);
        assertThrows(IndexOutOfBoundsException.class, () -> new ByteArrayDataReader(new byte[4], 2, 3));
    }
}
