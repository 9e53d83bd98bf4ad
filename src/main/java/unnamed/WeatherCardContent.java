/*
 * Composes one of two card bodies, chosen by the branch value each constructor fixes. Branch 0
 * fills a centred column with the ic_logo drawable and title while loading with no bitmap, or with
 * the bitmap over an optional grid background once a bitmap exists. Branch 1 fills a box with a
 * watermark and a centred column whose texts, icon and styles depend on the loading flag, the text
 * state and the width. Every node is opened with b0, configured through rb4 and closed with
 * p(true). Every keyed group opened with X is closed with p(false), including on the early return
 * of branch 1.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

public final class WeatherCardContent implements nn2 {
    /**
     * In branch 0 holds the Bitmap to show; in branch 1 the constructor stores the text state
     * here, and it is read as a String.
     */
    public final uu4 bitmapState;
    public final uu4 loadingState;
    /**
     * Title string in branch 0; in branch 1 it holds the code state passed to ThemeResolver.
     */
    public final uu4 titleState;
    /**
     * CarDisplayPrefs in branch 0, Context in branch 1; invoke casts it by branch.
     */
    public final Object settings;
    public final int branch;
    /**
     * MainActivity in branch 0, the subtitle uu4 in branch 1.
     */
    public final Object activity;

    /**
     * Fixes branch 0. The states are read in invoke, not here, so later value changes are seen on
     * the next call.
     */
    public WeatherCardContent(CarDisplayPrefs weatherCardSettings, uu4 bitmapState, uu4 loadingState, uu4 titleState, MainActivity mainActivity) {
        branch = 0;
        this.bitmapState = bitmapState;
        this.loadingState = loadingState;
        this.titleState = titleState;
        settings = weatherCardSettings;
        activity = mainActivity;
    }

    /**
     * Fixes branch 1, storing textState in bitmapState, codeState in titleState and subtitleState
     * in the activity field, so field names do not match their contents in this branch.
     */
    public WeatherCardContent(Context context, uu4 textState, uu4 loadingState, uu4 codeState, uu4 subtitleState) {
        branch = 1;
        settings = context;
        bitmapState = textState;
        this.loadingState = loadingState;
        titleState = codeState;
        activity = subtitleState;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        vo7 unit = vo7.a;
        rh3 nodeFactory = es3.w0;
        eq4 modifier = eq4.a;
        // Any branch other than 0 takes the default case, which only the second constructor sets
        // up.
        switch (branch) {
            case 0: {
                CarDisplayPrefs weatherCardSettings = (CarDisplayPrefs) settings;
                Activity mainActivity = (MainActivity) activity;
                xu1 constraints = (xu1) scope;
                b01 composer = (b01) composerObj;
                int changed = (Integer) changedObj;
                // When the bits with values 2 and 4 are both clear, c(width) decides: true sets 4,
                // false sets 2.
                if ((changed & 6) == 0) {
                    float width = constraints.a;
                    changed |= ((sr2) composer).c(width) ? 4 : 2;
                }
                // Masking with 0x13 keeps bits 1, 2 and 16, and the card composes unless the
                // result is exactly 18. For example, changed 2 gives 2, so it composes; changed 18
                // gives 18, so shouldCompose is false.
                boolean shouldCompose = (changed & 0x13) != 18;
                sr2 sr = (sr2) composer;
                // N gets the low bit and the flag. When it returns false, Q runs instead and
                // nothing below is emitted.
                if (sr.N(changed & 1, shouldCompose)) {
                    ca2 fillMaxSize = ww6.c;
                    c80 centerHorizontally = ss2.R;
                    gv0 columnPolicy = ev0.a(su2.c, centerHorizontally, sr, 54);
                    long compoundKey = sr.T;
                    // Folds the 64-bit key into an int by XOR of its halves: T = 0x100000002 gives
                    // 0x100000003, truncated to 3.
                    int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
                    ul5 localMap = sr.l();
                    hq4 columnModifier = xjd.e(sr, fillMaxSize);
                    // After b0, a node is created with the node factory while S is set, and l0 is
                    // called otherwise; the setters below apply in both cases.
                    sr.b0();
                    if (sr.S) {
                        sr.k(nodeFactory);
                    } else {
                        sr.l0();
                    }
                    uz0 setMeasurePolicy = w5a.x;
                    // Measure policy, local map and key hash are set in that order, then rb4.h,
                    // then the modifier; the box and column nodes below repeat this sequence.
                    rb4.i(sr, setMeasurePolicy, columnPolicy);
                    uz0 setLocalMap = w5a.i;
                    rb4.i(sr, setLocalMap, localMap);
                    Integer keyHashValue = keyHash;
                    uz0 setKeyHash = w5a.y;
                    rb4.i(sr, setKeyHash, keyHashValue);
                    rb4.h(sr);
                    mi setModifier = w5a.f;
                    rb4.i(sr, setModifier, columnModifier);
                    // Read once, so the branch test and the image below see the same bitmap.
                    Bitmap bitmap = (Bitmap) bitmapState.getValue();
                    // Three cases: loading with no bitmap shows the logo; any bitmap shows the
                    // image, even while loading; no bitmap and not loading emits only an empty
                    // group.
                    if ((Boolean) loadingState.getValue() && bitmap == null) {
                        sr.X(-130078124);
                        og5 logo = rpd.b(R.drawable.ic_logo, sr, 0);
                        String title = (String) titleState.getValue();
                        hq4 logoModifier = ww6.c(modifier, constraints.a);
                        Context context = (Context) sr.j(lf.b);
                        // K() returns the remembered value. When it is a01.a, a new TypedValue
                        // comes from ThemeAttributes.newTypedValue; otherwise the stored one is
                        // reused.
                        Object remembered = sr.K();
                        TypedValue typedValue = (TypedValue) (remembered == a01.a ? ThemeAttributes.newTypedValue(sr) : remembered);
                        // The tint is kid.b of the resolved color_emphasis data when
                        // resolveAttribute succeeds, and iu0.g when it does not.
                        t83.b(logo, title, logoModifier,
                                context.getTheme().resolveAttribute(R.attr.color_emphasis, typedValue, true)
                                ? kid.b(typedValue.data) : iu0.g, sr, 8, 0);
                        // Each X(key) is matched by p(false) on every path, including the empty
                        // branches, so group opens and closes stay balanced.
                        sr.p(false);
                    } else if (bitmap != null) {
                        sr.X(-129539964);
                        // Box filling the column, holding an optional grid followed by the bitmap.
                        de4 boxPolicy = nb0.d(ss2.f, false);
                        long boxKey = sr.T;
                        int boxKeyHash = (int) (boxKey ^ boxKey >>> 32);
                        ul5 boxLocalMap = sr.l();
                        hq4 boxModifier = xjd.e(sr, fillMaxSize);
                        sr.b0();
                        if (sr.S) {
                            sr.k(nodeFactory);
                        } else {
                            sr.l0();
                        }
                        rb4.i(sr, setMeasurePolicy, boxPolicy);
                        rb4.i(sr, setLocalMap, boxLocalMap);
                        Hashing.hash(boxKeyHash, sr, setKeyHash, sr);
                        rb4.i(sr, setModifier, boxModifier);
                        // The grid shows only when loading is false and the settings ask for a
                        // grid background.
                        if (!(Boolean) loadingState.getValue() && weatherCardSettings.isDisplayGridBg()) {
                            sr.X(909717479);
                            // Decoded from resources each time this path runs; a null result emits
                            // an empty group and no image.
                            Bitmap grid = BitmapFactory.decodeResource(mainActivity.getResources(), R.drawable.grid);
                            if (grid == null) {
                                sr.X(-1863529222);
                                sr.p(false);
                            } else {
                                sr.X(-1863529221);
                                lq6.b(new pg(grid), null, fillMaxSize, l61.a, sr, 25008, 232);
                                sr.p(false);
                            }
                            sr.p(false);
                        } else {
                            sr.X(-1863047915);
                            sr.p(false);
                        }
                        // Emitted after the grid, so it follows it among the box's children; the
                        // title string is passed as its second argument.
                        lq6.b(new pg(bitmap), (String) titleState.getValue(), fillMaxSize, l61.b, sr, 24960, 232);
                        // p(true) ends the box node, then p(false) closes the bitmap group.
                        sr.p(true);
                        sr.p(false);
                    } else {
                        sr.X(-128191681);
                        sr.p(false);
                    }
                    // Closes the column node opened at the top of this branch.
                    sr.p(true);
                } else {
                    sr.Q();
                }
                return unit;
            }
            // Branch 1: a watermark box with a column of texts or an icon, styled by width.
            default: {
                Context context = (Context) settings;
                x27 subtitleState = (uu4) activity;
                xu1 constraints = (xu1) scope;
                b01 composer = (b01) composerObj;
                int changed = (Integer) changedObj;
                c80 centerHorizontally = ss2.R;
                sr2 sr = (sr2) composer;
                // Records the composer depth at entry, negated when S is set, so the early return
                // below knows how far to unwind. Inserting at depth 0 records 0, which is not
                // negative.
                int startDepth;
                if (sr.S) {
                    startDepth = -sr.I.v;
                } else {
                    startDepth = sr.G.i;
                }
                if ((changed & 6) == 0) {
                    float width = constraints.a;
                    changed |= ((sr2) composer).c(width) ? 4 : 2;
                }
                boolean shouldCompose = (changed & 0x13) != 18;
                if (sr.N(changed & 1, shouldCompose)) {
                    float width = constraints.a;
                    me7 valueStyle;
                    // xu1.b against 96, then 64, picks style a, b or c from the kn7.a value; the
                    // caption style below uses h, k or l by the same tests.
                    if (xu1.b(width, 96.0F)) {
                        sr.X(1078813913);
                        valueStyle = ((jn7) sr.j(kn7.a)).a;
                        sr.p(false);
                    } else if (xu1.b(width, 64.0F)) {
                        sr.X(1078817210);
                        valueStyle = ((jn7) sr.j(kn7.a)).b;
                        sr.p(false);
                    } else {
                        sr.X(1078819257);
                        valueStyle = ((jn7) sr.j(kn7.a)).c;
                        sr.p(false);
                    }
                    me7 captionStyle;
                    if (xu1.b(width, 96.0F)) {
                        sr.X(1078826008);
                        captionStyle = ((jn7) sr.j(kn7.a)).h;
                        sr.p(false);
                    } else if (xu1.b(width, 64.0F)) {
                        sr.X(1078829527);
                        captionStyle = ((jn7) sr.j(kn7.a)).k;
                        sr.p(false);
                    } else {
                        sr.X(1078831478);
                        captionStyle = ((jn7) sr.j(kn7.a)).l;
                        sr.p(false);
                    }
                    // Full-size box that holds the watermark and one column.
                    ca2 fillMaxSize = ww6.c;
                    de4 boxPolicy = nb0.d(ss2.f, false);
                    long compoundKey = sr.T;
                    ul5 localMap = sr.l();
                    hq4 boxModifier = xjd.e(composer, fillMaxSize);
                    sr.b0();
                    int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
                    if (sr.S) {
                        sr.k(nodeFactory);
                    } else {
                        sr.l0();
                    }
                    uz0 setMeasurePolicy = w5a.x;
                    rb4.i(composer, setMeasurePolicy, boxPolicy);
                    uz0 setLocalMap = w5a.i;
                    rb4.i(composer, setLocalMap, localMap);
                    Integer keyHashValue = keyHash;
                    uz0 setKeyHash = w5a.y;
                    rb4.i(composer, setKeyHash, keyHashValue);
                    rb4.h(composer);
                    mi setModifier = w5a.f;
                    rb4.i(composer, setModifier, boxModifier);
                    // Opens the group that the last p(false) of this branch closes; the
                    // ic_watermark_weather drawable is always emitted first, tinted with
                    // color_focus.
                    sr.X(-1055831123);
                    t83.b(rpd.b(R.drawable.ic_watermark_weather, composer, 0), null, bad.g(fillMaxSize, 16.0F),
                            ThemeColors.attrColor(composer, R.attr.color_focus), composer, 440, 0);
                    // With a null text the column shows vx5 or a caption, and the method returns
                    // early, without reaching the closing calls at the end of this branch.
                    if ((String) bitmapState.getValue() == null) {
                        sr.X(-1055439191);
                        if ((Boolean) loadingState.getValue()) {
                            sr.X(-1055358901);
                            // The first js argument is 4.0 in the loading columns and 2.0 in the
                            // others.
                            gv0 columnPolicy = ev0.a(new js(4.0F, true, new eo(3)), centerHorizontally, composer, 54);
                            long columnKey = sr.T;
                            int columnKeyHash = (int) (columnKey ^ columnKey >>> 32);
                            ul5 columnLocalMap = sr.l();
                            hq4 columnModifier = xjd.e(composer, modifier);
                            sr.b0();
                            if (sr.S) {
                                sr.k(nodeFactory);
                            } else {
                                sr.l0();
                            }
                            rb4.i(composer, setMeasurePolicy, columnPolicy);
                            rb4.i(composer, setLocalMap, columnLocalMap);
                            rb4.i(composer, setKeyHash, columnKeyHash);
                            rb4.h(composer);
                            rb4.i(composer, setModifier, columnModifier);
                            // vx5 is sized to half the width, so a width of 80 gives 40, with 3.0
                            // as its third argument.
                            vx5.a(ww6.c(modifier, width / 2.0F), ThemeColors.attrColor(composer, R.attr.color_low_emphasis), 3.0F, 0L, 0, 0.0F, composer,
                                    384);
                            // xu1.a compares width with 64; at 64 or more the caption is added, so
                            // a width of 48 shows only vx5.
                            if (xu1.a(width, 64.0F) >= 0) {
                                sr.X(315434709);
                                qd7.b("--", null, ThemeColors.attrColor(composer, R.attr.color_low_emphasis), 0L, null, 0L, null, 0L, 0,
                                        false, 1, 0, null, captionStyle, composer, 6, 24576, 114682);
                                sr.p(false);
                            } else {
                                sr.X(315816195);
                                sr.p(false);
                            }
                            sr.p(true);
                            sr.p(false);
                        } else {
                            sr.X(-1054134215);
                            gv0 columnPolicy = ev0.a(new js(2.0F, true, new eo(3)), centerHorizontally, composer, 54);
                            long columnKey = sr.T;
                            int columnKeyHash = (int) (columnKey ^ columnKey >>> 32);
                            ul5 columnLocalMap = sr.l();
                            hq4 columnModifier = xjd.e(composer, modifier);
                            sr.b0();
                            if (sr.S) {
                                sr.k(nodeFactory);
                            } else {
                                sr.l0();
                            }
                            rb4.i(composer, setMeasurePolicy, columnPolicy);
                            rb4.i(composer, setLocalMap, columnLocalMap);
                            rb4.i(composer, setKeyHash, columnKeyHash);
                            rb4.h(composer);
                            rb4.i(composer, setModifier, columnModifier);
                            // This value line is given no text; only the caption below shows the
                            // common_loading string.
                            qd7.b("", null, ThemeColors.attrColor(composer, R.attr.color_emphasis), 0L, null, 0L, null, 0L, 2,
                                    false, 1, 0, null, valueStyle, composer, 6, 24960, 110586);
                            if (xu1.a(width, 64.0F) >= 0) {
                                sr.X(636585859);
                                qd7.b(p8d.b(composer, R.string.common_loading), null,
                                        ThemeColors.attrColor(composer, R.attr.color_low_emphasis), 0L, null, 0L, null, 0L, 2, false, 1,
                                        0, null, captionStyle, composer, 0, 24960, 110586);
                                sr.p(false);
                            } else {
                                sr.X(637068250);
                                sr.p(false);
                            }
                            sr.p(true);
                            sr.p(false);
                        }
                        // Close the groups opened since entry before returning early
                        if (startDepth < 0) {
                            // A negative start means the call began while inserting: writer groups
                            // are closed until the writer depth falls back to the recorded one,
                            // then the method returns.
                            int targetDepth = -startDepth;
                            jx6 writer = sr.I;
                            while (true) {
                                int depth = writer.v;
                                if (depth <= targetDepth) {
                                    return unit;
                                }
                                // p receives what y reports for the depth being closed.
                                sr.p(writer.y(depth));
                            }
                        }
                        // Otherwise, if inserting began inside this call, writer groups are closed
                        // until S clears, then reader groups are closed down to the start depth.
                        if (sr.S) {
                            jx6 writer = sr.I;
                            while (sr.S) {
                                sr.p(writer.y(writer.v));
                            }
                        }
                        fx6 reader = sr.G;
                        while (true) {
                            int depth = reader.i;
                            if (depth <= startDepth) {
                                return unit;
                            }
                            sr.p(reader.l(depth));
                        }
                    }
                    // An empty keyed group is emitted on the non-null text path.
                    sr.X(-1052788753);
                    sr.p(false);
                    // While loading with text present, shows an icon and caption; otherwise shows
                    // the text as the value, with an optional subtitle.
                    if ((Boolean) loadingState.getValue()) {
                        sr.X(-1052626964);
                        // Both icon and description come from ThemeResolver using the titleState
                        // string; the description also needs the context.
                        int iconRes = ThemeResolver.iconFor((String) titleState.getValue());
                        String description = ThemeResolver.describe(context, (String) titleState.getValue());
                        gv0 columnPolicy = ev0.a(new js(4.0F, true, new eo(3)), centerHorizontally, composer, 54);
                        long columnKey = sr.T;
                        int columnKeyHash = (int) (columnKey ^ columnKey >>> 32);
                        ul5 columnLocalMap = sr.l();
                        hq4 columnModifier = xjd.e(composer, modifier);
                        sr.b0();
                        if (sr.S) {
                            sr.k(nodeFactory);
                        } else {
                            sr.l0();
                        }
                        rb4.i(composer, setMeasurePolicy, columnPolicy);
                        rb4.i(composer, setLocalMap, columnLocalMap);
                        rb4.i(composer, setKeyHash, columnKeyHash);
                        rb4.h(composer);
                        rb4.i(composer, setModifier, columnModifier);
                        // The icon spans the full width, tinted color_low_emphasis.
                        t83.b(rpd.b(iconRes, composer, 0), description, ww6.c(modifier, width), ThemeColors.attrColor(composer, R.attr.color_low_emphasis), composer, 8, 0);
                        if (xu1.a(width, 64.0F) >= 0) {
                            sr.X(-60705909);
                            String text = (String) bitmapState.getValue();
                            // The state is read again here; a null value falls back to an empty
                            // string.
                            qd7.b(text == null ? "" : text, null, ThemeColors.attrColor(composer, R.attr.color_low_emphasis), 0L, null,
                                    0L, null, 0L, 0, false, 1, 0, null, captionStyle, composer, 0, 24576, 114682);
                            sr.p(false);
                        } else {
                            sr.X(-60345689);
                            sr.p(false);
                        }
                        sr.p(true);
                        sr.p(false);
                    } else {
                        sr.X(-1051192935);
                        gv0 columnPolicy = ev0.a(new js(2.0F, true, new eo(3)), centerHorizontally, composer, 54);
                        long columnKey = sr.T;
                        int columnKeyHash = (int) (columnKey ^ columnKey >>> 32);
                        ul5 columnLocalMap = sr.l();
                        hq4 columnModifier = xjd.e(composer, modifier);
                        sr.b0();
                        if (sr.S) {
                            sr.k(nodeFactory);
                        } else {
                            sr.l0();
                        }
                        rb4.i(composer, setMeasurePolicy, columnPolicy);
                        rb4.i(composer, setLocalMap, columnLocalMap);
                        rb4.i(composer, setKeyHash, columnKeyHash);
                        rb4.h(composer);
                        rb4.i(composer, setModifier, columnModifier);
                        String text = (String) bitmapState.getValue();
                        qd7.b(text == null ? "" : text, null, ThemeColors.attrColor(composer, R.attr.color_emphasis), 0L, null, 0L,
                                null, 0L, 2, false, 1, 0, null, valueStyle, composer, 0, 24960, 110586);
                        // The subtitle needs both a width of 64 or more and a non-null value; it
                        // is read again inside, with the same null fallback.
                        if (xu1.a(width, 64.0F) >= 0 && (String) subtitleState.getValue() != null) {
                            sr.X(81499808);
                            String subtitle = (String) subtitleState.getValue();
                            qd7.b(subtitle == null ? "" : subtitle, null, ThemeColors.attrColor(composer, R.attr.color_low_emphasis), 0L,
                                    null, 0L, null, 0L, 2, false, 1, 0, null, captionStyle, composer, 0, 24960, 110586);
                            sr.p(false);
                        } else {
                            sr.X(81923454);
                            sr.p(false);
                        }
                        sr.p(true);
                        sr.p(false);
                    }
                    // Closes the watermark group, then p(true) ends the box node.
                    sr.p(false);
                    sr.p(true);
                } else {
                    sr.Q();
                }
                return unit;
            }
        }
    }
}
