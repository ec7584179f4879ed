/*
 * Int codes for whether cross-category checking applies: 1 means check, 2 means skip.
 */
package com.dortefen.client.module.number.publish.Interface;

public interface CheckCrossCategoryType {
    int CHECK = 1;
    int NO_CHECK = 2;
}
