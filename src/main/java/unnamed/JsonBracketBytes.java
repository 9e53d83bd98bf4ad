/*
 * Converts the characters [ ] and , to byte arrays once in the given charset, through
 * CodecUtil.toBytes, and keeps them for reuse.
 */
package unnamed;

import java.nio.charset.Charset;

public final class JsonBracketBytes {

    public final byte[] openBracket;
    public final byte[] closeBracket;
    public final byte[] separator;

    public JsonBracketBytes(Charset charset) {
        // Dereferences charset so that a null argument fails with NullPointerException before any
        // conversion.
        charset.getClass();
        this.openBracket = CodecUtil.toBytes("[", charset);
        this.closeBracket = CodecUtil.toBytes("]", charset);
        this.separator = CodecUtil.toBytes(",", charset);
    }
}
