/*
 * Compares the previous and current property maps of one node and sends the differences to every
 * binding held in appliers. Changes in visibility, text, direction and alignment become toggle or
 * update calls on the binding's applier. Changes in whether the pressed key is present become
 * register or unregister calls on its listener. createSession builds a reader over the same host
 * and environment with an empty property set.
 */
package unnamed;

/**
 * Reports the property changes of a node to the registered bindings.
 */
public final class PropertyDiffer {
    public final ValueCallbackHolder environment;
    public final Host host;
    public final RegistryTable renderer;
    public final TaskBucket appliers;

    public PropertyDiffer(ValueCallbackHolder environment, Host host, CancelableRegistry renderer) {
        this.environment = environment;
        this.host = host;
        this.renderer = renderer;
        this.appliers = new TaskBucket(2);
    }

    /**
     * Each session starts from a fresh, empty Properties object.
     */
    public final PropertyReader createSession() {
        Properties props = new Properties();
        PropertyReader session = new PropertyReader(this.host, false, this.environment, props);
        return session;
    }

    /**
     * A null previousTree, or null current properties, counts as every property being absent. Each
     * property present on the other side then counts as added or removed.
     */
    public final void applyDiff(ValueCallbackHolder currentTree, Properties previousTree) {
        TaskBucket dispatcher = this.appliers;
        // Only the first size slots are read, and each one must be a Binding.
        Object[] observers = dispatcher.items;
        int count = dispatcher.size;

        for (int i = 0; i < count; i++) {
            Observer2 observer = (Observer2) observers[i];
            Binding binding = (Binding) observer;

            Properties newNode = currentTree.getProperties();
            int nodeId = currentTree.id;
            Applier2 applier = binding.applier;
            ComposeViewOwner session = binding.owner;

            Visibility oldVis = previousTree != null ? (Visibility) previousTree.entries.get(Keys2.visibility) : null;

            Visibility curVis = newNode != null ? (Visibility) newNode.entries.get(Keys2.visibility) : null;

            Visibility hiddenSentinel = AppNotifyHelper.alignStart;

            // A node whose visibility equals alignStart is treated as hidden. It only gets toggled
            // off when it was not hidden before, and its text, direction and alignment are not
            // compared.
            boolean curHidden = ObjectsUtil.areEqual(curVis, hiddenSentinel) ? true : false;

            if (curHidden) {
                if (!ObjectsUtil.areEqual(oldVis, hiddenSentinel)) {
                    applier.toggle(session, nodeId, false);
                }
            } else {
                // Leaving the hidden state toggles the node back on before the other properties
                // are compared.
                if (ObjectsUtil.areEqual(oldVis, hiddenSentinel)) {
                    if (!ObjectsUtil.areEqual(curVis, hiddenSentinel)) {
                        applier.toggle(session, nodeId, true);
                    }
                }

                // Text of the previous and the current version.
                String oldText = null;
                if (previousTree != null) {
                    AnnotatedString s = (AnnotatedString) previousTree.entries.get(Keys2.text);
                    oldText = (s != null) ? s.text : null;
                }

                String curText = null;
                if (newNode != null) {
                    AnnotatedString s = (AnnotatedString) newNode.entries.get(Keys2.text);
                    curText = (s != null) ? s.text : null;
                }

                // Texts are compared by reference, so equal strings held in distinct objects still
                // enter this branch. A value update there is sent only when visibility equals
                // alignCenter.
                if (oldText != curText) {
                    if (oldText == null) {
                        applier.toggle(session, nodeId, true);
                    } else if (curText == null) {
                        applier.toggle(session, nodeId, false);
                    } else if (ObjectsUtil.areEqual(curVis, AppNotifyHelper.alignCenter)) {
                        applier.update(session, nodeId, Converter3.fromText(curText));
                    }
                }

                Direction oldDir = previousTree != null ? (Direction) previousTree.entries.get(Keys2.direction) : null;

                Direction curDir = newNode != null ? (Direction) newNode.entries.get(Keys2.direction) : null;

                if (oldDir != curDir) {
                    if (oldDir == null) {
                        applier.toggle(session, nodeId, true);
                    } else if (curDir == null) {
                        applier.toggle(session, nodeId, false);
                    } else if (ObjectsUtil.areEqual(curVis, AppNotifyHelper.alignEnd)) {
                        Boolean boolValue = null;
                        // Ordinal 0 maps to true and ordinal 1 to false. Any other ordinal sends
                        // nothing, and updates happen only when visibility equals alignEnd.
                        switch (curDir.ordinal()) {
                            case 0:
                                boolValue = Boolean.TRUE;
                                break;
                            case 1:
                                boolValue = Boolean.FALSE;
                                break;
                        }
                        if (boolValue != null) {
                            applier.update(session, nodeId, Converter3.fromBoolean(boolValue));
                        }
                    }
                }

                Alignment oldScroll = previousTree != null ? (Alignment) previousTree.entries.get(Keys2.alignment) : null;

                Alignment curScroll = newNode != null ? (Alignment) newNode.entries.get(Keys2.alignment) : null;

                if (!ObjectsUtil.areEqual(oldScroll, curScroll)) {
                    if (oldScroll == null) {
                        applier.toggle(session, nodeId, true);
                    } else if (curScroll == null) {
                        applier.toggle(session, nodeId, false);
                    } else {
                        // A non-null alignment must be an AutofillToggleValue, or this cast
                        // throws.
                        applier.update(session, nodeId, ((AutofillToggleValue) curScroll).value);
                    }
                }
            }

            // Only the presence of the pressed key counts, not its value. This check also runs for
            // hidden nodes.
            boolean wasPressed = previousTree != null && previousTree.entries.contains(Keys2.pressed);
            boolean isPressed = newNode != null && newNode.entries.contains(Keys2.pressed);

            if (wasPressed != isPressed) {
                Listener3 interActor = binding.listener;
                if (isPressed) {
                    interActor.register(nodeId);
                } else {
                    interActor.unregister(nodeId);
                }
            }
        }
    }
}
