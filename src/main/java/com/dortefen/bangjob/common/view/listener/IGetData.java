/*
 * Declares accessors that return string arrays nested one, two and three levels deep.
 */
package com.dortefen.bangjob.common.view.listener;

public interface IGetData {
    String[] getOneDirectory();

    String[][] getTwoDirectory();

    String[][][] getThreeDirectory();

}
