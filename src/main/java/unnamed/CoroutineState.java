/*
 * Continuation for CacheSource.load: on resume it records the delivered result, sets the top bit
 * of stateBits and calls load again with itself, whose fields carry load's intermediate values
 * between suspensions.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class CoroutineState extends Continuation3 {
    public final CacheSource owner;
    public Object result;
    public int stateBits;
    public CacheSource source;
    public ResultHolder resultHolder;
    public String key;
    public LinkedHashMap cache;

    public CoroutineState(CacheSource owner, CompletionCallback completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return CacheSource.load(this.owner, null, this);
    }
}
