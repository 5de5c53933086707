// Stand-in for the app's CDN and its upload addresses: photos PUT to upload/KEY are served back at
// img/KEY; an address that nothing was uploaded to gets a plain placeholder picture (a solid PNG whose
// colour comes from the name), so that seeded products show an image.
package com.fendetra.modacruzv3.apistub;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Uploads {
    private final Map<String, byte[]> stored = new HashMap<>();

    Object serve(Req req) throws ApiStub.ApiError {
        String key = req.path.substring(req.path.indexOf('/') + 1);
        synchronized (stored) {
            if (req.method.equals("PUT") && req.path.startsWith("upload/")) {
                stored.put(key, req.raw);
                return new byte[0];
            }
            if (req.method.equals("GET") && req.path.startsWith("img/")) {
                byte[] b = stored.get(key);
                return b != null ? b : placeholder(key);
            }
        }
        throw new ApiStub.ApiError(405, J.fail("İzin verilmeyen istek"));
    }

    void put(String key, byte[] data) {
        synchronized (stored) {
            stored.put(key, data);
        }
    }

    static String contentType(String path) {
        if (path.endsWith(".jpg") || path.endsWith(".jpeg")) return "image/jpeg";
        return path.startsWith("img/") ? "image/png" : "application/octet-stream";
    }

    /** A 64x64 solid PNG. */
    private static byte[] placeholder(String key) {
        int h = key.hashCode();
        int r = 80 + (h & 0x7f), g = 80 + ((h >> 8) & 0x7f), b = 80 + ((h >> 16) & 0x7f);
        int w = 64;
        byte[] raw = new byte[w * (w * 3 + 1)];
        for (int y = 0; y < w; y++) {
            int o = y * (w * 3 + 1);
            raw[o] = 0;
            for (int x = 0; x < w; x++) {
                raw[o + 1 + x * 3] = (byte) r;
                raw[o + 2 + x * 3] = (byte) g;
                raw[o + 3 + x * 3] = (byte) b;
            }
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bos);
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream ih = new DataOutputStream(ihdr);
            ih.writeInt(w);
            ih.writeInt(w);
            ih.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            Deflater d = new Deflater();
            d.setInput(raw);
            d.finish();
            byte[] buf = new byte[raw.length + 64];
            int n = d.deflate(buf);
            d.end();
            byte[] idat = new byte[n];
            System.arraycopy(buf, 0, idat, 0, n);
            chunk(out, "IDAT", idat);
            chunk(out, "IEND", new byte[0]);
            return bos.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        out.writeInt(data.length);
        byte[] t = type.getBytes("US-ASCII");
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }
}
