/*
 * Binds one entity field to a column name and a default value, and moves values between the field
 * and the database. getValue reads the field reflectively. The two setValue overloads write the
 * field from either a raw object or a Cursor row. Both overloads convert the value according to
 * the integer type code that FieldTypeManager returns for the field. Column, defaultValue and
 * field must be set before use, or reflection and the column lookup fail.
 */
package com.dortefen.apmsdk.database.bean;

import android.database.Cursor;

import com.dortefen.apmsdk.database.manager.FieldTypeManager;
import com.dortefen.apmsdk.database.util.DateUtil;
import com.dortefen.apmsdk.database.util.ValueUtil;

import java.lang.reflect.Field;
import java.util.Date;

public class Property
{
  private String column;
  private String defaultValue;
  private Field field;
  
  /**
   * Returns null when entity is null or reflection fails, and the failure is only printed. The
   * cast is unchecked, so a wrong T surfaces as a ClassCastException at the caller.
   */
  public <T> T getValue(Object entity)
  {
    if (entity != null)
    {
      try
      {
        this.field.setAccessible(true);
        return (T)this.field.get(entity);
      }
      catch (IllegalArgumentException e)
      {
        e.printStackTrace();
      }
      catch (IllegalAccessException e)
      {
        e.printStackTrace();
      }
    }
    return null;
  }
  
  /**
   * Converts the value through toString and then parses it. For example, code 2 with "42" sets 42,
   * and "4.2" throws a NumberFormatException to the caller. For codes 1 to 8 a null value throws a
   * NullPointerException. Code 9 stores the value as is, code 10 casts it to Date, and any other
   * code writes nothing.
   */
  public void setValue(Object entity, Object value)
    throws Exception
  {
    int fieldType = FieldTypeManager.getFieldType(this.field);
    try
    {
        this.field.setAccessible(true);
      switch (fieldType)
      {
      case 1: 
        this.field.set(entity, value.toString());
        break;
      case 2: 
        this.field.set(entity, Integer.parseInt(value.toString()));
        break;
      case 3: 
        this.field.set(entity, Short.parseShort(value.toString()));
        break;
      case 4: 
        this.field.set(entity, Float.parseFloat(value.toString()));
        break;
      case 5: 
        this.field.set(entity, Double.parseDouble(value.toString()));
        break;
      case 6: 
        this.field.set(entity, Long.parseLong(value.toString()));
        break;
      case 7: 
        // An empty string makes charAt(0) throw StringIndexOutOfBoundsException.
        this.field.set(entity, Character.valueOf(value.toString().charAt(0)));
        break;
      case 8: 
        // Anything other than a case-insensitive "true" yields false.
        this.field.set(entity, Boolean.parseBoolean(value.toString()));
        break;
      case 9: 
        this.field.set(entity, value);
        break;
      case 10: 
        this.field.set(entity, (Date)value);
      }
    }
    catch (Exception e)
    {
      throw e;
    }
  }
  
  /**
   * Finds the column by name. A column missing from the cursor (index -1) leaves the field
   * untouched rather than failing.
   */
  public void setValue(Object entity, Cursor cursor)
    throws Exception
  {
    int fieldType = FieldTypeManager.getFieldType(this.field);
    try
    {
      int columnIdx = cursor.getColumnIndex(this.column);
      if (columnIdx != -1)
      {
        String temp_value = cursor.getString(columnIdx);
        // Only the string, char, boolean and date cases use this flag. The numeric and blob cases
        // call the typed Cursor getters directly, so an empty cell follows the Cursor's own
        // conversion.
        boolean isEmptyFlag = ValueUtil.isEmpty(temp_value);
        this.field.setAccessible(true);
        switch (fieldType)
        {
        case 1: 
          // An empty cell, as judged by ValueUtil.isEmpty, becomes "" instead of null.
          this.field.set(entity, isEmptyFlag ? "" : temp_value);
          break;
        case 2: 
          this.field.set(entity, cursor.getInt(columnIdx));
          break;
        case 3: 
          this.field.set(entity, cursor.getShort(columnIdx));
          break;
        case 4: 
          this.field.set(entity, cursor.getFloat(columnIdx));
          break;
        case 5: 
          this.field.set(entity, cursor.getDouble(columnIdx));
          break;
        case 6: 
          this.field.set(entity, cursor.getLong(columnIdx));
          break;
        case 7: 
          // An empty cell becomes a single space, which avoids charAt on an empty string.
          this.field.set(entity, isEmptyFlag ? ' ' : temp_value.charAt(0));
          break;
        case 8: 
          this.field.set(entity, isEmptyFlag ? false : Boolean.parseBoolean(temp_value));
          break;
        case 9: 
          this.field.set(entity, cursor.getBlob(columnIdx));
          break;
        case 10: 
          // An empty cell becomes a null Date; otherwise the text goes to DateUtil.parseDatetime,
          // and any parse error propagates.
          this.field.set(entity, isEmptyFlag ? null : DateUtil.parseDatetime(temp_value));
        }
      }
    }
    catch (Exception e)
    {
      throw e;
    }
  }
  
  public String getColumn()
  {
    return this.column;
  }
  
  public void setColumn(String column)
  {
    this.column = column;
  }
  
  public String getDefaultValue()
  {
    return this.defaultValue;
  }
  
  public void setDefaultValue(String defaultValue)
  {
    this.defaultValue = defaultValue;
  }
  
  public Field getField()
  {
    return this.field;
  }
  
  public void setField(Field field)
  {
    this.field = field;
  }
}
