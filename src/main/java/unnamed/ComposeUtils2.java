/*
 * Static helpers for Compose code and for text. Two restartable composables share one shape: start
 * a restart group, build a change mask, then either do the work or skip, and finally set the
 * restart scope to call the function again. One keeps a window host alive across passes in
 * remembered slots; the other emits a node, writes its properties and runs child content. There is
 * also a search of a modifier node chain, a 32-bit MurmurHash3 (seed 0) over UTF-8 bytes, and a
 * word splitter that gives each CJK-block letter its own word.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import android.view.View;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

public abstract class ComposeUtils2 {
    public static VectorIcon icon;
    public static final Status2 REMOVED_TASK = new Status2("REMOVED_TASK", 5);
    public static final Status2 CLOSED_EMPTY = new Status2("CLOSED_EMPTY", 5);

    /**
     * On the executing path, builds or reuses a host and queues an update action; on the skip
     * path, keeps the passed composition options. Either way, the restart scope reruns this method
     * with these arguments and the options value used in this pass.
     */
    public static final void hostComposition(
            Function0 parentModifier,
            DialogOptions composition,
            ComposableLambda content,
            ComposeScope scope,
            int stateLambda
    ) {
        Composer localComposer = (Composer) scope;
        localComposer.startRestartGroup(826668973);

        // Dirty flags for the parameters that changed since the last composition.
        int root = ((stateLambda & 6) == 0
                ? (localComposer.changed(parentModifier) ? 4 : 2) | stateLambda
                : stateLambda) | 0x30;
        // Parameter slots sit at bits 1-3, 4-6 and 7-9 of root, and in each one 4 marks changed
        // and 2 unchanged (256 and 128 for the third slot). The first and third slots are probed
        // only when the caller's bits for them are clear; the second is set to 0x30 without
        // probing.
        if ((stateLambda & 0x180) == 0) {
            root |= localComposer.changed(content) ? 256 : 128;
        }
        DialogOptions context;
        // Worked case: with stateLambda 0 and neither probe reporting a change, root = 2 | 0x30 |
        // 128 = 178, and 178 & 0x93 = 146, so the second argument is false. A change in the first
        // or third slot, or bit 0, makes the comparison true.
        if (localComposer.shouldExecute(root & 1, (root & 0x93) != 146)) {
            context = new DialogOptions();
            // View, density and layout direction are read from composition locals on every
            // executing pass, because the remember checks below compare them with the previous
            // pass.
            View androidContent = (View) localComposer.consume(AndroidLocals.LOCAL_VIEW);
            Canvas3 density = (Canvas3) localComposer.consume(ComposeLocals.LOCAL_DENSITY);
            LayoutDirection layoutDirection = (LayoutDirection) localComposer.consume(ComposeLocals.LOCAL_LAYOUT_DIRECTION);
            ComposeState parentContext = AuthCredentialsFeatures.obtainCompositionNode(localComposer);
            CategoryToggle updatedContent = StateFactory.createCategoryToggle(content, localComposer);

            Object[] saveableKeys = new Object[0];
            // ModeConstant.EMPTY in a remembered slot marks a slot that was never written, so the
            // id factory is built on the first pass and read back afterwards.
            Object saverInit = localComposer.rememberedValue();
            EmptySentinel emptyMarker = ModeConstant.EMPTY;
            if (saverInit == emptyMarker) {
                saverInit = new LocalDefaultFactory(8);
                localComposer.updateRememberedValue(saverInit);
            }
            Function0 idFactory = (Function0) saverInit;

            // The UUID given to each ComposeHost built below comes from this remembered call,
            // which takes an empty key array and idFactory as its value factory.
            UUID savedId = (UUID) SaveableUtils.rememberSaveable(
                    Arrays.copyOf(saveableKeys, 0),
                    SaverHolder.ANY,
                    null,
                    idFactory,
                    localComposer,
                    3456
            );

            // The single | makes all four checks run on every pass, whatever the earlier ones
            // return. 2 and null are fixed inputs, which leaves view and density as the inputs
            // that vary.
            boolean invalid = localComposer.changedInstance(androidContent)
                    | localComposer.changedInstance(density)
                    | localComposer.changedInt(2)
                    | localComposer.changedInstance(null);

            Object holder = localComposer.rememberedValue();
            // A host is built on the first pass or after view or density changed; otherwise the
            // remembered host, with its window, is reused.
            if (invalid || holder == emptyMarker) {
                ComposeHost host = new ComposeHost(
                        parentModifier,
                        context,
                        androidContent,
                        layoutDirection,
                        density,
                        savedId
                );
                // The content is wrapped in a ListCallback and then in a ComposableLambda with a
                // fixed key before it becomes the window's content state.
                ListCallback wrapperLambda = new ListCallback(updatedContent, 2);
                ComposableLambda windowLambda = new ComposableLambda(-1338939603, true, wrapperLambda);
                {
                    WindowContentView view = host.window;
                    // The window gets the parent composition context before its content is set, is
                    // flagged to create its composition, and is then shown.
                    view.setParentCompositionContext(parentContext);
                    view.contentState.setValue(windowLambda);
                    view.shouldCreateComposition = true;
                    view.show();
                }
                // Writing the host into the slot that was just read means the next pass sees the
                // host instead of EMPTY.
                localComposer.updateRememberedValue(host);
                holder = host;
            }

            ComposeHost hostHolder = (ComposeHost) holder;
            {
                // The DisposeCallback is rebuilt whenever the host instance changes, so the
                // callback passed to installEffect always refers to the current host.
                boolean clearValue = localComposer.changed(hostHolder);
                Object disposeSlot = localComposer.rememberedValue();
                if (clearValue || disposeSlot == emptyMarker) {
                    disposeSlot = new DisposeCallback(hostHolder, 0);
                    localComposer.updateRememberedValue(disposeSlot);
                }
                Function1 disposeBlock = (Function1) disposeSlot;
                EffectHelper.installEffect(hostHolder, disposeBlock, localComposer);
            }

            {
                // The runner is rebuilt when the host changes, when the first slot reads 4, or
                // when the layout direction's ordinal changes; changedInt compares the enum by
                // position.
                boolean shouldReplace = localComposer.changed(hostHolder)
                        | ((root & 0xe) == 4)
                        | ((root & 0x70) == 32)
                        | localComposer.changedInt(layoutDirection.ordinal());
                Object runnerSlot = localComposer.rememberedValue();
                if (shouldReplace || runnerSlot == emptyMarker) {
                    ActionRunner runner = new ActionRunner(
                            hostHolder,
                            parentModifier,
                            context,
                            layoutDirection,
                            0
                    );
                    localComposer.updateRememberedValue(runner);
                    runnerSlot = runner;
                }
                Function0 applyAction = (Function0) runnerSlot;
                // The runner is not invoked during composition. It is queued as the argument of
                // ComposeOps.INSTANCE in the root op buffer.
                OpBuffer buffer = localComposer.composition.root.opBuffer;
                buffer.push(ComposeOps.INSTANCE);
                ComposeHelper.insertOp(buffer, 0, applyAction);
            }
        } else {
            // On the skip path the caller's composition value is kept, so the restart callback
            // receives it unchanged.
            localComposer.skipToGroupEnd();
            context = composition;
        }

        // When a restart scope is returned, its block is set to rerun this method.
        RecomposeScope endScope = localComposer.endRestartGroup();
        if (endScope != null) {
            endScope.block = new RecomposeCallback(parentModifier, context, content, stateLambda, 0);
        }
    }

    /**
     * Emits one node, writes its state holder, local scope, key and content, then runs content
     * inside it. Both parameters are probed on every call and OR-ed with the caller's flags.
     */
    public static final void provideContent(
            TransformedValue contentLambda,
            TwoArgCallback content,
            ComposeScope scope,
            int flags
    ) {
        Composer composer = (Composer) scope;
        composer.startRestartGroup(1090521195);
        int dirty = (composer.changedInstance(contentLambda) ? 4 : 2) | flags | (composer.changed(content) ? 32 : 16);
        // Worked case: with flags 0 and no change, dirty = 2 | 16 = 18, and 18 & 0x13 = 18, so the
        // second argument is false.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // The state holder slot is filled once with StateHolderDefaults.DEFAULT and read back
            // on later passes.
            Object anchorSlot = composer.rememberedValue();
            if (anchorSlot == ModeConstant.EMPTY) {
                anchorSlot = StateHolderDefaults.DEFAULT;
                composer.updateRememberedValue(anchorSlot);
            }
            StateHolder holder = (StateHolder) anchorSlot;

            long compoundKeyHash = composer.compoundKeyHash;
            // Folds the 64-bit compound key into an int by XOR of its halves; for example,
            // 0x0000000500000003 gives 5 ^ 3 = 6.
            int key = (int) (compoundKeyHash >>> 32 ^ compoundKeyHash);

            LocalScopeMap localScope = composer.currentCompositionLocalScope();
            TransformedValue hostContent = MathUtils2.withComposer(composer, contentLambda);
            ComposeDebug.TRACE.getClass();

            // The mask reduces to ((dirty >> 3 & 0xe) << 6) | 6, because the << 6 & 0x380 step
            // keeps only bits 1-3 of the inner value.
            int updateMask = (dirty << 3 & 0x70 | (dirty >> 3 & 0xe | 0x180)) << 6 & 0x380 | 6;

            // A node is created with SampleData.UNIT_FACTORY only while the composer is inserting;
            // later passes reuse the existing node.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(SampleData.UNIT_FACTORY);
            } else {
                composer.useNode();
            }

            // State holder, local scope and key are written before endUpdates, and the content
            // after it.
            MapCapacity.set(composer, DispatcherHolder.SET_STATE_HOLDER, holder);
            MapCapacity.set(composer, DispatcherHolder.SET_LOCAL_SCOPE, localScope);
            Integer keyInt = key;
            MapCapacity.set(composer, DispatcherHolder.SET_KEY, keyInt);
            MapCapacity.endUpdates(composer);
            MapCapacity.set(composer, DispatcherHolder.SET_CONTENT, hostContent);

            // callArg moves content's change bits into the first slot: dirty 32 (content changed)
            // gives 32 >> 3 & 0xe = 4, and dirty 16 gives 2.
            int callArg = updateMask >> 6 & 0xe;
            content.invoke(composer, callArg);

            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope endScope = composer.endRestartGroup();
        if (endScope != null) {
            endScope.block = new IconsUpdateCallback(contentLambda, content, flags, 2);
        }
    }

    /**
     * Returns a PropertyReader for the node attached to the first PlayerStateCallback found among
     * node's kind-8 modifier nodes, together with node's extras.
     */
    public static final PropertyReader findParentNode(
            SampleData node,
            boolean modifierType
    ) {
        BaseModifierNode it = (BaseModifierNode) node.nodes.head;
        BaseModifierNode found = null;

        // Finds the first node of kind 8 in the chain, descending into delegating nodes.
        if ((it.aggregateMask & 8) != 0) {
            // The outer walk runs only while the current node's aggregateMask has bit 8. That bit
            // is checked before starting and again after each node.
            search:
            for (; it != null; it = it.next) {
                if ((it.kindSet & 8) != 0) {
                    BaseModifierNode cursor = it;
                    MutableVector mv = null;
                    // Depth-first over delegates: a BaseNode's childChain is scanned for kind-8
                    // children. Exactly one hit is followed directly without using the stack. With
                    // two or more hits, all of them, including the first, are pushed onto mv and
                    // the next cursor is popped.
                    while (cursor != null) {
                        if (cursor instanceof PlayerStateCallback) {
                            found = cursor;
                            break search;
                        }
                        if ((cursor.kindSet & 8) != 0 && cursor instanceof BaseNode) {
                            BaseModifierNode child = ((BaseNode) cursor).childChain;
                            int kindHit = 0;
                            for (; child != null; child = child.next) {
                                if ((child.kindSet & 8) != 0) {
                                    if (++kindHit == 1) {
                                        cursor = child;
                                    } else {
                                        if (mv == null) {
                                            mv = new MutableVector(new BaseModifierNode[16]);
                                        }
                                        if (cursor != null) {
                                            mv.add(cursor);
                                            cursor = null;
                                        }
                                        mv.add(child);
                                    }
                                }
                            }
                            if (kindHit == 1) {
                                continue;
                            }
                        }
                        // Reached when a node has no kind-8 child or has several; the inner walk
                        // ends once pop yields null.
                        cursor = ComposeHelper.pop(mv);
                    }
                }
                if ((it.aggregateMask & 8) == 0) {
                    break;
                }
            }
        }

        found.getClass();

        BaseModifierNode parentNode = ((BaseModifierNode) (PlayerStateCallback) found).node;
        Properties props = node.getExtras();
        // A missing extras object is replaced by a fresh, empty Properties, so PropertyReader
        // always receives one.
        Properties properties = props == null ? new Properties() : props;
        return new PropertyReader(parentNode, modifierType, node, properties);
    }

    /**
     * Four-byte little-endian blocks are mixed into hash, the 1-3 trailing bytes are mixed once,
     * and then the byte length and a final mix are applied.
     */
    public static int murmur3Hash(String key) {
        byte[] bytes = key.getBytes(StandardCharsets.UTF_8);

        int hash = 0;
        int offset = 0;

        int remainingBytes = bytes.length;
        int length = bytes.length;

        // remainingBytes & ~3 is the largest multiple of 4 not above the length: 10 bytes give 8,
        // so two blocks run and 2 bytes go to the tail.
        while (offset < (remainingBytes & ~3)) {
            // The top byte needs no & 0xFF, because the << 24 shift pushes its sign-extended bits
            // out of the int.
            int k = (bytes[offset] & 0xFF)
                    | ((bytes[offset + 1] & 0xFF) << 8)
                    | ((bytes[offset + 2] & 0xFF) << 16)
                    | (bytes[offset + 3] << 24);

            k *= 0xcc9e2d51;
            k = (k << 15) | (k >>> 17);
            k *= 0x1b873593;

            hash ^= k;
            hash = (hash << 13) | (hash >>> 19);
            hash = hash * 5 + 0xe6546b64;

            offset += 4;
        }

        int tail = 0;
        // The cases fall through, so 3 leftover bytes add bytes 2, 1 and 0. The mix runs once,
        // under case 1, and a remainder of 0 skips it.
        switch (length & 3) {
            case 3:
                tail ^= (bytes[offset + 2] & 0xFF) << 16;
                // fall through
            case 2:
                tail ^= (bytes[offset + 1] & 0xFF) << 8;
                // fall through
            case 1:
                tail ^= bytes[offset] & 0xFF;
                tail *= 0xcc9e2d51;
                tail = (tail << 15) | (tail >>> 17);
                tail *= 0x1b873593;
                hash ^= tail;
                break;
        }

        hash ^= length;

        // Final mix, so that a small change in the input spreads over all 32 bits.
        hash ^= hash >>> 16;
        hash *= 0x85ebca6b;
        hash ^= hash >>> 13;
        hash *= 0xc2b2ae35;
        hash ^= hash >>> 16;

        return hash;
    }

    /**
     * Letters, digits and marks (types 6 and 8, Character.NON_SPACING_MARK and
     * COMBINING_SPACING_MARK) form runs, and any other code point ends a run. With
     * delimitEnglishContractions set, an apostrophe stays inside a run: "don't go" gives [don't,
     * go], and without it [don, t, go]. A null input gives null.
     */
    public static String[] splitWords(String inputString, boolean delimitEnglishContractions) {
        if (inputString == null) {
            return null;
        }

        ArrayList<String> wordList = new ArrayList<>();
        char[] chars = inputString.toCharArray();
        int stringRead = 0;
        boolean insideWord = false;
        int startWord = 0;

        // stringRead counts UTF-16 units; codePointAt joins a surrogate pair and charCount (1 or
        // 2) steps past it, so supplementary letters stay whole.
        while (stringRead < inputString.length()) {
            int codePoint = Character.codePointAt(chars, stringRead);
            int charCount = Character.charCount(codePoint);

            boolean insideChinesePhrase = false;
            if (Character.isLetter(codePoint)) {
                if (Character.UnicodeBlock.of(codePoint).equals(Character.UnicodeBlock.BOPOMOFO)
                        || Character.UnicodeBlock.of(codePoint).equals(Character.UnicodeBlock.BOPOMOFO_EXTENDED)
                        || Character.UnicodeBlock.of(codePoint).equals(Character.UnicodeBlock.CJK_COMPATIBILITY)
                        || Character.UnicodeBlock.of(codePoint).equals(Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS)
                        || Character.UnicodeBlock.of(codePoint).equals(Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT)
                        || Character.UnicodeBlock.of(codePoint).equals(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS)
                        || Character.UnicodeBlock.of(codePoint).equals(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A)
                        || Character.UnicodeBlock.of(codePoint).equals(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B)
                        || Character.UnicodeBlock.of(codePoint).equals(Character.UnicodeBlock.ENCLOSED_CJK_LETTERS_AND_MONTHS)
                        || Character.UnicodeBlock.of(codePoint).equals(Character.UnicodeBlock.HANGUL_JAMO)
                        || Character.UnicodeBlock.of(codePoint).equals(Character.UnicodeBlock.HANGUL_SYLLABLES)
                        || Character.UnicodeBlock.of(codePoint).equals(Character.UnicodeBlock.HIRAGANA)
                        || Character.UnicodeBlock.of(codePoint).equals(Character.UnicodeBlock.KATAKANA)
                        || Character.UnicodeBlock.of(codePoint).equals(Character.UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS)
                        || (codePoint >= 65382 && codePoint <= 65437)
                        || (codePoint >= 65441 && codePoint <= 65500)) {
                    insideChinesePhrase = true;
                }
            }

            if (insideChinesePhrase) {
                // A pending run is closed first, so "ab中c" yields [ab, 中, c].
                if (insideWord) {
                    wordList.add(new String(chars, startWord, stringRead - startWord));
                    insideWord = false;
                }
                wordList.add(new String(chars, stringRead, charCount));
            } else if (Character.isLetterOrDigit(codePoint)
                    || Character.getType(codePoint) == 6
                    || Character.getType(codePoint) == 8) {
                if (false == insideWord) {
                    startWord = stringRead;
                }
                insideWord = !false;
            } else if (delimitEnglishContractions
                    && Character.charCount(codePoint) == 1
                    && Character.toChars(codePoint)[0] == '\'') {
                if (false == insideWord) {
                    startWord = stringRead;
                }
                insideWord = !false;
            } else if (insideWord) {
                wordList.add(new String(chars, startWord, stringRead - startWord));
                insideWord = false;
            }

            stringRead += charCount;
        }

        // A run that reaches the end of the input has no terminator, so it is flushed here.
        if (insideWord) {
            wordList.add(new String(chars, startWord, stringRead - startWord));
        }

        return wordList.toArray(new String[wordList.size()]);
    }
}
