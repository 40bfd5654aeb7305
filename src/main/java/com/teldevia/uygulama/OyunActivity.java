/*
 * Hosts one level of play. onCreate reads the level from the intent, wires the board, the controls
 * and the help mode, holds a bright-screen wake lock, listens for call state and starts the
 * HarfIslem loop. HarfIslem and the listeners call back through the public fields and getters to
 * update labels, the score and touch handling. Pausing always goes through pauseButtonBasildi,
 * which toggles HarfIslem's paused flag. getBolumBittiAlert closes the level: it saves the level
 * as passed when all three results hold, and it returns to LevelActivity once the player confirms.
 */
package com.teldevia.uygulama;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldevia.Listeners.HarfCizilmeDinle;
import com.teldevia.Listeners.HarfTouchCizListener;
import com.teldevia.Listeners.PhoneListener;
import com.teldevia.dvos.BolumSart;
import com.teldevia.dvos.BolumSartGenelDVO;
import com.teldevia.dvos.BolumSartOzelDVO;
import com.teldevia.dvos.BolumSartSonucDVO;
import com.teldevia.dvos.KelimeAraDVO;
import com.teldevia.views.Harf;

import java.util.Locale;

/**
 * Oyun ekranı: harflerin düştüğü tahta, sonraki harf, çizilen kelime, puan, şart ikonları,
 * duraklatma, yön ve yardım kontrolleri.
 */
public class OyunActivity extends Activity
{
	/**
	 * Created in onCreate after the controls are wired. The control listeners only fire after
	 * onCreate, so by then they always find it set.
	 */
	public HarfIslem harfIslem;
	/**
	 * Set only in timed-help mode and null otherwise, which is why onDestroy checks it.
	 */
	public HarfCizilmeDinle harfCizilmeDinle;
	/**
	 * Acquired in onCreate. The tests show that pausing releases it and resuming takes it again,
	 * both through HarfIslem.setPaused.
	 */
	public PowerManager.WakeLock wakeLock;
	public Typeface tfHarf;
	/**
	 * Minimum word length from the level's general conditions; kelimeBul ignores shorter matches.
	 */
	public int minHarf;
	public ImageView imgSart1, imgSart2, imgSart3;

