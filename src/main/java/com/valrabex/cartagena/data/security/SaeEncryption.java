package com.valrabex.cartagena.data.security;

import java.util.Random;

public final class SaeEncryption {
    private SaeEncryption() {
    }

    public static String Encrypt(String in) {
        String out = null;
        int i = 0;
        char[] chars;

        if (in == null || in.trim().length() == 0)
            return out;

        chars = in.toCharArray();

        int n1 = chars[0];
        int n2 = 0;
        Random random = new Random();

        out = "";
        do {
            // Each input char yields two output chars: its 0xAA bits shifted down, then its 0x55 bits
            if (i % 2 == 0) {
                n1 = chars[i / 2];
                n2 = (n1 & 0xAA) >> 1;
            } else {
                n2 = n1 & 0x55;
            }
            char c = (char) n2;
            // Fill the unused bits with random noise until the char is printable
            do {
                c = (char) (c & 0x55 | random.nextInt() & 0x2A);
            } while (Character.isISOControl(c));
            out += c;
            i++;
        } while (i < 2 * chars.length);
        return out;
    }
}
