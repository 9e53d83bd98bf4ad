/*
 * Maps a TransitionPhase to a per-phase value for the owning SlideAnimationNode, reading owner's
 * enter and exit data and timeMillis, with kind picking the calculation. Kind 0 returns a
 * PackedSize from the enter or exit size mapper. Kind 1 returns a Duration slide offset. Any other
 * kind returns a Duration alignment difference between two Aligner paths. Phase ordinals 0, 1 and
 * 2 are handled; any other ordinal calls Assertions2.unreachable and returns null.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class TransitionOffsetFunction extends LambdaBase implements UnaryFunction {
    public final long timeMillis;
    public final int kind;
    public final SlideAnimationNode owner;


    public TransitionOffsetFunction(SlideAnimationNode owner, long j, int i1) {
        super(1);
        this.kind = i1;
        this.owner = owner;
        this.timeMillis = j;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            default: {
                TransitionPhase cur = (TransitionPhase) p1;
                long offsetX = 0L;
                // offsetX stays 0 unless currentPath and resolvePath() are both non-null and
                // unequal; resolvePath() is invoked anew each time rather than cached.
                if (this.owner.currentPath != null && this.owner.resolvePath() != null) {
                    if (!ObjectsUtil.areEqual(this.owner.currentPath, this.owner.resolvePath())) {
                        // Only ordinal 2 can yield a nonzero offset; ordinals 0 and 1 keep 0.
                        switch (cur.ordinal()) {
                            case 0:
                            case 1: {
                                break;
                            }
                            case 2: {
                                SizeChange exitTransition = this.owner.exitData.data.sizeChange;
                                if (exitTransition != null) {
                                    // The exit size mapper turns timeMillis into the target size
                                    // that both paths are aligned within, each time left-to-right.
                                    long targetSize = ((PackedSize) exitTransition.sizeMapper.invoke(new PackedSize(this.timeMillis))).packed;
                                    Aligner firstPath = this.owner.resolvePath();
                                    firstPath.getClass();
                                    long firstOffset = firstPath.align(this.timeMillis, targetSize, LayoutDirection.Ltr);
                                    Aligner secondPath = this.owner.currentPath;
                                    secondPath.getClass();
                                    // The result is resolvePath()'s alignment minus currentPath's,
                                    // both for the same sizes, passed through Duration.subtract.
                                    offsetX = Duration.subtract(firstOffset, secondPath.align(this.timeMillis, targetSize, LayoutDirection.Ltr));
                                }
                                break;
                            }
                            default: {
                                Assertions2.unreachable();
                                return null;
                            }
                        }
                    }
                }
                return new Duration(offsetX);
            }
            case 1: {
                TransitionPhase cur = (TransitionPhase) p1;
                long offset = 0L;
                // For PostExit with no exit slide, the fixed spec.baseOffset is used and neither
                // mapper runs.
                if (cur == TransitionPhase.PostExit && this.owner.exitData.data.slide == null) {
                    offset = this.owner.spec.baseOffset;
                } else {
                    SlideSpec enterSlide = this.owner.enterData.data.slide;
                    UnaryFunction enterMapper;
                    long enterOffset;
                    // A missing slide, or a slide without an offsetMapper, contributes 0.
                    if (enterSlide == null || (enterMapper = enterSlide.offsetMapper) == null) enterOffset = 0L;
                    else enterOffset = ((Duration) enterMapper.invoke(new PackedSize(this.timeMillis))).value;

                    SlideSpec exitSlide = this.owner.exitData.data.slide;
                    UnaryFunction exitMapper;
                    long exitOffset;
                    // Both mappers run before the phase is checked, so each call invokes them even
                    // when only one result is used.
                    if (exitSlide == null || (exitMapper = exitSlide.offsetMapper) == null) exitOffset = 0L;
                    else exitOffset = ((Duration) exitMapper.invoke(new PackedSize(this.timeMillis))).value;

                    // Example: ordinal 1 returns 0 even when both mappers produce values, while
                    // ordinal 0 takes the enter result and ordinal 2 the exit result.
                    switch (cur.ordinal()) {
                        case 0: {
                            offset = enterOffset;
                            break;
                        }
                        case 1: {
                            break;
                        }
                        case 2: {
                            offset = exitOffset;
                            break;
                        }
                        default: {
                            Assertions2.unreachable();
                            return null;
                        }
                    }
                }
                return new Duration(offset);
            }
            case 0: {
                TransitionPhase cur = (TransitionPhase) p1;
                // timeMillis is returned unchanged for ordinal 1, or when the matching size change
                // or its sizeMapper is null.
                long value = this.timeMillis;
                switch (cur.ordinal()) {
                    case 0: {
                        SizeChange enterTransition = this.owner.enterData.data.sizeChange;
                        if (enterTransition != null) {
                            UnaryFunction offsetAt = enterTransition.sizeMapper;
                            if (offsetAt != null) {
                                // The mapper receives and returns a PackedSize, and only its
                                // packed long is kept.
                                value = ((PackedSize) offsetAt.invoke(new PackedSize(this.timeMillis))).packed;
                            }
                        }
                        break;
                    }
                    case 1: {
                        break;
                    }
                    case 2: {
                        SizeChange exitTransition = this.owner.exitData.data.sizeChange;
                        if (exitTransition != null) {
                            UnaryFunction offsetAtz = exitTransition.sizeMapper;
                            if (offsetAtz != null) {
                                value = ((PackedSize) offsetAtz.invoke(new PackedSize(this.timeMillis))).packed;
                            }
                        }
                        break;
                    }
                    default: {
                        Assertions2.unreachable();
                        return null;
                    }
                }
                return new PackedSize(value);
            }
        }
    }
}
