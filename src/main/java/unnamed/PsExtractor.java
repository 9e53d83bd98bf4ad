/*
 * Demultiplexes an MPEG program stream into per-stream elementary readers. sniff checks for a pack
 * header. When the input length is known, read first runs a duration pass through
 * psDurationReader: it seeks to the tail for the last SCR, then to the head for the first SCR, and
 * takes the difference; each step returns 1 to ask for a seek or 0 to be called again. The seek
 * map is then published once. While the binary seeker has a pending seek, reading is delegated to
 * it. Otherwise each call consumes one pack header, system header, stray byte or PES packet,
 * sending PES payloads with PTS-derived times to the reader for their stream id, and returns -1 at
 * end of input.
 */
package unnamed;

import android.util.SparseArray;

import java.util.List;

public final class PsExtractor implements Extractor {

    /**
     * Cap of 1 MiB on how far track discovery scans unless both audio and video tracks turn up
     * earlier.
     */
    private static final long MAX_SEARCH_LENGTH = 1048576L;

    public final TimestampAdjuster timestampAdjuster;
    public final ExtractorInput packetBuffer;
    /**
     * Maps a PES stream id (low byte of the start code) to its PesTrack.
     */
    public final SparseArray payloadReaders;

    /**
     * Holds the duration-pass state: its flags, the first and last SCR, and the resulting
     * durationUs.
     */
    public final PayloadTimestampReader psDurationReader;
    public StartCodes psSeeker;
    public ExtractorOutput extractorOutput;
    public boolean seekMapOutputSent;
    public boolean foundAllTracks;
    public boolean foundAudioTrack;
    public boolean foundVideoTrack;
    /**
     * Input position where the most recently created track was found; each new track overwrites
     * it.
     */
    public long firstTrackPosition;

    public PsExtractor() {
        timestampAdjuster = new TimestampAdjuster(0L);
        packetBuffer = new ExtractorInput(4096);
        payloadReaders = new SparseArray<>();
        psDurationReader = new PayloadTimestampReader(0);
    }

    @Override
    public final boolean sniff(final ExtractorInput2 input) {
        // 14 bytes cover an MPEG-2 pack header up to its stuffing-length byte.
        final byte[] buffer = new byte[14];
        final BufferedExtractorInput bufferedInput = (BufferedExtractorInput) input;
        bufferedInput.peekFully(buffer, 0, 14, false);

        final int startCode =
                (buffer[0] & 0xFF) << 24
                        | (buffer[1] & 0xFF) << 16
                        | (buffer[2] & 0xFF) << 8
                        | (buffer[3] & 0xFF);
        // Requires the 0x1BA pack start code, the '01' MPEG-2 prefix with its marker bits in byte
        // 4, the marker bits in bytes 6, 8 and 9, and both low bits of byte 12 set.
        if ((long) startCode != 0x1BA
                || (buffer[4] & 0xC4) != 0x44
                || (buffer[6] & 0x04) != 0x04
                || (buffer[8] & 0x04) != 0x04
                || (buffer[9] & 0x01) != 0x01
                || ((buffer[12] & 0x03) & 0xFF) != 3) {
            return false;
        }

        // Low 3 bits give 0–7 stuffing bytes; for example, 0xFA & 7 = 2, so two bytes are peeked
        // over before the next start code is checked.
        final int packStuffingLength = buffer[13] & 0x07;

        bufferedInput.peekFully(buffer, 0, packStuffingLength, false);
        bufferedInput.peekFully(buffer, 0, 3, false);

        // The stream is accepted only if the bytes after the stuffing form the 0x000001 start code
        // prefix.
        return (0xFFFFFF & ((buffer[0] & 0xFF) << 16
                | (buffer[1] & 0xFF) << 8
                | (buffer[2] & 0xFF))) == 1;
    }

    @Override
    public final void init(final ExtractorOutput output) {
        extractorOutput = output;
    }

