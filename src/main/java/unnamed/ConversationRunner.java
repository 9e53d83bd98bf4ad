/*
 * One UnaryFunction class whose kind field picks what to do with the captured first, second, third
 * and flag values. Kind 0 applies two lists of layout elements to the ScrollableLayout argument
 * while its enabled field is held true, then reads the map state flow. Every other kind passes the
 * captured values, plus the argument cast to a live audio conversation config builder, to
 * LiveSession.d.
 */
package unnamed;

import com.google.firebase.ai.type.LiveAudioConversationConfig;
import com.google.firebase.ai.type.LiveSession;

import java.util.ArrayList;
import java.util.List;

public final class ConversationRunner
implements UnaryFunction {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;

    public ConversationRunner(int n, Object obj, Object object, Object object2, boolean bl) {
        this.kind = n;
        this.first = obj;
        this.second = object;
        this.third = object2;
        this.flag = bl;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0: {
                MapStateFlow mapStateFlow = (MapStateFlow)this.first;
                ArrayList arrayList = (ArrayList)this.second;
                List list = (List)this.third;
                boolean bl = this.flag;
                ScrollableLayout scrollableLayout = (ScrollableLayout)object;
                // enabled is true only around the two loops and is reset to false before
                // returning; with both lists empty it is still toggled.
                scrollableLayout.enabled = true;
                int n = arrayList.size();
                // Elements of second are applied before those of third, each with the same flag.
                for (int i = 0; i < n; ++i) {
                    ((LayoutElement)arrayList.get(i)).applyTo(scrollableLayout, bl);
                }
                int n2 = list.size();
                for (int i = 0; i < n2; ++i) {
                    ((LayoutElement)list.get(i)).applyTo(scrollableLayout, bl);
                }
                scrollableLayout.enabled = false;
                // The read value is discarded; kind 0 always returns vo7.a.
                mapStateFlow.getValue();
                return vo7.a;
            }
        }
        // Each kind other than 0 reaches this call, and a ClassCastException arises if a captured
        // value or the argument is not of its cast type.
        return LiveSession.d((UnaryFunction)this.first, (TwoArgCallback)this.second, (UnaryFunction)this.third, this.flag, (LiveAudioConversationConfig.Builder)object);
    }
}
