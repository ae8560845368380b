package com.leon.channel.reader;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.ZipFile;

/**
 * Replacement for the channel reader library, written for ChannelUtil: it reads the channel that
 * packaging wrote into the APK, either as the zip comment (V1) or as an ID-value pair of the APK
 * Signing Block (V2). Each method returns null when the APK carries no channel that way.
 */
public class ChannelReader {
    /** The ID of the Signing Block pair that holds the channel. */
    public static final int CHANNEL_BLOCK_ID = 0x78796368;

    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_SIZE = 22;
    private static final byte[] SIG_BLOCK_MAGIC = "APK Sig Block 42".getBytes(StandardCharsets.US_ASCII);

    public static String getChannelByV1(File apkFile) {
        try (ZipFile zip = new ZipFile(apkFile)) {
            String comment = zip.getComment();
            return comment == null || comment.isEmpty() ? null : comment;
        } catch (IOException e) {
            return null;
        }
    }

    public static String getChannelByV2(File apkFile) {
        try (RandomAccessFile file = new RandomAccessFile(apkFile, "r")) {
            long centralDirOffset = findCentralDirOffset(file);
            if (centralDirOffset < SIG_BLOCK_MAGIC.length + 8) {
                return null;
            }
            // The block ends with its size (uint64) and the magic, right before the central directory.
            ByteBuffer footer = read(file, centralDirOffset - 24, 24);
            byte[] magic = new byte[SIG_BLOCK_MAGIC.length];
            footer.position(8);
            footer.get(magic);
            if (!Arrays.equals(magic, SIG_BLOCK_MAGIC)) {
                return null;
            }
            long pairsEnd = centralDirOffset - 24;
            long pos = centralDirOffset - footer.getLong(0);
            if (pos < 8) {
                return null;
            }
            while (pos + 12 <= pairsEnd) {
                ByteBuffer pair = read(file, pos, 12);
                long pairLength = pair.getLong(0);
                if (pairLength < 4 || pos + 8 + pairLength > pairsEnd) {
                    return null;
                }
                if (pair.getInt(8) == CHANNEL_BLOCK_ID) {
                    return new String(read(file, pos + 12, (int) (pairLength - 4)).array(), StandardCharsets.UTF_8);
                }
                pos += 8 + pairLength;
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    /** The central directory's offset as the End of Central Directory record gives it, or -1. */
    private static long findCentralDirOffset(RandomAccessFile file) throws IOException {
        int tailLength = (int) Math.min(file.length(), EOCD_SIZE + 0xFFFF);
        ByteBuffer tail = read(file, file.length() - tailLength, tailLength);
        for (int i = tailLength - EOCD_SIZE; i >= 0; i--) {
            int commentLength = tail.getShort(i + 20) & 0xFFFF;
            if (tail.getInt(i) == EOCD_SIGNATURE && i + EOCD_SIZE + commentLength == tailLength) {
                return tail.getInt(i + 16) & 0xFFFFFFFFL;
            }
        }
        return -1;
    }

    private static ByteBuffer read(RandomAccessFile file, long pos, int length) throws IOException {
        byte[] bytes = new byte[length];
        file.seek(pos);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
