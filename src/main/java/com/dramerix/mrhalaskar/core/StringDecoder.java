package com.dramerix.mrhalaskar.core;

import java.nio.charset.StandardCharsets;

import unnamed.ArrayWiper;

/** Shared decoding strategies for sensitive client strings. */
public final class StringDecoder {
  private StringDecoder() {}

  // Decode XOR-encoded strings
  public static String decodeXor(int xorKey, int[] encodedData) {
    char[] chars = new char[encodedData.length];
    int switchy = 0x5A5A;
    while (true) {
      switch (switchy ^ 0x5A5A) {
        case 0:
          if (encodedData.length == 0) switchy = 0x5A5A ^ 3; else switchy = 0x5A5A ^ 1;
          continue;
        case 1:
          for (int i = 0; i < encodedData.length; i++) {
            if (opaqueTrue(xorKey + i)) {
              int mask = mixBits(xorKey, i);
              chars[i] = (char) (encodedData[i] ^ mask);
            } else {
              chars[i] = (char) (encodedData[i] ^ 0x1234);
            }
          }
          switchy = 0x5A5A ^ 2; continue;
        case 2:
          String result = new String(chars);
          ArrayWiper.wipe(chars);
          return result;
        default:
          return "";
      }
    }
  }

  public static int rotateMix(int xorKey, int value) {
    int mixed = value ^ (mixBits(xorKey, 3) ^ Integer.rotateLeft(xorKey, 7));
    return Integer.rotateRight(mixed, xorKey & 0x0F);
  }

  public static String decodeRotated(int xorKey, int[] encodedData) {
    char[] chars = new char[encodedData.length];
    int switchy = 0x3333 ^ 9;
    while (true) {
      switch (switchy ^ 0x3333) {
        case 9:
          if (encodedData.length == 0) switchy = 0x3333 ^ 21; else switchy = 0x3333 ^ 12;
          continue;
        case 12:
          int state = Integer.rotateLeft(xorKey ^ 0x6C8E9CF5, 5);
          for (int i = 0; i < encodedData.length; i++) {
            state ^= (mixBits(xorKey + i, i) + 0x9E37);
            int decoded = (encodedData[i] ^ (state & 0xFFFF));
            decoded = Integer.rotateRight(decoded, (xorKey + i) & 0x07);
            chars[i] = (char) decoded;
          }
          switchy = 0x3333 ^ 18; continue;
        case 18:
          String result = new String(chars);
          ArrayWiper.wipe(chars);
          return result;
        default:
          return "";
      }
    }
  }

  public static String decodeUtf8(int xorKey, int[] encodedData) {
    byte[] bytes = new byte[encodedData.length];
    int switchy = 0x7171 ^ 4;
    while (true) {
      switch (switchy ^ 0x7171) {
        case 4:
          if (encodedData.length == 0) switchy = 0x7171 ^ 19; else switchy = 0x7171 ^ 8;
          continue;
        case 8:
          for (int i = 0; i < encodedData.length; i++) {
            int mask = mixBits(xorKey ^ 0x2D91, encodedData.length - i);
            int salt = Integer.rotateLeft(xorKey + i * 0x45D9, i & 15);
            int combined = salt ^ mask;
            bytes[i] = (byte) ((encodedData[i] ^ combined ^ 0xA7) & 0xFF);
          }
          switchy = 0x7171 ^ 14; continue;
        case 14:
          String result = new String(bytes, StandardCharsets.UTF_8);
          ArrayWiper.wipe(bytes);
          return result;
        default:
          return "";
      }
    }
  }

  public static byte[] decodeBytes(int xorKey, int[] encodedData) {
    byte[] out = new byte[encodedData.length];
    int switchy = 0x6D6D;
    while (true) {
      switch (switchy ^ 0x6D6D) {
        case 0:
          if (encodedData.length == 0) switchy = 0x6D6D ^ 3; else switchy = 0x6D6D ^ 1;
          continue;
        case 1:
          for (int i = 0; i < encodedData.length; i++) {
            int key = mixBits(xorKey ^ 0x35A9, i);
            int rotated = Integer.rotateLeft(xorKey, i & 7);
            int decoded = (rotated ^ key);
            out[i] = (byte) ((encodedData[i] ^ decoded) & 0xFF);
          }
          switchy = 0x6D6D ^ 2; continue;
        case 2:
          break;
        default:
          return new byte[0];
      }
      break;
    }
    return out;
  }

  // Always true for any input
  public static boolean opaqueTrue(int x) {
    int ok = x | 1;
    return ((ok * ok ^ 1) & 1) == 0;
  }

  // Always false for any input
  public static boolean opaqueFalse(int x) {
    return (((x * x + (x & 1)) | 1) & 1) == 0;
  }

  private static int mixBits(int key, int salt) {
    int value = key;
    value ^= (salt + 1) * 0x45D9F3B;
    value = (value ^ (value >>> 16)) * 0x85EBCA6B;
    value = (value ^ (value >>> 13)) & 0xFFFF;
    return value;
  }
}
