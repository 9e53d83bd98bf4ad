/*
 * Handles the platform's view translation callbacks for a Compose-hosted view. Each callback casts
 * the view to ComposeViewOwner and sets the translation status on its content capture manager. It
 * then walks the table of current semantics nodes and runs each node's text-substitution action
 * that fits the callback. Clear runs clearTextSubstitution on nodes that have any substitution
 * state. Hide switches nodes that show a substitution back to the original, and show switches
 * nodes that show the original to the substitution. All three return true whether or not any node
 * had an action.
 */
package unnamed;

import android.view.View;
import android.view.translation.ViewTranslationCallback;

public final class ContentCaptureTranslationCallback implements ViewTranslationCallback {
    /**
     * One shared instance. The class has no fields, so the same object serves every view.
     */
    public static final ContentCaptureTranslationCallback INSTANCE = new ContentCaptureTranslationCallback();

    public final boolean onClearTranslation(View view) {
        view.getClass();
        ContentCaptureSession2 contentCaptureManager$ui = ((ComposeViewOwner) view).getContentCaptureManager$ui();
        contentCaptureManager$ui.getClass();
        contentCaptureManager$ui.translateStatus = TranslationStatus.SHOW_ORIGINAL;
        RegistryTable nodes = contentCaptureManager$ui.getCurrentSemanticsNodes();
        Object[] entries = nodes.values;
        long[] metadata = nodes.metadata;
        // The index of the last metadata group to scan. When the metadata holds fewer than two
        // longs, length is negative and no slot is visited.
        int length = metadata.length - 2;
        if (length >= 0) {
            int i = 0;
            // Walks every occupied slot of the table's metadata groups.
            while (true) {
                long j = metadata[i];
                // Skips the whole group when the mask test shows none of its eight slot bytes is
                // in use.
                if (((~j << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
                    // Gives 8 slots for each group before the last one and 7 for the last. For
                    // example, when i equals length, ~0 >>> 31 is 1, so i2 is 7. When i is below
                    // length, the shift yields 0.
                    int i2 = 8 - ((~(i - length)) >>> 31);
                    for (int i3 = 0; i3 < i2; i3++) {
                        // Reads the low byte of the group word. A value below 128 marks an
                        // occupied slot, and the shift at the end of the loop moves the next
                        // slot's byte into place.
                        if ((j & 255) < 128) {
                            // Slot i3 of group i sits at entries index i*8+i3. For example, group
                            // 2, slot 3 is entry 19.
                            FontMemoryCache fontMemoryCache = ((SemanticsNodeEntry) entries[(i << 3) + i3]).semanticsNode.modifier.config;
                            // A node counts if the property is present with either value. Nodes
                            // that never had a substitution are left alone.
                            if (fontMemoryCache.getOrNull(SemanticsPropertyKeys.isShowingTextSubstitution) != null) {
                                AccessibilityActionInfo actionInfo = (AccessibilityActionInfo) fontMemoryCache.getOrNull(SemanticsActionKeys.clearTextSubstitution);
                                NullaryFunction action = actionInfo != null ? (NullaryFunction) actionInfo.action : null;
                                if (action != null) {
                                    // The action's Boolean result is not checked. The walk goes on
                                    // to the next slot whatever it returns.
                                    Boolean bool = (Boolean) action.invoke();
                                }
                            }
                        }
                        j >>= 8;
                    }
                    // Only the last group has fewer than 8 slots, so a partial group ends the
                    // walk.
                    if (i2 != 8) {
                        break;
                    }
                }
                if (i == length) {
                    break;
                }
                i++;
            }
        }
        return true;
    }

    /**
     * Status goes back to SHOW_ORIGINAL. Only nodes currently showing a substitution, with the
     * property equal to TRUE, get showTextSubstitution(false).
     */
    public final boolean onHideTranslation(View view) {
        view.getClass();
        ContentCaptureSession2 contentCaptureManager$ui = ((ComposeViewOwner) view).getContentCaptureManager$ui();
        contentCaptureManager$ui.getClass();
        contentCaptureManager$ui.translateStatus = TranslationStatus.SHOW_ORIGINAL;
        RegistryTable nodes = contentCaptureManager$ui.getCurrentSemanticsNodes();
        Object[] entries = nodes.values;
        long[] metadata = nodes.metadata;
        int length = metadata.length - 2;
        if (length >= 0) {
            int i = 0;
            // Walks every occupied slot of the table's metadata groups.
            while (true) {
                long j = metadata[i];
                if (((~j << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
                    int i2 = 8 - ((~(i - length)) >>> 31);
                    for (int i3 = 0; i3 < i2; i3++) {
                        if ((j & 255) < 128) {
                            FontMemoryCache fontMemoryCache = ((SemanticsNodeEntry) entries[(i << 3) + i3]).semanticsNode.modifier.config;
                            // A missing property or FALSE does not match, so those nodes are
                            // skipped.
                            if (EqualityUtils.areEqual(fontMemoryCache.getOrNull(SemanticsPropertyKeys.isShowingTextSubstitution), Boolean.TRUE)) {
                                AccessibilityActionInfo actionInfo = (AccessibilityActionInfo) fontMemoryCache.getOrNull(SemanticsActionKeys.showTextSubstitution);
                                UnaryFunction action = actionInfo != null ? (UnaryFunction) actionInfo.action : null;
                                if (action != null) {
                                    Boolean bool = (Boolean) action.invoke(Boolean.FALSE);
                                }
                            }
                        }
                        j >>= 8;
                    }
                    if (i2 != 8) {
                        break;
                    }
                }
                if (i == length) {
                    break;
                }
                i++;
            }
        }
        return true;
    }

    /**
     * Status becomes SHOW_TRANSLATED. Only nodes whose property is exactly FALSE get
     * showTextSubstitution(true), and nodes without the property are untouched.
     */
    public final boolean onShowTranslation(View view) {
        view.getClass();
        ContentCaptureSession2 contentCaptureManager$ui = ((ComposeViewOwner) view).getContentCaptureManager$ui();
        contentCaptureManager$ui.getClass();
        contentCaptureManager$ui.translateStatus = TranslationStatus.SHOW_TRANSLATED;
        RegistryTable nodes = contentCaptureManager$ui.getCurrentSemanticsNodes();
        Object[] entries = nodes.values;
        long[] metadata = nodes.metadata;
        int length = metadata.length - 2;
        if (length >= 0) {
            int i = 0;
            // Walks every occupied slot of the table's metadata groups.
            while (true) {
                long j = metadata[i];
                if (((~j << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
                    int i2 = 8 - ((~(i - length)) >>> 31);
                    for (int i3 = 0; i3 < i2; i3++) {
                        if ((j & 255) < 128) {
                            FontMemoryCache fontMemoryCache = ((SemanticsNodeEntry) entries[(i << 3) + i3]).semanticsNode.modifier.config;
                            if (EqualityUtils.areEqual(fontMemoryCache.getOrNull(SemanticsPropertyKeys.isShowingTextSubstitution), Boolean.FALSE)) {
                                AccessibilityActionInfo actionInfo = (AccessibilityActionInfo) fontMemoryCache.getOrNull(SemanticsActionKeys.showTextSubstitution);
                                UnaryFunction action = actionInfo != null ? (UnaryFunction) actionInfo.action : null;
                                if (action != null) {
                                    Boolean bool = (Boolean) action.invoke(Boolean.TRUE);
                                }
                            }
                        }
                        j >>= 8;
                    }
                    if (i2 != 8) {
                        break;
                    }
                }
                if (i == length) {
                    break;
                }
                i++;
            }
        }
        return true;
    }
}
