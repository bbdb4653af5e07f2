/*
 * Holds a document's tables: twelve fixed raw byte blocks, seven typed sections, and a sparse map
 * of more blocks keyed by integer. Document creates one lazily in getTables. Callers then fill it
 * through setters in any order. Only the group and the header can be read back from here.
 */
package org.torrebex.tables;

import org.lorveza.util.IntHashMap;

public class Tables {
    /**
     * The numbered blocks are separate fields, each with its own setter, and are independent of
     * sparseBlocks. A block set here does not show up through putBlock's map, and a block put
     * there does not show up here.
     */
    private byte[] rawBlock1;
    private byte[] rawBlock2;
    private byte[] rawBlock3;
    private byte[] rawBlock4;
    private byte[] rawBlock5;
    private byte[] rawBlock6;
    private byte[] rawBlock7;
    private byte[] rawBlock8;
    private byte[] rawBlock9;
    private byte[] rawBlock10;
    private byte[] rawBlock11;
    private byte[] rawBlock12;
    private LongHeader timestamps;
    private Registry registry;
    private Group group;
    private Descriptor descriptor;
    private Header header;
    private Profile profile;
    private RecordList recordList;
    /**
     * The map is created along with the object, so putBlock never works on a null map, even on a
     * fresh instance.
     */
    private IntHashMap sparseBlocks = new IntHashMap();
    
    /**
     * Sets the block.
     *
     * @param index the index
     * @param value the new block
     */
    public void putBlock(int index, byte[] value) { sparseBlocks.put(index, value); }
    public void setTimestamps(LongHeader value) { timestamps = value; }
    public void setRegistry(Registry value) { registry = value; }
    
    /**
     * Gets the group.
     *
     * @return the group
     */
    public Group getGroup() { return group; }
    public void setGroup(Group value) { group = value; }
    public void setRawBlock1(byte[] value) { rawBlock1 = value; }
    public void setDescriptor(Descriptor value) { descriptor = value; }
    public void setRawBlock2(byte[] value) { rawBlock2 = value; }
    
    /**
     * Gets the header.
     *
     * @return the header
     */
    public Header getHeader() { return header; }
    public void setHeader(Header value) { header = value; }
    public void setRawBlock3(byte[] value) { rawBlock3 = value; }
    public void setRawBlock4(byte[] value) { rawBlock4 = value; }
    public void setRawBlock5(byte[] value) { rawBlock5 = value; }
    public void setProfile(Profile value) { profile = value; }
    public void setRecordList(RecordList value) { recordList = value; }
    public void setRawBlock6(byte[] value) { rawBlock6 = value; }
    public void setRawBlock7(byte[] value) { rawBlock7 = value; }
    public void setRawBlock8(byte[] value) { rawBlock8 = value; }
    public void setRawBlock9(byte[] value) { rawBlock9 = value; }
    public void setRawBlock11(byte[] value) { rawBlock11 = value; }
    public void setRawBlock12(byte[] value) { rawBlock12 = value; }
    /**
     * Setter order has no effect, because each call replaces only its own field. Arrays and
     * section objects are kept by reference, not copied.
     */
    public void setRawBlock10(byte[] value) { rawBlock10 = value; }
}
