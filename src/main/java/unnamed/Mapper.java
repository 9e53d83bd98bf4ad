/*
 * Single-method contract that turns a MapperInput into a MapperOutput.
 */
package unnamed;

public interface Mapper {
    MapperOutput transform(MapperInput input);
}
