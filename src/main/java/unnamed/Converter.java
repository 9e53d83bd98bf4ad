/*
 * Single-method contract that turns a CodecInput into a CodecBase.
 */
package unnamed;

public interface Converter {

    CodecBase convert(CodecInput from);
}
