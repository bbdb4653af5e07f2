package org.prinerex.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;

import org.ixrifen.reader.ArchiveReader;
import org.ixrifen.reader.StreamDataReader;
import org.junit.Test;
import org.lorveza.util.NodeSelector;
import org.torrebex.tables.Group;

public class LookupListTest {
    @Test
    public void readsIconGroup() throws IOException {
        Group group = ArchiveReader.readFile(new File("src/test/resources/pe/app64.exe")).getTables().getGroup();
        // The fixture holds one icon group, hence [0].
        LookupList icons = LookupList.read(NodeSelector.select(group, 14)[0].getPayload());
        // app.ico holds a 16x16 and a 32x32 image, which windres numbers 1 and 2
        assertEquals(2, icons.getLookupCount());
        for (int i = 0; i < 2; i++) {
            LookupRecord icon = icons.getLookup(i);
            // 16 << i gives 16, then 32.
            assertEquals(16 << i, icon.getStartGlyph());
            assertEquals(16 << i, icon.getEndGlyph());
            assertEquals(i + 1, icon.getMarkFilter());
        }
    }

    @Test
    public void dumpNamesEachFieldWithDecimalAndHex() throws IOException {
        // an icon group entry: 32x32, no palette, 1 plane, 32 bits, 4264 bytes, id 2
        byte[] entry = {32, 32, 0, 0, 1, 0, 32, 0, (byte) 0xa8, 0x10, 0, 0, 2, 0};
        // Fields read little-endian, so 0xa8, 0x10 gives lookupType 0x10a8 = 4264 and 2, 0 gives
        // markFilter 2.
        String[] lines = LookupRecord.read(new StreamDataReader(entry)).toString().split("\n");
        String[][] expected = {{"startGlyph", "32", "20"}, {"endGlyph", "32", "20"}, {"glyphCount", "0", "0"},
                {"flags", "0", "0"}, {"coverageFormat", "1", "1"}, {"subtableCount", "32", "20"},
                {"lookupType", "4264", "10a8"}, {"markFilter", "2", "2"}};
        // There are exactly eight lines, one per field, in read order.
        assertEquals(expected.length, lines.length);
        for (int i = 0; i < expected.length; i++) {
            String line = lines[i];
            // Each line has the name first, the decimal inside and the hex, without 0x, at the
            // end.
            assertTrue(line, line.startsWith(expected[i][0]) && line.contains(expected[i][1])
                    && line.endsWith(expected[i][2]));
        }
    }
}
