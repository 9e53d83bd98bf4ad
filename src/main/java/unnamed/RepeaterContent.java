/*
 * Draws a Lottie repeater. absorbContent moves the contents that come before the repeater into its
 * own ContentGroup, and that group is then drawn and pathed once per copy, each copy placed by the
 * transform at its own index. The copies count, the offset added to each index and the transform
 * are keyframe animations registered on the base layer. contentGroup stays null until
 * absorbContent runs, so the drawing, bounds, path and key path methods depend on that call coming
 * first.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public final class RepeaterContent implements Content, PathProvider, KeyPathElement, DrawingContent, KeyPathProvider {
    public final BaseLayer baseLayer;
    public ContentGroup contentGroup;
    public final FloatKeyframeAnimation copies;
    public final boolean hidden;
    public final String name;
    public final FloatKeyframeAnimation offset;
    public final Path path = new Path();
    public final Matrix matrix = new Matrix();
    public final LottieDrawable lottieDrawable;
    public final TransformKeyframeAnimation transform;

    public RepeaterContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, RepeaterModel repeaterModel) {
        this.lottieDrawable = lottieDrawable;
        this.baseLayer = baseLayer;
        this.name = repeaterModel.name;
        this.hidden = repeaterModel.hidden;
        FloatKeyframeAnimation createAnimation = repeaterModel.copies.createAnimation();
        this.copies = createAnimation;
        baseLayer.addAnimation(createAnimation);
        createAnimation.addUpdateListener(this);
        FloatKeyframeAnimation createAnimation2 = ((AnimatableFloatValue) repeaterModel.offset).createAnimation();
        this.offset = createAnimation2;
        baseLayer.addAnimation(createAnimation2);
        createAnimation2.addUpdateListener(this);
        AnimatableTransform animatableTransform = (AnimatableTransform) repeaterModel.transform;
        animatableTransform.getClass();
        TransformKeyframeAnimation transformKeyframeAnimation = new TransformKeyframeAnimation(animatableTransform);
        this.transform = transformKeyframeAnimation;
        transformKeyframeAnimation.addAnimationsToLayer(baseLayer);
        transformKeyframeAnimation.addListener(this);
    }

    @Override
    public final void invalidate() {
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public final void setContents(List list, List list2) {
        this.contentGroup.setContents(list, list2);
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        // Offers the repeater itself for matching first, then each child that can resolve key
        // paths, in content order.
        GeometryUtils.addMatchingChild(keyPath, depth, accumulator, currentPartialKeyPath, this);
        for (int i = 0; i < this.contentGroup.contents.size(); i++) {
            ContentNode contentNode = (ContentNode) this.contentGroup.contents.get(i);
            if (contentNode instanceof KeyPathProvider) {
                GeometryUtils.addMatchingChild(keyPath, depth, accumulator, currentPartialKeyPath, (KeyPathProvider) contentNode);
            }
        }
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean z) {
        this.contentGroup.getBounds(rectF, matrix, z);
    }

    @Override
    public final void absorbContent(ListIterator listIterator) {
        // Only the first call takes contents over; later calls leave the list untouched.
        if (this.contentGroup != null) {
            return;
        }
        // Moves the iterator back to this repeater, so only the contents before it are absorbed.
        while (listIterator.hasPrevious() && listIterator.previous() != this) {
        }
        ArrayList arrayList = new ArrayList();
        while (listIterator.hasPrevious()) {
            arrayList.add((ContentNode) listIterator.previous());
            // Each absorbed item is removed from the outer list, so the parent no longer draws it
            // on its own.
            listIterator.remove();
        }
        // Reading backwards collects the items in reverse order, and reversing the list restores
        // their original order.
        Collections.reverse(arrayList);
        this.contentGroup = new ContentGroup(this.lottieDrawable, this.baseLayer, "Repeater", this.hidden, arrayList, null);
    }

    @Override
    public final void addValueCallback(TrackState2 callback, Object property) {
        // Transform properties are tried first; copies and offset are checked only when the
        // transform does not take the callback.
        if (this.transform.applyCallback(callback, property)) {
            return;
        }
        if (property == LottieProperty.REPEATER_COPIES) {
            this.copies.setValueCallback(callback);
        } else if (property == LottieProperty.REPEATER_OFFSET) {
            this.offset.setValueCallback(callback);
        }
    }

    @Override
    public final Path getPath() {
        Path path = this.contentGroup.getPath();
        Path path2 = this.path;
        path2.reset();
        float floatValue = ((Float) this.copies.getValue()).floatValue();
        float floatValue2 = ((Float) this.offset.getValue()).floatValue();
        // The float copies count is truncated: 3.7 gives copies 2, 1 and 0, and with an offset of
        // 0.5 their matrices come from positions 2.5, 1.5 and 0.5.
        for (int i = ((int) floatValue) - 1; i >= 0; i--) {
            Matrix matrix = this.transform.getMatrix(i + floatValue2);
            Matrix matrix2 = this.matrix;
            matrix2.set(matrix);
            // The shared path is reset on each call, and each copy adds the child path moved by
            // its own matrix.
            path2.addPath(path, matrix2);
        }
        return path2;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i, ShadowValues shadowValues) {
        float floatValue = ((Float) this.copies.getValue()).floatValue();
        float floatValue2 = ((Float) this.offset.getValue()).floatValue();
        TransformKeyframeAnimation transformKeyframeAnimation = this.transform;
        // Opacity values are percentages, so dividing by 100 gives factors between 0 and 1.
        float floatValue3 = ((Float) transformKeyframeAnimation.startOpacity.getValue()).floatValue() / 100.0f;
        float floatValue4 = ((Float) transformKeyframeAnimation.endOpacity.getValue()).floatValue() / 100.0f;
        for (int i2 = ((int) floatValue) - 1; i2 >= 0; i2--) {
            Matrix matrix2 = this.matrix;
            matrix2.set(matrix);
            // The copy's transform is applied inside the parent matrix, so copies follow the
            // layer's placement.
            matrix2.preConcat(transformKeyframeAnimation.getMatrix(i2 + floatValue2));
            // Each copy's opacity is interpolated between start and end by i2 / copies and then
            // scaled by the incoming alpha; with 4 copies, copy 3 uses the fraction 0.75 and copy
            // 0 uses 0, which is the start opacity.
            this.contentGroup.draw(canvas, matrix2, (int) (GeometryUtils.lerp(floatValue3, floatValue4, i2 / floatValue) * i), shadowValues);
        }
    }
}
