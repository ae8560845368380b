/*
 * Builds small APK-like zips in a temporary folder and checks where ChannelUtil finds the channel.
 * A value in the APK Signing Block wins over the zip comment, the comment is used when there is no
 * block, and a zip with neither gives null. getChannel finds its file through the app's sourceDir,
 * while getChannelFromFile is handed the file directly.
 */
package com.xy.common.xysdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ChannelUtilTest {
    /** The Signing Block pair ID that the channel reader looks for. */
    private static final int CHANNEL_BLOCK_ID = 0x78796368;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void installedApkGivesItsV2ChannelBeforeTheV1Comment() throws Exception {
        File apk = apk("v1-channel", "v2-channel");
        Context context = RuntimeEnvironment.getApplication();
        // getChannel takes the APK path from ApplicationInfo.sourceDir, so setting it here makes
        // it read the built file.
        context.getApplicationInfo().sourceDir = apk.getPath();

        assertEquals("v2-channel", ChannelUtil.getChannel(context));
    }

    @Test
    public void v1CommentIsTheFallbackAndAPlainZipHasNone() throws Exception {
        assertEquals("v1-channel", ChannelUtil.getChannelFromFile(apk("v1-channel", null)));
        assertNull(ChannelUtil.getChannelFromFile(apk(null, null)));
    }

    /** A zip with one entry, the comment as V1 channel and a Signing Block holding the V2 one. */
    private File apk(String comment, String v2Channel) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(new byte[]{1, 2, 3});
            zip.closeEntry();
            zip.setComment(comment);
        }
        byte[] data = bytes.toByteArray();
        if (v2Channel != null) {
            // The comment is stored as its UTF-8 bytes, so its byte length, not its char count,
            // shifts the end record.
            int commentLength = comment == null ? 0 : comment.getBytes(StandardCharsets.UTF_8).length;
            ByteBuffer zipData = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
            // The end-of-central-directory record is 22 bytes plus the comment and sits at the
            // very end of the file.
            int eocd = data.length - 22 - commentLength;
            // Offset 16 of that record holds the central directory's start, and the Signing Block
            // must sit right before it.
            int centralDir = zipData.getInt(eocd + 16);
            byte[] value = v2Channel.getBytes(StandardCharsets.UTF_8);
            // One pair is an 8-byte length, the 4-byte ID and the value; for "v2-channel" (10
            // bytes) that is 22.
            int pairLength = 8 + 4 + value.length;
            // The layout is the size, the pair, the size again and the 16-byte magic. Each size
            // counts all but the first size field: pairLength + 24, or 46 here, in a 54-byte
            // block.
            ByteBuffer block = ByteBuffer.allocate(8 + pairLength + 8 + 16).order(ByteOrder.LITTLE_ENDIAN);
            // The pair's own length counts only the ID and the value: 4 + 10 = 14 for
            // "v2-channel".
            block.putLong(pairLength + 24).putLong(4 + value.length).putInt(CHANNEL_BLOCK_ID).put(value)
                    .putLong(pairLength + 24).put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
            // Inserting the block pushes the central directory back by the block's size, so the
            // recorded offset must move with it, or a reader would look for the block in the wrong
            // place.
            zipData.putInt(eocd + 16, centralDir + block.capacity());
            ByteArrayOutputStream signed = new ByteArrayOutputStream();
            // The file is rebuilt as the entries, then the block, then the central directory and
            // end record unchanged.
            signed.write(data, 0, centralDir);
            signed.write(block.array());
            signed.write(data, centralDir, data.length - centralDir);
            data = signed.toByteArray();
        }
        File apk = folder.newFile();
        Files.write(apk.toPath(), data);
        return apk;
    }
}
