/*
 * Integer codes for the nesting state of a JSON stream: empty or non-empty arrays and objects, a
 * name awaiting its value, the document, and closed.
 */
package com.dramerix.mrhalaskar.shadow.gson.stream;

final class JsonScope {
    public static final int EMPTY_ARRAY = 1;

    public static final int NONEMPTY_ARRAY = 2;

    public static final int EMPTY_OBJECT = 3;

    public static final int DANGLING_NAME = 4;

    public static final int NONEMPTY_OBJECT = 5;

    public static final int EMPTY_DOCUMENT = 6;

    public static final int NONEMPTY_DOCUMENT = 7;

    public static final int CLOSED = 8;

    private JsonScope() {
    }
}
