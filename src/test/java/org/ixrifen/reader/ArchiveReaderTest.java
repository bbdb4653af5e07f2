package org.ixrifen.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;
import org.torrebex.tables.Document;
import org.torrebex.tables.TableEntry;

public class ArchiveReaderTest {
    private static byte[] fixture(String name) throws IOException {
        return Files.readAllBytes(Paths.get("src/test/resources/pe", name));
    }

    private static Document parse(byte[] image) throws IOException {
        return ArchiveReader.parseImage(new StreamDataReader(image));
    }

    @Test
    public void readsPe32PlusFile() throws IOException {
        Document doc = ArchiveReader.readFile(new File("src/test/resources/pe/app64.exe"));
        assertTrue(doc.getSignature().matchesSignature());
        // readFile leaves the document dirty, while parseImage from memory leaves it clean.
        assertTrue(doc.isDirty());
        // objdump -h app64.exe: each section's VMA less the image base, and its file offset
        int[][] sections = {{0x1000, 0x400}, {0x2000, 0x600}, {0x3000, 0x800}, {0x4000, 0xa00},
                {0x5000, 0xc00}, {0x6000, 0xe00}, {0x7000, 0x1000}};
        // The section count shows up both as getYMin and as the entry count.
        assertEquals(sections.length, doc.getCounters().getYMin());
        assertEquals(sections.length, doc.getRecords().entryCount());
        for (int i = 0; i < sections.length; i++) {
            TableEntry section = doc.getRecords().getEntry(i);
            // getEnd carries the RVA and getDepth the file offset.
            assertEquals(sections[i][0], section.getEnd());
            assertEquals(sections[i][1], section.getDepth());
        }
        assertNotNull(doc.getTables().getGroup());
    }

    @Test
    public void parsesPe32ImageFromMemory() throws IOException {
        Document doc = parse(fixture("app32.exe"));
        assertTrue(doc.getSignature().matchesSignature());
        assertFalse(doc.isDirty());
        assertNotNull(doc.getTables().getGroup());
    }

    @Test
    public void parsesDirectoriesFromTheirBytes() throws IOException {
        // objdump -p app64.exe: the export directory is .edata, file offset 0xc00, 0x43 bytes;
        // its name is at 0x5032 and its export address table at 0x5028
        byte[] exports = Arrays.copyOfRange(fixture("app64.exe"), 0xc00, 0xc43);
        // The dump prints each field in decimal and hex, e.g. 0x5032 = 20530.
        String dump = ArchiveReader.parseMeta(exports).toString();
        assertField(dump, "xMin", "20530", "5032");
        assertField(dump, "advanceWidth", "20520", "5028");

        // The leading little-endian 16 is the certificate entry's length, equal to the array
        // length.
        byte[] certificate = {16, 0, 0, 0, 0, 2, 2, 0, 1, 2, 3, 4, 5, 6, 7, 8};
        assertEquals(16, ArchiveReader.parseIndex(certificate).getWidth());
    }

    /**
     * Only the first line starting with name is checked: the decimal may be anywhere, but the hex
     * must end it.
     */
    static void assertField(String dump, String name, String decimal, String hex) {
        for (String line : dump.split("\n")) {
            if (line.startsWith(name)) {
                assertTrue(line, line.contains(decimal) && line.endsWith(hex));
                return;
            }
        }
        throw new AssertionError(name + " missing from " + dump);
    }

    @Test
    public void parseImageStopsAtBadHeaders() throws IOException {
        byte[] exe = fixture("app64.exe");
        // e_lfanew at 0x3c gets these two low bytes; for both, the DOS header still parses but no
        // signature is read.
        for (int lfanew : new int[] {0, 8193}) {
            byte[] image = exe.clone();
            image[0x3c] = (byte) lfanew;
            image[0x3d] = (byte) (lfanew >> 8);
            Document doc = parse(image);
            assertNotNull(doc.getLayout());
            assertNull(doc.getSignature());
        }
        byte[] image = exe.clone();
        // This uses only the low byte of e_lfanew, so it hits the signature's second byte only
        // while e_lfanew is below 256.
        image[(exe[0x3c] & 0xff) + 1] = 'X';
        Document doc = parse(image);
        assertFalse(doc.getSignature().matchesSignature());
        assertNull(doc.getCounters());

        // At 0x100 bytes the reader runs past the end and throws rather than returning a partial
        // document.
        assertThrows(EOFException.class, () -> parse(Arrays.copyOf(exe, 0x100)));
    }

    /**
     * The timeout turns a walk that never ends into a failure.
     */
    @Test(timeout = 10000)
    public void debugEntryWithoutDataEndsTheWalk() throws IOException {
        // the debug directory (entry 6, at 0x138) over .rdata (RVA 0x2000, file offset 0x600): one
        // entry with SizeOfData 0 and PointerToRawData at the end of the file
        byte[] image = fixture("app64.exe");
        ByteBuffer le = ByteBuffer.wrap(image).order(ByteOrder.LITTLE_ENDIAN);
        // 28 bytes is one debug directory entry.
        le.putInt(0x138, 0x2000).putInt(0x13c, 28);
        Arrays.fill(image, 0x600, 0x600 + 28, (byte) 0);
        // Offset 24 is PointerToRawData. With SizeOfData left 0 by the fill, the data starts
        // exactly at end of file.
        le.putInt(0x600 + 24, image.length);
        Document doc = parse(image);
        assertEquals(image.length, doc.getTables().getHeader().getMaxPoints());
        assertNotNull(doc.getTables().getGroup());
    }
}
