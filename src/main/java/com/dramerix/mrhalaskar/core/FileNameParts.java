package com.dramerix.mrhalaskar.core;

import java.util.Arrays;

/** The encoded string parts a class carries in its recorded source file name. */
public final class FileNameParts {
  private FileNameParts() {}

  /**
   * The text between the first "ä" and the last "ü" of fileName, split on "ö". A name without
   * both markers (as in a build from source) carries no parts: count empty parts are returned,
   * so each decrypt of them gives "".
   */
  public static String[] read(String fileName, int count) {
    int start = fileName == null ? -1 : fileName.indexOf("\u00e4");
    if (start < 0 || fileName.lastIndexOf("\u00fc") < start) {
      String[] empty = new String[count];
      Arrays.fill(empty, "");
      return empty;
    }
    return fileName.substring(start + 1, fileName.lastIndexOf("\u00fc")).split("\u00f6");
  }
}
