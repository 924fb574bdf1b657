/*
 * Builds a whole RGBA PNG in memory from a name. The name picks the size and the colour. make
 * fills every pixel, deflates the rows with no per-row filter, and writes IHDR, IDAT and IEND
 * chunks, each with a length and a CRC32.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Small PNG pictures made in code for /img/*: a solid square whose colour follows the name
 * ("doll3.png"), a ring with a clear middle for names starting with "frame" (avatar decorations), and
 * an optional size suffix "_WxH" ("banner1_750x300.png").
 */
class Png {
    private static final int[] COLOURS = {
            0xFF6B8A, 0xFFB347, 0xFFD95A, 0x7ED957, 0x4FC3F7, 0x7986CB, 0xBA68C8, 0xF06292, 0x4DB6AC, 0xA1887F,
    };

    static byte[] forName(String name) {
        String base = name.endsWith(".png") ? name.substring(0, name.length() - 4) : name;
        int w = 120;
        int h = 120;
        int us = base.lastIndexOf('_');
        if (us > 0 && base.substring(us + 1).matches("\\d+x\\d+")) {
            String[] wh = base.substring(us + 1).split("x");
            w = Math.min(1200, Integer.parseInt(wh[0]));
            h = Math.min(1200, Integer.parseInt(wh[1]));
            base = base.substring(0, us);
        }
        int rgb = COLOURS[Math.abs(base.hashCode()) % COLOURS.length];
        return make(w, h, rgb, base.startsWith("frame"));
    }

    static byte[] make(int w, int h, int rgb, boolean ring) {
        byte[] raw = new byte[h * (1 + w * 4)];
        int border = Math.max(4, Math.min(w, h) / 12);
        int i = 0;
        for (int y = 0; y < h; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < w; x++) {
                boolean edge = x < border || y < border || x >= w - border || y >= h - border;
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
                raw[i++] = (byte) (!ring || edge ? 0xFF : 0x00);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            zipped.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
        byte[] header = new byte[13];
        putInt(header, 0, w);
        putInt(header, 4, h);
        header[8] = 8; // bit depth
        header[9] = 6; // RGBA
        chunk(out, "IHDR", header);
        chunk(out, "IDAT", zipped.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] len = new byte[4];
        putInt(len, 0, data.length);
        out.write(len, 0, 4);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        byte[] c = new byte[4];
        putInt(c, 0, (int) crc.getValue());
        out.write(c, 0, 4);
    }

    private static void putInt(byte[] b, int off, int v) {
        b[off] = (byte) (v >>> 24);
        b[off + 1] = (byte) (v >>> 16);
        b[off + 2] = (byte) (v >>> 8);
        b[off + 3] = (byte) v;
    }
}
