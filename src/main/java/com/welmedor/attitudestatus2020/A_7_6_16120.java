/*
 * The constructor only points three inherited fields at this screen's own prefsName, title string
 * and status array.
 */
package com.welmedor.attitudestatus2020;

/** Status screen a_7_6: works as A_1_5_13120, on its own statuses, database and saved place. */
public class A_7_6_16120 extends A_1_5_13120 {
	public A_7_6_16120() {
		prefsName = "MySharedDataFile7_6";
		titleId = R.string.a_7_6;
		statusesId = R.array.a_7_6;
	}
}
