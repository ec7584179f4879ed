/*
 * Holds int codes 0 to 3 for optimization types, from normal refresh through extended boutique.
 */
package com.dortefen.bangjob.job.model;

public class JobOptimizeType {

	public static final int TYPE_OPTIMIZE_NORMAL_REFRESH = 0;
	public static final int TYPE_OPTIMIZE_REFRESH = 1;
	public static final int TYPE_OPTIMIZE_BOUTIQUE = 2;
	public static final int TYPE_OPTIMIZE_EXTEND_BOUTIQUE = 3;
}