    @Override
    public final void seek(final long position, final long timeUs) {
        final TimestampAdjuster adjuster = timestampAdjuster;
        final long currentTimestampUs = adjuster.getTimestampUs();
        // -9223372036854775807L (Long.MIN_VALUE + 1) marks an unset time throughout. The adjuster
        // is reset when it has no timestamp yet, or when its last sample time is set, nonzero and
        // different from the target.
        final boolean shouldResetTimestamp =
                currentTimestampUs == -9223372036854775807L
                        || adjuster.getLastSampleTimeUs() != -9223372036854775807L
                        && adjuster.getLastSampleTimeUs() != 0L
                        && adjuster.getLastSampleTimeUs() != timeUs;
        if (shouldResetTimestamp) {
            adjuster.reset(timeUs);
        }

        final StartCodes seeker = psSeeker;
        if (seeker != null) {
            seeker.seekTo(timeUs);
        }

        // Clearing dtsParsed makes each track prime its adjuster from a DTS again on its next
        // packet after the seek.
        for (int i = 0; i < payloadReaders.size(); i++) {
            final PesTrack track = (PesTrack) payloadReaders.valueAt(i);
            track.dtsParsed = false;
            track.reader.seek();
        }
    }

    @Override
    public final void release() {
    }

    @Override
    public final int read(final ExtractorInput2 input, final PositionHolder seekPosition) throws ParserException {
        extractorOutput.getClass();
        final long inputLength = input.getLength();
        // A length of -1 means unknown, in which case the duration pass is skipped entirely.
        final boolean canSearchEnd = inputLength != -1;

        final PayloadTimestampReader durationReader = psDurationReader;
        if (canSearchEnd && !durationReader.finished) {
            final TimestampAdjuster scrAdjuster = durationReader.timestampAdjuster;
            final ExtractorInput scrBuffer = durationReader.buffer;
            if (!durationReader.lastScrRead) {
                // Search the tail of the input backwards for the last pack header timestamp
                final long length = input.getLength();
                // The window is at most 20000 bytes; for example, a length of 50000 gives
                // searchStart 30000, and if the input is elsewhere the call returns 1 with that
                // position so the caller seeks and calls again.
                final int searchSize = (int) Math.min(20000L, length);
                final long searchStart = length - searchSize;
                if (input.getPosition() != searchStart) {
                    seekPosition.position = searchStart;
                    return 1;
                }
                scrBuffer.reset(searchSize);
                input.resetPeekPosition();
                input.peekFully(scrBuffer.data, 0, searchSize);
                long lastScr = -9223372036854775807L;
                final int start = scrBuffer.position;
                // Scanning starts at limit - 4 so the 4-byte peek stays in bounds; the match
                // nearest the end that yields a valid SCR wins.
                for (int pos = scrBuffer.limit - 4; pos >= start; pos--) {
                    if (PayloadTimestampReader.peekInt(pos, scrBuffer.data) == 442) {
                        scrBuffer.setPosition(pos + 4);
                        final long scr = PayloadTimestampReader.readScr(scrBuffer);
                        if (scr != -9223372036854775807L) {
                            lastScr = scr;
                            break;
                        }
                    }
                }
                durationReader.lastScr = lastScr;
                durationReader.lastScrRead = true;
                return 0;
            }
            // With no SCR at the tail, the pass finishes without computing a duration.
            if (durationReader.lastScr == -9223372036854775807L) {
                durationReader.finish(input);
                return 0;
            }
            if (!durationReader.firstScrRead) {
                // Search the head of the input forwards for the first pack header timestamp
                final int searchSize = (int) Math.min(20000L, input.getLength());
                if (input.getPosition() != 0L) {
                    seekPosition.position = 0L;
                    return 1;
                }
                scrBuffer.reset(searchSize);
                input.resetPeekPosition();
                input.peekFully(scrBuffer.data, 0, searchSize);
                int pos = scrBuffer.position;
                final int limit = scrBuffer.limit;
                long firstScr;
                while (true) {
                    // Stops once fewer than 4 bytes remain; without any valid SCR, firstScr stays
                    // unset.
                    if (pos >= limit - 3) {
                        firstScr = -9223372036854775807L;
                        break;
                    }
                    if (PayloadTimestampReader.peekInt(pos, scrBuffer.data) == 442) {
                        scrBuffer.setPosition(pos + 4);
                        firstScr = PayloadTimestampReader.readScr(scrBuffer);
                        if (firstScr != -9223372036854775807L) {
                            break;
                        }
                    }
                    pos++;
                }
                durationReader.firstScr = firstScr;
                durationReader.firstScrRead = true;
                return 0;
            }
            final long firstScr = durationReader.firstScr;
            if (firstScr == -9223372036854775807L) {
                durationReader.finish(input);
                return 0;
            }
            // The first SCR is adjusted first, then the last SCR is converted after it; their
            // difference in microseconds is the duration.
            final long firstScrUs = scrAdjuster.adjust(firstScr);
            durationReader.durationUs = scrAdjuster.adjustAfterPrevious(durationReader.lastScr) - firstScrUs;
            durationReader.finish(input);
            return 0;
        }

        // The seek map is sent once. A known duration gets a binary-search seeker spanning the
        // whole input; otherwise an unseekable map is sent.
        if (!seekMapOutputSent) {
            seekMapOutputSent = true;
            final long durationUs = durationReader.durationUs;
            if (durationUs != -9223372036854775807L) {
                final StartCodes seeker =
                        new StartCodes(
                                new SuspendFlow(21),
                                new ResponseHandler(durationReader.timestampAdjuster),
                                durationUs,
                                durationUs + 1,
                                0L,
                                inputLength,
                                188L,
                                1000);
                psSeeker = seeker;
                extractorOutput.setSeekMap((SeekTable) seeker.seekMap);
            } else {
                extractorOutput.setSeekMap(new UnseekableSeekMap(durationUs));
            }
        }

        BaseReader seeker = psSeeker;
        SeekMapHolder holder = null;
        if (seeker != null) {
            holder = (SeekMapHolder) seeker.holder;
        }
        // While the seeker has a pending seek, it drives the reads and may itself request a new
        // position.
        if (holder != null) {
            return seeker.read(input, seekPosition);
        }

        input.resetPeekPosition();

        long remainingLength = -1L;
        if (canSearchEnd) {
            remainingLength = inputLength - input.getPeekPosition();
        }
        // Fewer than 4 bytes cannot hold a start code, so this counts as end of stream; the
        // readers are reset before returning -1.
        if (remainingLength != -1L && remainingLength < 4L) {
            resetPayloadReaders();
            return -1;
        }

        final ExtractorInput packetBuffer = this.packetBuffer;
        // With end-of-input allowed, the peek returns false instead of throwing when the input
        // runs out.
        if (!input.peekFully(packetBuffer.data, 0, 4, true)) {
            resetPayloadReaders();
            return -1;
        }

        packetBuffer.setPosition(0);
        final int startCode = packetBuffer.readInt();

        // 441 (0x1B9) is the program end code, so the stream ends here.
        if (startCode == 441) {
            resetPayloadReaders();
            return -1;
        }

        // Pack header: the peek continues after the 4-byte start code, so packetBuffer index 9
        // holds header byte 13. Its stuffing count 0–7 is added to the 14-byte header; for
        // example, 3 stuffing bytes means 17 bytes are skipped.
        if (startCode == 442) {
            input.peekFully(packetBuffer.data, 0, 10);
            packetBuffer.setPosition(9);
            final int packStuffingLength = packetBuffer.readUnsignedByte() & 7;
            input.skipFully(packStuffingLength + 14);
            return 0;
        }

        // System header: the 2 bytes after the start code are its length, and 6 is added for the
        // start code and length field; for example, a length of 12 skips 18 bytes.
        if (startCode == 443) {
            input.peekFully(packetBuffer.data, 0, 2);
            packetBuffer.setPosition(0);
            final int systemHeaderLength = packetBuffer.readUnsignedShort() + 6;
            input.skipFully(systemHeaderLength);
            return 0;
        }

        // Anything whose top 24 bits are not 0x000001 is not a start code, so one byte is skipped
        // to resynchronise.
        if ((startCode & -256) >> 8 != 1) {
            input.skipFully(1);
            return 0;
        }

        final int streamId = startCode & 255;
        PesTrack track = (PesTrack) payloadReaders.get(streamId);

        if (!foundAllTracks) {
            if (track == null) {
                ElementaryStreamReader reader = null;

                // Stream ids 0xC0–0xDF match the audio mask and 0xE0–0xEF match the video mask;
                // stream 189 sets only foundAudioTrack. Any other id gets no reader and its
                // packets are skipped.
                if (streamId == 189) {
                    reader = new VideoPayloadReader("video/mp2p");
                    foundAudioTrack = true;
                    firstTrackPosition = input.getPosition();
                } else if ((startCode & 224) == 192) {
                    reader =
                            new AudioPayloadReader(
                                    null, 0, "video/mp2p", 0);
                    foundAudioTrack = true;
                    firstTrackPosition = input.getPosition();
                } else if ((startCode & 240) == 224) {
                    reader = new Mp2PayloadReader(null, "video/mp2p");
                    foundVideoTrack = true;
                    firstTrackPosition = input.getPosition();
                }

                if (reader != null) {
                    reader.init(
                            extractorOutput,
                            new PlaybackOptions(streamId, 256));
                    track = new PesTrack(reader, timestampAdjuster);
                    payloadReaders.put(streamId, track);
                }
            }

            // Once both kinds are seen, discovery stops 8192 bytes past the latest new track; for
            // example, a track at 1000 gives a limit of 9192. Otherwise discovery stops after 1
            // MiB.
            long searchLimit;
            if (foundAudioTrack && foundVideoTrack) {
                searchLimit = firstTrackPosition + 8192L;
            } else {
                searchLimit = MAX_SEARCH_LENGTH;
            }

            if (input.getPosition() > searchLimit) {
                foundAllTracks = true;
                extractorOutput.endTracks();
            }
        }

        input.peekFully(packetBuffer.data, 0, 2);
        packetBuffer.setPosition(0);
        // The 2-byte PES length excludes the 4-byte start code and the length field, hence + 6.
        final int pesChunkLength = packetBuffer.readUnsignedShort() + 6;

        if (track == null) {
            input.skipFully(pesChunkLength);
            return 0;
        }

        // The whole packet is read into the reused buffer; position 6 skips the start code and
        // length to reach the optional header.
        packetBuffer.reset(pesChunkLength);
        input.readFully(packetBuffer.data, 0, pesChunkLength);
        packetBuffer.setPosition(6);

        final ElementaryStreamReader streamReader = track.reader;
        final BitStream bitStream = track.bitStream;

        // Of the 3 optional-header bytes, the first is skipped, the top two bits of the second are
        // the PTS and DTS flags, and the third gives how many header-data bytes follow.
        packetBuffer.readBytes(bitStream.data, 0, 3);
        bitStream.setBytePosition(0);
        bitStream.skipBits(8);

        track.ptsFlag = bitStream.readBit();
        track.dtsFlag = bitStream.readBit();
        bitStream.skipBits(6);

        final int ptsHeaderLength = bitStream.readBits(8);
        packetBuffer.readBytes(bitStream.data, 0, ptsHeaderLength);
        bitStream.setBytePosition(0);

        final TimestampAdjuster timestampAdjuster = track.timestampAdjuster;
        track.timeUs = 0L;

        if (track.ptsFlag) {
            // 33-bit timestamp split into 3, 15 and 15 bits, each followed by a marker bit
            bitStream.skipBits(4);
            final long ptsHigh = (long) bitStream.readBits(3) << 30;
            bitStream.skipBits(1);
            final long ptsMid = ptsHigh | bitStream.readBits(15) << 15;
            bitStream.skipBits(1);
            final long pts = ptsMid | bitStream.readBits(15);
            bitStream.skipBits(1);

            // A DTS is used only once after each seek to prime the adjuster, before the PTS is
            // converted.
            if (!track.dtsParsed && track.dtsFlag) {
                bitStream.skipBits(4);
                final long dtsHigh = (long) bitStream.readBits(3) << 30;
                bitStream.skipBits(1);
                final long dtsMid = dtsHigh | bitStream.readBits(15) << 15;
                bitStream.skipBits(1);
                final long dts = bitStream.readBits(15) | dtsMid;
                bitStream.skipBits(1);
                timestampAdjuster.adjust(dts);
                track.dtsParsed = true;
            }

            track.timeUs = timestampAdjuster.adjust(pts);
        }

        // The rest of the buffer, after the header data, is the payload passed to the reader.
        streamReader.startPacket(4, track.timeUs);
        streamReader.consume(packetBuffer);
        streamReader.endPacket();
        // reset shrank the limit to this packet's size, so the limit is restored to the full array
        // before the buffer is reused.
        packetBuffer.setLimit(packetBuffer.data.length);
        return 0;
    }

    @Override
    public final List getSniffedFormats() {
        return CapabilityList.EMPTY;
    }

    @Override
    public final Extractor getUnderlyingExtractor() {
        return this;
    }

    /**
     * Runs on every end-of-stream path so each reader can finish its pending state.
     */
    public final void resetPayloadReaders() {
        for (int i = 0; i < payloadReaders.size(); i++) {
            ((PesTrack) payloadReaders.valueAt(i)).reader.reset();
        }
    }

}
