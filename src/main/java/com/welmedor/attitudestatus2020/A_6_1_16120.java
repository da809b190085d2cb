package com.welmedor.attitudestatus2020;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class A_6_1_16120 extends Activity implements View.OnClickListener {

	Button backButton;
	Button nextButton;
	Button shareButton;
	Button whatsAppButton;
	Button copyButton;
	ClipboardManager clipboardManager;
	Cursor cursor;
	SharedPreferences.Editor prefsEditor;
	private InterstitialAd interstitialAd;
	TextView mainTextView;
	TextView titleTextView;
	SharedPreferences sharedPrefs;
	SQLiteDatabase database;
	String savedSon;
	/**
	 * This is a 1-based position, also used as the Son value in onCreate. onClick keeps it between
	 * 1 and the row count.
	 */
	int currentIndex = 1;

	String prefsFileName = "MySharedDataFile6_1";

	String playStoreUrl = "https://play.google.com/store/apps/details?id=";

	public void queryStatus() {
		cursor = database.rawQuery("SELECT * FROM Wds_Status", null);
		cursor.moveToFirst();
	}

	/** Keeps this screen in portrait. */
	public void lockPortrait() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/** Opens this screen's own database and creates Wds_Status (Son 1..N, status text) if missing. */
	public void openDatabase() {
		database = openOrCreateDatabase("A_6_1_16120.db", MODE_PRIVATE, null);
		database.execSQL("CREATE TABLE IF NOT EXISTS Wds_Status (Son INTEGER PRIMARY KEY, Status TEXT)");
	}

	/** Puts this screen's statuses in Wds_Status as Son 1..N. Rows already there are kept. */
	public void insertStatuses() {
		String[] statuses = getResources().getStringArray(R.array.a_6_1);
		for (int i = 0; i < statuses.length; i++) {
			database.execSQL("INSERT OR IGNORE INTO Wds_Status VALUES (?, ?)", new Object[]{i + 1, statuses[i]});
		}
	}

	/** Reads the saved position, or null if none was saved. */
	public void restorePosition() {
		savedSon = sharedPrefs.getString("Jno_Second", null);
	}

	/** Saves the current position, so the screen opens on it next time. */
	public void savePosition() {
		prefsEditor = sharedPrefs.edit();
		prefsEditor.putString("Jno_Second", ""+currentIndex);
		prefsEditor.commit();
	}

	/** Shows the status whose Son is the current position. */
	public void showStatus() {
		cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son=?", new String[]{""+currentIndex});
		cursor.moveToFirst();
		mainTextView.setText(cursor.getString(1));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_back) {
			queryStatus();
			// newIndex starts as the row count, so going back from 1 with 20 rows moves to 20.
			int newIndex = cursor.getCount();

			// wrap around to the last status when going back from the first
			if (currentIndex != 1) {
				newIndex = currentIndex - 1;
			}
			currentIndex = newIndex;

			showStatus();
		}
		else if (v.getId() == R.id.btn_next) {
			queryStatus();
			int count = cursor.getCount();
			currentIndex += 1;

			// wrap around to the first status after the last one
			if (count < currentIndex) {
				// With 20 rows, next from 20 gives 21, which is above the count, so it wraps to 1.
				currentIndex = 1;
			}

			showStatus();

		}
		else if (v.getId() == R.id.btn_share)
		{

			savePosition();

			// Sharing goes ahead in both branches; the else only logs.
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {

				Log.d("AdsSample", "Interstitial ad Faild");
			}
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");
			// Add data to the intent, the receiving app will decide
			// what to do with it.
			share.putExtra(Intent.EXTRA_TEXT,
					playStoreUrl
							+ getApplicationContext().getPackageName()
							+ "\n\n"
							+ mainTextView.getText());
			startActivity(Intent.createChooser(share, "Share With Social Media"));
		}
		else if (v.getId() == R.id.btn_wp) {


			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {

				Log.d("AdsSample", "Interstitial ad Faild");

			}

			Intent share = new Intent(Intent.ACTION_SEND);
			share.setPackage("com.whatsapp");
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_TEXT,
					playStoreUrl
							+ getApplicationContext().getPackageName()
							+ "\n\n"
							+ mainTextView.getText());

			startActivity(Intent.createChooser(share, "Share With Social Media"));
		}
		else if (v.getId() == R.id.btn_copy) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {

				Log.d("AdsSample", "Interstitial ad Faild");

			}

					clipboardManager.setText(playStoreUrl
							+ getApplicationContext().getPackageName()
							+ "\n\n"
							+ mainTextView.getText());

						Toast.makeText(getApplicationContext(), "कॉपी हो गए", 2000).show();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Checking the repeat count means a held key saves only once. Returning super keeps the
		// default back behaviour.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			savePosition();
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {


		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView below; once content has been added,
		// Android throws instead of hiding the title.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		sharedPrefs = getSharedPreferences(prefsFileName, MODE_PRIVATE);

		setContentView(R.layout.shayari_master);

		interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial));

		AdRequest adRequest = new AdRequest.Builder().addTestDevice(
				"B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build();
		interstitialAd.loadAd(adRequest);

		((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().addTestDevice(
				"B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("").build());

		backButton = findViewById(R.id.btn_back);
		backButton.bringToFront();
		backButton.setOnClickListener(this);

		nextButton = findViewById(R.id.btn_next);
		nextButton.bringToFront();
		nextButton.setOnClickListener(this);

		shareButton = findViewById(R.id.btn_share);
		shareButton.bringToFront();
		shareButton.setOnClickListener(this);

		whatsAppButton = findViewById(R.id.btn_wp);
		whatsAppButton.bringToFront();
		whatsAppButton.setOnClickListener(this);

		copyButton = findViewById(R.id.btn_copy);
		copyButton.bringToFront();
		copyButton.setOnClickListener(this);

		mainTextView = findViewById(R.id.main_SS);
		titleTextView = findViewById(R.id.title_lable);

		lockPortrait();

		clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

		openDatabase();
		insertStatuses();
		// This runs before the check below, which reads savedSon.
		restorePosition();

		// resume at the saved status if there is one, else start at the first
		if (sharedPrefs.getString("Jno_Second", null) == null) {
			queryStatus();
		} else {
			// Concatenating with "" turns a null savedSon into "null", so parseInt throws
			// NumberFormatException unless savedSon holds digits.
			currentIndex = Integer.parseInt("" + savedSon);
			cursor = database.rawQuery("SELECT * FROM Wds_Status WHERE Son='"
					+ currentIndex + "'", null);
			cursor.moveToFirst();
		}

		// Column 1 is the second column of Wds_Status. If the query returned no rows, the cursor
		// has no row here and getString throws.
		mainTextView.setText(cursor.getString(1));
		titleTextView.setText(getResources().getString(R.string.a_6_1));
	}

}
