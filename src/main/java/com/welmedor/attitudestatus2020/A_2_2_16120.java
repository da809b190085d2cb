/*
 * The constructor sets the inherited prefsName, titleId and statusesId to this screen's
 * preferences file, title and status array.
 */
package com.welmedor.attitudestatus2020;

/** Status screen a_2_2: works as A_1_5_13120, on its own statuses, database and saved place. */
public class A_2_2_16120 extends A_1_5_13120 {
	public A_2_2_16120() {
		prefsName = "MySharedDataFile2_2";
		titleId = R.string.a_2_2;
		statusesId = R.array.a_2_2;
	}
}
