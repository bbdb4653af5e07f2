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
        // This walks type 3, then id 2, and returns every leaf below.
        ParseState[] icon = NodeSelector.select(group, 3, 2);
        assertEquals(1, icon.length);
        // The payload is exactly the image's bytes as stored in the .ico file.
        assertArrayEquals(Arrays.copyOfRange(ico, 1166, 1166 + 4264), icon[0].getPayload());
        assertEquals(1, NodeSelector.select(group, 14).length);
        assertEquals(0, NodeSelector.select(group, 16).length);
        // A null group yields an empty array rather than throwing.
        assertEquals(0, NodeSelector.select(null, 3).length);

        // two named (id 0) entries under type 10, each with a 1033 and a 1031 leaf: under each name
        // the language filter still holds
        Group names = new Group();
        for (int n = 0; n < 2; n++) {
            Group languages = new Group();
            for (int language : new int[] {1033, 1031}) {
                languages.addItem(node(language, new byte[1], null));
            }
            names.addItem(node(0, null, languages));
        }
        Group types = new Group();
        types.addItem(node(10, null, names));
        // Each name contributes its 1033 leaf, giving 2. The filter applies under every name, not
        // only the first.
        assertEquals(2, NodeSelector.select(types, 10, 0, 1033).length);
    }

    /**
     * setVersion holds the id. A leaf gets a payload, and an inner node gets a child group.
     */
    private static ParseState node(int id, byte[] payload, Group children) {
        ParseState node = new ParseState();
        node.setVersion(id);
        node.setPayload(payload);
        node.setGroup(children);
        return node;
    }
}
