package org.torrebex.tables;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;

import org.ixrifen.reader.ArchiveReader;
import org.junit.Test;

public class IndexMapTest {
    @Test
    public void mapsIndexIntoItsSegment() {
        // Below 10 an index passes through. 15 maps to 100 + (15 - 10) = 105 and 25 to 200 + 5 =
        // 205.
        IndexMap map = new IndexMap(new int[] {10, 20}, new int[] {100, 200});
        assertEquals(5, map.mapIndex(5));
        assertEquals(105, map.mapIndex(15));
        assertEquals(205, map.mapIndex(25));
    }

    @Test
    public void documentMapTakesResourceAddressToItsRawPointer() throws IOException {
        // objdump -h app64.exe: .rsrc at VMA 0x140007000 (image base 0x140000000), file offset 0x1000
        Document doc = ArchiveReader.readFile(new File("src/test/resources/pe/app64.exe"));
        // 0x7000 is the section's start RVA, so it maps to the section's raw start.
        assertEquals(0x1000, doc.getRecords().getIndexMap().mapIndex(0x7000));

        // the shared ready flag changes neither the section table nor the mapping
        ParseState.setReady(true);
        // The flag is static, so finally resets it for the tests that follow.
        try {
            doc = ArchiveReader.readFile(new File("src/test/resources/pe/app64.exe"));
            assertEquals(0x1000, doc.getRecords().getIndexMap().mapIndex(0x7000));
        } finally {
            ParseState.setReady(false);
        }
    }
}
