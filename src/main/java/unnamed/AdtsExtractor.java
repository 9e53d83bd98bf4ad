/*
 * Detects and reads a raw ADTS audio stream. sniff peeks past any leading ID3 tags, then walks
 * candidate frame headers and accepts the stream once enough consecutive frames line up. read
 * pulls up to 2048 bytes per call into frameBuffer and hands them to format.consume. init must run
 * before read, since read dereferences the output that init stores; seek resets the reader and
 * sets the timestamp that the next read applies.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class AdtsExtractor implements MediaExtractor {

  public final AdtsStreamReader format;
  public final PlaybackFailure frameBuffer;
  /**
   * Ten-byte scratch buffer for peeked header bytes, large enough for a full tag header; sniff
   * also reuses it for ADTS header bytes.
   */
  public final PlaybackFailure id3Buffer;
  /**
   * Bit-level reader constructed over id3Buffer's array, used to pull the frame length field out
   * of a header.
   */
  public final BitReader bitReader;

  /**
   * Offset of the first frame after any ID3 tags; -1 until the first sniff records it, and later
   * sniffs keep that first value.
   */
  public long firstFramePosition;

  /**
   * Start time for the next buffer after a seek; read copies it into the reader's
   * firstSampleTimeUs while timestampSet is false.
   */
  public long timeUs;
  public boolean timestampSet;
  /**
   * Guards the one-time seek map declaration in read.
   */
  public boolean outputInitialized;

  public PlaybackState2 output;

  public AdtsExtractor() {
    format = new AdtsStreamReader(true, null, 0, "audio/mp4a-latm", 1);
    frameBuffer = new PlaybackFailure(2048);
    firstFramePosition = -1;
    id3Buffer = new PlaybackFailure(10);
    bitReader = new BitReader(id3Buffer.data.length, id3Buffer.data);
  }

  @Override
  public boolean sniff(MediaInput input) throws IOException {
    BufferedMediaInput peekInput = (BufferedMediaInput) input;

    int startPosition = 0;
    var id3Buffer = this.id3Buffer;
    // Each pass peeks 10 bytes; a tag header adds 10 plus its synchsafe length to startPosition.
    // Example: a tag of length 1000 moves startPosition from 0 to 1010, and the next tag is looked
    // for there.
    while (true) {
      var data = id3Buffer.data;

      peekInput.peekFully(data, 0, 10, false);

      id3Buffer.setPosition(0);
      // 4801587 is the "ID3" tag header
      if (id3Buffer.readUnsignedInt24() != 4801587) {
        break;
      }

      // Skip the version and flag bytes so that the size field, bytes 6 to 9 of the header, is
      // read next.
      id3Buffer.skipBytes(3);
      int length = id3Buffer.readSynchSafeInt();
      startPosition += 10 + length;
      peekInput.advancePeekPosition(length, false);
    }
    // Rewind the peek and move to just past the tags, so frame scanning starts at the first
    // non-tag byte.
    peekInput.peekPosition = 0;
    peekInput.advancePeekPosition(startPosition, false);
    if (firstFramePosition == -1) {
      firstFramePosition = startPosition;
    }

    // headerPosition is the candidate start of the current run of frames; validFramesCount and
    // headerBytesAvailable describe the run found from it so far.
    int headerPosition = startPosition;
    int validFramesCount = 0;

    int headerBytesAvailable = 0;
    while (true) {
      var data = id3Buffer.data;
      peekInput.peekFully(data, 0, 2, false);

      id3Buffer.setPosition(0);
      // ADTS sync word
      if ((id3Buffer.readUnsignedShort() & 0xfff6) == 65520) {
        validFramesCount++;

        // Checked before this frame's size is added, so only earlier frames in the run count.
        // Example: three 100-byte frames give 300 > 188, so the fourth sync match returns true.
        if (validFramesCount >= 4 && headerBytesAvailable > 188) {
          return true;
        }
        // Peek 4 more bytes; together with the 2 already peeked, they cover the part of the header
        // that holds the frame length.
        var adtsBuffer = id3Buffer.data;
        peekInput.peekFully(adtsBuffer, 0, 4, false);

        var bitArray = bitReader;

        // Back to the start of the peeked bytes, so each header is read from its own bits
        bitArray.pos = 0;
        bitArray.bitOffset = 0;
        // Skip 14 bits, then read the 13-bit length, which counts the whole frame including its
        // header.
        bitArray.skipBits(14);

        int frameSize = bitArray.readBits(13);

        // A length of 6 or less cannot reach past the bytes already peeked, so it is treated like
        // a missing sync word.
        if (frameSize <= 6) {
          headerPosition++;
          peekInput.peekPosition = 0;
          peekInput.advancePeekPosition(headerPosition, false);
        } else {
          // frameSize - 6 discounts the 2 + 4 bytes already peeked, which lands on the spot where
          // the next header should start.
          peekInput.advancePeekPosition(frameSize - 6, false);
          headerBytesAvailable += frameSize;
          continue;
        }
      } else {
        // No sync word here: slide the candidate start forward one byte and peek again from there.
        headerPosition++;
        peekInput.peekPosition = 0;
        peekInput.advancePeekPosition(headerPosition, false);
      }
      // Any break in the run starts the count over from the new candidate.
      validFramesCount = 0;
      headerBytesAvailable = 0;
      // Give up once 8192 bytes past the tags have been tried without a qualifying run.
      if (headerPosition - startPosition >= 8192) {
        return false;
      }
    }
  }

  @Override
  public int read(MediaInput input, SeekPositionHolder seekPosition) throws IOException {
    PlaybackState2 out = output;
    // Throws NullPointerException if init has not yet stored an output.
    out.getClass();

    var buffer = frameBuffer;
    var data = buffer.data;
    // Reads at most 2048 bytes, the capacity of frameBuffer; -1 signals end of input.
    int bytesRead = ((BufferedMediaInput) input).read(data, 0, 2048);
    // The seek map is declared on the first call, even when that call hits end of input.
    if (!outputInitialized) {
      out.seekMap(new FixedSeekMap(-9223372036854775807L, 0L));
      outputInitialized = true;
    }
    if (bytesRead == -1) {
      return -1;
    }

    buffer.setPosition(0);
    buffer.setLimit(bytesRead);
    var format = this.format;
    // Only the first read after construction or a seek stamps the reader with timeUs.
    if (!timestampSet) {
      format.firstSampleTimeUs = timeUs;
      timestampSet = true;
    }

    format.consume(buffer);
    return 0;
  }

  @Override
  public void seek(long offset, long timeUs) {
    // Clearing the flag makes the next read apply the new timeUs to the freshly reset reader.
    timestampSet = false;
    format.reset();
    this.timeUs = timeUs;
  }

  @Override
  public void release() {}

  @Override
  public void init(PlaybackState2 output) {
    this.output = output;
    // Creates the reader's tracks on this output, then signals endTracks on the same output.
    PlaybackOptions trackId = new PlaybackOptions(Integer.MIN_VALUE, 0, 1, 1);
    format.createTracks(output, trackId);
    output.endTracks();
  }

  @Override
  public List metadata() {
    ListCursor cursor = SharedLists.EMPTY_CURSOR;
    // Returns the shared empty list, so no metadata is ever exposed.
    return FixedList.EMPTY;
  }
}
