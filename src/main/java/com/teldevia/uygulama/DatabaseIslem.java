/*
 * Keeps one process-wide SQLite helper for the word database and, when the database is first
 * created, fills the kelime table from the bundled word list inside one transaction. veritabaniAc
 * must run first, otherwise getDatabaseHelper returns null. getDatabase opens the file, or creates
 * it, and creation is what runs onCreate. Ids are grouped by first letter: each letter's run
 * starts at the value HarflerTR.getHarfDBYer gives for it and grows by one per word, in file
 * order.
 */
package com.teldevia.uygulama;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.teldevia.dvos.HarflerTR;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Kelime veritabanı. Tablo kelime(id, kelime) ilk açılışta assets/kelimeler.txt listesinden
 * doldurulur; her kelimenin id'si ilk harfinin HarflerTR dbYer değerinden başlar.
 */
public class DatabaseIslem extends SQLiteOpenHelper {
	/**
	 * Shared instance; each veritabaniAc call closes it and replaces it rather than reusing it.
	 */
	private static DatabaseIslem databaseHelper;
	private Context context;

	private DatabaseIslem(Context context) {
		super(context, "kelime.db", null, 1);
		this.context = context;
	}

	// Uygulama açılırken çağrılır; önceki bağlantı kapatılıp yenisi kurulur.
	public static void veritabaniAc(Context context) {
		if (databaseHelper != null) databaseHelper.close();
		// Uses the application context, so the static instance does not keep the calling activity
		// alive.
		databaseHelper = new DatabaseIslem(context.getApplicationContext());
	}

	public static DatabaseIslem getDatabaseHelper() {
		return databaseHelper;
	}

	public SQLiteDatabase getDatabase() {
		return getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table kelime (id integer primary key, kelime text not null)");
		Locale tr = new Locale("tr", "TR");
		// Her ilk harf için sıradaki id
		Map<String, Integer> siradakiId = new HashMap<String, Integer>();
		db.beginTransaction();
		try {
			BufferedReader okuyucu = new BufferedReader(new InputStreamReader(context.getAssets().open("kelimeler.txt"), "UTF-8"));
			String kelime;
			while ((kelime = okuyucu.readLine()) != null) {
				// The Turkish locale upper-cases 'i' to 'İ' and not to 'I', so letters are keyed
				// by the Turkish alphabet.
				String ilkHarf = kelime.substring(0, 1).toUpperCase(tr);
				// Worked example: if the base for 'A' is b, the first A-word gets b and the second
				// gets b+1, because the map holds the next free id for each letter.
				Integer id = siradakiId.containsKey(ilkHarf) ? siradakiId.get(ilkHarf) : HarflerTR.getHarfDBYer(ilkHarf);
				siradakiId.put(ilkHarf, id + 1);
				ContentValues satir = new ContentValues();
				satir.put("id", id);
				satir.put("kelime", kelime);
				// A repeated id breaks the primary key, and the exception skips
				// setTransactionSuccessful, so every insert is rolled back.
				db.insertOrThrow("kelime", null, satir);
			}
			okuyucu.close();
			db.setTransactionSuccessful();
		} catch (IOException e) {
			throw new IllegalStateException("kelimeler.txt okunamadı", e);
		} finally {
			db.endTransaction();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int eskiSurum, int yeniSurum) {
		// An upgrade drops the table and rebuilds it entirely from the asset.
		db.execSQL("drop table if exists kelime");
		onCreate(db);
	}
}
