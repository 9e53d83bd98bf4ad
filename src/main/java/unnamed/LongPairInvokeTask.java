/*
 * Calls a static method reflectively with two long values kept in a map under keys 1 and 2. Two of
 * the values it returns are written back into that map, and the other two are copied into the
 * message held by the builder.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public final class LongPairInvokeTask extends TimedCallable {
    public final Context context;
    public final View view;
    public final Map longValues;

    public LongPairInvokeTask(CallableEnvironment environment, CallableSettings settings, int i, HashMap longValues, View view, Context context) {
        super(environment, "mWKvHkCTlhia7UFG1tX8rmkp9AizD6H5C2Y+fxk0U+Y2fZze528QNyV6FTMftwOj", "NhSpQvE4PaXaFqOsSIcuQESqMAyvT+VdhFhpwrR61iU=", settings, i, 85);
        this.longValues = longValues;
        this.view = view;
        this.context = context;
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        Integer firstKey = 1;
        Map map = this.longValues;
        // A missing key is passed as Long.MIN_VALUE; a present key must map to a non-null Long, or
        // the cast or unboxing throws.
        long firstValue = map.containsKey(firstKey) ? ((Long) map.get(firstKey)).longValue() : Long.MIN_VALUE;
        Integer secondKey = 2;
        long secondValue;
        if (map.containsKey(secondKey)) {
            secondValue = ((Long) map.get(secondKey)).longValue();
        } else {
            secondValue = Long.MIN_VALUE;
        }
        long[] input = {firstValue, secondValue};
        Context context = this.context;
        // A null context falls back to the one held by the environment.
        if (context == null) {
            context = this.environment.context;
        }
        // The result holds the two reported values and the two values stored back.
        long[] result = (long[]) this.method.invoke(null, input, context, this.view);
        // The returned array needs at least four elements: entries 1 and 3 replace the map values
        // for keys 1 and 2.
        long firstResult = result[0];
        map.put(firstKey, Long.valueOf(result[1]));
        long secondResult = result[2];
        map.put(2, Long.valueOf(result[3]));
        BaseWrapper2 baseWrapper2 = this.builder;
        // Both setters run under the builder's lock, each after prepareWrite, so code locking the
        // same builder sees the pair written together.
        synchronized (baseWrapper2) {
            baseWrapper2.prepareWrite();
            ((LongPairMessage) baseWrapper2.message).setFirst(firstResult);
            baseWrapper2.prepareWrite();
            ((LongPairMessage) baseWrapper2.message).setSecond(secondResult);
        }
    }
}
