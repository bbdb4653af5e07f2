package org.ixrifen.reader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.torrebex.tables.BytePatch;
import org.torrebex.tables.Bounds;
import org.torrebex.tables.Counters;
import org.torrebex.tables.Descriptor;
import org.torrebex.tables.Document;
import org.torrebex.tables.Group;
import org.torrebex.tables.Header;
import org.torrebex.tables.HeaderMagic;
import org.torrebex.tables.IndexMap;
import org.torrebex.tables.Layout;
import org.torrebex.tables.LongHeader;
import org.torrebex.tables.Metrics;
import org.torrebex.tables.Pair;
import org.torrebex.tables.ParseState;
import org.torrebex.tables.Profile;
import org.torrebex.tables.RawBuffer;
import org.torrebex.tables.Record;
import org.torrebex.tables.RecordList;
import org.torrebex.tables.RecordTable;
import org.torrebex.tables.Registry;
import org.torrebex.tables.Settings;
import org.torrebex.tables.TableEntry;
import org.torrebex.tables.Tables;
import org.lorveza.util.ByteHolder;
import org.lorveza.util.IntHashMap;

public class ArchiveReader {
    private static String[] strings;

    public static Document readFile(File input) throws IOException {
        Document doc;
        try (final FileInputStream fis = new FileInputStream(input)){
            try (final StreamDataReader dis = new StreamDataReader(fis)) {
                doc = parseImage(dis);
            }
        }
        return doc;
    }

    public static Document parseImage(DataReader input) throws IOException {
        final Document doc = new Document();
        byte[] remainingData;
        final Layout header = readHeader (input);
        ScanState scanState;
        doc.setLayout(header);
        if ((header.getExtent() == 0) || (header.getExtent() > 8192)) {
            return doc;
        }
        doc.setRawData (readSegment (doc.getLayout(), input));
        doc.setSignature (readSignature (input));
        if (!doc.getSignature().matchesSignature()) {
            return doc;
        }
        doc.setCounters (readInfo (input));
        doc.setSettings (readRecord (input));
        doc.setRecords (readTable (doc, input));
        doc.setDirty(doc.getSettings().hasMagic());
        while ((scanState = findCursor (doc, input.getPosition())) != null) {
            if (scanState.enabled) {
                readSectionData (doc, scanState, input);
                continue;
            }
            if (scanState.visible) {
                readDebugData (doc, scanState, input);
                continue;
            }
            readDirectoryData (doc, scanState, input);
        }
        remainingData = input.readRemaining();
        if (remainingData.length > 0) {
            doc.getTables().setRawBlock12 (remainingData);
        }
        return doc;
    }

