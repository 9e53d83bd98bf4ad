package unnamed;

import android.view.View;

import com.dradabex.application.WidgetEntity;

import kotlin.jvm.functions.Function1;

/** A tap on a widget card of MultiViewAdapter (kind 4): hands the widget to the adapter's callback. */
public final class WidgetClickListener implements View.OnClickListener {
    public final int kind;
    public final MultiViewAdapter adapter;
    public final WidgetEntity widget;

    public WidgetClickListener(int kind, MultiViewAdapter adapter, WidgetEntity widget) {
        this.kind = kind;
        this.adapter = adapter;
        this.widget = widget;
    }

    @Override
    public void onClick(View view) {
        ((Function1) adapter.extra).invoke(widget);
    }
}
