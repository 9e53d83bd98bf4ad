/*
 * Forwards 10 or 5 to the target on each display info change, depending on whether the override
 * network type is one of three NR kinds. comboFlag picks which of two target types receives the
 * value.
 */
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

//API 31+
public final class NetworkTypeCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final Object target;
    /**
     * 0: {@link NetworkTypeReceiver}
     * other: {@link ExecutorHolder}
     */
    public final int comboFlag;
    public NetworkTypeCallback(Object target, int comboFlag) {
        this.comboFlag = comboFlag;
        this.target = target;
    }
    public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
        // Any other override type, including none, sends 5.
        boolean is5G = telephonyDisplayInfo.getOverrideNetworkType() == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || telephonyDisplayInfo.getOverrideNetworkType() == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE
                || telephonyDisplayInfo.getOverrideNetworkType() == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;

        // A target whose type does not match its comboFlag fails the cast with ClassCastException.
        switch (this.comboFlag) {
            case 0: ((NetworkTypeReceiver) this.target).setNetworkType(is5G?10:5); break;
            default: ((ExecutorHolder) this.target).setNetworkMode(is5G?10:5); break;
        }
    }
}
