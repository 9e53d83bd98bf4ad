/*
 * Shows a dialog whose body is a Compose grid of fixture choices. onViewCreated finds the
 * ComposeView in the dialog's view and gives it its content, showAppGrid builds a list of fourteen
 * fixture types paired with icons and wraps them in a bordered surface, and showAppItem draws one
 * clickable card for a single fixture type and icon. Ten of the icons are built here from vector
 * path commands on first use and kept in static fields of holder classes, so later compositions
 * skip the path work; the other four come from helper calls. Both composable methods compare their
 * arguments with the previous pass, skip their body when nothing changed, and leave a block for
 * recomposition before returning.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog fragment that supplies its layout id and fills that layout's ComposeView. The grid and
 * tile drawing live in the two composable methods below, which take the Composer and a
 * changed-flags int as trailing arguments like any compiled composable.
 */
public final class AppGridFragment2 extends BaseDialogFragment {
    /**
     * The layout returned here must contain the compose_add_fixture view, because onViewCreated
     * looks it up by that id in the view it receives.
     */
    @Override public final int getLayoutId() { return com.dradabex.R.layout.dialog_add_fixture_content; }
    /**
     * Hooks the view created for this dialog up to Compose content; it builds nothing itself
     * beyond the content lambda.
     */
    @Override
    public final void onViewCreated(View view) {
        // If the view holds no compose_add_fixture, findViewById returns null and the next call
        // throws a NullPointerException.
        ComposeView composeView = view.findViewById(com.dradabex.R.id.compose_add_fixture);
        // The strategy decides when this ComposeView disposes its composition; it is the same
        // shared constant BackupOptionDialog exposes, so both views follow one policy.
        composeView.setViewCompositionStrategy(BackupOptionDialog.STRATEGY);
        // AddFixtureContent keeps a reference to this fragment, so the composed content can reach
        // the fragment's members.
        AddFixtureContent content = new AddFixtureContent(this, 0);
        // The true flag and fixed key make the wrapper trackable by the runtime; changing the key
        // gives the lambda a new identity in the slot table.
        composeView.setContent(new ComposableLambdaImpl(1590373773, true, content));
    }
    /**
     * Composable that builds the fixture list and shows it inside a bordered surface.
     * onFixtureSelected is passed through to FixtureGridContent untouched; $changed carries the
     * caller's knowledge of which arguments changed.
     */
    public final void showAppGrid(final TwoArgCallback onFixtureSelected, Composer composer, final int $changed) {
        // Assumes the runtime's own ComposerImpl; any other Composer implementation makes this
        // cast throw ClassCastException.
        ComposerImpl $composer = (ComposerImpl) composer;
        // Opens a restart group that the endRestartGroup call at the end of the method closes on
        // both the execute and the skip branch; the pair must stay balanced or the slot table is
        // corrupted.
        $composer.startRestartGroup(-135298627);
        // Each argument contributes 4 when it changed and 2 when not, shifted into its own slot
        // (this uses 32 and 16). Example with $changed 0 and neither argument changed: 2 | 0 | 16
        // gives 18. With onFixtureSelected changed: 4 | 0 | 16 gives 20.
        int i = ($composer.changedInstance(onFixtureSelected) ? 4 : 2) | $changed | ($composer.changedInstance(this) ? 32 : 16);
        // The mask 0x13 keeps the force bit and the two unchanged bits. With i 18 the masked value
        // equals 18, the second argument is false and the body can be skipped; with i 20 it is 16,
        // so the body runs. The first argument passes the force bit through.
        if ($composer.shouldExecute(i & 1, (i & 0x13) != 18)) {
            // Each icon is built once and cached in a static field.
            ImageVector imageVector$lazyValue = IconCache.libraryMusic;
            // Null only before the first build; once stored, every later pass reuses the same
            // ImageVector and skips all the path commands below.
            if (imageVector$lazyValue == null) {
                // Same builder arguments as every other icon here: a name, four 24-unit size
                // values and default tint; only the name changes from icon to icon except for the
                // one mirrored icon further down.
                ImageVectorBuilder imageVector$Builder = new ImageVectorBuilder("Rounded.LibraryMusic", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorDefaults.defaultFillType;
                SolidColor solidColor = new SolidColor(ColorUtils2.Black);
                IconPathBuilder pathData$iv = new IconPathBuilder(3);
                pathData$iv.moveTo(20.0F, 2.0F);
                pathData$iv.lineTo(8.0F, 2.0F);
                pathData$iv.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                pathData$iv.verticalLineToRelative(12.0F);
                pathData$iv.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                pathData$iv.horizontalLineToRelative(12.0F);
                pathData$iv.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                pathData$iv.lineTo(22.0F, 4.0F);
                pathData$iv.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                pathData$iv.close();
                pathData$iv.moveTo(17.0F, 7.0F);
                pathData$iv.horizontalLineToRelative(-2.0F);
                pathData$iv.verticalLineToRelative(5.37F);
                pathData$iv.curveToRelative(0.0F, 1.27F, -0.9F, 2.44F, -2.16F, 2.6F);
                pathData$iv.curveToRelative(-1.69F, 0.23F, -3.11F, -1.25F, -2.8F, -2.95F);
                pathData$iv.curveToRelative(0.2F, -1.1F, 1.18F, -1.95F, 2.3F, -2.02F);
                pathData$iv.curveToRelative(0.63F, -0.04F, 1.2F, 0.16F, 1.66F, 0.51F);
                pathData$iv.lineTo(14.0F, 6.0F);
                pathData$iv.curveToRelative(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
                pathData$iv.horizontalLineToRelative(2.0F);
                pathData$iv.curveToRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
                pathData$iv.reflectiveCurveToRelative(-0.45F, 1.0F, -1.0F, 1.0F);
                pathData$iv.close();
                pathData$iv.moveTo(3.0F, 6.0F);
                pathData$iv.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                pathData$iv.verticalLineToRelative(13.0F);
                pathData$iv.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                pathData$iv.horizontalLineToRelative(13.0F);
                pathData$iv.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                pathData$iv.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
                pathData$iv.lineTo(5.0F, 20.0F);
                pathData$iv.curveToRelative(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                pathData$iv.lineTo(4.0F, 7.0F);
                pathData$iv.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                pathData$iv.close();
                // addPath takes the accumulated node list and the black brush as one filled path;
                // build then freezes every added path into the ImageVector.
                ImageVectorBuilder.addPath(imageVector$Builder, pathData$iv.nodes, solidColor);
                imageVector$lazyValue = imageVector$Builder.build();
                // Storing before the next pass is what makes the null check above succeed from
                // then on.
                IconCache.libraryMusic = imageVector$lazyValue;
            }
            // Pairs the fixture type with its icon; the list built further down keeps these pairs
            // in the order they are created here.
            ActionSize item1 = new ActionSize(FixtureType.MEDIA, imageVector$lazyValue);
            // Same build-once pattern as the icon above, cached in SpeedHolder instead.
            ImageVector imageVector$lazyValue2 = SpeedHolder.speedIcon;
            if (imageVector$lazyValue2 == null) {
                ImageVectorBuilder imageVector$Builder = new ImageVectorBuilder("Rounded.Speed", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorDefaults.defaultFillType;
                long black;
                // black is kept in a local so the second path below can use the same color value
                // for its own brush.
                SolidColor solidColor = new SolidColor(black = ColorUtils2.Black);
                IconPathBuilder pathData$iv = new IconPathBuilder(3);
                pathData$iv.moveTo(19.46F, 10.0F);
                pathData$iv.arcToRelative(1.0F, 1.0F, -0.07F, 1.0F, false);
                pathData$iv.arcToRelative(7.55F, 7.55F, 0.52F, 1.81F, true);
                pathData$iv.arcToRelative(8.0F, 8.0F, -0.69F, 4.73F, true);
                pathData$iv.arcToRelative(1.0F, 1.0F, -0.89F, 0.53F, true);
                pathData$iv.horizontalLineTo(5.68F);
                pathData$iv.arcToRelative(1.0F, 1.0F, -0.89F, -0.54F, true);
                // An absolute arc node is built by hand and appended to the builder's list,
                // between calls that add relative arcs.
                ArcToNode arcTo = new ArcToNode(8.0F, 8.0F, 0.0F, false, true, 13.0F, 6.06F);
                // nodes is the builder's own list, not a copy, so direct adds and builder calls
                // land in one sequence in the order they run.
                ArrayList nodes = pathData$iv.nodes;
                nodes.add(arcTo);
                pathData$iv.arcToRelative(7.69F, 7.69F, 2.11F, 0.56F, true);
                pathData$iv.arcToRelative(1.0F, 1.0F, 1.0F, -0.07F, false);
                pathData$iv.arcToRelative(1.0F, 1.0F, -0.17F, -1.76F, false);
                // Another hand-built absolute arc, added at this point in the sequence so the path
                // continues from where the previous relative arc ended.
                nodes.add(new ArcToNode(10.0F, 10.0F, 0.0F, false, false, 3.35F, 19.0F));
                pathData$iv.arcToRelative(2.0F, 2.0F, 1.72F, 1.0F, false);
                pathData$iv.horizontalLineToRelative(13.85F);
                pathData$iv.arcToRelative(2.0F, 2.0F, 1.74F, -1.0F, false);
                pathData$iv.arcToRelative(10.0F, 10.0F, 0.55F, -8.89F, false);
                pathData$iv.arcToRelative(1.0F, 1.0F, -1.75F, -0.11F, false);
                pathData$iv.close();
                // The first path is passed as the shared nodes list, which already holds both the
                // builder's nodes and the two hand-added arcs.
                ImageVectorBuilder.addPath(imageVector$Builder, nodes, solidColor);
                // A second path gets its own brush, so the icon is drawn as two separately filled
                // paths with the same color.
                SolidColor brush2 = new SolidColor(black);
                // A raw node list is used for the second path instead of IconPathBuilder; 32 is
                // only the initial capacity.
                ArrayList pathData2$iv = new ArrayList<>(32);
                pathData2$iv.add(new MoveToNode(10.59F, 12.59F));
                pathData2$iv.add(new RelativeArcToNode(2.0F, 2.0F, 0.0F, false, false, 2.83F, 2.83F));
                pathData2$iv.add(new RelativeLineToNode(5.66F, -8.49F));
                // The shared CloseNode instance ends the small second path.
                pathData2$iv.add(CloseNode.INSTANCE);
                // Adding this path after the first one means it is drawn on top of it.
                ImageVectorBuilder.addPath(imageVector$Builder, pathData2$iv, brush2);
                imageVector$lazyValue2 = imageVector$Builder.build();
                SpeedHolder.speedIcon = imageVector$lazyValue2;
            }
            // Same pairing as above, for the speedometer fixture.
            ActionSize item2 = new ActionSize(FixtureType.SPEEDOMETER, imageVector$lazyValue2);
            // Build-once icon cached in MicHolder.
            ImageVector imageVector$lazyValue3 = MicHolder.micIcon;
            if (imageVector$lazyValue3 == null) {
                ImageVectorBuilder imageVector$Builder = new ImageVectorBuilder("Rounded.Mic", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorDefaults.defaultFillType;
                SolidColor solidColor = new SolidColor(ColorUtils2.Black);
                IconPathBuilder pathData$iv = new IconPathBuilder(3);
                pathData$iv.moveTo(12.0F, 14.0F);
                pathData$iv.curveToRelative(1.66F, 0.0F, 3.0F, -1.34F, 3.0F, -3.0F);
                pathData$iv.lineTo(15.0F, 5.0F);
                pathData$iv.curveToRelative(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F);
                pathData$iv.reflectiveCurveTo(9.0F, 3.34F, 9.0F, 5.0F);
                pathData$iv.verticalLineToRelative(6.0F);
                pathData$iv.curveToRelative(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
                pathData$iv.close();
                pathData$iv.moveTo(17.91F, 11.0F);
                pathData$iv.curveToRelative(-0.49F, 0.0F, -0.9F, 0.36F, -0.98F, 0.85F);
                pathData$iv.curveTo(16.52F, 14.2F, 14.47F, 16.0F, 12.0F, 16.0F);
                pathData$iv.reflectiveCurveToRelative(-4.52F, -1.8F, -4.93F, -4.15F);
                pathData$iv.curveToRelative(-0.08F, -0.49F, -0.49F, -0.85F, -0.98F, -0.85F);
                pathData$iv.curveToRelative(-0.61F, 0.0F, -1.09F, 0.54F, -1.0F, 1.14F);
                pathData$iv.curveToRelative(0.49F, 3.0F, 2.89F, 5.35F, 5.91F, 5.78F);
                pathData$iv.lineTo(11.0F, 20.0F);
                pathData$iv.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                pathData$iv.reflectiveCurveToRelative(1.0F, -0.45F, 1.0F, -1.0F);
                pathData$iv.verticalLineToRelative(-2.08F);
                pathData$iv.curveToRelative(3.02F, -0.43F, 5.42F, -2.78F, 5.91F, -5.78F);
                pathData$iv.curveToRelative(0.1F, -0.6F, -0.39F, -1.14F, -1.0F, -1.14F);
                pathData$iv.close();
                // A single filled path holds both closed subpaths drawn above.
                ImageVectorBuilder.addPath(imageVector$Builder, pathData$iv.nodes, solidColor);
                imageVector$lazyValue3 = imageVector$Builder.build();
                MicHolder.micIcon = imageVector$lazyValue3;
            }
            // Pairs the voice search fixture with its icon.
            ActionSize item3 = new ActionSize(FixtureType.VOICE_SEARCH, imageVector$lazyValue3);
            // Build-once icon cached in CalendarHolder.
            ImageVector imageVector$lazyValue4 = CalendarHolder.calendarIcon;
            if (imageVector$lazyValue4 == null) {
                ImageVectorBuilder imageVector$Builder = new ImageVectorBuilder("Rounded.CalendarToday", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorDefaults.defaultFillType;
                SolidColor solidColor = new SolidColor(ColorUtils2.Black);
                IconPathBuilder pathData$iv = new IconPathBuilder(3);
                pathData$iv.moveTo(20.0F, 3.0F);
                pathData$iv.horizontalLineToRelative(-1.0F);
                pathData$iv.lineTo(19.0F, 2.0F);
                pathData$iv.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                pathData$iv.reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F);
                pathData$iv.verticalLineToRelative(1.0F);
                pathData$iv.lineTo(7.0F, 3.0F);
                pathData$iv.lineTo(7.0F, 2.0F);
                pathData$iv.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                pathData$iv.reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F);
                pathData$iv.verticalLineToRelative(1.0F);
                pathData$iv.lineTo(4.0F, 3.0F);
                pathData$iv.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                pathData$iv.verticalLineToRelative(16.0F);
                pathData$iv.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                pathData$iv.horizontalLineToRelative(16.0F);
                pathData$iv.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                pathData$iv.lineTo(22.0F, 5.0F);
                pathData$iv.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                pathData$iv.close();
                pathData$iv.moveTo(19.0F, 21.0F);
                pathData$iv.lineTo(5.0F, 21.0F);
                pathData$iv.curveToRelative(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                pathData$iv.lineTo(4.0F, 8.0F);
                pathData$iv.horizontalLineToRelative(16.0F);
                pathData$iv.verticalLineToRelative(12.0F);
                pathData$iv.curveToRelative(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
                pathData$iv.close();
                // The outer shape and inner cut-out form one path; the fill rule set by the
                // builder decides how the overlap is painted.
                ImageVectorBuilder.addPath(imageVector$Builder, pathData$iv.nodes, solidColor);
                imageVector$lazyValue4 = imageVector$Builder.build();
                CalendarHolder.calendarIcon = imageVector$lazyValue4;
            }
            // Pairs the calendar fixture with its icon.
            ActionSize item4 = new ActionSize(FixtureType.CALENDAR, imageVector$lazyValue4);
            // Build-once icon stored in Preconditions6.recordIcon, following the same pattern as
            // the others.
            ImageVector imageVector$lazyValue5 = Preconditions6.recordIcon;
            if (imageVector$lazyValue5 == null) {
                ImageVectorBuilder imageVector$Builder = new ImageVectorBuilder("Rounded.FiberManualRecord", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorDefaults.defaultFillType;
                SolidColor solidColor = new SolidColor(ColorUtils2.Black);
                // This icon needs only four nodes, so it is written directly as a node list.
                ArrayList pathData$iv = new ArrayList<>(32);
                pathData$iv.add(new MoveToNode(12.0F, 12.0F));
                // Starts at (12,12) and moves 8 left to (4,12), the left edge of a circle of
                // radius 8 centered at (12,12).
                pathData$iv.add(new RelativeMoveToNode(-8.0F, 0.0F));
                // The first arc goes 16 right to (20,12) and the second returns 16 left to (4,12).
                // Two half-arcs are needed because an arc whose end point equals its start draws
                // nothing.
                pathData$iv.add(new RelativeArcToNode(8.0F, 8.0F, 0.0F, true, true, 16.0F, 0.0F));
                pathData$iv.add(new RelativeArcToNode(8.0F, 8.0F, 0.0F, true, true, -16.0F, 0.0F));
                ImageVectorBuilder.addPath(imageVector$Builder, pathData$iv, solidColor);
                imageVector$lazyValue5 = imageVector$Builder.build();
                Preconditions6.recordIcon = imageVector$lazyValue5;
            }
            // Pairs the record fixture with its icon.
            ActionSize item5 = new ActionSize(FixtureType.RECORD, imageVector$lazyValue5);
            // The cache field here is ComposeUtils2.currentPlatformResolver; it is read and
            // written only as an ImageVector in this method.
            ImageVector imageVector$lazyValue6 = ComposeUtils2.currentPlatformResolver;
            if (imageVector$lazyValue6 == null) {
                ImageVectorBuilder imageVector$Builder = new ImageVectorBuilder("Rounded.Hub", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorDefaults.defaultFillType;
                SolidColor solidColor = new SolidColor(ColorUtils2.Black);
                IconPathBuilder pathData$iv = new IconPathBuilder(3);
                pathData$iv.moveTo(8.4F, 18.2F);
                pathData$iv.curveTo(8.78F, 18.7F, 9.0F, 19.32F, 9.0F, 20.0F);
                pathData$iv.curveToRelative(0.0F, 1.66F, -1.34F, 3.0F, -3.0F, 3.0F);
                pathData$iv.reflectiveCurveToRelative(-3.0F, -1.34F, -3.0F, -3.0F);
                pathData$iv.reflectiveCurveToRelative(1.34F, -3.0F, 3.0F, -3.0F);
                pathData$iv.curveToRelative(0.44F, 0.0F, 0.85F, 0.09F, 1.23F, 0.26F);
                pathData$iv.lineToRelative(1.41F, -1.77F);
                pathData$iv.curveToRelative(-0.92F, -1.03F, -1.29F, -2.39F, -1.09F, -3.69F);
                pathData$iv.lineToRelative(-2.03F, -0.68F);
                pathData$iv.curveTo(4.98F, 11.95F, 4.06F, 12.5F, 3.0F, 12.5F);
                pathData$iv.curveToRelative(-1.66F, 0.0F, -3.0F, -1.34F, -3.0F, -3.0F);
                pathData$iv.reflectiveCurveToRelative(1.34F, -3.0F, 3.0F, -3.0F);
                pathData$iv.reflectiveCurveToRelative(3.0F, 1.34F, 3.0F, 3.0F);
                pathData$iv.curveToRelative(0.0F, 0.07F, 0.0F, 0.14F, -0.01F, 0.21F);
                pathData$iv.lineToRelative(2.03F, 0.68F);
                pathData$iv.curveToRelative(0.64F, -1.21F, 1.82F, -2.09F, 3.22F, -2.32F);
                pathData$iv.lineToRelative(0.0F, -2.16F);
                pathData$iv.curveTo(9.96F, 5.57F, 9.0F, 4.4F, 9.0F, 3.0F);
                pathData$iv.curveToRelative(0.0F, -1.66F, 1.34F, -3.0F, 3.0F, -3.0F);
                pathData$iv.reflectiveCurveToRelative(3.0F, 1.34F, 3.0F, 3.0F);
                pathData$iv.curveToRelative(0.0F, 1.4F, -0.96F, 2.57F, -2.25F, 2.91F);
                pathData$iv.verticalLineToRelative(2.16F);
                pathData$iv.curveToRelative(1.4F, 0.23F, 2.58F, 1.11F, 3.22F, 2.32F);
                pathData$iv.lineToRelative(2.03F, -0.68F);
                pathData$iv.curveTo(18.0F, 9.64F, 18.0F, 9.57F, 18.0F, 9.5F);
                pathData$iv.curveToRelative(0.0F, -1.66F, 1.34F, -3.0F, 3.0F, -3.0F);
                pathData$iv.reflectiveCurveToRelative(3.0F, 1.34F, 3.0F, 3.0F);
                pathData$iv.reflectiveCurveToRelative(-1.34F, 3.0F, -3.0F, 3.0F);
                pathData$iv.curveToRelative(-1.06F, 0.0F, -1.98F, -0.55F, -2.52F, -1.37F);
                pathData$iv.lineToRelative(-2.03F, 0.68F);
                pathData$iv.curveToRelative(0.2F, 1.29F, -0.16F, 2.65F, -1.09F, 3.69F);
                pathData$iv.lineToRelative(1.41F, 1.77F);
                pathData$iv.curveTo(17.15F, 17.09F, 17.56F, 17.0F, 18.0F, 17.0F);
                pathData$iv.curveToRelative(1.66F, 0.0F, 3.0F, 1.34F, 3.0F, 3.0F);
                pathData$iv.reflectiveCurveToRelative(-1.34F, 3.0F, -3.0F, 3.0F);
                pathData$iv.reflectiveCurveToRelative(-3.0F, -1.34F, -3.0F, -3.0F);
                pathData$iv.curveToRelative(0.0F, -0.68F, 0.22F, -1.3F, 0.6F, -1.8F);
                pathData$iv.lineToRelative(-1.41F, -1.77F);
                pathData$iv.curveToRelative(-1.35F, 0.75F, -3.01F, 0.76F, -4.37F, 0.0F);
                pathData$iv.lineTo(8.4F, 18.2F);
                pathData$iv.close();
                // The whole icon is one continuous path closed back at its start point.
                ImageVectorBuilder.addPath(imageVector$Builder, pathData$iv.nodes, solidColor);
                imageVector$lazyValue6 = imageVector$Builder.build();
                ComposeUtils2.currentPlatformResolver = imageVector$lazyValue6;
            }
            // Pairs the app connect fixture with its icon.
            ActionSize item6 = new ActionSize(FixtureType.APP_CONNECT, imageVector$lazyValue6);
            ImageVector imageVector$lazyValue7 = VolumeUpHolder.volumeUpIcon;
            if (imageVector$lazyValue7 == null) {
                // The only builder given true for its boolean argument, in line with the
                // AutoMirrored part of its name; every other icon here passes false.
                ImageVectorBuilder imageVector$Builder = new ImageVectorBuilder("AutoMirrored.Rounded.VolumeUp", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                int fillType = VectorDefaults.defaultFillType;
                SolidColor solidColor = new SolidColor(ColorUtils2.Black);
                IconPathBuilder pathData$iv = new IconPathBuilder(3);
                pathData$iv.moveTo(3.0F, 10.0F);
                pathData$iv.verticalLineToRelative(4.0F);
                pathData$iv.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                pathData$iv.horizontalLineToRelative(3.0F);
                pathData$iv.lineToRelative(3.29F, 3.29F);
                pathData$iv.curveToRelative(0.63F, 0.63F, 1.71F, 0.18F, 1.71F, -0.71F);
                pathData$iv.lineTo(12.0F, 6.41F);
                pathData$iv.curveToRelative(0.0F, -0.89F, -1.08F, -1.34F, -1.71F, -0.71F);
                pathData$iv.lineTo(7.0F, 9.0F);
                pathData$iv.lineTo(4.0F, 9.0F);
                pathData$iv.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                pathData$iv.close();
                pathData$iv.moveTo(16.5F, 12.0F);
                pathData$iv.curveToRelative(0.0F, -1.77F, -1.02F, -3.29F, -2.5F, -4.03F);
                pathData$iv.verticalLineToRelative(8.05F);
                pathData$iv.curveToRelative(1.48F, -0.73F, 2.5F, -2.25F, 2.5F, -4.02F);
                pathData$iv.close();
                pathData$iv.moveTo(14.0F, 4.45F);
                pathData$iv.verticalLineToRelative(0.2F);
                pathData$iv.curveToRelative(0.0F, 0.38F, 0.25F, 0.71F, 0.6F, 0.85F);
                pathData$iv.curveTo(17.18F, 6.53F, 19.0F, 9.06F, 19.0F, 12.0F);
                pathData$iv.reflectiveCurveToRelative(-1.82F, 5.47F, -4.4F, 6.5F);
                pathData$iv.curveToRelative(-0.36F, 0.14F, -0.6F, 0.47F, -0.6F, 0.85F);
                pathData$iv.verticalLineToRelative(0.2F);
                pathData$iv.curveToRelative(0.0F, 0.63F, 0.63F, 1.07F, 1.21F, 0.85F);
                pathData$iv.curveTo(18.6F, 19.11F, 21.0F, 15.84F, 21.0F, 12.0F);
                pathData$iv.reflectiveCurveToRelative(-2.4F, -7.11F, -5.79F, -8.4F);
                pathData$iv.curveToRelative(-0.58F, -0.23F, -1.21F, 0.22F, -1.21F, 0.85F);
                pathData$iv.close();
                ImageVectorBuilder.addPath(imageVector$Builder, pathData$iv.nodes, solidColor);
                imageVector$lazyValue7 = imageVector$Builder.build();
                VolumeUpHolder.volumeUpIcon = imageVector$lazyValue7;
            }
            // Pairs the volume fixture with its icon.
            ActionSize item7 = new ActionSize(FixtureType.VOLUME, imageVector$lazyValue7);
            // Build-once icon cached in PlayerUiHelper.widgetsIcon.
            ImageVector imageVector$lazyValue8 = PlayerUiHelper.widgetsIcon;
            if (imageVector$lazyValue8 == null) {
                ImageVectorBuilder imageVector$Builder = new ImageVectorBuilder("Rounded.Widgets", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorDefaults.defaultFillType;
                SolidColor solidColor = new SolidColor(ColorUtils2.Black);
                IconPathBuilder pathData$iv = new IconPathBuilder(3);
                pathData$iv.moveTo(13.0F, 14.0F);
                pathData$iv.verticalLineToRelative(6.0F);
                pathData$iv.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                pathData$iv.horizontalLineToRelative(6.0F);
                pathData$iv.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                pathData$iv.verticalLineToRelative(-6.0F);
                pathData$iv.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                pathData$iv.horizontalLineToRelative(-6.0F);
                pathData$iv.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                pathData$iv.close();
                pathData$iv.moveTo(4.0F, 21.0F);
                pathData$iv.horizontalLineToRelative(6.0F);
                pathData$iv.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                pathData$iv.verticalLineToRelative(-6.0F);
                pathData$iv.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                pathData$iv.lineTo(4.0F, 13.0F);
                pathData$iv.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                pathData$iv.verticalLineToRelative(6.0F);
                pathData$iv.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                pathData$iv.close();
                pathData$iv.moveTo(3.0F, 4.0F);
                pathData$iv.verticalLineToRelative(6.0F);
                pathData$iv.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                pathData$iv.horizontalLineToRelative(6.0F);
                pathData$iv.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                pathData$iv.lineTo(11.0F, 4.0F);
                pathData$iv.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                pathData$iv.lineTo(4.0F, 3.0F);
                pathData$iv.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                pathData$iv.close();
                pathData$iv.moveTo(15.95F, 2.4F);
                pathData$iv.lineTo(11.7F, 6.64F);
                pathData$iv.curveToRelative(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
                pathData$iv.lineToRelative(4.25F, 4.25F);
                pathData$iv.curveToRelative(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
                pathData$iv.lineToRelative(4.25F, -4.25F);
                pathData$iv.curveToRelative(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                pathData$iv.lineTo(17.37F, 2.4F);
                pathData$iv.curveToRelative(-0.39F, -0.39F, -1.03F, -0.39F, -1.42F, 0.0F);
                pathData$iv.close();
                ImageVectorBuilder.addPath(imageVector$Builder, pathData$iv.nodes, solidColor);
                imageVector$lazyValue8 = imageVector$Builder.build();
                PlayerUiHelper.widgetsIcon = imageVector$lazyValue8;
            }
            // Pairs the external widget fixture with its icon.
            ActionSize item8 = new ActionSize(FixtureType.EXTERNAL_WIDGET, imageVector$lazyValue8);
            // Build-once icon cached in CryptoUtils.observer.
            ImageVector imageVector$lazyValue9 = CryptoUtils.observer;
            if (imageVector$lazyValue9 == null) {
                ImageVectorBuilder imageVector$Builder = new ImageVectorBuilder("Rounded.DirectionsCar", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorDefaults.defaultFillType;
                SolidColor solidColor = new SolidColor(ColorUtils2.Black);
                IconPathBuilder pathData$iv = new IconPathBuilder(3);
                pathData$iv.moveTo(18.92F, 6.01F);
                pathData$iv.curveTo(18.72F, 5.42F, 18.16F, 5.0F, 17.5F, 5.0F);
                pathData$iv.horizontalLineToRelative(-11.0F);
                pathData$iv.curveToRelative(-0.66F, 0.0F, -1.21F, 0.42F, -1.42F, 1.01F);
                pathData$iv.lineToRelative(-1.97F, 5.67F);
                pathData$iv.curveToRelative(-0.07F, 0.21F, -0.11F, 0.43F, -0.11F, 0.66F);
                pathData$iv.verticalLineToRelative(7.16F);
                pathData$iv.curveToRelative(0.0F, 0.83F, 0.67F, 1.5F, 1.5F, 1.5F);
                pathData$iv.reflectiveCurveTo(6.0F, 20.33F, 6.0F, 19.5F);
                pathData$iv.lineTo(6.0F, 19.0F);
                pathData$iv.horizontalLineToRelative(12.0F);
                pathData$iv.verticalLineToRelative(0.5F);
                pathData$iv.curveToRelative(0.0F, 0.82F, 0.67F, 1.5F, 1.5F, 1.5F);
                pathData$iv.curveToRelative(0.82F, 0.0F, 1.5F, -0.67F, 1.5F, -1.5F);
                pathData$iv.verticalLineToRelative(-7.16F);
                pathData$iv.curveToRelative(0.0F, -0.22F, -0.04F, -0.45F, -0.11F, -0.66F);
                pathData$iv.lineToRelative(-1.97F, -5.67F);
                pathData$iv.close();
                pathData$iv.moveTo(6.5F, 16.0F);
                pathData$iv.curveToRelative(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F);
                pathData$iv.reflectiveCurveTo(5.67F, 13.0F, 6.5F, 13.0F);
                pathData$iv.reflectiveCurveToRelative(1.5F, 0.67F, 1.5F, 1.5F);
                pathData$iv.reflectiveCurveTo(7.33F, 16.0F, 6.5F, 16.0F);
                pathData$iv.close();
                pathData$iv.moveTo(17.5F, 16.0F);
                pathData$iv.curveToRelative(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F);
                pathData$iv.reflectiveCurveToRelative(0.67F, -1.5F, 1.5F, -1.5F);
                pathData$iv.reflectiveCurveToRelative(1.5F, 0.67F, 1.5F, 1.5F);
                pathData$iv.reflectiveCurveToRelative(-0.67F, 1.5F, -1.5F, 1.5F);
                pathData$iv.close();
                pathData$iv.moveTo(5.0F, 11.0F);
                pathData$iv.lineToRelative(1.27F, -3.82F);
                pathData$iv.curveToRelative(0.14F, -0.4F, 0.52F, -0.68F, 0.95F, -0.68F);
                pathData$iv.horizontalLineToRelative(9.56F);
                pathData$iv.curveToRelative(0.43F, 0.0F, 0.81F, 0.28F, 0.95F, 0.68F);
                pathData$iv.lineTo(19.0F, 11.0F);
                pathData$iv.lineTo(5.0F, 11.0F);
                pathData$iv.close();
                // All four closed subpaths go into one filled path.
                ImageVectorBuilder.addPath(imageVector$Builder, pathData$iv.nodes, solidColor);
                imageVector$lazyValue9 = imageVector$Builder.build();
                CryptoUtils.observer = imageVector$lazyValue9;
            }
            // Pairs the car model fixture with its icon.
            ActionSize item9 = new ActionSize(FixtureType.CAR_MODEL, imageVector$lazyValue9);
            // This icon comes from a helper call on every pass; any caching is up to that helper.
            ImageVector route = NotificationMediaState.getMapIcon();
            ActionSize item10 = new ActionSize(FixtureType.ROUTE_OPTION, route);
            // Build-once icon cached in SnapshotUtils.observer.
            ImageVector imageVector$lazyValue10 = SnapshotUtils.observer;
            if (imageVector$lazyValue10 == null) {
                ImageVectorBuilder imageVector$Builder = new ImageVectorBuilder("Rounded.Apps", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorDefaults.defaultFillType;
                SolidColor solidColor = new SolidColor(ColorUtils2.Black);
                IconPathBuilder pathData$iv = new IconPathBuilder(3);
                pathData$iv.moveTo(4.0F, 8.0F);
                pathData$iv.horizontalLineToRelative(4.0F);
                pathData$iv.lineTo(8.0F, 4.0F);
                pathData$iv.lineTo(4.0F, 4.0F);
                pathData$iv.verticalLineToRelative(4.0F);
                pathData$iv.close();
                pathData$iv.moveTo(10.0F, 20.0F);
                pathData$iv.horizontalLineToRelative(4.0F);
                pathData$iv.verticalLineToRelative(-4.0F);
                pathData$iv.horizontalLineToRelative(-4.0F);
                pathData$iv.verticalLineToRelative(4.0F);
                pathData$iv.close();
                pathData$iv.moveTo(4.0F, 20.0F);
                pathData$iv.horizontalLineToRelative(4.0F);
                pathData$iv.verticalLineToRelative(-4.0F);
                pathData$iv.lineTo(4.0F, 16.0F);
                pathData$iv.verticalLineToRelative(4.0F);
                pathData$iv.close();
                pathData$iv.moveTo(4.0F, 14.0F);
                pathData$iv.horizontalLineToRelative(4.0F);
                pathData$iv.verticalLineToRelative(-4.0F);
                pathData$iv.lineTo(4.0F, 10.0F);
                pathData$iv.verticalLineToRelative(4.0F);
                pathData$iv.close();
                pathData$iv.moveTo(10.0F, 14.0F);
                pathData$iv.horizontalLineToRelative(4.0F);
                pathData$iv.verticalLineToRelative(-4.0F);
                pathData$iv.horizontalLineToRelative(-4.0F);
                pathData$iv.verticalLineToRelative(4.0F);
                pathData$iv.close();
                pathData$iv.moveTo(16.0F, 4.0F);
                pathData$iv.verticalLineToRelative(4.0F);
                pathData$iv.horizontalLineToRelative(4.0F);
                pathData$iv.lineTo(20.0F, 4.0F);
                pathData$iv.horizontalLineToRelative(-4.0F);
                pathData$iv.close();
                pathData$iv.moveTo(10.0F, 8.0F);
                pathData$iv.horizontalLineToRelative(4.0F);
                pathData$iv.lineTo(14.0F, 4.0F);
                pathData$iv.horizontalLineToRelative(-4.0F);
                pathData$iv.verticalLineToRelative(4.0F);
                pathData$iv.close();
                pathData$iv.moveTo(16.0F, 14.0F);
                pathData$iv.horizontalLineToRelative(4.0F);
                pathData$iv.verticalLineToRelative(-4.0F);
                pathData$iv.horizontalLineToRelative(-4.0F);
                pathData$iv.verticalLineToRelative(4.0F);
                pathData$iv.close();
                pathData$iv.moveTo(16.0F, 20.0F);
                pathData$iv.horizontalLineToRelative(4.0F);
                pathData$iv.verticalLineToRelative(-4.0F);
                pathData$iv.horizontalLineToRelative(-4.0F);
                pathData$iv.verticalLineToRelative(4.0F);
                pathData$iv.close();
                // Nine separate closed subpaths end up in a single path with one brush.
                ImageVectorBuilder.addPath(imageVector$Builder, pathData$iv.nodes, solidColor);
                imageVector$lazyValue10 = imageVector$Builder.build();
                SnapshotUtils.observer = imageVector$lazyValue10;
            }
            // Pairs the basic app fixture with its icon.
            ActionSize item11 = new ActionSize(FixtureType.BASIC_APP, imageVector$lazyValue10);
            // The weather, location and dashboard icons also come from helper calls rather than
            // being built here.
            ImageVector weatherIcon = WeatherIcon.getWeatherIcon();
            ActionSize item12 = new ActionSize(FixtureType.WEATHER, weatherIcon);
            ImageVector locationIcon = StreamCloser.getLocationIcon();
            ActionSize item13 = new ActionSize(FixtureType.LOCATION, locationIcon);
            ImageVector dashboardIcon = ByteStringRopes.dashboardIcon();
            // Fourteen pairs in a fixed order; this list and its order are what FixtureGridContent
            // receives.
            List items = ListFactory.listOf(new ActionSize[]{item1, item2, item3, item4, item5, item6, item7, item8, item9, item10, item11, item12, item13,
                    new ActionSize(FixtureType.APP_DRAWER, dashboardIcon)});
            // The border insets for the grid surface; the first three values are zero and only the
            // last is set.
            BorderInsets appStyle = new BorderInsets(0.0F, 0.0F, 0.0F, 0.2F);
            // Reads the Android Context from the composition local, so the theme lookup below
            // follows the host's theme.
            Context context = (Context) $composer.consume(CompositionLocals.localContext);
            // On the first composition the slot holds ComposerConstants.EMPTY, so a TypedValue
            // comes from ThemeAttributes.rememberTypedValue. Later passes reuse the stored
            // object, and resolveAttribute overwrites its fields each time.
            Object it$iv = $composer.rememberedValue();
            // Any value other than the empty marker is assumed to be the TypedValue stored on an
            // earlier pass.
            TypedValue _local_tv$delegateOrInit = (TypedValue) (it$iv == ComposerConstants.EMPTY ? ThemeAttributes.rememberTypedValue($composer) : it$iv);
            // Border color comes from the theme's color_bound attribute when it is defined.
            long _local_color$delegateOrInit = context.getTheme().resolveAttribute(com.dradabex.R.attr.color_bound, _local_tv$delegateOrInit, true)
                    ? ColorConverter.toColor(_local_tv$delegateOrInit.data) : ColorUtils2.unspecified;
            // When the attribute is missing, resolveAttribute returns false and the border gets
            // ColorUtils2.unspecified instead of a theme color.
            ColoredBorder borderStroke = new ColoredBorder(_local_color$delegateOrInit, appStyle);
            // The surface takes the default shape with this border added, and its content lambda
            // is remembered under a fixed key, so the same FixtureGridContent wrapper is reused
            // across passes.
            AdHelper.surface(ShapeDefaults2.INSTANCE.withBorder(borderStroke), RippleUtils.rememberComposableLambda(-1783577347, new FixtureGridContent(items, this, onFixtureSelected, 1), $composer), $composer, 56);
        } else {
            // Taken when no argument changed and the force bit is clear; the group's previous
            // output stays in place.
            $composer.skipToGroupEnd();
        }
        // Closes the group opened at the top. A null scope means the runtime did not keep one, so
        // no block is attached.
        RecomposeScopeImpl endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The block captures the same fragment, callback and $changed, so a later
            // recomposition can rerun this group with the same inputs.
            endRestartGroup.updateBlock = new AppGridRecompose(this, onFixtureSelected, $changed, 0);
        }
    }
    /**
     * Composable for one fixture card: a weighted, clickable, rounded card whose inner content
     * shows the given vector and type, and whose clicks go to onClick.
     */
    public final void showAppItem(final FixtureType type, final ImageVector vector, final ClickCallback onClick, Composer composer, final int $changed) {
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(1495979823);
        // type is compared by ordinal, so a null type throws NullPointerException here. vector
        // uses changed, which compares by equals, while onClick uses changedInstance, which
        // compares by identity. Slots sit at 4/2, 32/16 and 256/128.
        int $i$f$rememberRipple = $changed | ($composer.changed(type.ordinal()) ? 4 : 2) | ($composer.changed(vector) ? 32 : 16) | ($composer.changedInstance(onClick) ? 256 : 128);
        // The mask 0x93 keeps the force bit and the three unchanged bits; 146 is 2 + 16 + 128.
        // Example: nothing changed and $changed 0 gives 146, so the body can be skipped. A changed
        // vector gives 2 + 32 + 128, which masks to 130, and the body runs.
        if ($composer.shouldExecute($i$f$rememberRipple & 1, ($i$f$rememberRipple & 0x93) != 146)) {
            // Gives the card a weight of 1, so that inside a weighted parent it takes an equal
            // share of the space.
            Modifier weight$default = LayoutModifiers.fillWeight(AlignmentDefaults.INSTANCE, 1.0F);
            Object it$iv$iv = $composer.rememberedValue();
            EmptySlot it$iv$iv2 = ComposerConstants.EMPTY;
            // On the first pass the slot holds the empty marker, so a new FlowCollector4 is
            // created and stored; after that the same object comes back on each pass.
            if (it$iv$iv == it$iv$iv2) {
                it$iv$iv = new FlowCollector4();
                $composer.updateRememberedValue(it$iv$iv);
            }
            // Remembered values are read by position, so this read has to stay before the one for
            // the click lambda; swapping them would hand each caller the other's object.
            FlowCollector4 flowCollector = (FlowCollector4) it$iv$iv;
            // The indication used by clickable, created each pass rather than remembered.
            RippleIndication shape = ShapeDefaults2.create(7, 0.0F);
            // The click lambda is recreated only when onClick changed.
            int onClickChanged = ($i$f$rememberRipple & 0x380) == 256 ? 1 : 0;
            Object it$iv$iv3 = $composer.rememberedValue();
            // Example: onClick unchanged and $changed 0 gives 128 in that slot, so the test is
            // false and the stored lambda is reused. A new onClick gives 256, the test is true and
            // a fresh FixtureClickLambda replaces the old one.
            if (onClickChanged != 0 || it$iv$iv3 == it$iv$iv2) {
                it$iv$iv3 = new FixtureClickLambda(onClick, 0);
                $composer.updateRememberedValue(it$iv$iv3);
            }
            // The clickable modifier gets the remembered FlowCollector4, the indication and the
            // remembered click lambda. The card uses a radius of 10, the surface color and its
            // elevation, and its content is a remembered FixtureTileContent built from the vector
            // and type.
            TimeoutUtils.ProgressIndicator(Clickables.clickable(weight$default, flowCollector, shape, false, null, (ClickCallback) it$iv$iv3, 28), RoundedShapes.rounded(10.0F),
                    CardStyles.colors(ColorUtils2.surfaceColor, $composer, 6), CardStyles.elevation(62, 0.0F),
                    RippleUtils.rememberComposableLambda(-540101215, new FixtureTileContent(1, vector, type), $composer), $composer, 196608);
        } else {
            // Taken when no argument changed and the force bit is clear; the previous card stays
            // as it was.
            $composer.skipToGroupEnd();
        }
        // Closes the restart group opened at the top of this method, on both branches.
        RecomposeScopeImpl $this$rememberRipple_u24lambda_u248 = $composer.endRestartGroup();
        if ($this$rememberRipple_u24lambda_u248 != null) {
            // The block holds the same fragment, type, vector, callback and $changed, so a
            // recomposition can call this method again with identical inputs.
            $this$rememberRipple_u24lambda_u248.updateBlock = new AppItemRecompose(this, type, vector, onClick, $changed);
        }
    }
}
