/*
 * Continuation for AdServerResponse.dispatchStory: on resume it stores the incoming result and
 * calls that method again, passing itself.
 */
package unnamed;

public final class SuspendContinuation13 extends Continuation3 {

    public Object result;
    public int resumeFlags;
    public final AdServerResponse owner;
    public VoiceSettings store;
    public String adapterKey;
    public String sourceId;
    public String label;
    public String version;

    public SuspendContinuation13(AdServerResponse adServerResponse, Continuation3 completion) {
        super(completion);
        this.owner = adServerResponse;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of resumeFlags before re-entering; e.g. flags 1 become 0x80000001.
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.owner.dispatchStory(0, null, null, null, this);
    }
}
