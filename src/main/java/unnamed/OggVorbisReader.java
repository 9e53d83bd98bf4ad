/*
 * TrackReader that parses Ogg packets. readHeaders builds StreamMetadata from the first packet and
 * sets the track format with container MIME type audio/ogg. A packet whose first byte has low
 * seven bits equal to 3 adds a seek table and creates the seeker, and a packet starting with 0xFF
 * attaches that seeker and gets false. preparePayload returns a block size for packets starting
 * with 0xFF and -1 for all others. reset(true) clears both fields, so the next stream is read from
 * its first header again.
 */
package unnamed;

import java.util.Arrays;

public final class OggVorbisReader
extends TrackReader {
    public StreamMetadata streamMetadata;
    public PendingConfirmation seeker;

    @Override
    public final void reset(boolean bl) {
        super.reset(bl);
        if (bl) {
            this.streamMetadata = null;
            this.seeker = null;
        }
    }

    @Override
    public final long preparePayload(DataSource buffer) {
        byte[] byArray = buffer.data;
        // A packet whose first byte is not 0xFF gets -1.
        if ((byArray[0] & 0xFF) != 255) {
            return -1L;
        }
        // The high four bits of the third byte give the code: 0x6A gives 6. Codes 6 and 7 skip
        // four bytes and a variable-length number before FrameReader.readBlockSize reads with that
        // code; other codes read straight away.
        int n = (byArray[2] & 0xFF) >> 4;
        if (n != 6) {
            if (n == 7) {
                n = 7;
                buffer.skip(4);
                buffer.readVarLong();
            }
        } else {
            buffer.skip(4);
            buffer.readVarLong();
        }
        long l2 = FrameReader.readBlockSize(n, buffer);
        // The position is rewound to 0 so the caller reads the packet from its start.
        buffer.setPosition(0);
        return l2;
    }

    @Override
    public final boolean readHeaders(DataSource buffer, long l2, TrackState2 trackState2) {
        byte[] byArray = buffer.data;
        StreamMetadata metadata = this.streamMetadata;
        if (metadata == null) {
            // First packet: metadata is parsed from offset 17 and the format from bytes 9 up to
            // limit. readHeaders returns true for every packet except one whose first byte is
            // 0xFF.
            this.streamMetadata = new StreamMetadata(byArray, 17, 1);
            byte[] byArray2 = Arrays.copyOfRange(byArray, 9, buffer.limit);
            AudioFormat format = this.streamMetadata.buildFormat(byArray2, null);
            FormatBuilder formatBuilder = new FormatBuilder(format);
            formatBuilder.setContainerMimeType("audio/ogg");
            trackState2.format = new AudioFormat(formatBuilder);
            return true;
        }
        // Masking with 0x7F drops the top bit, so first bytes 0x03 and 0x83 both match.
        if ((byArray[0] & 0x7F) == 3) {
            TrackState2 seekTable = DurationHelper.readSeekTable(buffer);
            metadata = this.streamMetadata;
            Object object = metadata.trackMetadata;
            // StreamMetadata is rebuilt with every field copied and only the seek table replaced.
            this.streamMetadata = new StreamMetadata(metadata.minBlockSize, metadata.maxBlockSize, metadata.minFrameSize, metadata.maxFrameSize, metadata.sampleRate, metadata.channels, metadata.bitsPerSample, metadata.totalSamples, seekTable, (TrackMetadata)object);
            this.seeker = new PendingConfirmation();
            PendingConfirmation best = this.seeker;
            best.streamMetadata = this.streamMetadata;
            best.seekTable = seekTable;
            // -1 marks both offsets as unknown; the first-frame offset is filled in when a 0xFF
            // packet arrives.
            best.firstFrameOffset = -1L;
            best.pendingSeekPosition = -1L;
            return true;
        }
        // -1 as a signed byte is 0xFF. The seeker is attached only if a seek-table packet came
        // earlier; otherwise trackState2's seeker is left unset here.
        if (byArray[0] == -1) {
            PendingConfirmation best = this.seeker;
            if (best != null) {
                best.firstFrameOffset = l2;
                trackState2.seeker = best;
            }
            AudioFormat format = (AudioFormat)trackState2.format;
            // getClass acts as a null check, so a missing format throws NullPointerException.
            format.getClass();
            return false;
        }
        return true;
    }

    public OggVorbisReader(int n) {
        super(n);
    }
}
