/*
 * Builds lookup tables, once, when the class loads; each table turns an enum constant's ordinal
 * into the case number a switch statement uses. Each table is sized to its enum's values() length,
 * and an ordinal with no entry stays 0 and so matches no case. Two tables are published as static
 * fields.
 */
package unnamed;

import com.dradabex.notification.NotifyType;

public abstract class SwitchMapHolder3 {
    public static final int[] $SwitchMap$unnamed$ViewState;
    public static final int[] $SwitchMap$com$dradabex$notification$NotifyType;

    static {
        int[] viewStates = new int[ViewState.values().length];
        try {
            // Each store sits in its own try, so a NoSuchFieldError skips only that entry and
            // leaves the rest of the table intact.
            viewStates[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            viewStates[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            viewStates[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // Case numbers follow the order of the switch, not of the ordinals: ordinal 4 gets
            // case 4 and ordinal 3 gets case 5.
            viewStates[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            viewStates[3] = 5;
        } catch (NoSuchFieldError e) {}
        int[] loadStatuses = new int[LoadStatus.values().length];
        try {
            loadStatuses[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // Here ordinal 2 maps to case 2 and ordinal 1 to case 4, so a constant's case number
            // cannot be read from its position in the enum.
            loadStatuses[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            loadStatuses[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            loadStatuses[1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            loadStatuses[4] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ViewState = loadStatuses;
        // This table looks ordinals up through the constants themselves, so each NotifyType
        // constant lands on its own case whatever its position in the enum.
        int[] notifyTypes = new int[NotifyType.values().length];
        try {
            // INFO is case 1, and the cases run in listing order up to BUBBLE_JOKE as case 8.
            notifyTypes[NotifyType.INFO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            notifyTypes[NotifyType.WARNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            notifyTypes[NotifyType.NEW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            notifyTypes[NotifyType.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            notifyTypes[NotifyType.BUBBLE_SCIENCE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            notifyTypes[NotifyType.BUBBLE_QUOTE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            notifyTypes[NotifyType.BUBBLE_HISTORY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            notifyTypes[NotifyType.BUBBLE_JOKE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dradabex$notification$NotifyType = notifyTypes;
        // Twenty-three stores cover ordinals 0 through 22 in switch order; for example, ordinal 18
        // is case 14 and ordinal 12 is case 12.
        int[] contentTypes = new int[ContentType.values().length];
        try {
            contentTypes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            contentTypes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            contentTypes[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            contentTypes[10] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            contentTypes[9] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            contentTypes[3] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            contentTypes[8] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            contentTypes[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            contentTypes[6] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            contentTypes[4] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            contentTypes[5] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            contentTypes[12] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            contentTypes[11] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            contentTypes[18] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            contentTypes[13] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            contentTypes[14] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            contentTypes[15] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            contentTypes[16] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            contentTypes[17] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            contentTypes[19] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            contentTypes[20] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            contentTypes[21] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            contentTypes[22] = 23;
        } catch (NoSuchFieldError e) {}
        // Ordinal 0 is case 3, and ordinals 1 and 2 are cases 1 and 2.
        int[] alignModes = new int[AlignMode.values().length];
        try {
            alignModes[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            alignModes[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            alignModes[0] = 3;
        } catch (NoSuchFieldError e) {}
        // Ordinals 0 and 1 map to cases 1 and 2.
        int[] toggleStates = new int[ToggleState.values().length];
        try {
            toggleStates[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            toggleStates[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
