package unnamed;

public final class UnknownStackFrame extends CallSiteBase {
    @Override // unnamed.CallSiteBase
    public final String getClassName() {
        return "<unknown class>";
    }

    @Override // unnamed.CallSiteBase
    public final String getFileName() {
        // Returns null rather than placeholder text, unlike the two name getters.
        return null;
    }

    @Override // unnamed.CallSiteBase
    public final int getLineNumber() {
        return 0;
    }

    @Override // unnamed.CallSiteBase
    public final String getMethodName() {
        return "<unknown method>";
    }
}
