package org.lorveza.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.ixrifen.reader.ArchiveReader;
import org.junit.Test;
import org.torrebex.tables.Group;
import org.torrebex.tables.ParseState;

public class NodeSelectorTest {
    @Test
    public void selectsResourceLeaves() throws IOException {
        Group group = ArchiveReader.readFile(new File("src/test/resources/pe/app64.exe")).getTables().getGroup();
        // app.ico's second image (32x32) starts at offset 1166 and holds 4264 bytes; windres gives it RT_ICON id 2
        byte[] ico = Files.readAllBytes(Paths.get("src/test/resources/pe/app.ico"));
        ParseState[] icon = NodeSelector.select(group, 3, 2);
        assertEquals(1, icon.length);
        assertArrayEquals(Arrays.copyOfRange(ico, 1166, 1166 + 4264), icon[0].getPayload());
        assertEquals(1, NodeSelector.select(group, 14).length);
        assertEquals(0, NodeSelector.select(group, 16).length);
        assertEquals(0, NodeSelector.select(null, 3).length);
    }
}
