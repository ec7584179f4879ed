/*
 * Mixes and scales 16-bit PCM audio. One volume helper works on short samples and one on raw
 * bytes. The three short-array mixers differ: a product-based blend of the first two tracks, a
 * running-gain limiter over all tracks, and a plain average. The byte mixer decodes little-endian
 * sample pairs, averages them and encodes the result back. Every mixer returns null for a null or
 * empty track array and returns the single track itself when only one is given.
 */
package com.zenvelor.editor.timeline;

public class AudioMixer {

    /**
     * Scales the samples in place and returns the same array; the cast truncates toward zero, so 3
     * at ratio 0.5 becomes 1.
     */
    public static short[] changeVoiceLevel(float ratio, short[] input) {
        // TODO 针对只有一路音频（音乐/视频/录音/变声）需要调整音量
        if (ratio == 1.0f || input == null || input.length == 0) {
            return input;
        }
        // 调整该帧音量
        for (int i = 0; i < input.length; i++) {
            int wav = (int) input[i];
            input[i] = (short) (wav * ratio);
        }
        return input;
    }

    public static short[] mixRawAudioBytes(short[][] bMulRoadAudioes) {

        if (bMulRoadAudioes == null || bMulRoadAudioes.length == 0)
            return null;

        if (bMulRoadAudioes.length == 1)
            return bMulRoadAudioes[0];

        // The output is as long as the longest track; shorter tracks contribute 0 beyond their
        // end.
        int maxLength = bMulRoadAudioes[0].length;

        for (short[] audio : bMulRoadAudioes) {
            maxLength = Math.max(maxLength, audio.length);
        }

        short[] mixBytes = new short[maxLength];

        // 只混合前两路音频
        for (int i = 0; i < mixBytes.length; i++) {

            int a = i < bMulRoadAudioes[0].length ? bMulRoadAudioes[0][i] : 0;

            int b = i < bMulRoadAudioes[1].length ? bMulRoadAudioes[1][i] : 0;


            // Sum minus the scaled product. For a = b = 16384: 32768 − 268435456/32767 (= 8192) =
            // 24576. For a = b = −16384 the divisor is negative, giving −24576. With opposite
            // signs, 10000 and −10000 give 0 − (−3051) = 3051.
            if (a < 0 && b < 0) {

                mixBytes[i] = (short) ((a + b) - (a * b / -32768));

            } else {

                mixBytes[i] = (short) ((a + b) - (a * b / 32767));

            }

        }

        return mixBytes;

    }

    public static short[] mixRawAudioBytesNew(short[][] bMulRoadAudios) {
        if (bMulRoadAudios == null || bMulRoadAudios.length == 0)
            return null;

        if (bMulRoadAudios.length == 1)
            return bMulRoadAudios[0];

        int maxLength = bMulRoadAudios[0].length;

        for (short[] audio : bMulRoadAudios) {
            maxLength = Math.max(maxLength, audio.length);
        }

        int fullScaleShortCount = maxLength;

        int trackCount = bMulRoadAudios.length;

        // mixed here
        short[] output = new short[fullScaleShortCount];

        // 溢出时压低的衰减系数，之后逐步恢复到1
        float ratio = 1.0f;

        // Sums every track at each sample and applies a running gain. An out-of-range sum cuts the
        // gain so that this sample lands exactly on the limit.
        for (int i = 0; i < fullScaleShortCount; i++) {
            float sumVal = 0;

            for (int j = 0; j < trackCount; j++) {
                if (i < bMulRoadAudios[j].length)
                    sumVal += ((float) bMulRoadAudios[j][i]);
            }

            sumVal *= ratio;

            if (sumVal > Short.MAX_VALUE) {
                // Example: a sum of 40000 at ratio 1 gives ratio ≈ 0.819 and output 32767; on the
                // next sample the gain recovers to 0.819 + 0.181/32 ≈ 0.825.
                ratio *= ((float) Short.MAX_VALUE) / sumVal;
                sumVal = Short.MAX_VALUE;
            }

            if (sumVal < Short.MIN_VALUE) {
                // Short.MIN_VALUE divided by a negative sum is positive, so the gain shrinks the
                // same way as in the positive case.
                ratio *= ((float) Short.MIN_VALUE) / sumVal;
                sumVal = Short.MIN_VALUE;
            }

            // Recovers 1/32 of the remaining gap per sample, so the gain approaches 1 again after
            // an overflow.
            if (ratio < 1) {
                ratio = ratio + (1 - ratio) / 32;
            }

            output[i] = (short) sumVal;

        }

        return output;

    }