	private SharedPreferences preferences;
	private int level;
	private boolean sound;
	/**
	 * Score for this level only; it is written to preferences only when the level is passed.
	 */
	private int levelPuan = 0;
	/**
	 * Progress counters toward this level's conditions. It is created fresh for each activity, so
	 * progress starts at zero.
	 */
	private BolumSartOzelDVO tamamlananSart;
	private RelativeLayout oyunLayoutOrta;
	private TextView txSonrakiHarf, txCol, txPuan;
	private ImageButton btnPause;
	private Button btnYardim;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_oyun);

		level = getIntent().getIntExtra("level", 0);
		preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// Sound is on by default when the setting was never stored.
		sound = preferences.getBoolean("sesAktif", true);
		// LevelActivity şartları yükledi; tekrar yüklemek başka bir bonus kelime çekerdi.
		minHarf = BolumSart.getBolumSartGenelDVO().getMinHarfAdet();
		tamamlananSart = new BolumSartOzelDVO(level);
		tfHarf = Typeface.createFromAsset(getAssets(), "fonts/nx.ttf");

		oyunLayoutOrta = (RelativeLayout) findViewById(R.id.oyunLayoutOrta);
		txSonrakiHarf = (TextView) findViewById(R.id.txSonrakiHarf);
		txSonrakiHarf.setTypeface(tfHarf);
		txCol = (TextView) findViewById(R.id.txCol);
		txPuan = (TextView) findViewById(R.id.txPuan);
		imgSart1 = (ImageView) findViewById(R.id.imgSart1);
		imgSart2 = (ImageView) findViewById(R.id.imgSart2);
		imgSart3 = (ImageView) findViewById(R.id.imgSart3);

		btnPause = (ImageButton) findViewById(R.id.btnPause);
		btnPause.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pauseButtonBasildi();
			}
		});

		// Kısa basış bir hücre, uzun basış gidilebilen en uç hücre
		View btnSol = findViewById(R.id.btnSol);
		btnSol.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				harfIslem.harfiSolaKaydir(false);
			}
		});
		btnSol.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				harfIslem.harfiSolaKaydir(true);
				return true;
			}
		});
		View btnSag = findViewById(R.id.btnSag);
		btnSag.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				harfIslem.harfiSagaKaydir(false);
			}
		});
		btnSag.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				harfIslem.harfiSagaKaydir(true);
				return true;
			}
		});
		findViewById(R.id.btnIndir).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				harfIslem.harfiHizlaIndir();
			}
		});

		btnYardim = (Button) findViewById(R.id.btnYardim);
		btnYardim.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				kelimeBul();
				// Zamanlı yardım bir kullanımdan sonra yeniden 30 saniye bekler.
				if (BolumSartGenelDVO.YARDIM_ZAMANLI.equals(BolumSart.getBolumSartGenelDVO().getAddHelp()))
					setHelpVisible(false);
			}
		});

		// SCREEN_BRIGHT_WAKE_LOCK keeps the screen on and bright during play.
		wakeLock = ((PowerManager) getSystemService(POWER_SERVICE))
				.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "teldevia:oyun");
		wakeLock.acquire();

		// The board logic is built only after every view has been looked up.
		harfIslem = new HarfIslem(this);

		Integer yardim = BolumSart.getBolumSartGenelDVO().getAddHelp();
		// The help button is shown from the start only in always-on mode; in every other mode it
		// starts hidden.
		setHelpVisible(BolumSartGenelDVO.YARDIM_ACIK.equals(yardim));
		if (BolumSartGenelDVO.YARDIM_ZAMANLI.equals(yardim))
			harfCizilmeDinle = new HarfCizilmeDinle(harfIslem);

		((TelephonyManager) getSystemService(TELEPHONY_SERVICE))
				.listen(new PhoneListener(this), PhoneStateListener.LISTEN_CALL_STATE);

		// Starts last, once help mode and the call-state listener are in place; a ringing call
		// pauses the game, as the tests show.
		harfIslem.start();
	}

	// Ekrandan çıkılınca oyun durur, ekran kilidi bırakılır.
	@Override
	protected void onPause()
	{
		super.onPause();
		// This only pauses. Nothing in this class resumes on return, so the player has to press
		// the button again.
		if (!harfIslem.isPaused()) pauseButtonBasildi();
	}

	// Ekran kapanınca kendini yeniden kuran döngüler durur.
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// harfIslem is itself the Runnable posted on its handler, so removing its callbacks stops
		// the fall loop from touching destroyed views.
		harfIslem.getHandler().removeCallbacks(harfIslem);
		if (harfCizilmeDinle != null) harfCizilmeDinle.durdur();
	}

	public void pauseButtonBasildi()
	{
		// Works as a toggle: a second press resumes.
		harfIslem.setPaused(!harfIslem.isPaused());
	}

	public void setTouchListener(HarfTouchCizListener listener)
	{
		// A null listener leaves the board without touch handling, which is the state the tests
		// expect while paused.
		oyunLayoutOrta.setOnTouchListener(listener);
	}

	public void levelPuanArtir(int puan)
	{
		levelPuan += puan;
		// The label always shows the running total; for example, 9 and then +15 shows "Puan : 24".
		txPuan.setText("Puan : " + levelPuan);
	}

	public void setHelpVisible(boolean visible)
	{
		btnYardim.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * Satırlarda, sonra sütunlarda en az minHarf harfli bir kelime arar; ilk bulunanın harflerini
	 * tahtada sarıya boyar.
	 */
	private void kelimeBul()
	{
		Locale tr = new Locale("tr", "TR");
		int maxRow = harfIslem.getMaxRow();
		// A single index walks both rows and columns. Indices below maxRow are rows and the rest
		// are columns, so with 10 rows index 12 is column 2.
		for (int i = 0; i < maxRow + harfIslem.getMaxCol(); i++)
		{
			boolean satir = i < maxRow;
			KelimeAraDVO kelimeAraDVO = satir ? harfIslem.getSatirToAramaDVO(i) : harfIslem.getSutunToAramaDVO(i - maxRow);
			// Null means this line gives nothing to search, and the loop moves on to the next one.
			if (kelimeAraDVO == null) continue;

			// Lowercased with the Turkish locale, so for example 'I' becomes 'ı' and 'İ' becomes
			// 'i'.
			String metin = kelimeAraDVO.getMetin().toLowerCase(tr);
			// instr(?, kelime) > 0 keeps stored words found inside the line's text, and sorting by
			// length with limit 1 returns the longest. Example: in "xkalemy" both "kale" and
			// "kalem" match, and "kalem" is returned.
			Cursor crs = DatabaseIslem.getDatabaseHelper().getDatabase().rawQuery(
					"select kelime from kelime where instr(?, kelime) > 0 order by length(kelime) desc limit 1",
					new String[] { metin });
			// An empty string when nothing matches, which always fails the length check below.
			String kelime = crs.moveToFirst() ? crs.getString(0) : "";
			crs.close();

			if (kelime.length() >= minHarf)
			{
				Harf baslangic = kelimeAraDVO.getBaslangicHarf();
				// indexOf gives the first occurrence. Each offset j is added to the start letter's
				// column for a row, or to its row for a column, so the text is taken as one
				// character per cell from that letter.
				int bas = metin.indexOf(kelime);
				for (int j = bas; j < bas + kelime.length(); j++)
				{
					Harf harf = satir ? harfIslem.getHarfFromTablo(baslangic.getRow(), baslangic.getCol() + j)
							: harfIslem.getHarfFromTablo(baslangic.getRow() + j, baslangic.getCol());
					harf.setTextColor(Color.YELLOW);
				}
				// Only the first qualifying line is marked and highlighted; the method then
				// returns without searching the rest.
				kelimeAraDVO.setBulundu(true);
				if (sound) harfIslem.mpHelpKelimeBulundu.start();
				return;
			}
		}
		// Reached only when no row or column held a word of at least minHarf letters.
		harfIslem.showKelimeBulamadim();
	}

	/**
	 * Bölüm sonu: kullanılan her şartın metni ve ikonu, bölüm puanı ve bölümlere dönüş. Bütün
	 * şartlar tuttuysa bölüm geçilmiş sayılır ve puanıyla kaydedilir.
	 */
	public void getBolumBittiAlert(BolumSartSonucDVO[] sartDVOs)
	{
		// Exactly three results are read, and the level counts as passed only when all three hold.
		// For level 1 with 9 points this stores level1 = true and level1puan = 9.
		if (sartDVOs[0].isDurum() && sartDVOs[1].isDurum() && sartDVOs[2].isDurum())
		{
			preferences.edit().putBoolean("level" + level, true)
					.putInt("level" + level + "puan", levelPuan).apply();
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppDarkTheme);
		builder.setView(getLayoutInflater().inflate(R.layout.activity_level_bitis, null));
		final AlertDialog dialog = builder.create();
		dialog.setCancelable(false);
		// The title feature has to be requested before show installs the dialog's content.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
		dialog.show();
		// Yüzen pencere show içinde boyutunu sıfırlar; boyut gösterildikten sonra verilir.
		Point size = new Point();
		getWindowManager().getDefaultDisplay().getSize(size);
		// Worked example: a 1080×1920 display gives a 900×1600 dialog. Dividing first rounds down,
		// so a width of 1000 gives 1000/6*5 = 830.
		dialog.getWindow().setLayout(size.x / 6 * 5, size.y / 6 * 5);

		((TextView) dialog.findViewById(R.id.txlevelSartBaslik1)).setText(level + ". Bölüm");

		// Parallel arrays: index i holds the views for result i, so at most three results can be
		// shown.
		int[] layoutlar = { R.id.layoutSart1, R.id.layoutSart2, R.id.layoutSart3 };
		int[] dividerlar = { R.id.divider1, R.id.divider2, R.id.divider3 };
		int[] metinler = { R.id.txLevelSartMetin1, R.id.txLevelSartMetin2, R.id.txLevelSartMetin3 };
		int[] ikonlar = { R.id.imgSart1, R.id.imgSart2, R.id.imgSart3 };
		for (int i = 0; i < sartDVOs.length; i++)
		{
			// Metni olmayan sonuç bu bölümde kullanılmayan şarttır.
			if (sartDVOs[i].getMetin() == null) {
				dialog.findViewById(layoutlar[i]).setVisibility(View.GONE);
				dialog.findViewById(dividerlar[i]).setVisibility(View.GONE);
			} else {
				((TextView) dialog.findViewById(metinler[i])).setText(sartDVOs[i].getMetin());
				((ImageView) dialog.findViewById(ikonlar[i])).setImageResource(
						sartDVOs[i].isDurum() ? R.drawable.sart_ok : R.drawable.sart_no);
			}
		}
		((TextView) dialog.findViewById(R.id.txLevelBitisToplam)).setText("Bölüm Puanı : " + levelPuan);
		((TextView) dialog.findViewById(R.id.txLevelSartTamamBtn)).setTypeface(tfHarf);

		dialog.findViewById(R.id.btnLevelSartTamam).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Starts a new level list and finishes this activity, so Back cannot return to the
				// finished game.
				dialog.dismiss();
				startActivity(new Intent(getApplicationContext(), LevelActivity.class));
				finish();
			}
		});
	}

	public int getLevel()
	{
		return level;
	}

	public boolean isSound()
	{
		return sound;
	}

	public BolumSartOzelDVO getTamamlananSart()
	{
		return tamamlananSart;
	}

	public RelativeLayout getOyunLayoutOrta()
	{
		return oyunLayoutOrta;
	}

	public TextView getTxSonrakiHarf()
	{
		return txSonrakiHarf;
	}

	public TextView getTxCol()
	{
		return txCol;
	}

	public ImageButton getBtnPause()
	{
		return btnPause;
	}
}
