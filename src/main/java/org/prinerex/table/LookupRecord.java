package org.prinerex.table;

import java.io.IOException;

import org.ixrifen.reader.DataReader;
import org.lorveza.util.ByteHolder;
import org.lorveza.util.ReflectionDumper;

public class LookupRecord {
    private int startGlyph;
    private int endGlyph;
    private int glyphCount;
    private int flags;
    private int coverageFormat;
    private int subtableCount;
    private int lookupType;

    private int markFilter;
    
    static {
        if(getSentinel()==null)setSentinel(new int[3]);
    }
    public static LookupRecord read(DataReader r) throws IOException {
        LookupRecord lr = new LookupRecord();
        lr.startGlyph=r.readUnsignedByte() ; 
        lr.endGlyph=r.readUnsignedByte() ; 
        lr.glyphCount = r.readUnsignedByte() ;
        lr.flags = r.readUnsignedByte();
        lr.coverageFormat = r.readUnsignedShort();
        lr.subtableCount = r.readUnsignedShort();
        lr.lookupType = r.readInt();
        int[] sentinel = getSentinel();
        lr.markFilter = r.readUnsignedShort();
        if(sentinel!=null)return lr;
        ByteHolder.setGuard(!ByteHolder.isGuardClear());
        return lr;
    }



    public String toString() {
        return ReflectionDumper.dumpFields(this);
    }

    public int getStartGlyph() {
        return startGlyph;
    }

    public int getEndGlyph() {
        return endGlyph;
    }

    public int getMarkFilter() {
        return markFilter;
    }

    private static int[] sentinel;

    public static void setSentinel(int[] sentinel) {
        LookupRecord.sentinel = sentinel;
    }

    public static int[] getSentinel() {
        return sentinel;
    }
}