    /**
     * Averages all tracks. Each sample is divided by the track count before summing, so truncation
     * happens per track: three tracks each holding 1 give 0. A missing sample counts as 0, but the
     * divisor stays the full track count.
     */
    public static short[] mixRawAudioBytesTwo(short[][] bMulRoadAudios) {

        if (bMulRoadAudios == null || bMulRoadAudios.length == 0)

            return null;

        if (bMulRoadAudios.length == 1)

            return bMulRoadAudios[0];

        int maxLength = bMulRoadAudios[0].length;

        for (short[] audio : bMulRoadAudios) {

            maxLength = Math.max(maxLength, audio.length);

        }

        int fullScaleShortCount = maxLength;

        int trackCount = bMulRoadAudios.length;

        short[] output = new short[fullScaleShortCount];

        // 逐个采样点取各路音频的平均值
        for (int i = 0; i < fullScaleShortCount; i++) {

            int mixSample = 0;

            for (short[] audio : bMulRoadAudios) {

                if (i < audio.length)
                    mixSample += audio[i] / trackCount;

            }

            output[i] = (short) mixSample;

        }

        return output;

    }



    /**
     * Scales each byte on its own as a signed value, not as a half of a 16-bit sample, and
     * modifies the array in place.
     */
    public static byte[] changeVoiceLevel(float ratio, byte[] input) {
        // TODO 针对只有一路音频（音乐/视频/录音/变声）需要调整音量
        if (ratio == 1.0f || input == null || input.length == 0) {
            return input;
        }

        // 调整该帧音量
        for (int i = 0; i < input.length; i++) {
            int wav = (int) input[i];
            input[i] = (byte) (wav * ratio);

        }

        return input;
    }

    public static byte[] mixRawAudioBytes(byte[][] bMulRoadAudios) {
        if (bMulRoadAudios == null || bMulRoadAudios.length == 0)
            return null;

        if (bMulRoadAudios.length == 1)
            return bMulRoadAudios[0];

        // 第一步：转换，将字节转化成数值byte[][] -> short[][]

        int trackCount = bMulRoadAudios.length;

        int maxLength = bMulRoadAudios[0].length;
        for (byte[] audio : bMulRoadAudios) {
            maxLength = Math.max(maxLength, audio.length);
        }

        // The sample count is half the longest byte length minus one; for example, 8 bytes give 3
        // samples, so the last byte pair is not decoded.
        int fullScaleShortCount = maxLength / 2 - 1;

        short[][] exValMulRoadAudios = new short[trackCount][fullScaleShortCount];

        int trackIndex = 0;
        for (byte[] audio : bMulRoadAudios) {
            for (int j = 0; j < fullScaleShortCount
                    && j < (audio.length / 2 - 1); j++) { // 2 byte hold a short
                // 小端序：低字节在前
                int low = audio[j * 2] & 0xFF;
                // Little-endian decoding: the high byte comes from the odd position and is shifted
                // up, then combined with the unsigned low byte.
                exValMulRoadAudios[trackIndex][j] = (short) ((audio[j * 2 + 1] & 0xFF) << 8 | low);
            }
            trackIndex += 1;
        }

        //第二步：混合-计算，取各路平均值

        short[] mixBytes = new short[fullScaleShortCount];
        for (int i = 0; i < mixBytes.length; i++) {
            int mixSample = 0;
            for (int j = 0; j < trackCount; j++) {
                // Divides before adding, as in mixRawAudioBytesTwo, so each track's share is
                // truncated on its own.
                mixSample += exValMulRoadAudios[j][i] / trackCount;
            }
            mixBytes[i] = (short) mixSample;
        }

        // 第三步：转换，将数值short[] -> byte[]
        byte[] output = new byte[maxLength];
        // Encodes each sample back low byte first; bytes past the decoded samples stay 0 in the
        // maxLength-sized output.
        for (int i = 0; i < mixBytes.length; i++) {
            output[2 * i] = (byte) (mixBytes[i] & 0x00FF);
            output[2 * i + 1] = (byte) ((mixBytes[i] & 0xFF00) >> 8);
        }

        return output;


    }

}
