// Stand-in: android-maps-utils needs Google Play services maps, which are not served here. Only the
// members the app calls: a marker bitmap with the text drawn on a rounded background.
package com.google.maps.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.TextView;

public class IconGenerator {
    private final Context context;
    private int color = 0xFFFFFFFF;
    private int textAppearance = 0;

    public IconGenerator(Context context) {
        this.context = context;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setTextAppearance(int resid) {
        this.textAppearance = resid;
    }

    public Bitmap makeIcon(CharSequence text) {
        TextView view = new TextView(context);
        if (textAppearance != 0) {
            view.setTextAppearance(textAppearance);
        }
        Paint textPaint = view.getPaint();
        textPaint.setColor(view.getCurrentTextColor());
        float density = context.getResources().getDisplayMetrics().density;
        int pad = Math.round(8 * density);
        String label = text == null ? "" : text.toString();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        int width = Math.max(1, Math.round(textPaint.measureText(label)) + 2 * pad);
        int height = Math.max(1, Math.round(fm.descent - fm.ascent) + 2 * pad);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
        background.setColor(color);
        canvas.drawRoundRect(new RectF(0, 0, width, height), pad, pad, background);
        canvas.drawText(label, pad, pad - fm.ascent, textPaint);
        return bitmap;
    }
}
