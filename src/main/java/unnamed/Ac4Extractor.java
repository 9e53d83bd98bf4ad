/*
 * Sniffs and reads an audio stream in 16384-byte chunks, handing each chunk to a PacketReader set
 * up for "audio/ac4". d decides whether the input matches: it skips any leading ID3 tags, then
 * needs four frames in a row that start with one of two accepted two-byte sync values, finding
 * each next frame from the size in the current header. g must run before c, because it initializes
 * the reader against the output, closes the track list and declares the stream unseekable. e
 * clears the reader and the first-sample flag, so the next c restarts timing at zero.
 */
package unnamed;

import java.util.List;

public final class Ac4Extractor implements Extractor {
    public final PacketReader packetReader = new PacketReader(null, 0, "audio/ac4", 1);
    /**
     * Reused by every c call. Its capacity equals the read size in c, so one read always fits.
     */
    public final ExtractorInput buffer = new ExtractorInput(16384);
    /**
     * Starts false and turns true on the first successful read, when c sets the reader's timeUs to
     * 0. Only e sets it back to false.
     */
    public boolean firstSampleSeen;

    @Override
    public final void a() {
    }

    @Override
    public final Extractor b() {
        return this;
    }

    @Override
    public final List f() {
        AudioCapsConfig audioCapsConfig = AudioCapsFactory.DEFAULT;
        return CapabilityList.EMPTY;
    }

    @Override
    public final void e(long j, long j2) {
        // Both position arguments are ignored. Clearing the flag makes the next c reset the
        // reader's time to zero.
        this.firstSampleSeen = false;
        this.packetReader.reset();
    }

    @Override
    public final void g(ExtractorOutput extractorOutput) {
        PlaybackOptions trackOutputProvider = new PlaybackOptions(0, 1);
        this.packetReader.init(extractorOutput, trackOutputProvider);
        // The reader creates its tracks during init, so the track list can only be closed after
        // that call.
        extractorOutput.endTracks();
        extractorOutput.seekMap(new UnseekableSeekMap(-9223372036854775807L));
    }

    @Override
    public final int c(ExtractorInput2 extractorInput2, PositionHolder positionHolder) {
        ExtractorInput parsableByteArray = this.buffer;
        // A count of -1 means the input has ended and is returned unchanged. For any other count,
        // position and limit are reset so consume sees exactly the bytes just read and none left
        // over from an earlier chunk. Returning 0 asks the caller to call again.
        int read = extractorInput2.read(parsableByteArray.data, 0, 16384);
        if (read == -1) {
            return -1;
        }
        parsableByteArray.setPosition(0);
        parsableByteArray.setLimit(read);
        if (!this.firstSampleSeen) {
            this.packetReader.timeUs = 0;
            this.firstSampleSeen = true;
        }
        this.packetReader.consume(parsableByteArray);
        return 0;
    }

    @Override
    public final boolean d(ExtractorInput2 extractorInput2) {
        // A 10-byte scratch array that first holds an ID3 header and later each 7-byte frame
        // header.
        ExtractorInput parsableByteArray = new ExtractorInput(10);
        // Counts the bytes taken by the ID3 tags skipped so far, so the frame search starts right
        // after them.
        int startPosition = 0;
        while (true) {
            byte[] bArr = parsableByteArray.data;
            ExtractorInputImpl defaultExtractorInput = (ExtractorInputImpl) extractorInput2;
            defaultExtractorInput.readFully(bArr, 0, 10, false);
            parsableByteArray.setPosition(0);
            // 4801587 is the "ID3" tag marker
            if (parsableByteArray.readUnsignedInt24() != 4801587) {
                // Rewinds the peek position and skips past all tags. Every later retry measures
                // its offset from this point.
                defaultExtractorInput.peekBufferPosition = 0;
                defaultExtractorInput.skipFully(startPosition, false);
                int syncCount = 0;
                int peekBufferPosition = startPosition;
                while (true) {
                    int headerSize = 7;
                    defaultExtractorInput.readFully(parsableByteArray.data, 0, 7, false);
                    parsableByteArray.setPosition(0);
                    int readUnsignedShort = parsableByteArray.readUnsignedShort();
                    // If the value is not a sync value, the candidate start moves forward one byte
                    // and the count of matched frames drops back to 0. The search gives up and
                    // returns false once it is 8192 bytes past the tags.
                    if (readUnsignedShort != 44096 && readUnsignedShort != 44097) {
                        defaultExtractorInput.peekBufferPosition = 0;
                        peekBufferPosition++;
                        if (peekBufferPosition - startPosition < 8192) {
                            defaultExtractorInput.skipFully(peekBufferPosition, false);
                            syncCount = 0;
                            continue;
                        }
                    } else {
                        syncCount++;
                        // Four frames in a row confirm the format. A single match could happen by
                        // chance in other data.
                        if (syncCount >= 4) {
                            return true;
                        }
                        byte[] bArr2 = parsableByteArray.data;
                        int frameSize;
                        if (bArr2.length < 7) {
                            frameSize = -1;
                        } else {
                            // The size comes from bytes 2–3. The value 65535 means a 24-bit size
                            // follows in bytes 4–6 with a 7-byte header; otherwise the header is 4
                            // bytes. The second sync value adds 2 bytes to the header. Example:
                            // first sync value with bytes 2–3 equal to 256 gives frameSize 256 + 4
                            // = 260.
                            int i6 = ((bArr2[2] & 255) << 8) | (bArr2[3] & 255);
                            if (i6 == 65535) {
                                i6 = ((bArr2[4] & 255) << 16) | ((bArr2[5] & 255) << 8) | (bArr2[6] & 255);
                            } else {
                                headerSize = 4;
                            }
                            if (readUnsignedShort == 44097) {
                                headerSize += 2;
                            }
                            frameSize = i6 + headerSize;
                        }
                        if (frameSize != -1) {
                            // Seven header bytes have already been read, so only the rest of the
                            // frame is skipped. In the example above that is 253 bytes.
                            defaultExtractorInput.skipFully(frameSize - 7, false);
                            continue;
                        }
                    }
                    return false;
                }
            }
            // Skips the version and flag bytes and reads the tag's synchsafe size. Example: a size
            // of 1000 moves startPosition forward by 1010, which includes the 10-byte header.
            parsableByteArray.skipBytes(3);
            int synchSafeInt = parsableByteArray.readSynchSafeInt();
            startPosition += synchSafeInt + 10;
            defaultExtractorInput.skipFully(synchSafeInt, false);
        }
    }
}
