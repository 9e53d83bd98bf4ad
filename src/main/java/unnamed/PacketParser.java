/*
 * Parses one binary section into at most one splice metadata entry. A bit reader reads a fixed
 * 14-byte header that holds a 33-bit time adjustment, a 12-bit section length and an 8-bit command
 * type. A byte reader skips the same 14 bytes and then reads the command body. Times read from the
 * body pass through a TimestampAdjuster that is kept across calls.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PacketParser extends ParserBase {
	public final ByteBufferReader dataReader;
	public final BitStream bitReader;
	public TimestampAdjuster timestampAdjuster;
	
	public PacketParser() {
		this.dataReader = new ByteBufferReader();
		this.bitReader = new BitStream();
	}

	@Override
	public final ParsedMetadata parse(final ParseContext inputBuffer, final ByteBuffer buffer) {
		// Rebuilt on first use, or when the input's subsample offset no longer matches the
		// adjuster's offset, and then primed with the input time minus that offset.
		if (this.timestampAdjuster == null || inputBuffer.subsampleOffsetUs != this.timestampAdjuster.getTimestampOffsetUs()) {
			this.timestampAdjuster = new TimestampAdjuster(inputBuffer.timeUs);
			this.timestampAdjuster.adjustSampleTimestamp(inputBuffer.timeUs - inputBuffer.subsampleOffsetUs);
		}
		final byte[] data = buffer.array();
		final int limit = buffer.limit();
		final ByteBufferReader reader = this.dataReader;
		reader.reset(limit, data);
		final BitStream bits = this.bitReader;
		bits.reset(limit, data);
		// The header is 39 + 33 + 20 + 12 + 8 = 112 bits, which is why the byte reader skips 14
		// bytes below.
		bits.skipBits(39);
		// Joins the high bit and the low 32 bits. A set high bit with zero low bits gives
		// 4294967296.
		final long ptsAdjustment = (long)bits.readBits(1) << 32 | bits.readBits(32);
		bits.skipBits(20);
		final int sectionLength = bits.readBits(12);
		final int commandType = bits.readBits(8);
		reader.skipBytes(14);
		SpliceCommand command;
		// Type 0 has no body, type 255 reads an identifier and skips the rest of the section, and
		// types 4, 5 and 6 have their own layouts. Any other type yields no entry.
		if (commandType == 0) {
			command = new SpliceNullCommand();
		}
		else if (commandType != 255) {
			switch (commandType) {
				case 6: {
					final TimestampAdjuster timestampAdjuster = this.timestampAdjuster;
					final long timestamp = TimestampEntry.readTimestamp(ptsAdjustment, reader);
					command = new TimestampEntry(timestamp, timestampAdjuster.adjustTimestamp(timestamp), 1);
					break;
				}
				case 5: {
					final TimestampAdjuster timestampAdjuster2 = this.timestampAdjuster;
					reader.readUnsignedInt();
					// The top bit of this byte marks a cancelled event, which has no further
					// fields.
					final boolean cancelled = (reader.readUnsignedByte() & 0x80) != 0x0;
					List<Dispatcher> list = Collections.emptyList();
					long spliceTime;
					if (!cancelled) {
						final int flags = reader.readUnsignedByte();
						final boolean programSplice = (flags & 0x40) != 0x0;
						final boolean durationFlag = (flags & 0x20) != 0x0;
						final boolean immediate = (flags & 0x10) != 0x0;
						long programTime;
						if (programSplice && !immediate) {
							programTime = TimestampEntry.readTimestamp(ptsAdjustment, reader);
						}
						else {
							// Long.MIN_VALUE + 1 is used wherever no time is read, here when the
							// splice is component-based or immediate.
							programTime = -9223372036854775807L;
						}
						// A component splice lists one entry per component, and each component has
						// its own time unless the splice is immediate.
						if (!programSplice) {
							final int componentCount = reader.readUnsignedByte();
							final List<Dispatcher> list2 = (List<Dispatcher>)new ArrayList(componentCount);
							for (int i = 0; i < componentCount; ++i) {
								reader.readUnsignedByte();
								timestampAdjuster2.adjustTimestamp(immediate ? -9223372036854775807L : TimestampEntry.readTimestamp(ptsAdjustment, reader));
								list2.add(new Dispatcher(14));
							}
							list = list2;
						}
						if (durationFlag) {
							reader.readUnsignedByte();
							reader.readUnsignedInt();
						}
						// These trailing fields are read only to move the reader past them.
						reader.readUnsignedShort();
						reader.readUnsignedByte();
						reader.readUnsignedByte();
						spliceTime = programTime;
					}
					else {
						spliceTime = -9223372036854775807L;
					}
					command = new SpliceScheduleCommand(spliceTime, timestampAdjuster2.adjustTimestamp(spliceTime), list);
					break;
				}
				case 4: {
					final int eventCount = reader.readUnsignedByte();
					final List<ShaderHolder> events = (List<ShaderHolder>)new ArrayList(eventCount);
					for (int j = 0; j < eventCount; ++j) {
						reader.readUnsignedInt();
                        // Each scheduled event uses the same flag layout as type 5 but with 32-bit
                        // times. A cancelled event keeps an empty entry list.
                        final boolean cancelled = (reader.readUnsignedByte() & 0x80) != 0x0;
                        List<AppServices> entries = new ArrayList<AppServices>();
						if (!cancelled) {
							final int flags = reader.readUnsignedByte();
							final boolean programSplice = (flags & 0x40) != 0x0;
							final boolean durationFlag = (flags & 0x20) != 0x0;
							if (programSplice) {
								reader.readUnsignedInt();
							}
							else {
								final int componentCount = reader.readUnsignedByte();
								entries = new ArrayList<AppServices>(componentCount);
								for (int k = 0; k < componentCount; ++k) {
									reader.readUnsignedByte();
									reader.readUnsignedInt();
									entries.add(new AppServices(14));
								}
							}
							if (durationFlag) {
								reader.readUnsignedByte();
								reader.readUnsignedInt();
							}
							reader.readUnsignedShort();
							reader.readUnsignedByte();
							reader.readUnsignedByte();
						}
						final ShaderHolder event = new ShaderHolder();
						event.entries = DesugarCollections.unmodifiableList(entries);
						events.add(event);
					}
					command = new SpliceScheduleEntry(events);
					break;
				}
				default: {
					command = null;
					break;
				}
			}
		}
		else {
			final long identifier = reader.readUnsignedInt();
			// The body length excludes the 4 identifier bytes just read, so a section length of 20
			// skips 16 bytes.
			reader.readBytes(new byte[sectionLength - 4], 0, sectionLength - 4);
			command = new TimestampEntry(identifier, ptsAdjustment, 0);
		}
		MetadataEntry[] metadataEntries;
		// When there is no entry, an empty array is returned rather than null.
		if (command == null) {
			metadataEntries = new MetadataEntry[0];
		}
		else {
			metadataEntries = new MetadataEntry[] { command };
		}
		return new ParsedMetadata(metadataEntries);
	}
}
