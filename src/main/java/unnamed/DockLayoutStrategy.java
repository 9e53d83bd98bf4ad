/*
 * Sizes and positions a map container and sets its padding from the viewport size and insets it
 * inherits. Mode 0 fills the viewport exactly; mode 1 enlarges and shifts the container to reach
 * under the dock or bottom bar, branching on driving mode and orientation. The two compute methods
 * turn the dock and system insets into a signed shift, an enlarged span and an edge padding, and
 * both apply methods reuse them. Any mode other than 0 or 1 leaves both the layout and the padding
 * unchanged.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

public final class DockLayoutStrategy extends MapViewport {

    public DockLayoutStrategy(int mode) {
        super();
        this.mode = mode;
    }

    public final int mode;

    /**
     * The dock-side inset is dockInset, plus extraSideInset when not compact. Take dockInset 100,
     * extraSideInset 20 and sideInset 40 when not compact: gap is 120 and the difference is 80.
     * The shift is then +80 with the dock on the left and -80 otherwise, the width is
     * viewportWidth + 80, and the padding is 120.
     */
    public SpanBounds computeHorizontalBounds() {
        int gap;
        if (isCompact()) {
            gap = dockInset;
        } else {
            gap = extraSideInset;
            gap += dockInset;
        }
        final int padding = sideInset;
        final int bin_to_wall_gap = viewportWidth;
        final boolean side = isDockOnLeft();
        final int default_value = 0;
        // The difference widens the span even when gap <= padding, but the shift is then 0. For
        // example, gap 30 and padding 40 widen the span by 10 with no shift and a padding of 40.
        final int difference = Math.abs(gap - padding);
        final int top_padding = gap > padding ? difference : default_value;
        return new SpanBounds(side ? top_padding : -top_padding, bin_to_wall_gap + difference, Math.max(padding, gap));
    }

    /**
     * The vertical span uses the same scheme: the bottom inset (plus extraBottomInset when not
     * compact) is weighed against topInset. With topInset 50, bottomInset 100 and no extra, the
     * shift is -50, the height is viewportHeight + 50 and the padding is 100. The shift is never
     * positive.
     */
    public SpanBounds computeVerticalBounds() {
        final boolean compact = isCompact();
        final int provided_size;
        if (compact) {
            provided_size = bottomInset;
        } else {
            if (compact){
                // guard of an exhaustive branch, never taken
                BranchErrors.noMatch();
                return null;
            } else {
                final int sp_value = bottomInset;
                provided_size = (sp_value + extraBottomInset);
            }
        }
        final int size_asked = viewportHeight;
        final int default_value = topInset;
        final int max_pos = Math.max(default_value,provided_size);
        final int difference =Math.abs(provided_size - default_value);
        final int top_padding;
        top_padding = (provided_size > default_value) ? difference : 0;
        return new SpanBounds(-top_padding,size_asked+difference,max_pos);
    }

    private final void ignoreLayoutParams(ViewGroup.LayoutParams layoutParams, FragmentContainerView container, boolean useOffscreenPosition) {}

    private final void ignorePadding(MapDelegate mapDelegate, boolean isHorizontalMode) {}

    @Override
    public final void applyLayoutParams(ViewGroup.LayoutParams layoutParams, final FragmentContainerView container, final boolean useOffscreenPosition) {
        switch (mode){
            case 0: {
                // Mode 0 matches the viewport exactly and clears any translation left over from
                // mode 1.
                layoutParams.height = viewportHeight;
                layoutParams.width = viewportWidth;
                container.setLayoutParams(layoutParams);
                container.setTranslationY(0F);
                container.setTranslationX(0F);
                break;
            }
            case 1: {
                if (modeSource.isDrivingMode()) {
                    if (useOffscreenPosition) {
                        SpanBounds bounds = computeHorizontalBounds();
                        // In driving mode the height is 2 * viewportHeight - overlap, so a height
                        // of 800 with overlap 200 gives 1400.
                        layoutParams.height = viewportHeight + (viewportHeight - overlap);
                        layoutParams.width = bounds.size;
                        container.setLayoutParams(layoutParams);
                        container.setTranslationY(0F);
                        container.setTranslationX(bounds.offset);
                    } else {
                        if (useOffscreenPosition) {
                            BranchErrors.noMatch();
                        } else {
                            layoutParams.height = viewportHeight + (viewportHeight - overlap);
                            layoutParams.width = viewportWidth;
                            container.setLayoutParams(layoutParams);
                            container.setTranslationY(0F);
                            int combinedOffset = bottomInset + extraBottomInset;
                            // When compact, combinedOffset - extraBottomInset is just bottomInset,
                            // so the container rises by bottomInset alone; otherwise it rises by
                            // both insets.
                            float translationY = isCompact() ? -(combinedOffset - extraBottomInset) : -combinedOffset;
                            container.setTranslationY(translationY);
                            container.setTranslationX(0F);
                        }
                    }
                } else {
                    if (useOffscreenPosition) {
                        SpanBounds bounds = computeHorizontalBounds();
                        // Math.abs adds a negative topInset to the height as well as a positive
                        // one, but only a negative topInset shifts the container up.
                        int height = viewportHeight + Math.abs(topInset - 0);
                        float translationY = -(topInset < 0 ? Math.abs(topInset - 0) : 0);
                        int translationX = Math.max(topInset, 0);
                        layoutParams.height = height;
                        layoutParams.width = bounds.size;
                        container.setLayoutParams(layoutParams);
                        container.setTranslationY(translationY);
                        container.setTranslationX(bounds.offset);
                    } else {
                        if (!useOffscreenPosition) {
                            // When not driving, the vertical case takes both its height and its
                            // upward shift from computeVerticalBounds.
                            SpanBounds bounds = computeVerticalBounds();
                            layoutParams.height = bounds.size;
                            layoutParams.width = viewportWidth;
                            container.setLayoutParams(layoutParams);
                            container.setTranslationY(bounds.offset);
                            container.setTranslationX(0F);
                        } else {
                            BranchErrors.noMatch();
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void applyPadding(MapDelegate mapDelegate, final boolean isHorizontalMode) {
        switch (this.mode) {
            case 0: {
                // The dock-side edge gets the dock spacing and the opposite edge gets sideInset,
                // both chosen by isDockOnLeft. The top is topInset and the bottom is 0.
                if (isHorizontalMode) {
                    int padding_top = this.topInset;
                    int original_value = this.sideInset;
                    int combinedSpacing;
                    if (isCompact()) {
                        combinedSpacing = dockInset;
                    } else {
                        combinedSpacing = dockInset + extraSideInset;
                    }
                    mapDelegate.setPadding(this.isDockOnLeft() ? combinedSpacing : original_value, padding_top, !this.isDockOnLeft() ? combinedSpacing : original_value, 0);
                } else {
                    if (!isHorizontalMode) {
                        int padding_top = this.topInset;
                        final boolean compact = isCompact();
                        int padding_bottom;
                        if (compact) {
                            padding_bottom = this.bottomInset;
                        } else if (compact) {
                            BranchErrors.noMatch();
                            return;
                        } else {
                            // When not compact, the extra bottom inset is added so map content
                            // clears both bars.
                            padding_bottom = this.bottomInset + this.extraBottomInset;
                        }

                        mapDelegate.setPadding(0, padding_top, 0, padding_bottom);
                    } else {
                        BranchErrors.noMatch();
                    }
                }
                break;
            }
            case 1: {
                if (modeSource.isDrivingMode()) {
                    int padding_top;
                    if (isHorizontalMode) {
                        // In driving mode the top and bottom padding equal the part of the
                        // enlarged container beyond the viewport, so the visible map area keeps
                        // its size.
                        padding_top = viewportHeight - overlap;
                        int padding_bottom_horizontal = computeHorizontalBounds().padding;
                        mapDelegate.setPadding(padding_bottom_horizontal, padding_top, padding_bottom_horizontal, padding_top);
                    } else {
                        if (!isHorizontalMode) {
                            padding_top = viewportHeight - overlap;
                            mapDelegate.setPadding(0, padding_top, 0, padding_top);
                        } else {
                            BranchErrors.noMatch();
                        }
                    }
                } else {
                    if (isHorizontalMode) {
                        int padding_top_horizontal = computeHorizontalBounds().padding;
                        // A negative topInset is clamped to 0 so padding never goes negative.
                        int padding_bottom_horizontal = Math.max(topInset, 0);
                        mapDelegate.setPadding(padding_top_horizontal, padding_bottom_horizontal, padding_top_horizontal, padding_bottom_horizontal);
                    } else {
                        if (!isHorizontalMode) {
                            // The same padding goes on both top and bottom, which keeps the map
                            // content centred in the taller container.
                            int available_padding = computeVerticalBounds().padding;
                            mapDelegate.setPadding(0, available_padding, 0, available_padding);
                        } else {
                            BranchErrors.noMatch();
                        }
                    }
                }
                break;
            }
        }
    }
}
