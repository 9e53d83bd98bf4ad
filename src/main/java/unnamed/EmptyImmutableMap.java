/*
 * Singleton empty trie map built from TrieNode.EMPTY with zero size bits, whose getMap returns the
 * inherited map field unchanged.
 */
package unnamed;

import java.util.Map;

/**
 * Empty map.
 */
@SuppressWarnings("unchecked")
public final class EmptyImmutableMap
        extends TrieMap {

    /**
     * An immutable empty map singleton.
     */
    public static final EmptyImmutableMap EMPTY =
            new EmptyImmutableMap(TrieNode.EMPTY, 0);

    public EmptyImmutableMap(
            TrieNode root, int sizeBits) {
        super(root, sizeBits);
    }

    @Override
    public final Map getMap() {
        return map;
    }

}
