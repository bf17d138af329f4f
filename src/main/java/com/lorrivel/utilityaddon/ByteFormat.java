package com.lorrivel.utilityaddon;

import java.util.Locale;

/** Shared "bytes (size)" label for item and container sizes. Negative means "unknown". */
public final class ByteFormat {
    private ByteFormat() {}

    public static String format(long bytes) {
        if (bytes < 0) return "?";
        if (bytes < 1024) return bytes + " B";
        // Locale.ROOT keeps the decimal point a dot in every locale. For example, 1536 bytes gives
        // "1536 (1.5 KiB)".
        double kib = bytes / 1024.0;
        if (kib < 1024) return bytes + " (" + String.format(Locale.ROOT, "%.1f", kib) + " KiB)";
        double mib = kib / 1024.0;
        return bytes + " (" + String.format(Locale.ROOT, "%.1f", mib) + " MiB)";
    }
}
