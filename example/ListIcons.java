import java.io.File;

import org.ixrifen.reader.ArchiveReader;
import org.lorveza.util.NodeSelector;
import org.prinerex.table.LookupList;
import org.prinerex.table.LookupRecord;
import org.torrebex.tables.Document;
import org.torrebex.tables.Group;
import org.torrebex.tables.ParseState;

/** Lists the icons of a Windows executable: java -cp target/classes example/ListIcons.java FILE.exe */
public class ListIcons {
    public static void main(String[] args) throws Exception {
        Document doc = ArchiveReader.readFile(new File(args[0]));
        // A null signature means parsing stopped before the signature; an unmatched one means the
        // bytes there are wrong. Either way there are no tables.
        if (doc.getSignature() == null || !doc.getSignature().matchesSignature()) {
            System.out.println(args[0] + ": not a PE image");
            return;
        }
        Group group = doc.getTables().getGroup();
        // Each type 14 entry lists images by id (getMarkFilter), looked up under type 3.
        for (ParseState iconGroup : NodeSelector.select(group, 14)) {
            LookupList icons = LookupList.read(iconGroup.getPayload());
            for (int i = 0; i < icons.getLookupCount(); i++) {
                LookupRecord icon = icons.getLookup(i);
                ParseState[] image = NodeSelector.select(group, 3, icon.getMarkFilter());
                // An id with no type 3 image prints 0 bytes instead of failing.
                int bytes = image.length > 0 ? image[0].getPayload().length : 0;
                System.out.println(icon.getStartGlyph() + "x" + icon.getEndGlyph()
                        + " icon " + icon.getMarkFilter() + ", " + bytes + " bytes");
            }
        }
    }
}
