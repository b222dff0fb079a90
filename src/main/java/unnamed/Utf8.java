package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Utilities for measuring, encoding and validating UTF-8.
 * <p>
 * 提供计算、编码和校验 UTF-8 的实用方法的工具类。
 */
public final class Utf8 {

    /**
     * Processor used for encoding and validation. The unsafe variant is used when both unsafe checks pass.
     * <p>
     * 用于编码和校验的处理器，两项 unsafe 检查都通过时使用 unsafe 实现。
     */
    public static final Utf8Processor encoder =
        (UnsafeAccess.hasUnsafeArrayOperations() && UnsafeAccess.hasUnsafeByteBufferOperations())
            ? new UnsafeUtf8Processor()
            : new SafeUtf8Processor();

    /**
     * Returns the number of bytes in the UTF-8-encoded form of {@code sequence}.
     * <p>
     * 返回 {@code sequence} 中的UTF-8编码形式的字节数。
     *
     * @throws UnpairedSurrogateException if {@code sequence} contains unpaired surrogates
     * @throws IllegalArgumentException if the length does not fit in an int
     */
    public static int encodedLength(CharSequence sequence) {
        int utf16Length = sequence.length();
        int utf8Length = utf16Length;
        int i = 0;

        // Handle ASCII chars at the beginning of the sequence, quick path if the whole sequence is ASCII.
        // 处理序列开头的ASCII字符，如果整个序列都是ASCII，则使用快速路径。
        while (i < utf16Length && sequence.charAt(i) < 0x80) {
            ++i;
        }

        // Non ASCII chars (2 or 3 bytes) exists, using regular loop to find them. If the rest of this
        // string is 1 byte per char, this loop runs go to completion and return utf16Length
        // 如果存在非ASCII字符（2或3个字节），则使用常规循环来查找它们。
        // 如果此字符串的剩余部分每个字符占1个字节，则循环将一直运行到完成，并返回 utf16Length。
        for (; i < utf16Length; ++i) {
            char c = sequence.charAt(i);
            if (c < 0x800) {
                // Adds one extra byte for chars in [0x80, 0x800).
                utf8Length += ((0x7f - c) >>> 31); // branch free!
            } else {
                utf8Length += encodedLengthGeneral(sequence, i);
                break;
            }
        }
        if (utf8Length < utf16Length) {
            // Necessary and sufficient condition for overflow because of maximum 3x expansion
            // 由于3倍的最大扩展，溢出的必要和充分条件
            throw new IllegalArgumentException(
                "UTF-8 length does not fit in int: " + (utf8Length + (1L << 32)));
        }
        return utf8Length;
    }

    /**
     * Encode given string into a byte array.
     * <p>
     * 将给定的字符串编码为字节数组。
     *
     * @param str {@link CharSequence} to be encoded.
     * @return the array index after the last written byte.
     */
    public static int encodeUtf8(CharSequence str, byte[] bytes, int offset, int length) {
        return encoder.encodeUtf8(str, bytes, offset, length);
    }

    /**
     * Encode given string into a ByteBuffer.
     * <p>
     * 将给定的字符串编码为 ByteBuffer。
     *
     * @param str {@link CharSequence} to be encoded.
     * @param buffer {@link ByteBuffer} to hold the encoded content.
     */
    public static void encodeUtf8Buffer(CharSequence str, ByteBuffer buffer) {
        Utf8Processor encoder = Utf8.encoder;

        if (buffer.hasArray()) {
            int offset = buffer.arrayOffset();
            int endIndex =
                encodeUtf8(
                    str, buffer.array(), offset + buffer.position(), buffer.remaining());
            ((Buffer) buffer).position(endIndex - offset);
        } else if (buffer.isDirect()) {
            encoder.encodeUtf8Direct(str, buffer);
        } else {
            Utf8Processor.encodeUtf8Default(str, buffer);
        }
    }

    /** Same as {@link #partialByte1Private}. */
    public static int partialByte1(int b) {
        return partialByte1Private(b);
    }

    /** Returns the first byte, or -1 if it cannot start a valid sequence. */
    public static int partialByte1Private(int b) {
        return (b > (byte) 0xF4) ? -1 : b;
    }

    /** Same as {@link #packPartial3Private}. */
    public static int packPartial3(int byte1, int byte2, int byte3) {
        return packPartial3Private(byte1, byte2, byte3);
    }

    /** Packs three bytes of an incomplete sequence, or returns -1 if they are malformed. */
    public static int packPartial3Private(int byte1, int byte2, int byte3) {
        return (byte1 > (byte) 0xf4
            || byte2 > (byte) 0xbf
            || byte3 > (byte) 0xbf) ? -1 : byte1 ^ (byte2 << 8) ^ (byte3 << 16);
    }

    public static boolean isValidUtf8(byte[] bytes) {
        return encoder.isValidUtf8(bytes, 0, bytes.length);
    }

    /**
     * Returns whether the given byte array slice is a well-formed UTF-8 byte sequence.
     */
    public static boolean isValidUtf8Range(byte[] bytes, int offset, int length) {
        return encoder.isValidUtf8(bytes, offset, length);
    }

    private static int encodedLengthGeneral(CharSequence sequence, int start) {
        int utf16Length = sequence.length();
        int utf8Length = 0;
        for (int i = start; i < utf16Length; i++) {
            char c = sequence.charAt(i);
            if (c < 0x800) {
                utf8Length += ((0x7f - c) >>> 31); // branch free!
            } else {
                utf8Length += 2;
                if (Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE) {
                    // Check that we have a well-formed surrogate pair.
                    // 检查我们是否有一个格式正确的代理对。
                    int cp = Character.codePointAt(sequence, i);
                    if (cp < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
                        throw new UnpairedSurrogateException(i, utf16Length);
                    }
                    // 跳过代理对的第二个 char
                    i++;
                }
            }
        }
        return utf8Length;
    }

    /**
     * Packs the trailing bytes of an incomplete sequence ending at {@code limit}, or returns -1 if they are malformed.
     */
    public static int partialStateAt(byte[] bytes, int start, int limit) {
        byte byte1 = bytes[start - 1];
        switch (limit - start) {
            case 0:
                return partialByte1Private(byte1);
            case 1:
                return packPartial2Private(byte1, bytes[start]);
            case 2:
                return packPartial3Private(byte1, bytes[start], bytes[start + 1]);
            default:
                // We have to throw an exception, since there's no non-exception sentinel value.
                throw new AssertionError();
        }
    }

    /** Same as {@link #partialStateAt}. */
    public static int partialState(byte[] bytes, int start, int limit) {
        return partialStateAt(bytes, start, limit);
    }

    /** Same as {@link #packPartial2Private}. */
    public static int packPartial2(int byte1, int byte2) {
        return packPartial2Private(byte1, byte2);
    }

    /** Packs two bytes of an incomplete sequence, or returns -1 if they are malformed. */
    public static int packPartial2Private(int byte1, int byte2) {
        return (byte1 > (byte) 0xf4 || byte2 > (byte) 0xbf) ? -1 : byte1 ^ (byte2 << 8);
    }
}
