/*
 * Reads JSON tokens from a character source through one char buffer that is refilled in place.
 * position indexes that buffer. ensureBuffered refills when refillThreshold or fewer unread chars
 * remain, moving the unread tail to the front and reading more after it. Once the source ends,
 * refillThreshold becomes -1 and no further refill happens; scanning methods then report end of
 * input as position -1 or token 10.
 */
package unnamed;

public class JsonTokenReader extends BaseReader {
    public final CharArraySequence buffer;
    public int refillThreshold;
    public final ActivityHolder source;

    public JsonTokenReader(ActivityHolder src, char[] buf) {
        this.source = src;
        // A refill happens whenever 128 or fewer unread chars remain.
        this.refillThreshold = 128;
        this.buffer = new CharArraySequence(buf);
        compactAndFill(0);
    }

    /**
     * Returns pos unchanged while it is inside buffered data. Otherwise it tries a refill and
     * returns 0 when fresh data now starts at the front, or -1 when nothing was refilled or the
     * buffer is empty.
     */
    @Override
    public final int fillBuffer(int pos) {
        CharArraySequence buf = this.buffer;
        if (pos < buf.count) {
            return pos;
        }
        this.position = pos;
        ensureBuffered();
        if (this.position != 0 || buf.length() == 0) {
            return -1;
        }
        return 0;
    }

    @Override
    public int skipWhitespace() {
        int pos = this.position;
        while (true) {
            pos = fillBuffer(pos);
            if (pos == -1) {
                break;
            }
            char c = this.buffer.chars[pos];
            if (c == ' ' || c == '\n' || c == '\r' || c == '\t') {
                pos++;
            } else {
                break;
            }
        }
        this.position = pos;
        return pos;
    }

    @Override
    public final String readRange(int offset, int range) {
        CharArraySequence buf = this.buffer;
        // The end is clamped to count so a range past the buffered data stops at its end.
        return StringUtils.rangeToString(buf.chars, offset, Math.min(range, buf.count));
    }

    public final void compactAndFill(int start) {
        CharArraySequence buf = this.buffer;
        char[] chars = buf.chars;
        // move the unread tail to the front, then read the rest from the source
        if (start != 0) {
            int pos = this.position;
            int i = (pos + start) - pos;
            System.arraycopy(chars, pos, chars, 0, i);
        }
        int bufLen = buf.count;
        int pos2 = start;
        // The source may return fewer chars than asked for, so reading loops until the buffer is
        // full.
        while (pos2 != bufLen) {
            ActivityHolder src = this.source;
            src.getClass();
            int read = ((CharReader) src.reader).read(chars, pos2, bufLen - pos2);
            if (read == -1) {
                // At end of source count shrinks to the chars actually filled.
                buf.count = Math.min(buf.chars.length, pos2);
                this.refillThreshold = -1;
                break;
            }
            pos2 += read;
        }
        this.position = 0;
    }

    @Override
    public final void appendBuffered(int start, int end) {
        ((StringBuilder) this.builder).append(this.buffer.chars, start, end - start);
    }

    @Override
    public boolean hasNext() {
        ensureBuffered();
        int pos = this.position;
        while (true) {
            int i = fillBuffer(pos);
            if (i == -1) {
                this.position = i;
                return false;
            }
            char c = this.buffer.chars[i];
            if (c == ' ' || c == '\n' || c == '\r' || c == '\t') {
                pos = i + 1;
            } else {
                this.position = i;
                return BaseReader.isValidValueStart(c);
            }
        }
    }

    @Override
    public final String nextQuotedString() {
        expect('\"');
        int startPos = this.position;
        CharArraySequence buf = this.buffer;
        int end = buf.count;
        char[] chars = buf.chars;
        int quoteIdx = -1;
        int i2 = startPos;
        while (true) {
            if (i2 >= end) {
                break;
            }
            if (chars[i2] == '\"') {
                quoteIdx = i2;
                break;
            }
            i2++;
        }
        // With no closing quote in the buffer, the read is handed to compactAndFillRead, or the
        // unexpected-token failure is raised if no more input exists.
        if (quoteIdx == -1) {
            int newPos = fillBuffer(startPos);
            if (newPos == -1) {
                BaseReader.failUnexpectedToken(this, (byte) 1);
                throw null;
            }
            return compactAndFillRead(buf, this.position, newPos);
        }
        // A backslash before the quote also sends the read to compactAndFillRead.
        for (int i3 = startPos; i3 < quoteIdx; i3++) {
            if (chars[i3] == '\\') {
                return compactAndFillRead(buf, this.position, i3);
            }
        }
        // Fast path: the text between the quotes is returned and position moves past the closing
        // quote.
        this.position = quoteIdx + 1;
        return StringUtils.rangeToString(chars, startPos, Math.min(quoteIdx, buf.count));
    }

    @Override
    public byte nextTokenType() {
        ensureBuffered();
        int pos = this.position;
        while (true) {
            int i = fillBuffer(pos);
            if (i == -1) {
                this.position = i;
                return 10;
            }
            byte type = CharClassifier.classify(this.buffer.chars[i]);
            if (type != 3) {
                this.position = i + 1;
                return type;
            }
            pos = i + 1;
        }
    }

    @Override
    public void expect(char c) {
        ensureBuffered();
        int pos = this.position;
        while (true) {
            int i = fillBuffer(pos);
            if (i == -1) {
                this.position = i;
                failExpected(c);
                throw null;
            }
            char actual = this.buffer.chars[i];
            if (actual == ' ' || actual == '\n' || actual == '\r' || actual == '\t') {
                pos = i + 1;
            } else {
                // The char is consumed even when it does not match, before the failure is raised.
                this.position = i + 1;
                if (actual != c) {
                    failExpected(c);
                    throw null;
                }
                return;
            }
        }
    }

    @Override
    public final void ensureBuffered() {
        int pos = this.position;
        int remaining = this.buffer.count - pos;
        if (remaining <= this.refillThreshold) {
            compactAndFill(remaining);
        }
    }

    @Override
    public final CharSequence getBuffer() {
        return this.buffer;
    }

    @Override
    public final String readLenient(String str, boolean z) {
        str.getClass();
        return null;
    }
}
