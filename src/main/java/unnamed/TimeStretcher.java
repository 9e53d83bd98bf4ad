/*
 * Changes audio speed and pitch on interleaved frames: a pitch period is found in the input, whole
 * periods are dropped or repeated with overlap-add to change duration, and the result is resampled
 * by rate times pitch. Each process method consumes frames from the front of the input buffer,
 * appends to the output buffer, and keeps leftover input and one unresampled frame for the next
 * call, so state carries across calls. processBuffer with putFrames expects a LegacyBuffer, and
 * processSamples with copyInputToOutput expects a FrameBuffer; both pairs run the same steps.
 */
package unnamed;

public final class TimeStretcher {
    /**
     * Frames waiting at the front of the input buffer; leftovers from the last pass stay here.
     */
    public int inputFrames;
    /**
     * Frames written to the output buffer; each sample offset is this times channelCount.
     */
    public int outputFrames;
    /**
     * Frames in the pitch buffer not yet resampled; exactly one remains after each resampling
     * pass.
     */
    public int pendingOutput;
    /**
     * Resampling counters: input frames stepped within the current cycle of oldRate, and output
     * frames emitted within the cycle of newRate; both reset to 0 together when a cycle ends.
     */
    public int oldRatePosition;
    public int newRatePosition;
    /**
     * Frames still to copy unchanged before the next period search, set when the speed ratio lies
     * between 0.5 and 2.
     */
    public int remaining;
    /**
     * Period found by the last search, reused when the buffer reports it as the better choice.
     */
    public int prevPeriod;
    /**
     * Rounding fraction carried into the next frame count, so the average speed stays exact
     * despite whole-frame counts.
     */
    public double accumulatedError;
    public final int sampleRate;
    public final int channelCount;
    /**
     * speed divided by pitch sets how much time is stretched; rate times pitch sets the resampling
     * ratio.
     */
    public final float speed;
    public final float pitch;
    public final float rate;
    /**
     * Pitch-period search bounds in frames, sampleRate/400 and sampleRate/65; maxRequired, twice
     * the upper bound, is the least input a pass needs.
     */
    public final int minWindow;
    public final int maxWindow;
    public final int maxRequired;
    /**
     * A HighQuality_buffer or a ByteBufferWriter; each process method casts it to the buffer type
     * it expects.
     */
    public final Object buffer;

    public TimeStretcher(int sampleRate, int channelCount, float speed, float pitch, int outputSampleRate, boolean highQuality, int variant) {
        // Variant 1 passes false to the two-argument buffer constructors; every other variant uses
        // the one-argument ones, with identical field values.
        switch (variant) {
            case 1: {
                this.sampleRate = sampleRate;
                this.channelCount = channelCount;
                this.speed = speed;
                this.pitch = pitch;
                // For example 44100 Hz gives minWindow 110, maxWindow 678 and maxRequired 1356;
                // rate is sampleRate over outputSampleRate.
                this.rate = (float) sampleRate / outputSampleRate;
                this.minWindow = sampleRate / 400;
                int maxPeriod = sampleRate / 65;
                this.maxWindow = maxPeriod;
                this.maxRequired = maxPeriod + maxPeriod;
                this.buffer = highQuality ? new HighQuality_buffer(this, false) : new ByteBufferWriter(this, false);
                return;
            }
            default:
                this.sampleRate = sampleRate;
                this.channelCount = channelCount;
                this.speed = speed;
                this.pitch = pitch;
                this.rate = (float) sampleRate / outputSampleRate;
                this.minWindow = sampleRate / 400;
                this.maxWindow = sampleRate / 65;
                this.maxRequired = this.maxWindow * 2;
                this.buffer = highQuality ? new HighQuality_buffer(this) : new ByteBufferWriter(this);
                return;
        }
    }

    /**
     * Copies position frames, starting at input frame length, onto the end of the output; offsets
     * are in samples, so stereo frame 10 starts at sample 20.
     */
    public void putFrames(int length, int position) {
        LegacyBuffer buffer = (LegacyBuffer) this.buffer;
        // Given the frame count before the copy, just as ensureOutputCapacity is in
        // copyInputToOutput.
        buffer.setFlag(position);
        Object input = buffer.getRegistry();
        int channelCount = this.channelCount;
        System.arraycopy(input, length * channelCount, buffer.getUnknownFields(), this.outputFrames * channelCount, channelCount * position);
        this.outputFrames += position;
    }

