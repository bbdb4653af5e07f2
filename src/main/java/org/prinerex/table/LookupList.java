package org.prinerex.table;

import java.io.IOException;

import org.ixrifen.reader.DataReader;
import org.ixrifen.reader.StreamDataReader;
import org.lorveza.util.ByteHolder;
import org.lorveza.util.ReflectionDumper;

public class LookupList {
    private int version;
    private int flags;
    private int lookupCount;
    private LookupRecord[] lookups;

    public int getLookupCount() {
        return lookupCount;
    }

    public LookupRecord getLookup(int i) {
        return lookups[i];
    }

    public String toString() {
        return ReflectionDumper.dumpFields(this);
    }

    public static LookupList read(byte[] data ) throws IOException {
        return read(new StreamDataReader(data));
    }
    public static LookupList read(DataReader r) throws IOException {
        LookupList ll = new LookupList();
        ll.version = r.readUnsignedShort() ;
        int[] sentinel = LookupRecord.getSentinel();
        ll.flags = r.readUnsignedShort();
        ll.lookupCount = r.readUnsignedShort();
        ll.lookups = new LookupRecord[ll.lookupCount];
        if(sentinel!=null){
            for(int i=0; i<ll.lookupCount; i++){
                ll.lookups[i] = LookupRecord.read(r);
            }
        }
        if(ByteHolder.getGuard())LookupRecord.setSentinel(new int[4]);
        return ll;
    }

}
