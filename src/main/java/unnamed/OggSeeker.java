/*
 * Finds byte positions in an Ogg stream for a seeking extractor, driven by a state field; the
 * caller keeps calling a seek-position method and jumps to each position it returns. States 0 and
 * 1 find the total granule count by reading pages from near the payload end. State 2 narrows a
 * byte range by interpolating between known granules. State 3 walks pages forward until one passes
 * the target, and state 4 is idle. startSeek and startInputSeek reset the range and enter state 2,
 * and the two seek-map factories require a non-zero total; the same logic exists once for a wi8
 * reader and once for an ExtractorInput2.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class OggSeeker implements SeekableExtractor, SeekMapProvider {
	public final Object pageReader;
	public final long payloadEndPosition;
	public final long payloadStartPosition;
	public final Object streamReader;

	/**
	 * Where the reader stood when the length scan began; it is returned when the scan ends so
	 * reading resumes there.
	 */
	public long initialPosition;
	/**
	 * 0 start, 1 scanning for the last page, 2 bisecting, 3 walking pages, 4 idle.
	 */
	public int state;
	/**
	 * Granule of the last page; while it is 0, no seek map is created.
	 */
	public long totalGranules;
	public long targetGranule;
	/**
	 * Byte bounds of the bisection and the granules known at those bounds; startGranule also
	 * becomes the result of the page walk.
	 */
	public long searchStart;
	public long searchEnd;
	public long startGranule;
	public long endGranule;

	/**
	 * Requires startPosition >= 0 and endPosition > startPosition. When the payload spans the
	 * whole stream length or totalKnown is set, granuleCount is taken as the total and the length
	 * scan is skipped by starting in state 4.
	 */
	public OggSeeker(TrackReader trackReader, long startPosition, long endPosition, long streamLength, long granuleCount, boolean totalKnown) {
		StreamCloser.checkArgument(startPosition >= 0 && endPosition > startPosition);
		this.streamReader = trackReader;
		this.payloadStartPosition = startPosition;
		this.payloadEndPosition = endPosition;
		if (streamLength == endPosition - startPosition || totalKnown) {
			this.totalGranules = granuleCount;
			this.state = 4;
		} else {
			this.state = 0;
		}
		this.pageReader = new PageHeaderReader(0);
	}

	/**
	 * Same setup with ArgumentCheck and a PageHeaderReader built with 1; unusedOption is not read.
	 */
	public OggSeeker(TrackReader trackReader, long startPosition, long endPosition, long streamLength, long granuleCount, boolean totalKnown, boolean unusedOption) {
		ArgumentCheck.checkArgument(startPosition >= 0 && endPosition > startPosition);
		this.streamReader = trackReader;
		this.payloadStartPosition = startPosition;
		this.payloadEndPosition = endPosition;
		if (streamLength == endPosition - startPosition || totalKnown) {
			this.totalGranules = granuleCount;
			this.state = 4;
		} else {
			this.state = 0;
		}
		this.pageReader = new PageHeaderReader(1);
	}

	@Override
	public long seekPositionFromStream(wi8 reader) throws IOException {
		PageHeaderReader header = (PageHeaderReader) this.pageReader;
		long end = this.payloadEndPosition;
		switch (this.state) {
			case 0: {
				long position = this.initialPosition = reader.zzn();
				this.state = 1;
				// 65307 bytes is the largest Ogg page (27-byte header, 255 lacing values, 255 ×
				// 255 body bytes), so the last page starts at or after this point; if the reader
				// is already past it, the scan starts where it is.
				long lastPageSearchStart = end - 65307;
				if (lastPageSearchStart > position) {
					return lastPageSearchStart;
				}
				break;
			}
			case 1:
				break;
			case 2: {
				long next;
				// Once the bounds meet, bisection is over and control falls into the page walk.
				if (this.searchStart == this.searchEnd) {
					next = -1L;
				} else {
					long position = reader.zzn();
					// With no page before searchEnd, the search jumps back to searchStart; if
					// already there, the stream has no page and 0 is returned.
					if (!header.skipToPage(reader, this.searchEnd)) {
						next = this.searchStart;
						if (next == position) {
							Logger3.report("No ogg page can be found.");
							return 0L;
						}
					} else {
						header.readHeader(reader, false);
						reader.zzl();
						long granule = header.granulePosition;
						long granuleDistance = this.targetGranule - granule;
						int pageSize = header.headerSize + header.bodySize;
						// A page up to 72000 granules before the target is close enough to finish
						// with the page walk.
						if (granuleDistance >= 0 && granuleDistance < 72000) {
							next = -1L;
						} else {
							// A page past the target lowers searchEnd to that page's start;
							// otherwise searchStart moves to just after the page.
							if (granuleDistance < 0) {
								this.searchEnd = position;
								this.endGranule = granule;
							} else {
								this.searchStart = reader.zzn() + pageSize;
								this.startGranule = granule;
							}
							long searchEnd = this.searchEnd;
							next = this.searchStart;
							long range = searchEnd - next;
							// With under 100000 bytes left, the bounds collapse onto searchStart,
							// so the next call walks pages from there.
							if (range < 100000) {
								this.searchEnd = next;
							} else {
								// Interpolated guess, backed off by one page when the target lies
								// ahead or by two when at or behind, and kept within searchStart
								// to searchEnd - 1.
								long offset = reader.zzn() - pageSize * (granuleDistance <= 0 ? 2L : 1L);
								long estimate = granuleDistance * range / (this.endGranule - this.startGranule) + offset;
								String info = MediaUtil.info;
								next = Math.max(next, Math.min(estimate, searchEnd - 1));
							}
						}
					}
				}
				if (next != -1L) {
					return next;
				}
				this.state = 3;
			}
			// fall through
			case 3:
				// Reads pages forward; each page at or before the target moves searchStart and
				// startGranule past it.
				while (true) {
					header.skipToPage(reader, -1L);
					header.readHeader(reader, false);
					if (header.granulePosition > this.targetGranule) {
						reader.zzl();
						this.state = 4;
						// The page past the target is left unread for the caller, and the last
						// page not past it is reported with the -(g + 2) encoding.
						return -(this.startGranule + 2);
					}
					reader.d(header.headerSize + header.bodySize);
					this.searchStart = reader.zzn();
					this.startGranule = header.granulePosition;
				}
			default:
				return -1L;
		}

		// Header fields are cleared before the scan so a stale end-of-stream flag or granule
		// cannot end the loop early.
		header.type = 0;
		header.granulePosition = 0L;
		header.segmentCount = 0;
		header.headerSize = 0;
		header.bodySize = 0;
		if (header.skipToPage(reader, -1L)) {
			header.readHeader(reader, false);
			reader.d(header.headerSize + header.bodySize);
			long lastGranule = header.granulePosition;
			// Stops at a page with the end-of-stream bit (4), when no further page is found, at
			// the payload end, or when a header fails to parse; EOF while skipping also ends it,
			// keeping the last granule read.
			while ((header.type & 4) != 4 && header.skipToPage(reader, -1L) && reader.zzn() < end && header.readHeader(reader, true)) {
				int pageSize = header.headerSize + header.bodySize;
				try {
					reader.d(pageSize);
				} catch (EOFException e) {
					break;
				}
				lastGranule = header.granulePosition;
			}
			this.totalGranules = lastGranule;
			this.state = 4;
			return this.initialPosition;
		}
		// Reached when not even one page is found from the jump point.
		Preconditions3.fail();
		return 0L;
	}

	@Override
	public long seekPositionFromInput(ExtractorInput2 input) throws EOFException, mi5 {
		PageHeaderReader header = (PageHeaderReader) this.pageReader;
		long end = this.payloadEndPosition;
		switch (this.state) {
			case 0: {
				long position = this.initialPosition = input.getPosition();
				this.state = 1;
				long lastPageSearchStart = end - 65307;
				if (lastPageSearchStart > position) {
					return lastPageSearchStart;
				}
				break;
			}
			case 1:
				break;
			case 2: {
				long next;
				if (this.searchStart == this.searchEnd) {
					next = -1L;
				} else {
					long position = input.getPosition();
					if (!header.skipToNextPage(input, this.searchEnd)) {
						next = this.searchStart;
						if (next == position) {
							Logger3.report("No ogg page can be found.");
							return 0L;
						}
					} else {
						header.populate(input, false);
						input.resetPeekPosition();
						long granule = header.granulePosition;
						long granuleDistance = this.targetGranule - granule;
						int pageSize = header.headerSize + header.bodySize;
						if (0 <= granuleDistance && granuleDistance < 72000) {
							next = -1L;
						} else {
							if (granuleDistance < 0) {
								this.searchEnd = position;
								this.endGranule = granule;
							} else {
								this.searchStart = input.getPosition() + pageSize;
								this.startGranule = header.granulePosition;
							}
							long searchEnd = this.searchEnd;
							next = this.searchStart;
							if (searchEnd - next < 100000) {
								this.searchEnd = next;
							} else {
								// Example: bounds 0 to 1000000, granules 0 to 480000, target
								// 340000, 4000-byte page at 200000 with granule 100000. Distance
								// 240000 moves searchStart to 204000 and startGranule to 100000;
								// 796000 × 240000 / 380000 = 502736, plus 200000 - 4000 gives
								// 698736, within bounds.
								long overshoot = pageSize * (granuleDistance <= 0 ? 2L : 1L);
								long offset = input.getPosition() - overshoot;
								long currentEnd = this.searchEnd;
								long currentStart = this.searchStart;
								// The byte range is multiplied before dividing by the granule
								// span, which keeps integer precision in the estimate.
								next = AudioUtil.clamp((currentEnd - currentStart) * granuleDistance / (this.endGranule - this.startGranule) + offset, currentStart, currentEnd - 1L);
							}
						}
					}
				}
				if (next != -1L) {
					return next;
				}
				this.state = 3;
			}
			// fall through
			case 3:
				while (true) {
					header.skipToNextPage(input, -1L);
					header.populate(input, false);
					if (header.granulePosition > this.targetGranule) {
						input.resetPeekPosition();
						this.state = 4;
						return -(this.startGranule + 2);
					}
					input.skipFully(header.headerSize + header.bodySize);
					this.searchStart = input.getPosition();
					this.startGranule = header.granulePosition;
				}
			// Idle: no seek is pending.
			case 4:
				return -1L;
			default:
				Checks.unreachable();
				return 0L;
		}

		header.type = 0;
		header.granulePosition = 0L;
		header.segmentCount = 0;
		header.headerSize = 0;
		header.bodySize = 0;
		if (header.skipToNextPage(input, -1L)) {
			header.populate(input, false);
			input.skipFully(header.headerSize + header.bodySize);
			long lastGranule = header.granulePosition;
			while ((header.type & 4) != 4 && header.skipToNextPage(input, -1L) && input.getPosition() < end && header.populate(input, true)) {
				int pageSize = header.headerSize + header.bodySize;
				try {
					// skipFully does not declare EOFException but may throw it
					if (false) {
						throw (EOFException) null;
					}
					input.skipFully(pageSize);
				} catch (EOFException e) {
					break;
				}
				lastGranule = header.granulePosition;
			}
			this.totalGranules = lastGranule;
			this.state = 4;
			return this.initialPosition;
		}
		Preconditions3.fail();
		return 0L;
	}

	/**
	 * Clamps the target to 0 through total - 1, so a total of 0 gives a target of 0; the byte
	 * range becomes the whole payload, with granules 0 to total, before entering state 2.
	 */
	@Override
	public void startSeek(long granule) {
		long total = this.totalGranules;
		String info = MediaUtil.info;
		this.targetGranule = Math.max(0L, Math.min(granule, total - 1));
		this.state = 2;
		this.searchStart = this.payloadStartPosition;
		this.searchEnd = this.payloadEndPosition;
		this.startGranule = 0L;
		this.endGranule = total;
	}

	/**
	 * No seek map until a non-zero total is known, either from the constructor or from the length
	 * scan.
	 */
	@Override
	public SeekSource createSeekMap() {
		if (this.totalGranules != 0) {
			return new OggSeekSource(this);
		}
		return null;
	}

	/**
	 * Same reset for the ExtractorInput2 path, clamping through AudioUtil.
	 */
	@Override
	public void startInputSeek(long granule) {
		this.targetGranule = AudioUtil.clamp(granule, 0L, this.totalGranules - 1L);
		this.state = 2;
		this.searchStart = this.payloadStartPosition;
		this.searchEnd = this.payloadEndPosition;
		this.startGranule = 0L;
		this.endGranule = this.totalGranules;
	}

	@Override
	public StreamSeekSource createStreamSeekMap() {
		if (this.totalGranules != 0) {
			return new OggStreamSeekSource(this);
		}
		return null;
	}
}
