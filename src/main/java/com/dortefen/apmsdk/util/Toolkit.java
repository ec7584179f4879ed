/*
 * Reads named fields from heap-dump class instances in the HAHA perflib model, scanning the
 * instance's field values in order and returning the first match.
 */
package com.dortefen.apmsdk.util;

import android.text.TextUtils;

import com.squareup.haha.perflib.ArrayInstance;
import com.squareup.haha.perflib.ClassInstance;
import com.squareup.haha.perflib.Field;
import com.squareup.haha.perflib.Type;

import java.util.List;

public class Toolkit {

    public static int getIntField(ClassInstance classInstance, String fieldName) {
        List<ClassInstance.FieldValue> values = classInstance.getValues();
        for (ClassInstance.FieldValue field : values) {
            Field fieldObj = field.getField();
            Object value = field.getValue();

            // A name match is not enough: the field must also be of INT type, so a same-named
            // field of another type is skipped. -1 comes back when nothing matches, the same as a
            // stored -1.
            if (TextUtils.equals(fieldObj.getName(), fieldName) && fieldObj.getType() == Type.INT) {
                return (int) value;
            }
        }
        return -1;
    }

    public static Object[] getArrayField(ClassInstance classInstance, String fieldName) {
        List<ClassInstance.FieldValue> values = classInstance.getValues();
        for (ClassInstance.FieldValue field : values) {
            Field fieldObj = field.getField();
            Object value = field.getValue();

            // A matching name whose value is not an ArrayInstance, such as a null reference, is
            // passed over; null is returned if no field fits.
            if (TextUtils.equals(fieldObj.getName(), fieldName) && value instanceof ArrayInstance) {
              ArrayInstance arrayInstance = (ArrayInstance) value;
                return arrayInstance.getValues();
            }
        }
        return null;
    }
}