    /**
     * Same steps as processSamples, using LegacyBuffer methods: computeSize for the full-rate
     * period search, putPair and getIntField for the down-sampled one, isEmpty to pick the
     * previous period, copyRange for overlap-add, and setCount, getDefaultInstance and fillRange
     * for resampling.
     */
    public void processBuffer() {
        LegacyBuffer buffer = (LegacyBuffer) this.buffer;
        int originalOutputFrames = this.outputFrames;
        float speed = this.speed;
        float pitch = this.pitch;
        double speedRatio = speed / pitch;
        float rateRatio = this.rate * pitch;
        int sampleRate = this.sampleRate;
        int channelCount = this.channelCount;
        if (!(speedRatio > 1.0000100135803223) && !(speedRatio < 0.9999899864196777)) {
            putFrames(0, this.inputFrames);
            this.inputFrames = 0;
        } else {
            int inputFrames = this.inputFrames;
            int maxRequired = this.maxRequired;
            if (inputFrames >= maxRequired) {
                int position = 0;
                do {
                    int remaining = this.remaining;
                    if (remaining > 0) {
                        int count = Math.min(maxRequired, remaining);
                        putFrames(position, count);
                        this.remaining -= count;
                        position += count;
                    } else {
                        int skip;
                        if (sampleRate > 4000) {
                            skip = sampleRate / 4000;
                        } else {
                            skip = 1;
                        }
                        int maxWindow = this.maxWindow;
                        int minWindow = this.minWindow;
                        int period;
                        if (channelCount == 1 && skip == 1) {
                            period = buffer.computeSize(position, minWindow, maxWindow);
                        } else {
                            buffer.putPair(position, skip);
                            period = buffer.getIntField(minWindow / skip, maxWindow / skip);
                            if (skip != 1) {
                                // refine the down-sampled period around its full-rate position
                                int scaled = period * skip;
                                int margin = skip * 4;
                                int low = scaled - margin;
                                int high = scaled + margin;
                                if (low >= minWindow) {
                                    minWindow = low;
                                }
                                if (high <= maxWindow) {
                                    maxWindow = high;
                                }
                                if (channelCount == 1) {
                                    period = buffer.computeSize(position, minWindow, maxWindow);
                                } else {
                                    buffer.putPair(position, 1);
                                    period = buffer.getIntField(minWindow, maxWindow);
                                }
                            }
                        }
                        int usedPeriod;
                        if (buffer.isEmpty()) {
                            usedPeriod = this.prevPeriod;
                        } else {
                            usedPeriod = period;
                        }
                        buffer.finishWrite();
                        this.prevPeriod = period;
                        double error = this.accumulatedError;
                        if (speedRatio > 1.0) {
                            int newFrames;
                            if (speedRatio >= 2.0) {
                                double frames = usedPeriod / (speedRatio - 1.0) + error;
                                newFrames = (int) Math.round(frames);
                                this.accumulatedError = frames - newFrames;
                            } else {
                                double frames = (2.0 - speedRatio) * usedPeriod / (speedRatio - 1.0) + error;
                                this.accumulatedError = frames - (this.remaining = (int) Math.round(frames));
                                newFrames = usedPeriod;
                            }
                            // setFlag before copyRange plays the role of ensureOutputCapacity
                            // before overlapAdd in processSamples.
                            buffer.setFlag(newFrames);
                            buffer.copyRange(newFrames, this.channelCount, this.outputFrames, position, position + usedPeriod);
                            this.outputFrames += newFrames;
                            position = usedPeriod + newFrames + position;
                        } else {
                            int newFrames;
                            if (speedRatio < 0.5) {
                                double frames = usedPeriod * speedRatio / (1.0 - speedRatio) + error;
                                newFrames = (int) Math.round(frames);
                                this.accumulatedError = frames - newFrames;
                            } else {
                                double frames = (2.0 * speedRatio - 1.0) * usedPeriod / (1.0 - speedRatio) + error;
                                this.accumulatedError = frames - (this.remaining = (int) Math.round(frames));
                                newFrames = usedPeriod;
                            }
                            int total = usedPeriod + newFrames;
                            buffer.setFlag(total);
                            System.arraycopy(buffer.getRegistry(), position * channelCount, buffer.getUnknownFields(), this.outputFrames * channelCount, usedPeriod * channelCount);
                            int outputOffset = this.outputFrames + usedPeriod;
                            buffer.copyRange(newFrames, this.channelCount, outputOffset, position + usedPeriod, position);
                            this.outputFrames += total;
                            position += newFrames;
                        }
                    }
                } while (position + maxRequired <= inputFrames);
                int leftover = this.inputFrames - position;
                // Unused input is moved to the front so the next call continues where this one
                // stopped.
                System.arraycopy(buffer.getRegistry(), position * channelCount, buffer.getRegistry(), 0, leftover * channelCount);
                this.inputFrames = leftover;
            }
        }
        if (rateRatio != 1.0F && this.outputFrames != originalOutputFrames) {
            long newRate = (long) (sampleRate / rateRatio);
            long oldRate = sampleRate;
            while (newRate != 0L && oldRate != 0L && newRate % 2L == 0L && oldRate % 2L == 0L) {
                newRate /= 2L;
                oldRate /= 2L;
            }
            int count = this.outputFrames - originalOutputFrames;
            buffer.setCount(count);
            System.arraycopy(buffer.getUnknownFields(), originalOutputFrames * channelCount, buffer.getDefaultInstance(), this.pendingOutput * channelCount, count * channelCount);
            this.outputFrames = originalOutputFrames;
            this.pendingOutput += count;
            int position = 0;
            int lastFrame;
            while (true) {
                lastFrame = this.pendingOutput - 1;
                if (position >= lastFrame) {
                    break;
                }
                int nextOldPosition;
                long oldPosition;
                long newPosition;
                while (true) {
                    nextOldPosition = this.oldRatePosition + 1;
                    oldPosition = nextOldPosition;
                    newPosition = this.newRatePosition;
                    if (oldPosition * newRate <= newPosition * oldRate) {
                        break;
                    }
                    buffer.setFlag(1);
                    buffer.fillRange(oldRate, newRate, position);
                    this.newRatePosition++;
                    this.outputFrames++;
                }
                this.oldRatePosition = nextOldPosition;
                if (oldPosition == oldRate) {
                    this.oldRatePosition = 0;
                    AudioChecks.check(newPosition == newRate);
                    this.newRatePosition = 0;
                }
                position++;
            }
            // With only one frame pending there is nothing to shift, so the method returns.
            if (lastFrame == 0) {
                return;
            }
            System.arraycopy(buffer.getDefaultInstance(), lastFrame * channelCount, buffer.getDefaultInstance(), 0, (this.pendingOutput - lastFrame) * channelCount);
            this.pendingOutput -= lastFrame;
        }
    }

