/*
 * Stacks a list of paragraphs top to bottom within one set of constraints. Each paragraph gets the
 * lines and height left over by the ones before it, and the constructor stops at the first
 * paragraph that reports overflow or uses up the line budget. For each placed paragraph it records
 * the first and last line and the top and bottom. It then gathers the rectangles of every placed
 * paragraph, moved to that paragraph's top, and pads them with nulls to the length of paragraph.c.
 * drawWithBrush paints the placed paragraphs, and checkLineIndex checks indexes against the total
 * line count.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

public final class LineLayout {

    public final mr5 paragraph;
    public final int maxLines;
    public final float height;
    /**
     * Holds the total number of lines laid out, which checkLineIndex uses as its exclusive upper
     * bound.
     */
    public final int lastLineIndex;
    public final boolean didOverflow;
    public final ArrayList lines;
    public final float width;
    public final ArrayList lineBoxes;

    public LineLayout(mr5 contextHolder, long maxConstraints, int maxLinesInput, int inputArg4) {
        this.paragraph = contextHolder;
        this.maxLines = maxLinesInput;
        // A nonzero minimum width or height is only reported through df3.a; layout goes on with
        // the same constraints.
        if (z31.j(maxConstraints) != 0 || z31.i(maxConstraints) != 0) {
            df3.a("Setting Constraints.minWidth and Constraints.minHeight is not supported, these should be the default zero values instead.");
        }

        ArrayList list2 = new ArrayList<>();
        ArrayList infos = (ArrayList) contextHolder.f;
        int size = infos.size();
        int i = 0;
        // i3 is the number of lines used so far and f4 the height used so far; both shrink the
        // budget of the next paragraph.
        int i3 = 0;
        float f4 = 0.0F;
        boolean overflow;
        while (true) {
            // If the loop runs past the last paragraph without stopping, overflow stays false.
            if (i >= size) {
                overflow = false;
                break;
            }
            yg5 paragraphInfo = (yg5) infos.get(i);
            fh fhVar = paragraphInfo.a;
            int maxWidth = z31.h(maxConstraints);
            int i5;
            // When z31.c holds, the height budget is the z31.g value minus the height already
            // used, rounded up and clamped at zero: with 100 and 37.2 used, it is 100 - 38 = 62.
            // Otherwise every paragraph gets the full z31.g value.
            if (z31.c(maxConstraints)) {
                i5 = z31.g(maxConstraints) - (int) (float) Math.ceil(f4);
                if (i5 < 0) {
                    i5 = 0;
                }
            } else {
                i5 = z31.g(maxConstraints);
            }

            long paragraphConstraints = c41.b(maxWidth, i5, 5);
            // Each paragraph gets only the lines that remain; with maxLines 5 and 3 lines already
            // placed, the next one gets 2.
            bh lineLayoutX = new bh(fhVar, this.maxLines - i3, inputArg4, paragraphConstraints);

            float f2 = lineLayoutX.f + f4;
            td7 textLayout = lineLayoutX.d;
            int i11 = i3 + textLayout.f;
            list2.add(new xg5(lineLayoutX, paragraphInfo.b, paragraphInfo.c, i3, i11, f4, f2));
            // Since && binds tighter than ||, the loop stops when the layout's d flag is set, or
            // when i11 equals maxLines while i is not du0.i of the paragraph list. In either case
            // this paragraph is kept and overflow is true.
            if (textLayout.d || i11 == this.maxLines && i != du0.i((ArrayList) this.paragraph.f)) {
                overflow = true;
                i3 = i11;
                f4 = f2;
                break;
            }
            i++;
            i3 = i11;
            f4 = f2;
        }
        this.height = f4;
        this.lastLineIndex = i3;
        this.didOverflow = overflow;
        this.lines = list2;
        // width is taken from z31.h, the same width given to each paragraph, not from the widest
        // measured line.
        this.width = z31.h(maxConstraints);

        ArrayList boxes = new ArrayList<>(this.lines.size());
        int i16 = this.lines.size();
        for (int i2 = 0; i2 < i16; i2++) {
            xg5 info = (xg5) this.lines.get(i2);
            List fieldD = info.a.g;
            ArrayList translated = new ArrayList<>(fieldD.size());
            int i10 = fieldD.size();
            for (int i12 = 0; i12 < i10; i12++) {
                x46 rect = (x46) fieldD.get(i12);
                x46 box;
                // A null entry stays null, so positions in the list keep matching the source
                // entries.
                if (rect != null) {
                    float top = info.f;
                    // The long packs 0 as raw float bits in the high 32 bits and the paragraph top
                    // as raw float bits in the low 32 bits; rect.f receives that pair.
                    long left = Float.floatToRawIntBits(0.0F);
                    // Shift the placeholder rect down to the paragraph's top
                    box = rect.f(Float.floatToRawIntBits(top) & 0xffffffffL | left << 32);
                } else {
                    box = null;
                }
                translated.add(box);
            }

            hu0.H(boxes, translated);
        }
        // If fewer rectangles were gathered than paragraph.c holds, as when layout stopped early,
        // nulls are appended; 3 gathered against 5 expected adds 2 nulls, so lineBoxes has the
        // same length as paragraph.c.
        if (boxes.size() < ((List) this.paragraph.c).size()) {
            int missing = ((List) this.paragraph.c).size() - boxes.size();
            ArrayList padding = new ArrayList<>(missing);
            for (int i4 = 0; i4 < missing; i4++) {
                padding.add(null);
            }
            boxes = cu0.g0(boxes, padding);
        }
        this.lineBoxes = boxes;
    }

    /**
     * With one paragraph or fewer, or with an ez6 brush, qm6.b draws everything in one call. A dd0
     * brush is drawn paragraph by paragraph. Any other brush goes to mx1.h, and the method returns
     * early.
     */
    public static void drawWithBrush(LineLayout lineLayout, xj0 canvas, lad brush, float alpha, ms6 channel, vc7 pseudoClause, tqd decoration) {
        canvas.g();
        ArrayList lines = lineLayout.lines;
        if (lines.size() <= 1) {
            qm6.b(lineLayout, canvas, brush, alpha, channel, pseudoClause, decoration);
        } else if (brush instanceof ez6) {
            qm6.b(lineLayout, canvas, brush, alpha, channel, pseudoClause, decoration);
        } else {
            if (!(brush instanceof dd0)) {
                mx1.h();
                return;
            }
            int size = lines.size();
            int line = 0;
            float maxWidth = 0.0F;
            float totalHeight = 0.0F;
            for (int i = 0; i < size; i++) {
                bh ban = ((xg5) lines.get(i)).a;
                totalHeight += ban.f;
                maxWidth = Math.max(maxWidth, ban.c());
            }
            dd0 shaderBrush = (dd0) brush;
            Float.floatToRawIntBits(maxWidth);
            Float.floatToRawIntBits(totalHeight);
            Shader shader = shaderBrush.d;
            Matrix localMatrix = new Matrix();
            shader.getLocalMatrix(localMatrix);
            int count = lines.size();
            // Paint each paragraph with the shared shader, shifted to the paragraph's offset
            for (; line < count; line++) {
                bh ban = ((xg5) lines.get(line)).a;
                ban.e(canvas, new dd0(shader), alpha, channel, pseudoClause, decoration);
                canvas.n(0.0F, ban.f);
                // canvas.n moves the canvas down by each height in turn, while setTranslate
                // replaces the whole local matrix, so the shader offset is -height of the
                // paragraph just drawn, not a running total.
                localMatrix.setTranslate(0.0F, -ban.f);
                shader.setLocalMatrix(localMatrix);
            }
        }
        canvas.o();
    }

    /**
     * Valid indexes run from 0 to lastLineIndex-1; with 4 lines, index 4 is reported through
     * df3.a.
     */
    public final void checkLineIndex(int i) {
        boolean valid = (i >= 0) && (i < this.lastLineIndex);
        if (!valid) {
            df3.a("lineIndex(" + i + ") is out of bounds [0, " + this.lastLineIndex + ")");
        }
    }
}
