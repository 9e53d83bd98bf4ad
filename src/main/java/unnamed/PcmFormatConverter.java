/*
 * Converts blocks of linear PCM audio between sample layouts as one AudioProcessor2 stage. The
 * mode chosen at construction fixes the target. getOutputFormat reports the target format for an
 * input, or NOT_SET when the input already has it. queueInput then reads the current input sample
 * by sample according to inputFormat.encoding and writes converted samples into a buffer from
 * replaceOutputBuffer. Float output goes through writeFloatSample, and 16-bit output is written
 * low byte first. Each call consumes the whole input and leaves the output flipped for reading.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class PcmFormatConverter extends AudioProcessor2 {
    // 0 converts to float output, any other value to 16-bit output
    public final int mode;

    public PcmFormatConverter(int mode) {
        this.mode = mode;
    }

    // Scales a 32-bit integer sample to [-1, 1] and writes it as a float
    public static void writeFloatSample(int i, ByteBuffer byteBuffer) {
        // The factor is 1/2^31, so a sample of 2^30 becomes 0.5 and -2^31 becomes exactly -1.0.
        float f = (float) (i * 4.656612875245797E-10d);
        if (Float.isNaN(f)) {
            f = 0;
        }
        // Writing the float's bits with putInt stores the same bytes putFloat would, in the output
        // buffer's byte order.
        byteBuffer.putInt(Float.floatToIntBits(f));
    }

    @Override
    public final AudioFormat2 getOutputFormat(AudioFormat2 audioFormat2) throws UnhandledFormatException {
        switch (this.mode) {
            case 0:
                int i2 = audioFormat2.encoding;
                if (AudioUtil.isLinearPcm(i2)) {
                    // Input already in encoding 4 needs no conversion, so NOT_SET is returned.
                    if (i2 != 4) {
                        return new AudioFormat2(audioFormat2.sampleRate, audioFormat2.channelCount, 4);
                    }
                    return AudioFormat2.NOT_SET;
                }
                throw new UnhandledFormatException(audioFormat2);
            default:
                int i3 = audioFormat2.encoding;
                if (AudioUtil.isLinearPcm(i3)) {
                    // Likewise, encoding 2 already matches the 16-bit target.
                    if (i3 != 2) {
                        return new AudioFormat2(audioFormat2.sampleRate, audioFormat2.channelCount, 2);
                    }
                    return AudioFormat2.NOT_SET;
                }
                throw new UnhandledFormatException(audioFormat2);
        }
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        switch (this.mode) {
            case 0:
                // Samples are read with absolute gets, so the input position moves only at the
                // end. The input must hold whole samples, because a partial trailing sample sends
                // an absolute get past the limit.
                int position = byteBuffer.position();
                int limit = byteBuffer.limit();
                int i = limit - position;
                int encoding = inputFormat.encoding;
                ByteBuffer output;
                // Encoding 4 has no branch here and, like any unlisted value, ends in
                // ErrorHandler.fail; getOutputFormat answers NOT_SET for it.
                if (encoding != 2) {
                    if (encoding != 3) {
                        if (encoding != 21) {
                            if (encoding != 22) {
                                if (encoding != 268435456) {
                                    if (encoding != 1342177280) {
                                        if (encoding != 1610612736) {
                                            if (encoding != 1879048192) {
                                                if (encoding != 1895825408) {
                                                    if (encoding != 1912602624) {
                                                        // Returns before touching either buffer.
                                                        ErrorHandler.fail();
                                                        return;
                                                    }
                                                    // 8-byte samples with their bytes reversed are read
                                                    // as double bits and narrowed to float, so the
                                                    // output is half the input size.
                                                    output = replaceOutputBuffer(i / 2);
                                                    while (position < limit) {
                                                        output.putFloat((float) Double.longBitsToDouble(Long.reverseBytes(byteBuffer.getLong(position))));
                                                        position += 8;
                                                    }
                                                } else {
                                                    // 4-byte samples with their bytes reversed are read
                                                    // as float bits, and the size is unchanged.
                                                    output = replaceOutputBuffer(i);
                                                    while (position < limit) {
                                                        output.putFloat(Float.intBitsToFloat(Integer.reverseBytes(byteBuffer.getInt(position))));
                                                        position += 4;
                                                    }
                                                }
                                            } else {
                                                // 8-byte doubles in the buffer's order are narrowed
                                                // to float, so 16 input bytes give 8 output bytes.
                                                output = replaceOutputBuffer(i / 2);
                                                while (position < limit) {
                                                    output.putFloat((float) byteBuffer.getDouble(position));
                                                    position += 8;
                                                }
                                            }
                                        } else {
                                            // 4-byte integers with their bytes reversed are scaled
                                            // by writeFloatSample.
                                            output = replaceOutputBuffer(i);
                                            while (position < limit) {
                                                writeFloatSample(Integer.reverseBytes(byteBuffer.getInt(position)), output);
                                                position += 4;
                                            }
                                        }
                                    } else {
                                        // 3-byte samples go to QueueStatusKt.fromBytes in stored
                                        // order with a zero fourth byte, so 12 input bytes give 16
                                        // output bytes.
                                        output = replaceOutputBuffer((i / 3) * 4);
                                        while (position < limit) {
                                            writeFloatSample(QueueStatusKt.fromBytes(byteBuffer.get(position), byteBuffer.get(position + 1), byteBuffer.get(position + 2), (byte) 0), output);
                                            position += 3;
                                        }
                                    }
                                } else {
                                    // 2-byte samples with their bytes reversed move into the top
                                    // 16 bits before scaling, so each sample doubles in size.
                                    output = replaceOutputBuffer(i * 2);
                                    while (position < limit) {
                                        writeFloatSample(Short.reverseBytes(byteBuffer.getShort(position)) << 16, output);
                                        position += 2;
                                    }
                                }
                            } else {
                                // 4-byte integers in the buffer's order are scaled directly.
                                output = replaceOutputBuffer(i);
                                while (position < limit) {
                                    writeFloatSample(byteBuffer.getInt(position), output);
                                    position += 4;
                                }
                            }
                        } else {
                            // 3-byte samples are handled like the branch for encoding 1342177280,
                            // but the three bytes are passed in reverse order.
                            output = replaceOutputBuffer((i / 3) * 4);
                            while (position < limit) {
                                writeFloatSample(QueueStatusKt.fromBytes(byteBuffer.get(position + 2), byteBuffer.get(position + 1), byteBuffer.get(position), (byte) 0), output);
                                position += 3;
                            }
                        }
                    } else {
                        // 8-bit samples are unsigned: subtracting 128 centers them, and the shift
                        // to the top byte scales them. Byte 128 gives 0.0 and byte 255 gives
                        // 127/128.
                        output = replaceOutputBuffer(i * 4);
                        while (position < limit) {
                            writeFloatSample((byteBuffer.get(position) & 255) - 128 << 24, output);
                            position++;
                        }
                    }
                } else {
                    // 2-byte samples in the buffer's order are shifted into the top 16 bits, so
                    // 16384 becomes 2^30 and thus 0.5.
                    output = replaceOutputBuffer(i * 2);
                    while (position < limit) {
                        writeFloatSample(byteBuffer.getShort(position) << 16, output);
                        position += 2;
                    }
                }
                ((Buffer) byteBuffer).position(byteBuffer.limit());
                ((Buffer) output).flip();
                return;
            default:
                int position2 = byteBuffer.position();
                int limit2 = byteBuffer.limit();
                // A first pass works out the output size from the input byte count, and a second
                // pass converts the samples.
                int i5 = limit2 - position2;
                int encoding2 = inputFormat.encoding;
                if (encoding2 != 3) {
                    if (encoding2 != 4) {
                        if (encoding2 != 21) {
                            if (encoding2 != 22) {
                                // 16-bit big-endian input keeps its size
                                if (encoding2 != 268435456) {
                                    if (encoding2 != 1342177280) {
                                        if (encoding2 != 1610612736) {
                                            if (encoding2 != 1879048192) {
                                                if (encoding2 != 1895825408) {
                                                    if (encoding2 != 1912602624) {
                                                        ErrorHandler.fail();
                                                        return;
                                                    } else {
                                                        i5 /= 4;
                                                    }
                                                } else {
                                                    i5 /= 2;
                                                }
                                            } else {
                                                // 8-byte input samples shrink to 2 bytes, a quarter
                                                // of the size.
                                                i5 /= 4;
                                            }
                                        } else {
                                            i5 /= 2;
                                        }
                                    } else {
                                        // Two of every three bytes are kept, so 12 input bytes
                                        // give 8 output bytes.
                                        i5 = (i5 / 3) * 2;
                                    }
                                }
                            } else {
                                i5 /= 2;
                            }
                        } else {
                            i5 = (i5 / 3) * 2;
                        }
                    } else {
                        i5 /= 2;
                    }
                } else {
                    // Each 8-bit input sample grows to 2 bytes.
                    i5 *= 2;
                }
                // The output holds exactly the computed size, and the second pass repeats the same
                // encoding tests to pick the converter.
                ByteBuffer output2 = replaceOutputBuffer(i5);
                if (inputFormat.encoding != 3) {
                    if (inputFormat.encoding != 4) {
                        if (inputFormat.encoding != 21) {
                            if (inputFormat.encoding != 22) {
                                if (inputFormat.encoding != 268435456) {
                                    if (inputFormat.encoding != 1342177280) {
                                        if (inputFormat.encoding != 1610612736) {
                                            if (inputFormat.encoding != 1879048192) {
                                                if (inputFormat.encoding != 1895825408) {
                                                    if (inputFormat.encoding != 1912602624) {
                                                        ErrorHandler.fail();
                                                        return;
                                                    }
                                                    while (position2 < limit2) {
                                                        // Byte-reversed doubles are clamped to [-1, 1] and
                                                        // scaled by 32767. NaN passes through min and max
                                                        // and casts to 0.
                                                        short max = (short) (int) (Math.max(-1.0d, Math.min(Double.longBitsToDouble(Long.reverseBytes(byteBuffer.getLong(position2))), 1.0d)) * 32767.0d);
                                                        output2.put((byte) (max & 255));
                                                        output2.put((byte) ((max >> 8) & 255));
                                                        position2 += 8;
                                                    }
                                                } else {
                                                    while (position2 < limit2) {
                                                        // Byte-reversed floats are clamped by
                                                        // AudioUtil.clamp and scaled by 32767, so 0.5
                                                        // becomes 16383 after truncation.
                                                        short s = (short) (int) (AudioUtil.clamp(Float.intBitsToFloat(Integer.reverseBytes(byteBuffer.getInt(position2))), -1.0f, 1.0f) * 32767.0f);
                                                        output2.put((byte) (s & 255));
                                                        output2.put((byte) ((s >> 8) & 255));
                                                        position2 += 4;
                                                    }
                                                }
                                            } else {
                                                while (position2 < limit2) {
                                                    // Doubles in the buffer's order are clamped and
                                                    // scaled the same way.
                                                    short max2 = (short) (int) (Math.max(-1.0d, Math.min(byteBuffer.getDouble(position2), 1.0d)) * 32767.0d);
                                                    output2.put((byte) (max2 & 255));
                                                    output2.put((byte) ((max2 >> 8) & 255));
                                                    position2 += 8;
                                                }
                                            }
                                        } else {
                                            while (position2 < limit2) {
                                                // Writes byte 1 then byte 0 of each 4-byte sample,
                                                // dropping bytes 2 and 3.
                                                output2.put(byteBuffer.get(position2 + 1));
                                                output2.put(byteBuffer.get(position2));
                                                position2 += 4;
                                            }
                                        }
                                    } else {
                                        while (position2 < limit2) {
                                            // Writes byte 1 then byte 0 of each 3-byte sample,
                                            // dropping byte 2.
                                            output2.put(byteBuffer.get(position2 + 1));
                                            output2.put(byteBuffer.get(position2));
                                            position2 += 3;
                                        }
                                    }
                                } else {
                                    while (position2 < limit2) {
                                        // Swaps the two bytes of each 2-byte sample.
                                        output2.put(byteBuffer.get(position2 + 1));
                                        output2.put(byteBuffer.get(position2));
                                        position2 += 2;
                                    }
                                }
                            } else {
                                while (position2 < limit2) {
                                    // Keeps bytes 2 and 3 of each 4-byte sample in stored order.
                                    output2.put(byteBuffer.get(position2 + 2));
                                    output2.put(byteBuffer.get(position2 + 3));
                                    position2 += 4;
                                }
                            }
                        } else {
                            while (position2 < limit2) {
                                // Keeps bytes 1 and 2 of each 3-byte sample, dropping byte 0.
                                output2.put(byteBuffer.get(position2 + 1));
                                output2.put(byteBuffer.get(position2 + 2));
                                position2 += 3;
                            }
                        }
                    } else {
                        while (position2 < limit2) {
                            // Floats in the buffer's order are clamped to [-1, 1] and scaled by
                            // 32767, so -1.0 gives -32767, not -32768.
                            short s2 = (short) (int) (AudioUtil.clamp(byteBuffer.getFloat(position2), -1.0f, 1.0f) * 32767.0f);
                            output2.put((byte) (s2 & 255));
                            output2.put((byte) ((s2 >> 8) & 255));
                            position2 += 4;
                        }
                    }
                } else {
                    while (position2 < limit2) {
                        // The low byte is 0 and the high byte is the centered 8-bit value, so
                        // input 255 gives 127 * 256 = 32512.
                        output2.put((byte) 0);
                        output2.put((byte) ((byteBuffer.get(position2) & 255) - 128));
                        position2++;
                    }
                }
                ((Buffer) byteBuffer).position(byteBuffer.limit());
                ((Buffer) output2).flip();
                return;
        }
    }
}
