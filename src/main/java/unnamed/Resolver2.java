/*
 * Single-method interface that resolves an Object from a g45 node, a SwitchTask and a d97.
 */
package unnamed;

public interface Resolver2 extends ModifierElement {
    Object resolve(g45 node, SwitchTask switchTask, d97 continuation);
}
