package unnamed;

import android.view.View;

public final class ClickActionListener2 implements View.OnClickListener {
    public final int kind;
    public final NoArgFunction action;

    public ClickActionListener2(NoArgFunction function0, int i) {
        this.kind = i;
        this.action = function0;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        NoArgFunction function0 = this.action;
        switch (i) {
            case 0:
                function0.invoke();
                return;
            case 1:
                function0.invoke();
                return;
            default:
                function0.invoke();
                return;
        }
    }
}
