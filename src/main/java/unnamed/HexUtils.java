package unnamed;

import android.content.Context;
import android.util.TypedValue;

import com.dradabex.R;

import java.nio.charset.StandardCharsets;

public abstract class HexUtils {
    public static final void CommandCard(BaseCategory category, boolean active, boolean animating, int key, long duration, Function0 onClick, TransformedValue modifier, ComposeNode composeNode, int changed) {
        category.getClass();
        onClick.getClass();
        Composer composer = (Composer) composeNode;
        composer.Z(1491955093);
        int flags = changed | (composer.f(category) ? 4 : 2) | (composer.g(active) ? 32 : 16) | (composer.g(animating) ? 256 : 128) | (composer.d(key) ? 2048 : 1024) | (composer.e(duration) ? 16384 : 8192) | (composer.h(onClick) ? 8388608 : 4194304) | 0x6000000;
        TransformedValue result;
        if (composer.N(flags & 1, (0x2492493 & flags) != 38347922)) {
            CompositionLocalKey localContext = ContextLocals.LOCAL_CONTEXT;
            Context context = (Context) composer.j(localContext);
            long focusColor = ThemeColors.resolveColor(composer, R.attr.color_focus);
            long hoverColor = ThemeColors.resolveColor(composer, R.attr.color_hover);
            long emphasisColor = ThemeColors.resolveColor(composer, R.attr.color_emphasis);
            int activeFlags = flags & 0x70;
            boolean activeChanged = activeFlags == 32;
            Object cachedColor = composer.K();
            EmptyMarker empty = ComposerDefaults.Empty;
            if (activeChanged || cachedColor == empty) {
                long color = ColorConversions.toComposeColor(ThemePalette.getColor(ThemePalette.DEFAULT, context, 2));
                cachedColor = new BoxedColor(color);
                composer.i0(cachedColor);
            }
            long accentColor = ((BoxedColor) cachedColor).value;
            float alpha = active ? 1.0F : 0.5F;
            AnimatedState dimState = FloatAnimations.animateFloat(alpha, UiPrimitives.tween(150, null, 6), "commandCardDim", composer, 3120, 20);
            Object cachedAnimatable = composer.K();
            if (cachedAnimatable == empty) {
                cachedAnimatable = AnimatableFactory.create(0.0F);
                composer.i0(cachedAnimatable);
            }
            FloatAnimatable progress = (FloatAnimatable) cachedAnimatable;
            Boolean activeKey = active;
            Boolean animatingKey = animating;
            Integer keyValue = key;
            boolean effectChanged = (flags & 0xe000) == 16384 | (activeFlags == 32 | composer.h(progress) | (flags & 0x380) == 256);
            Object effect = composer.K();
            if (effectChanged || effect == empty) {
                effect = new DimAnimationBlock(progress, active, animating, duration, null);
                composer.i0(effect);
            }
            Effects.launchedEffect(activeKey, animatingKey, keyValue, (SuspendBlock) effect, composer);
            RoundedShape cardShape = RoundedShapes.rounded(8.0F);
            EmptyModifier base = EmptyModifier.INSTANCE;
            TransformedValue sized = SizeModifiers.size(base, 148.0F, 120.0F);
            float dim = ((Number) dimState.getValue()).floatValue();
            TransformedValue clipped = ClipModifiers.clip(dim != 1.0F
                    ? GraphicsLayers.graphicsLayer(sized, 0.0F, 0.0F, dim, 0.0F, 0L, null, true, 0L, 0L, 1044475) : sized, cardShape);
            ShapeSpec rectangle = RectangleShapes.RECTANGLE;
            TransformedValue cardModifier = ClickModifiers.clickable(ObjectsUtil.background(clipped, focusColor, rectangle), onClick);
            BoxPolicy boxPolicy = Boxes.boxPolicy(Alignments.BOX_DEFAULT, false);
            long boxKey = composer.T;
            int boxHash = (int) (boxKey ^ boxKey >>> 32);
            LocalMap boxLocals = composer.l();
            TransformedValue boxModifier = ModifierMaterializer.materialize(composer, cardModifier);
            composer.b0();
            NodeFactory nodeFactory = NodeFactories.LAYOUT_NODE;
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.l0();
            }
            NodeSetter setPolicy = NodeSetters.SET_POLICY;
            NodeUpdater.set(composer, setPolicy, boxPolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            NodeUpdater.set(composer, setLocals, boxLocals);
            Integer boxHashValue = boxHash;
            NodeSetter setKey = NodeSetters.SET_KEY;
            NodeUpdater.set(composer, setKey, boxHashValue);
            NodeUpdater.commit(composer);
            ModifierSetter setModifier = NodeSetters.SET_MODIFIER;
            NodeUpdater.set(composer, setModifier, boxModifier);
            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            if (((Number) progress.currentValue()).floatValue() > 0.0F) {
                composer.X(1071566207);
                Boxes.box(ObjectsUtil.background(boxScope.align(SizeModifiers.fillWidth(SizeModifiers.FILL_HEIGHT, ((Number) progress.currentValue()).floatValue()), Alignments.PROGRESS_FILL), hoverColor, rectangle), composer, 0);
                composer.p(false);
            } else {
                composer.X(1071800691);
                composer.p(false);
            }
            TransformedValue columnModifier = PaddingModifiers.padding(SizeModifiers.FILL_SIZE, 8.0F, 10.0F);
            HorizontalAlignment columnAlignment = Alignments.COLUMN_CENTER;
            ColumnPolicy columnPolicy = Columns.columnPolicy(Arrangements.TOP, columnAlignment, composer, 48);
            long columnKey = composer.T;
            int columnHash = (int) (columnKey ^ columnKey >>> 32);
            LocalMap columnLocals = composer.l();
            TransformedValue columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
            composer.b0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.l0();
            }
            NodeUpdater.set(composer, setPolicy, columnPolicy);
            NodeUpdater.set(composer, setLocals, columnLocals);
            Hashing.setCompositeKey(columnHash, composer, setKey, composer);
            NodeUpdater.set(composer, setModifier, columnMaterialized);
            Spacers.spacer(composer, ComposeHelpers.weight(base, 1.0F));
            StatusCategory statusCategory;
            if (category instanceof StatusCategory) {
                statusCategory = (StatusCategory) category;
            } else {
                statusCategory = null;
            }
            if ((statusCategory != null ? statusCategory.status : null) == CategoryStatus.LOADING) {
                composer.X(-1534128049);
                ProgressIndicators.circular(SizeModifiers.squareSize(base, 36.0F), accentColor, 3.0F, 0L, 0, 0.0F, composer, 384);
                composer.p(false);
            } else {
                ImageCategory imageCategory;
                if (category instanceof ImageCategory && (imageCategory = (ImageCategory) category).image != null) {
                    composer.X(-1533868548);
                    UiPrimitives.bitmapImage(imageCategory.image, null, SizeModifiers.squareSize(base, 43.2F), null, composer, 48, 248);
                    composer.p(false);
                } else {
                    composer.X(-1533657996);
                    int iconAttr = category.iconAttr();
                    Context iconContext = (Context) composer.j(localContext);
                    Object cachedValue = composer.K();
                    TypedValue value = (TypedValue) (cachedValue == empty ? ComposeHelpers.rememberTypedValue(composer) : cachedValue);
                    iconContext.getTheme().resolveAttribute(iconAttr, value, true);
                    UiPrimitives.painterImage(Painters.painterResource(value.resourceId, composer, 0), null, SizeModifiers.squareSize(base, 43.2F), null, null, 0.0F, composer, 56, 120);
                    composer.p(false);
                }
            }
            Spacers.spacer(composer, SizeModifiers.height(base, 8.0F));
            String title = category.title();
            if (title == null) {
                composer.X(643274582);
                title = StringResources.getString(composer, category.titleRes());
            } else {
                composer.X(643274148);
            }
            composer.p(false);
            long textSize = TextUnits.sp(16);
            TextWeight weight = active ? TextWeight.EMPHASIZED : TextWeight.REGULAR;
            int maxLines = category.title() != null ? 2 : 1;
            TextViews.text(title, null, emphasisColor, textSize, weight, 0L, new TextAlignment(3), 0L, 2, false, maxLines, 0, null, null, composer, 24576, 384, 240554);
            Spacers.spacer(composer, ComposeHelpers.weight(base, 1.0F));
            composer.p(true);
            if (active) {
                composer.X(1073536970);
                Boxes.box(ObjectsUtil.background(SizeModifiers.height(SizeModifiers.fillWidth(boxScope.align(base, Alignments.INDICATOR), 1.0F), 4.0F), accentColor, rectangle), composer, 0);
                composer.p(false);
            } else {
                composer.X(1073760883);
                composer.p(false);
            }
            composer.p(true);
            result = base;
        } else {
            composer.Q();
            result = modifier;
        }
        RecomposeScope recomposeScope = composer.r();
        if (recomposeScope != null) {
            recomposeScope.d = new CommandCardBlock(category, active, animating, key, duration, onClick, result, changed);
        }
    }

    public static final FocusedView toRect(long offset, long size) {
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) (4294967295L & offset));
        return new FocusedView(left, top, Float.intBitsToFloat((int) (size >> 32)) + left, Float.intBitsToFloat((int) (size & 4294967295L)) + top);
    }

    public static final int hexDigitValue(char c) {
        if ('0' <= c && c < ':') {
            return c - '0';
        }
        if ('a' <= c && c < 'g') {
            return c - 'W';
        }
        if ('A' <= c && c < 'G') {
            return c - '7';
        }
        throw new IllegalArgumentException("Unexpected hex digit: " + c);
    }

    public static final int coerceToDigit(Integer num) {
        return (num == null || 1 > num.intValue() || num.intValue() >= 16) ? 1 : num.intValue();
    }

    public static int utf8Length(String str) {
        int length = str.length();
        int index;
        for (index = 0; index < length && str.charAt(index) < '\u0080'; index++) {}
        int utf8Length = length;
        while (index < length) {
            char ch = str.charAt(index);
            if (ch < '\u0800') {
                // adds 1 for every char at or above 0x80
                utf8Length += (127 - ch) >>> 31;
                index++;
                continue;
            }
            int extra;
            try {
                int totalLength = str.length();
                extra = 0;
                for (; index < totalLength; index++) {
                    char current = str.charAt(index);
                    if (current < '\u0800') {
                        extra += (127 - current) >>> 31;
                    } else {
                        extra += 2;
                        if ('\ud800' <= current && current <= '\udfff') {
                            if (Character.codePointAt(str, index) < 65536) {
                                throw new UnpairedSurrogateException("Unpaired surrogate at index " + index + "" + totalLength);
                            }
                            index++;
                        }
                    }
                }
            } catch (UnpairedSurrogateException e) {
                return str.getBytes(StandardCharsets.UTF_8).length;
            }
            utf8Length += extra;
            break;
        }
        if (utf8Length >= length) {
            return utf8Length;
        }
        Preconditions3.fail(LogHelper.format(utf8Length + 4294967296L, "UTF-8 length does not fit in int: "));
        return 0;
    }

    public static int encodeUtf8(String str, byte[] bArr, int offset, int length) {
        int strLength = str.length();
        int limit = offset + length;
        int index;
        for (index = 0; index < strLength; index++) {
            int asciiPosition = index + offset;
            if (asciiPosition >= limit) {
                break;
            }
            char ch = str.charAt(index);
            if (ch >= '\u0080') {
                break;
            }
            bArr[asciiPosition] = (byte) ch;
        }
        if (index == strLength) {
            return offset + strLength;
        }
        int position = offset + index;
        for (; index < strLength; index++) {
            char ch = str.charAt(index);
            if (ch < '\u0080' && position < limit) {
                bArr[position] = (byte) ch;
                position++;
            } else if (ch < '\u0800' && position <= limit - 2) {
                int next = position + 1;
                bArr[position] = (byte) ((ch >>> 6) | 0x3c0);
                position += 2;
                bArr[next] = (byte) ((ch & 0x3f) | 0x80);
            } else {
                if ((ch >= '\ud800' && '\udfff' >= ch) || position > limit - 3) {
                    if (position > limit - 4) {
                        if ('\ud800' <= ch && ch <= '\udfff') {
                            index++;
                            if (index == str.length() || !Character.isSurrogatePair(ch, str.charAt(index))) {
                                byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
                                if (bytes.length - offset > length) {
                                    throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
                                }
                                System.arraycopy(bytes, 0, bArr, offset, bytes.length);
                                return offset + bytes.length;
                            }
                        }
                        throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
                    }
                    index++;
                    if (index != str.length()) {
                        char low = str.charAt(index);
                        if (Character.isSurrogatePair(ch, low)) {
                            int codePoint = Character.toCodePoint(ch, low);
                            bArr[position] = (byte) ((codePoint >>> 18) | 0xf0);
                            bArr[position + 1] = (byte) (((codePoint >>> 12) & 0x3f) | 0x80);
                            int last = position + 3;
                            bArr[position + 2] = (byte) (((codePoint >>> 6) & 0x3f) | 0x80);
                            position += 4;
                            bArr[last] = (byte) ((codePoint & 0x3f) | 0x80);
                            continue;
                        }
                    }
                    // unpaired surrogate: re-encode the whole string with the platform encoder
                    byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
                    if (bytes.length - offset > length) {
                        throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
                    }
                    System.arraycopy(bytes, 0, bArr, offset, bytes.length);
                    return offset + bytes.length;
                }
                bArr[position] = (byte) ((ch >>> 12) | 0x1e0);
                int last = position + 2;
                bArr[position + 1] = (byte) (((ch >>> 6) & 0x3f) | 0x80);
                position += 3;
                bArr[last] = (byte) ((ch & 0x3f) | 0x80);
            }
        }
        return position;
    }

    public static String decodeUtf8(byte[] bArr, int index, int size) throws InvalidUtf8Exception {
        if (size == 0) {
            return "";
        }
        if ((index | size | ((bArr.length - index) - size)) < 0) {
            throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d", Integer.valueOf(bArr.length), Integer.valueOf(index), Integer.valueOf(size)));
        }
        int limit = index + size;
        char[] cArr = new char[size];
        int count = 0;
        while (index < limit) {
            byte ascii = bArr[index];
            if (ascii < 0) {
                break;
            }
            index++;
            cArr[count] = (char) ascii;
            count++;
        }
        while (index < limit) {
            int next = index + 1;
            byte first = bArr[index];
            if (first >= 0) {
                int charIndex = count + 1;
                cArr[count] = (char) first;
                while (next < limit) {
                    byte ascii = bArr[next];
                    if (ascii < 0) {
                        break;
                    }
                    next++;
                    cArr[charIndex] = (char) ascii;
                    charIndex++;
                }
                count = charIndex;
                index = next;
                continue;
            }
            if (first < -32) {
                if (next >= limit) {
                    throw InvalidUtf8Exception.create();
                }
                index += 2;
                byte second = bArr[next];
                if (first < -62 || Utf8Helper.isNotTrailingByte(second)) {
                    throw InvalidUtf8Exception.create();
                }
                cArr[count] = (char) ((second & 0x3f) | ((first & 0x1f) << 6));
                count++;
                continue;
            }
            if (first < -16) {
                if (next >= limit - 1) {
                    throw InvalidUtf8Exception.create();
                }
                byte second = bArr[next];
                byte third = bArr[index + 2];
                index += 3;
                if (Utf8Helper.isNotTrailingByte(second) || (first == -32 && second < -96) || (first == -19 && second >= -96) || Utf8Helper.isNotTrailingByte(third)) {
                    throw InvalidUtf8Exception.create();
                }
                cArr[count] = (char) (((second & 0x3f) << 6) | ((first & 0xf) << 12) | (third & 0x3f));
                count++;
                continue;
            }
            if (next >= limit - 2) {
                throw InvalidUtf8Exception.create();
            }
            byte second = bArr[next];
            byte third = bArr[index + 2];
            byte fourth = bArr[index + 3];
            index += 4;
            if (Utf8Helper.isNotTrailingByte(second) || ((second + 112 + (first << 28)) >> 30) != 0 || Utf8Helper.isNotTrailingByte(third) || Utf8Helper.isNotTrailingByte(fourth)) {
                throw InvalidUtf8Exception.create();
            }
            int codePoint = ((second & 0x3f) << 12) | ((first & 7) << 18) | ((third & 0x3f) << 6) | (fourth & 0x3f);
            // split the supplementary code point into a surrogate pair
            cArr[count] = (char) ((codePoint >>> 10) + 55232);
            cArr[count + 1] = (char) ((codePoint & 0x3ff) + 56320);
            count += 2;
        }
        return new String(cArr, 0, count);
    }

    public static boolean isValidUtf8(byte[] bArr, int index, int limit) {
        while (index < limit && bArr[index] >= 0) {
            index++;
        }
        if (index >= limit) {
            return true;
        }
        while (index < limit) {
            int next = index + 1;
            byte first = bArr[index];
            if (first < 0) {
                if (first < -32) {
                    if (next >= limit) {
                        return false;
                    }
                    if (first >= -62) {
                        index += 2;
                        if (bArr[next] <= -65) {
                            continue;
                        }
                    }
                    return false;
                }
                if (first < -16) {
                    if (next >= limit - 1) {
                        return false;
                    }
                    int thirdIndex = index + 2;
                    byte second = bArr[next];
                    if (second <= -65 && (first != -32 || second >= -96) && (first != -19 || second < -96)) {
                        index += 3;
                        if (bArr[thirdIndex] <= -65) {
                            continue;
                        }
                    }
                    return false;
                }
                if (next >= limit - 2) {
                    return false;
                }
                int thirdIndex = index + 2;
                int second = bArr[next];
                if (second <= -65) {
                    second += 112;
                    if (((second + (first << 28)) >> 30) == 0) {
                        int fourthIndex = index + 3;
                        if (bArr[thirdIndex] <= -65) {
                            index += 4;
                            if (bArr[fourthIndex] <= -65) {
                                continue;
                            }
                        }
                    }
                }
                return false;
            }
            index = next;
        }
        return true;
    }
}
