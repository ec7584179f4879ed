package com.dortefen.apmsdk.database.manager;

import java.lang.reflect.Field;
import java.util.Date;

/**
 * Field kinds the store can keep: 1 String, 2 int, 3 short, 4 float, 5 double, 6 long, 7 char,
 * 8 boolean, 9 byte[], 10 Date; 0 for any other type (not stored).
 */
public class FieldTypeManager {

    public static int getFieldType(Field field) {
        Class<?> type = field.getType();
        if (type == String.class) {
            return 1;
        } else if (type == int.class || type == Integer.class) {
            return 2;
        } else if (type == short.class || type == Short.class) {
            return 3;
        } else if (type == float.class || type == Float.class) {
            return 4;
        } else if (type == double.class || type == Double.class) {
            return 5;
        } else if (type == long.class || type == Long.class) {
            return 6;
        } else if (type == char.class || type == Character.class) {
            return 7;
        } else if (type == boolean.class || type == Boolean.class) {
            return 8;
        } else if (type == byte[].class) {
            return 9;
        } else if (type == Date.class) {
            return 10;
        }
        return 0;
    }

    /** The SQLite column type for a field kind. */
    public static String getColumnType(int fieldType) {
        switch (fieldType) {
            case 2:
            case 3:
            case 6:
            case 8:
                return "INTEGER";
            case 4:
            case 5:
                return "REAL";
            case 9:
                return "BLOB";
            default:
                return "TEXT";
        }
    }
}