    /**
     * Copies count input frames, starting at frame start, onto the end of the output after growing
     * it, and advances outputFrames.
     */
    public void copyInputToOutput(int start, int count) {
        FrameBuffer buffer = (FrameBuffer) this.buffer;
        buffer.ensureOutputCapacity(count);
        Object input = buffer.getInputBuffer();
        Object output = buffer.getOutputBuffer();
        int outputFrames = this.outputFrames;
        int channelCount = this.channelCount;
        System.arraycopy(input, start * channelCount, output, outputFrames * channelCount, count * channelCount);
        this.outputFrames += count;
    }

    /**
     * One pass: time-scale whatever input is buffered, then resample only the output this pass
     * produced.
     */
    public void processSamples() {
        FrameBuffer buffer = (FrameBuffer) this.buffer;
        float speed = this.speed;
        float pitch = this.pitch;
        double speedRatio = speed / pitch;
        int originalOutputFrames = this.outputFrames;
        int sampleRate = this.sampleRate;
        int channelCount = this.channelCount;
        // Within about 0.00001 of 1, no time scaling is needed, so all input is copied straight
        // through.
        if (!(speedRatio > 1.0000100135803223) && !(speedRatio < 0.9999899864196777)) {
            copyInputToOutput(0, this.inputFrames);
            this.inputFrames = 0;
        } else {
            int inputFrames = this.inputFrames;
            int maxRequired = this.maxRequired;
            // With fewer than maxRequired frames, nothing is consumed and the input waits for a
            // later call.
            if (inputFrames >= maxRequired) {
                int position = 0;
                do {
                    int remaining = this.remaining;
                    // Frames owed from an earlier period are copied straight through, at most
                    // maxRequired per step.
                    if (remaining > 0) {
                        int count = Math.min(maxRequired, remaining);
                        copyInputToOutput(position, count);
                        this.remaining -= count;
                        position += count;
                    } else {
                        int skip;
                        // Down-sampling factor for the period search; 44100 Hz gives 11, and rates
                        // up to 4000 Hz search at full rate.
                        if (sampleRate > 4000) {
                            skip = sampleRate / 4000;
                        } else {
                            skip = 1;
                        }
                        int maxWindow = this.maxWindow;
                        int minWindow = this.minWindow;
                        int period;
                        if (channelCount == 1 && skip == 1) {
                            period = buffer.findPeriodInRange(position, minWindow, maxWindow);
                        } else {
                            buffer.downSample(position, skip);
                            period = buffer.findDownSampledPeriod(minWindow / skip, maxWindow / skip);
                            // For example, coarse period 40 with skip 11 scales to 440, and the
                            // search is redone in 396 to 484, clipped to the original bounds.
                            if (skip != 1) {
                                // refine the down-sampled period around its full-rate position
                                int scaled = period * skip;
                                int margin = skip * 4;
                                int low = scaled - margin;
                                if (low >= minWindow) {
                                    minWindow = low;
                                }
                                int high = scaled + margin;
                                if (high <= maxWindow) {
                                    maxWindow = high;
                                }
                                if (channelCount == 1) {
                                    period = buffer.findPeriodInRange(position, minWindow, maxWindow);
                                } else {
                                    buffer.downSample(position, 1);
                                    period = buffer.findDownSampledPeriod(minWindow, maxWindow);
                                }
                            }
                        }
                        int usedPeriod;
                        // The previous period may be reused, but prevPeriod always stores the
                        // newly found one.
                        if (buffer.isPreviousPeriodBetter()) {
                            usedPeriod = this.prevPeriod;
                        } else {
                            usedPeriod = period;
                        }
                        int periodEnd = position + usedPeriod;
                        buffer.updatePreviousDiff();
                        this.prevPeriod = period;
                        double periodLength = usedPeriod;
                        double error = this.accumulatedError;
                        // Speeding up drops material: one period is overlap-added into newFrames
                        // output frames while usedPeriod plus newFrames input frames are consumed.
                        if (speedRatio > 1.0) {
                            double speedExcess = speedRatio + -1.0;
                            int newFrames;
                            // For example, speedRatio 3 and period 400 give newFrames 200 for 600
                            // input frames consumed.
                            if (speedRatio >= 2.0) {
                                double frames = periodLength / speedExcess + error;
                                newFrames = (int) Math.round(frames);
                                this.accumulatedError = frames - newFrames;
                            } else {
                                // For example, speedRatio 1.5 and period 400 give 400 frames
                                // overlap-added from 800, then 400 remaining copied, so 1200 in
                                // give 800 out.
                                double frames = (2.0 - speedRatio) * periodLength / speedExcess + error;
                                this.accumulatedError = frames - (this.remaining = (int) Math.round(frames));
                                newFrames = usedPeriod;
                            }
                            buffer.ensureOutputCapacity(newFrames);
                            buffer.overlapAdd(newFrames, channelCount, this.outputFrames, position, periodEnd);
                            this.outputFrames += newFrames;
                            position = usedPeriod + newFrames + position;
                        } else {
                            // Slowing down repeats material: one period is copied, then newFrames
                            // overlap-added frames follow, while only newFrames input frames are
                            // consumed.
                            double speedDeficit = 1.0 - speedRatio;
                            int newFrames;
                            if (speedRatio < 0.5) {
                                // For example, speedRatio 0.25 and period 400 give 133.33, rounded
                                // to 133 with 0.33 carried in accumulatedError, so 133 in give 533
                                // out.
                                double frames = periodLength * speedRatio / speedDeficit + error;
                                newFrames = (int) Math.round(frames);
                                this.accumulatedError = frames - newFrames;
                            } else {
                                // For example, speedRatio 0.75 and period 400 make remaining 800,
                                // so 1200 in give 400 + 400 + 800 = 1600 out.
                                double frames = (speedRatio + speedRatio + -1.0) * periodLength / speedDeficit + error;
                                this.accumulatedError = frames - (this.remaining = (int) Math.round(frames));
                                newFrames = usedPeriod;
                            }
                            int total = usedPeriod + newFrames;
                            buffer.ensureOutputCapacity(total);
                            System.arraycopy(buffer.getInputBuffer(), position * channelCount, buffer.getOutputBuffer(), this.outputFrames * channelCount, usedPeriod * channelCount);
                            buffer.overlapAdd(newFrames, channelCount, this.outputFrames + usedPeriod, periodEnd, position);
                            this.outputFrames += total;
                            position += newFrames;
                        }
                    }
                } while (position + maxRequired <= inputFrames);
                int leftover = this.inputFrames - position;
                // Unused frames shift to the front of the input buffer for the next call.
                System.arraycopy(buffer.getInputBuffer(), position * channelCount, buffer.getInputBuffer(), 0, leftover * channelCount);
                this.inputFrames = leftover;
            }
        }
        float rateRatio = this.rate * pitch;
        // Resampling runs only when rate times pitch differs from 1 and this pass produced output.
        if (rateRatio != 1.0F && this.outputFrames != originalOutputFrames) {
            long oldRate = sampleRate;
            long newRate = (long) (sampleRate / rateRatio);
            // Both rates are halved while both are even, keeping the cross products below small;
            // for example 44100 with ratio 2.0 gives newRate 22050, reduced to 22050 and 11025.
            while (newRate != 0L && oldRate != 0L && newRate % 2L == 0L && oldRate % 2L == 0L) {
                newRate /= 2L;
                oldRate /= 2L;
            }
            int count = this.outputFrames - originalOutputFrames;
            buffer.ensurePitchCapacity(count);
            // New output moves after the pending frames in the pitch buffer and is removed from
            // the output, which the resampler then refills.
            System.arraycopy(buffer.getOutputBuffer(), originalOutputFrames * channelCount, buffer.getPitchBuffer(), this.pendingOutput * channelCount, count * channelCount);
            this.outputFrames = originalOutputFrames;
            this.pendingOutput += count;
            int position = 0;
            int lastFrame;
            while (true) {
                lastFrame = this.pendingOutput - 1;
                // The last pending frame is never used as a source position here; it stays for the
                // next pass.
                if (position >= lastFrame) {
                    break;
                }
                int nextOldPosition;
                long oldPosition;
                long newPosition;
                while (true) {
                    nextOldPosition = this.oldRatePosition + 1;
                    oldPosition = nextOldPosition;
                    newPosition = this.newRatePosition;
                    // Emits output frames while the next output time newRatePosition/newRate is
                    // before the next input time (oldRatePosition+1)/oldRate; for example, oldRate
                    // 2 and newRate 1 yield one output for every two input frames.
                    if (oldPosition * newRate <= newPosition * oldRate) {
                        break;
                    }
                    buffer.ensureOutputCapacity(1);
                    buffer.interpolateFrame(oldRate, newRate, position);
                    this.newRatePosition++;
                    this.outputFrames++;
                }
                this.oldRatePosition = nextOldPosition;
                // After a full cycle of oldRate input frames, exactly newRate outputs must have
                // been made; both counters reset so they never grow.
                if (oldPosition == oldRate) {
                    this.oldRatePosition = 0;
                    StateChecks.checkState(newPosition == newRate);
                    this.newRatePosition = 0;
                }
                position++;
            }
            if (lastFrame != 0) {
                // The one unconsumed frame moves to the front of the pitch buffer.
                System.arraycopy(buffer.getPitchBuffer(), lastFrame * channelCount, buffer.getPitchBuffer(), 0, (this.pendingOutput - lastFrame) * channelCount);
                this.pendingOutput -= lastFrame;
            }
        }
    }
}
