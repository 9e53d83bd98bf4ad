/*
 * Builder for a message with a single string value: it reads from and writes to the wrapped
 * StringValueMessage instance.
 */
package unnamed;

public final class StringSettingHolder extends MessageBuilderBase {
  public StringSettingHolder(GeneratedMessageLiteBase generatedMessageLiteBase) {
    super(generatedMessageLiteBase);
  }

  public final String getValue() {
    return ((StringValueMessage) this.instance).getValue();
  }

  public final void setValue(String str) {
    // copyOnWrite runs before the change so that the change goes to the builder's own instance.
    copyOnWrite();
    ((StringValueMessage) this.instance).setValue(str);
  }
}
