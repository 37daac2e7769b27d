/*
 * Turns a request value into hex ciphertext in two steps. enclosed encrypts the UTF-8 text with
 * AES-CBC and a fixed key and IV. bytesToHex then spells the bytes as lowercase hex. For example,
 * a 5-byte text pads to one 16-byte block and becomes 32 hex characters.
 */
package com.lorrora.onlineearn.luckycash.services;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts request values for the backend: AES/CBC/PKCS5Padding with the key and IV below, sent as hex.
 */
public class EnclosedData {

    private static final String Key = "LuckyCashKey2019";
    private static final String IV = "LuckyCashIV_2019";

    private static final char[] HexChars = "0123456789abcdef".toCharArray();

    public byte[] enclosed(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Both strings are 16 UTF-8 bytes, which gives AES-128 and the 16-byte IV that CBC
        // requires. Any other length would make init throw.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String bytesToHex(byte[] data) {
        char[] hex = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // The & 0xF mask removes sign extension. For byte -1, (b >> 4) is -1, masked to 15, so
            // the byte prints "ff". Byte 0x3A prints "3a".
            hex[i * 2] = HexChars[(data[i] >> 4) & 0xF];
            hex[i * 2 + 1] = HexChars[data[i] & 0xF];
        }
        return new String(hex);
    }
}
