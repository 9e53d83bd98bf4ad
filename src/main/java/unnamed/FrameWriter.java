/*
 * Writes one record per element to the sink: a prefix byte, then the entry's value bytes, then an
 * optional block of 6-byte entries led by a 16-bit count. The position is kept in elementIndex,
 * and in indexed mode also in tableIndex and count, which step through the run lengths held in
 * encoderState. getFlags and writeHeader both depend on findEntry, which only yields a field in
 * indexed mode. reset clears the per-pass state and the counters, and the constructor calls it
 * last.
 */
package unnamed;

public final class FrameWriter {
    public final CodecState encoderState;
    public final ExtractorInput headerBuf;
    public final ExtractorInput prefixBuf;
    public Request3 request;
    public int elementIndex;
    public int flags;
    public int count;
    public int tableIndex;
    public boolean indexed;
    public StaticEntry lastEntry;
    public Request3 cachedRequest;
    public final ExtractorInput valueBuf;
    public HeaderTable table;
    public final Sink sink;

    public FrameWriter(Sink sink, HeaderTable table, StaticEntry lastEntry, Request3 request) {
        this.sink = sink;
        this.table = table;
        this.lastEntry = lastEntry;
        this.request = request;
        this.encoderState = new CodecState(0);
        this.headerBuf = new ExtractorInput();
        this.prefixBuf = new ExtractorInput(1);
        this.valueBuf = new ExtractorInput();
        // cachedRequest is set only for request types that Flags2 accepts, and only requests
        // without one are handed to the sink below.
        if (Flags2.accepts(request.type)) {
            this.cachedRequest = request;
        }
        this.table = table;
        this.lastEntry = lastEntry;
        if (this.cachedRequest == null) {
            sink.setRequest(this.request);
        }
        this.reset();
    }

    /**
     * When not indexed, the low bits come from table.entryFlags at elementIndex; when indexed,
     * they are 1 or 0 from syncFlags. Bit 30 (0x40000000) is then set if findEntry yields an
     * enabled field.
     */
    public final int getFlags() {
        int flags;
        if (!this.indexed) {
            flags = this.table.entryFlags[this.elementIndex];
        } else {
            flags = this.encoderState.syncFlags[this.elementIndex] ? 1 : 0;
        }
        HeaderField entry = this.findEntry();
        if (entry != null) {
            flags |= 1 << 30;
        }

        return flags;
    }

    /**
     * Returns null outside indexed mode. Otherwise encoderState.overrideField is preferred when
     * non-null; if not, the field at map.index in the table definition is used, or null when that
     * array is null. Disabled fields give null as well.
     */
    public final HeaderField findEntry() {
        if (this.indexed) {
            StaticEntry map = (StaticEntry) this.encoderState.entry;
            String field = AudioUtil.LABEL;
            int headerIndex = map.index;

            HeaderField[] dataArray;
            HeaderField dstArray = (HeaderField) this.encoderState.overrideField;
            if (dstArray == null) {
                dataArray = this.table.definition.fields;
                if (dataArray == null) {
                    dstArray = null;
                } else {
                    dstArray = dataArray[headerIndex];
                }
            }

            if (dstArray != null && dstArray.enabled) {
                return dstArray;
            }
        }

        return null;
    }

    /**
     * elementIndex always moves on. In indexed mode the method returns true while the current run
     * continues. Example with runLengths[0] = 2: the first call gives count 1 and returns true;
     * the second reaches 2, so tableIndex becomes 1, count becomes 0, and it returns false.
     */
    public final boolean advance() {
        ++this.elementIndex;
        if (!this.indexed) return false;
        ++this.count;
        if (this.count == this.encoderState.runLengths[this.tableIndex]) {
            ++this.tableIndex;
            this.count = 0;
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns the number of bytes written, or 0 when there is no entry. A nonzero field size means
     * the value bytes are read from state.extraData; a zero size means the field's own byte array
     * is written through valueBuf, and its length is used as the size.
     */
    public final int writeHeader(int value, int extra) {
        HeaderField prop = this.findEntry();
        if (prop == null) return 0;

        int propSize = prop.size;
        CodecState state = this.encoderState;

        ExtractorInput input;
        if (propSize != 0) {
            input = (ExtractorInput) state.extraData;
        } else {
            byte[] dataArr = prop.bytes;
            String method = AudioUtil.LABEL;
            input = this.valueBuf;
            input.setData(dataArr.length, dataArr);
            propSize = dataArr.length;
        }

        // The trailing block is written when the element is flagged in extraFlags while hasExtra
        // is set, or when extra is nonzero.
        boolean isEnabledItem = state.hasExtra && state.extraFlags[this.elementIndex];
        boolean hasCommonProp = isEnabledItem || extra != 0;

        // Prefix byte: the high bit marks a following block, the rest holds the entry size.
        ExtractorInput prefix = this.prefixBuf;
        // The size stays separate from the 128 flag only while it is below 128.
        prefix.data[0] = (byte) ((hasCommonProp ? 128 : 0) | propSize);
        prefix.setPosition(0);

        Sink sink = this.sink;
        sink.write(prefix, 1, 1);
        sink.write(input, propSize, 1);

        // Prefix plus value bytes: a 5-byte value returns 6.
        if (!hasCommonProp) {
            return propSize + 1;
        }

        ExtractorInput header = this.headerBuf;
        if (!isEnabledItem) {
            // Fixed 8-byte block with a single entry holding extra and value.
            header.reset(8);
            byte[] bytes = header.data;
            bytes[0] = 0;
            bytes[1] = 1;
            bytes[2] = (byte) (extra >> 8 & 0xff);
            bytes[3] = (byte) (extra & 0xff);
            bytes[4] = (byte) (value >> 24 & 0xff);
            bytes[5] = (byte) (value >> 16 & 0xff);
            bytes[6] = (byte) (value >> 8 & 0xff);
            bytes[7] = (byte) (value & 0xff);
            sink.write(header, 8, 1);
            // Prefix, value and the 8-byte block: a 5-byte value returns 14.
            propSize += 9;
            return propSize;
        }

        ExtractorInput extraData = (ExtractorInput) state.extraData;
        // The count is peeked, and stepping back two bytes makes the block copy start at the count
        // itself.
        int entryCount = extraData.readUnsignedShort();
        extraData.skipBytes(-2);
        // Two count bytes plus six per entry: 3 entries give 20 bytes.
        int blockSize = entryCount * 6 + 2;
        if (extra != 0) {
            header.reset(blockSize);
            byte[] bytes = header.data;
            extraData.readBytes(bytes, 0, blockSize);
            // Adds extra to the 16-bit count of the first entry.
            int firstCount = ((bytes[2] & 0xff) << 8 | bytes[3] & 0xff) + extra;
            bytes[2] = (byte) (firstCount >> 8 & 0xff);
            bytes[3] = (byte) (firstCount & 0xff);
        } else {
            // With nothing to add, the block is written straight from extraData without a copy.
            header = extraData;
        }
        sink.write(header, blockSize, 1);
        return propSize + 1 + blockSize;
    }

    /**
     * Only per-pass state is cleared; sink, table, lastEntry and the requests are kept.
     */
    public final void reset() {
        this.encoderState.runCount = 0;
        this.encoderState.time = 0L;
        this.encoderState.timeSet = false;
        this.encoderState.hasExtra = false;
        this.encoderState.needsFill = false;
        this.encoderState.overrideField = null;
        this.elementIndex = 0;
        this.tableIndex = 0;
        this.count = 0;
        this.flags = 0;
        this.indexed = false;
    }
}
