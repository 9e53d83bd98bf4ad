/*
 * Holds a MediaCodec.CryptoInfo together with a Pattern from ExecutorUtils.newPattern, then
 * updates the pattern's counts and hands the pattern to the CryptoInfo.
 */
package unnamed;

import android.media.MediaCodec;

public final class CryptoPatternWrapper {
    public final MediaCodec.CryptoInfo cryptoInfo;
    public final MediaCodec.CryptoInfo.Pattern pattern;

    public CryptoPatternWrapper(MediaCodec.CryptoInfo cryptoInfo, int mode) {
        // Every mode value leads to the same two assignments.
        switch (mode) {
            case 1:
                this.cryptoInfo = cryptoInfo;
                this.pattern = ExecutorUtils.newPattern();
                return;
            default:
                this.cryptoInfo = cryptoInfo;
                this.pattern = ExecutorUtils.newPattern();
                return;
        }
    }

    public static void applyPatternEntry(CryptoPatternWrapper wrapper, int index, int value) {
        wrapper.setPatternEntry(index, value);
    }

    public void setPatternEntry(int index, int value) {
        // Pattern.set takes the encrypt and skip block counts, so index becomes the encrypt count
        // and value the skip count.
        this.pattern.set(index, value);
        this.cryptoInfo.setPattern(this.pattern);
    }
}
