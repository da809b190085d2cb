/*
 * The constructor sets the inherited prefsName, titleId and statusesId to this screen's
 * preferences file, title and status array.
 */
package com.welmedor.attitudestatus2020;

/** Status screen a_5_6: works as A_1_5_13120, on its own statuses, database and saved place. */
public class A_5_6_16120 extends A_1_5_13120 {
	public A_5_6_16120() {
		prefsName = "MySharedDataFile5_6";
		titleId = R.string.a_5_6;
		statusesId = R.array.a_5_6;
	}
}