    public static Layout readHeader(DataReader input) throws IOException {
        final Layout header = new Layout ();
        int bias;
        header.setVersion(input.readUnsignedShort());
        header.setNumEntries (input.readUnsignedShort());
        header.setNumGroups (input.readUnsignedShort());
        header.setOffsetX (input.readUnsignedShort());
        header.setOffsetY (input.readUnsignedShort());
        header.setWidthX (input.readUnsignedShort());
        header.setHeightY (input.readUnsignedShort());
        header.setStride (input.readUnsignedShort());
        header.setPadding (input.readUnsignedShort());
        header.setTileCount (input.readUnsignedShort());
        header.setStartX (input.readUnsignedShort());
        header.setStartY (input.readUnsignedShort());
        header.setEndX (input.readUnsignedShort());
        header.setEndY (input.readUnsignedShort());
        final int[] indexTable = new int[4];
        for (int i = 0; i < indexTable.length; ++i) {
            indexTable[i] = input.readUnsignedShort();
        }
        header.setIndexTable (indexTable);
        header.setCursor (input.readUnsignedShort());
        header.setLimit (input.readUnsignedShort());
        final int[] valueTable = new int[10];
        for (int j = 0; j < valueTable.length; ++j) {
            valueTable[j] = input.readUnsignedShort();
        }
        header.setValueTable (valueTable);
        header.setExtent (input.readInt());
        bias = header.getNumGroups() * 512 - (512 - header.getNumEntries());
        if (bias > header.getExtent())
            bias = header.getExtent();
        header.setBias (bias - header.getOffsetY() * 16);
        return header;
    }
    public static RawBuffer readSegment(Layout header, DataReader input) throws IOException {
        final RawBuffer raw = new RawBuffer ();
        raw.setData (readSized(input, header.getExtent() - input.getPosition()));
        return raw;
    }
    public static HeaderMagic readSignature(DataReader input) throws IOException {
        final HeaderMagic magic = new HeaderMagic ();
        final byte[] bytes = new byte[4];
        input.readFully(bytes);
        magic.setInput (bytes);
        return magic;
    }
    public static Counters readInfo(DataReader input) throws IOException {
        final Counters info = new Counters ();
        info.setXMin (input.readUnsignedShort());
        info.setYMin (input.readUnsignedShort());
        info.setXMax (input.readInt());
        info.setYMax (input.readInt());
        info.setAdvance (input.readInt());
        info.setSideBearing (input.readUnsignedShort());
        info.setFlags (input.readUnsignedShort());
        return info;
    }
    public static Settings readRecord(DataReader input) throws IOException {
        final Settings settings = new Settings ();
        settings.setMagic (input.readUnsignedShort());
        // the wide layout reads several fields as longs
        final boolean wide = settings.hasMagic();
        settings.setTableCount (input.readUnsignedByte());
        settings.setSearchRange (input.readUnsignedByte());
        settings.setEntrySelector (input.readInt());
        settings.setRangeShift (input.readInt());
        settings.setChecksumAdjust (input.readInt());
        settings.setFlagsA (input.readInt());
        settings.setFlagsB (input.readInt());
        if (!wide) {settings.setFlagsC (input.readInt());}
        settings.setTimestampA (wide ? input.readLong() : input.readInt());
        settings.setIndexToLoc (input.readInt());
        settings.setGlyphCount (input.readInt());
        settings.setRecordCount (input.readUnsignedShort());
        settings.setNameCount (input.readUnsignedShort());
        settings.setMapCount (input.readUnsignedShort());
        settings.setEncodingCount (input.readUnsignedShort());
        settings.setStringOffset (input.readUnsignedShort());
        settings.setPointCount (input.readUnsignedShort());
        settings.setContourCount (input.readInt());
        settings.setComponentCount (input.readInt());
        settings.setAscenderA (input.readInt());
        settings.setDescenderA (input.readInt());
        settings.setLineGapA (input.readUnsignedShort());
        settings.setMaxDepthA (input.readUnsignedShort());
        settings.setLongA (wide ? input.readLong() : input.readInt());
        settings.setLongB (wide ? input.readLong() : input.readInt());
        settings.setLongC (wide ? input.readLong() : input.readInt());
        settings.setLongD (wide ? input.readLong() : input.readInt());
        settings.setExtraA (input.readInt());
        settings.setExtraB (input.readInt());
        final Pair[] pairs = new Pair[16];
        for (int i = 0; i < pairs.length; ++i) {
            pairs[i] = readSlot (input);
        }
        settings.setPairs (pairs);
        return settings;
    }
    public static Pair readSlot(DataReader input) throws IOException {
        final Pair entry = new Pair ();
        entry.setFirst (input.readInt());
        entry.setSecond (input.readInt());
        return entry;
    }
    public static RecordTable readTable(Document doc, DataReader input) throws IOException {
        final RecordTable dirTable = new RecordTable ();
        for (int total = doc.getCounters().getYMin(), i = 0; i < total; ++i) {
            dirTable.addEntry(readItem(input));
        }
        final TableEntry[] sorted = dirTable.sortedEntries();
        final int[] addresses = new int[sorted.length];
        final int[] offsets = new int[sorted.length];
        for (int i = 0; i < sorted.length; ++i) {
            addresses[i] = sorted[i].getEnd();
            offsets[i] = sorted[i].getDepth();
        }
        final IndexMap indexMap = new IndexMap(addresses, offsets);
        dirTable.setIndexMap (indexMap);
        return dirTable;
    }
    public static TableEntry readItem(DataReader input) throws IOException {
        final TableEntry item = new TableEntry ();
        item.setLabel (input.readString(8));
        item.setStart (input.readInt());
        item.setEnd (input.readInt());
        item.setSize (input.readInt());
        item.setDepth (input.readInt());
        item.setWeight (input.readInt());
        item.setMode (input.readInt());
        item.setCount (input.readUnsignedShort());
        item.setOrder (input.readUnsignedShort());
        item.setIndex (input.readInt());
        return item;
    }
    public static ScanState findCursor(Document doc, int cursor) {
        final ScanState next = new ScanState ();
        int total = doc.getCounters().getYMin();
        for (int i = 0; i < total; ++i) {
            final TableEntry item = doc.getRecords().getEntry(i);
            if (item.getSize() <= 0 || item.getDepth() < cursor) continue;
            if (next.end == 0 || item.getDepth() < next.end) {
                next.end = item.getDepth();
                next.start = i;
                next.enabled = true;
            }
        }
        final IndexMap indexMap = doc.getRecords().getIndexMap();
        total = doc.getSettings().pairCount();
        for (int i = 0; i < total; ++i) {
            final Pair entry = doc.getSettings().getPair(i);
            if (entry.getSecond() <= 0) continue;
            int offset = entry.getFirst();
            if (i != 4 && liesInOneSection(doc, entry)) {
                offset = indexMap.mapIndex(entry.getFirst());
            }
            if (offset < cursor || next.end != 0 && offset >= next.end) continue;
            next.start = i;
            next.end = offset;
            next.enabled = false;
        }
        final Tables blocks = doc.getTables();
        final Header header = (blocks != null) ? blocks.getHeader() : null;
        if (header != null && header.getNumGlyphs() > 0) {
            final int debugDataOffset = header.getMaxPoints();
            if (debugDataOffset >= cursor && (next.end == 0 || debugDataOffset < next.end)) {
                next.start = -1;
                next.enabled = false;
                next.end =  next.level = debugDataOffset;
                next.visible = true;
            }
        }
        if (next.end == 0) {
            return null;
        }
        return next;
    }
    // Whether the pair's range lies completely inside one table entry.
    private static boolean liesInOneSection(Document doc, Pair entry) {
        final int rangeStart = entry.getFirst();
        final int rangeEnd = rangeStart + entry.getSecond();
        final RecordTable recordTable = doc.getRecords();
        for (int total = recordTable.entryCount(), i = 0; i < total; ++i) {
            final TableEntry item = recordTable.getEntry(i);
            final int start = item.getEnd();
            final int end = start + item.getStart();
            if (rangeStart >= start && rangeStart < end && rangeEnd <= end) {
                return true;
            }
        }
        return false;
    }
    private static void readDirectoryData(Document doc, ScanState scan, DataReader input) throws IOException {
        final Tables blocks = doc.getTables();
        byte[] readBlock = readBytes(scan.end, input);
        if (readBlock != null) {
            blocks.putBlock (scan.start, readBlock);
        }
        readBlock = readSized(input, doc.getSettings().getPair(scan.start).getSecond());
        switch (scan.start) {
            case 0: {
                blocks.setTimestamps (parseMeta (readBlock));
                break;
            }
            case 1: {
                blocks.setRegistry (parseGroup (readBlock, scan.level));
                break;
            }
            case 2: {
                blocks.setGroup (readResources(readBlock, scan.level));
                break;
            }
            case 3: {
                blocks.setRawBlock3 (readBlock);
                break;
            }
            case 4: {
                blocks.setDescriptor (parseIndex (readBlock));
                break;
            }
            case 5: {
                blocks.setRawBlock6 (readBlock);
                break;
            }
            case 6: {
                blocks.setHeader (parseDescriptor (readBlock));
                break;
            }
            case 7: {
                blocks.setRawBlock8 (readBlock);
                break;
            }
            case 8: {
                blocks.setRawBlock7 (readBlock);
                break;
            }
            case 9: {
                blocks.setRawBlock1 (readBlock);
                break;
            }
            case 10: {
                blocks.setProfile (parseExtended (doc, readBlock));
                break;
            }
            case 11: {
                blocks.setRecordList (parseNames (readBlock));
                break;
            }
            case 12: {
                blocks.setRawBlock4 (readBlock);
                break;
            }
            case 13: {
                blocks.setRawBlock5 (readBlock);
                break;
            }
            case 14: {
                blocks.setRawBlock2 (readBlock);
                break;
            }
            case 15: {
                blocks.setRawBlock9 (readBlock);
                break;
            }
        }
    }
    private static byte[] readBytes(int offset, DataReader input) throws IOException {
        byte[] bytes;
        if (offset > input.getPosition()) {
            bytes = readSized(input, offset - input.getPosition());
            boolean zero = true;
            for (final byte b : bytes) {
                if (b != 0) {
                    zero = false;
                    break;
                }
            }
            // only gaps holding non-zero data are kept
            return zero ? null : bytes;
        }
        return null;
    }
    private static byte[] readSized(DataReader input, int size) throws IOException {
        if (size < 0) {
            throw new IOException("Invalid block size: " + size);
        }
        byte[] data = new byte[Math.min(size, 65536)];
        int filled = 0;
        while (filled < size) {
            final byte[] chunk = new byte[Math.min(size - filled, 65536)];
            input.readFully(chunk);
            if (filled + chunk.length > data.length) {
                data = Arrays.copyOf(data, (int) Math.min((long) size, Math.max((long) filled + chunk.length, (long) data.length * 2)));
            }
            System.arraycopy(chunk, 0, data, filled, chunk.length);
            filled += chunk.length;
        }
        return data;
    }
    private static void readDebugData(Document doc, ScanState cursor, DataReader input) throws IOException {
        final Tables blocks = doc.getTables();
        byte[] readBlock = readBytes(cursor.end, input);
        if (readBlock != null) {
            blocks.setRawBlock10 (readBlock);
        }
        final Header header = blocks.getHeader();
        readBlock = readSized(input, header.getNumGlyphs());
        blocks.setRawBlock11 (readBlock);
    }
    private static void readSectionData(Document doc, ScanState scan, DataReader input) throws IOException {
        final RecordTable recordTable = doc.getRecords();
        final TableEntry item = recordTable.getEntry(scan.start);
        final BytePatch pair = new BytePatch();
        byte[] readBlock = readBytes(item.getDepth(), input);
        if (readBlock != null) {
            pair.setFirst (readBlock);
        }
        input.seek(item.getDepth());
        readBlock = readSized(input, item.getSize());
        pair.setSecond (readBlock);
        recordTable.putPatch (scan.start, pair);
        for (int total = doc.getSettings().pairCount(), i = 0; i < total; ++i) {
            if (i == 4) continue;
            final Pair directory = doc.getSettings().getPair(i);
            if (directory.getSecond() <= 0) continue;
            final int baseOffset = item.getEnd();
            final int endOffset = baseOffset + item.getStart();
            final int pairOffset = directory.getFirst();
            if (pairOffset < baseOffset || pairOffset >= endOffset) continue;
            final DataReader dataInput = new ByteArrayDataReader(readBlock, pairOffset - baseOffset, directory.getSecond());
            final ScanState directoryScan = new ScanState (i, 0);
            directoryScan.level = item.getEnd();
            readDirectoryData (doc, directoryScan, dataInput);
        }
    }
    private static RecordList parseNames(byte[] data) throws IOException {
        final StreamDataReader input = new StreamDataReader(data);
        final RecordList table = new RecordList ();
        final List<Record> items = new ArrayList<Record>();
        Record entry;
        while ((entry = readNamed (input)) != null) {
            table.addRecord(entry);
            items.add(entry);
        }
        Collections.sort(items, new RecordLengthComparator());
        final IntHashMap lookup = new IntHashMap();
        for (int i = 0; i < items.size(); ++i) {
            final Record item = items.get(i);
            final int offset = item.getLength();
            String label = (String) lookup.get(offset);
            if (label == null) {
                input.seek(offset);
                label = input.readCString();
                lookup.put(offset, label);
            }
            item.setLabel(label);
        }
        return table;
    }
    private static Record readNamed(DataReader input) throws IOException {
        final Record entry = new Record ();
        entry.setOffset (input.readInt());
        entry.setLength (input.readUnsignedShort());
        entry.setIndex (input.readUnsignedShort());
        if (entry.getOffset() == 0L && entry.getLength() == 0 && entry.getIndex() == 0) {
            return null;
        }
        return entry;
    }
    public static Registry parseGroup(byte[] bytes, int level) throws IOException {
        final DataReader input = new StreamDataReader(bytes);
        final Registry table = new Registry ();
        Metrics entry;
        while ((entry = readTag (input)) != null) {
            table.addMetrics(entry);
        }
        return table;
    }
    public static Metrics readTag(DataReader input) throws IOException {
        final Metrics entry = new Metrics ();
        entry.setMinValue (input.readInt());
        entry.setMaxValue (input.readInt());
        entry.setStepSize (input.readInt());
        entry.setCount (input.readInt());
        entry.setOffset (input.readInt());
        if (entry.getMinValue() == 0) {
            return null;
        }
        return entry;
    }
    public static LongHeader parseMeta(byte[] data) throws IOException {
        final DataReader input = new StreamDataReader(data);
        final LongHeader stamps = new LongHeader();
        stamps.setData (data);
        stamps.setCreatedTime (input.readInt());
        stamps.setModifiedTime (input.readInt());
        stamps.setMagic (input.readUnsignedShort());
        stamps.setRevision (input.readUnsignedShort());
        stamps.setXMin (input.readInt());
        stamps.setYMin (input.readInt());
        stamps.setXMax (input.readInt());
        stamps.setYMax (input.readInt());
        stamps.setAdvanceWidth (input.readInt());
        stamps.setLeftBearing (input.readInt());
        stamps.setRightBearing (input.readInt());
        return stamps;
    }
    public static Profile parseExtended(Document doc, byte[] data) throws IOException {
        final StreamDataReader input = new StreamDataReader(data);
        final Profile align = new Profile ();
        align.setData (data);
        align.setMaxSize (input.readInt());
        align.setMinSize (input.readInt());
        align.setAverageSize (input.readUnsignedShort());
        align.setWeightClass (input.readUnsignedShort());
        align.setFirstChar (input.readInt());
        align.setLastChar (input.readInt());
        align.setAscentValue (input.readInt());
        align.setOffsetA (doc.isDirty() ? input.readLong() : input.readInt());
        align.setOffsetB (doc.isDirty() ? input.readLong() : input.readInt());
        align.setOffsetC(doc.isDirty() ? input.readLong() : input.readInt());
        align.setOffsetD(doc.isDirty() ? input.readLong() : input.readInt());
        align.setOffsetE(doc.isDirty() ? input.readLong() : input.readInt());
        align.setOffsetF(doc.isDirty() ? input.readLong() : input.readInt());
        align.setLengthA (input.readInt());
        align.setLengthB (input.readUnsignedShort());
        align.setLengthC (input.readUnsignedShort());
        align.setSizeA(doc.isDirty() ? input.readLong() : input.readInt());
        if (input.hasRemaining()) {
            align.setSizeB(doc.isDirty() ? input.readLong() : input.readInt());
        }
        if (input.hasRemaining()) {
            align.setSizeC(doc.isDirty() ? input.readLong() : input.readInt());
        }
        if (input.hasRemaining()) {
            align.setSizeD(doc.isDirty() ? input.readLong() : input.readInt());
        }
        if (ByteHolder.getGuard()) {
            setStrings (new String[2]);
        }
        return align;
    }
    private static Bounds readDirectoryHeader(DataReader input) throws IOException {
        final Bounds viewport = new Bounds ();
        viewport.setLeft (input.readInt());
        viewport.setTop (input.readInt());
        viewport.setRight (input.readUnsignedShort());
        viewport.setBottom (input.readUnsignedShort());
        viewport.setWidth (input.readUnsignedShort());
        viewport.setHeight (input.readUnsignedShort());
        return viewport;
    }
    public static Header parseDescriptor(byte[] data) throws IOException {
        return readDescriptor (data, new StreamDataReader(data));
    }
    public static Header readDescriptor(byte[] data, DataReader input) throws IOException {
        final Header glyphProfile = new Header ();
        glyphProfile.setData (data);
        glyphProfile.setUnitsPerEm (input.readInt());
        glyphProfile.setAscender (input.readInt());
        glyphProfile.setDescender (input.readUnsignedShort());
        glyphProfile.setDescenderB (input.readUnsignedShort());
        glyphProfile.setLineGap (input.readInt());
        glyphProfile.setNumGlyphs (input.readInt());
        glyphProfile.setMaxDepth (input.readInt());
        glyphProfile.setMaxPoints (input.readInt());
        return glyphProfile;
    }
    private static Group readResources(byte[] data, int sectionAddress) throws IOException {
        return readResourceDirectory (new ByteArrayDataReader(data), sectionAddress);
    }
    private static Group readResourceDirectory(DataReader input, int sectionAddress) throws IOException {
        final Group directory = new Group ();
        directory.setBounds (readDirectoryHeader (input));
        final int entryCount = directory.getBounds().getWidth() + directory.getBounds().getHeight();
        for (int i = 0; i < entryCount; ++i) {
            directory.addItem(readResourceEntry (input, sectionAddress));
        }
        return directory;
    }
    private static ParseState readResourceEntry(DataReader input, int sectionAddress) throws IOException {
        final ParseState parseState = new ParseState ();
        final int nameOrId = input.readInt();
        final int offset = input.readInt();
        parseState.setFlags (offset);
        final int entryEnd = input.getPosition();
        // the high bit marks an offset to a name or a nested group
        if ((nameOrId & Integer.MIN_VALUE) != 0x0) {
            input.seek(nameOrId & Integer.MAX_VALUE);
            parseState.setName (input.readAscii(input.readUnsignedShort()));
        }
        else {
            parseState.setVersion (nameOrId);
        }
        if ((offset & Integer.MIN_VALUE) != 0x0) {
            input.seek(offset & Integer.MAX_VALUE);
            parseState.setGroup (readResourceDirectory (input, sectionAddress));
        }
        else {
            input.seek(offset);
            final int dataAddress = input.readInt();
            final int dataSize = input.readInt();
            final int codePage = input.readInt();
            final int reserved = input.readInt();
            parseState.setSize (dataAddress);
            parseState.setTag (codePage);
            parseState.setMode (reserved);
            input.seek(dataAddress - sectionAddress);
            final byte[] payload = readSized(input, dataSize);
            parseState.setPayload (payload);
        }
        input.seek(entryEnd);
        return parseState;
    }
    public static Descriptor parseIndex(byte[] data) throws IOException {
        return readIndex (data, new StreamDataReader(data));
    }
    public static Descriptor readIndex(byte[] data, DataReader input) throws IOException {
        final Descriptor pixelData = new Descriptor ();
        pixelData.setData (data);
        pixelData.setWidth (input.readInt());
        pixelData.setHeight (input.readUnsignedShort());
        pixelData.setDepth (input.readUnsignedShort());
        pixelData.setPixels(readSized(input, pixelData.getWidth() - 8));
        return pixelData;
    }
    public static void setStrings(String[] strings) {
        ArchiveReader.strings = strings;
    }

    public static String[] getStrings() {
        return strings;
    }
}
