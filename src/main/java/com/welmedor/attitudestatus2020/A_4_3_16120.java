/*
 * The constructor sets the inherited prefsName, titleId and statusesId to this screen's
 * preferences file, title and status array.
 */
package com.welmedor.attitudestatus2020;

/** Status screen a_4_3: works as A_1_5_13120, on its own statuses, database and saved place. */
public class A_4_3_16120 extends A_1_5_13120 {
	public A_4_3_16120() {
		prefsName = "MySharedDataFile4_3";
		titleId = R.string.a_4_3;
		statusesId = R.array.a_4_3;
	}
}
