/*
 * Subinterface of ProtobufList that declares no methods of its own.
 */
package unnamed;

public interface ResourceHolder2 extends ProtobufList {
}
