/*
 * Lists the levels in a grid and opens a conditions dialog for the chosen level before play
 * starts. onCreate reads one boolean preference per level ("level1", "level2", ...) into the
 * levels array, which it shares with the grid adapter. Taps pass through getLevelGecildi, so only
 * playable cells react. getLevelSartAlert loads the level's texts from BolumSart, reads the stored
 * score and shows the dialog. One dialog button starts OyunActivity with the level number and
 * closes this activity; the other only dismisses the dialog.
 */
package com.teldevia.uygulama;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.teldevia.dvos.BolumSart;
import com.teldevia.dvos.Level;
import com.teldevia.views.LevelImageAdapter;

import java.util.ArrayList;
import java.util.Map;

public class LevelActivity extends Activity
{
	/**
	 * Index i holds level i+1; filled from preferences in onCreate.
	 */
	Level[] levels = new Level[BolumSart.lastLevel];
	/**
	 * Kept in a field so the button listeners made in getLevelSartAlert can dismiss it.
	 */
	private AlertDialog dialog; //level sart dialog
	public int levelPuan;
	public int screenWidth;
	public int screenHeight;
	public SharedPreferences preferences;
	/**
	 * Read once in onCreate from "sesAktif", defaulting to true when unset.
	 */
	private boolean sound = false;
	private int width = 0;

	public int level;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_level);
		DatabaseIslem.veritabaniAc(this);

		// Width passed by the starting activity, 0 when the extra is absent; here it is only
		// logged.
		width = getIntent().getIntExtra("width",0);

		Log.d("ekran width:",width+"");

		preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		sound = preferences.getBoolean("sesAktif", true);

		// getAll is read once and then looked up per level; a missing key gives null, which is
		// stored as false.
		Map<String, ?> prefs = preferences.getAll();
		Boolean gecildi;
		for(int i=0; i < levels.length ; i++)
		{
			gecildi = (Boolean)prefs.get("level"+ (i+1));
			gecildi = (gecildi == null) ? false : gecildi;
			levels[i] = new Level(i+1, gecildi);
		}

		GridView gridView = (GridView) findViewById(R.id.grid_view);
		gridView.setAdapter(new LevelImageAdapter(this,levels));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id)
			{
				// Taps on locked cells are ignored; position is 0-based, while the dialog takes
				// the 1-based level number.
				if(getLevelGecildi(position))
				{
					LevelActivity.this.getLevelSartAlert(position + 1);
				}
			}
		});

		AdView mAdView = (AdView) findViewById(R.id.adViewLevel);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("1394897AF3D5574FF3FF97B1212572F")
				.build();
		mAdView.loadAd(adRequest);
	}

	/**
	 * Same rule as LevelView, so clickable cells match the unlocked images: position 0 is always
	 * playable, and any other position is playable when its own flag or the previous level's flag
	 * is set. Example: position 3 opens when levels[3] or levels[2] is flagged.
	 */
	public boolean getLevelGecildi(int position)
	{
		return levels[position].isGecildi()	|| (position > 0 && levels[position-1].isGecildi()) || position == 0;
	}

	public void getLevelSartAlert(final int level)
	{
		// Five sixths of the display in each direction, with the division done first: a width of
		// 1080 gives 1080 / 6 = 180, times 5 = 900.
		Point size = new Point();
		getWindow().getWindowManager().getDefaultDisplay().getSize(size);
		screenWidth = size.x / 6 * 5;
		screenHeight = size.y / 6 * 5;

		// Runs for this level before the static text getters further down are read.
		BolumSart.bolumSart(level);

		preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// Score stored under "level<n>puan"; when it is 0 or absent, the score line keeps its
		// layout text.
		levelPuan = preferences.getInt("level"+level+"puan",0);

		//create the AlertDialog object
		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppDarkTheme);
		// Get the layout inflater
		LayoutInflater inflater = getLayoutInflater();
		builder.setView(inflater.inflate(R.layout.activity_level_sart, null));

		dialog = builder.create();
		dialog.getWindow().setLayout(screenWidth, screenHeight);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
		dialog.show();
		
		//ses calsin
		if(sound) {
			// A new player is made for each dialog and released by its own completion listener
			// once the sound ends.
			MediaPlayer mpGecis = MediaPlayer.create( getApplicationContext() , R.raw.gecis);
			mpGecis.setOnCompletionListener(MediaPlayer::release); // ses bitince bırakılır
			mpGecis.start();
		}

		TextView tvBaslik = (TextView)dialog.findViewById(R.id.txlevelSartBaslik1);

		TextView tv1 =(TextView)dialog.findViewById(R.id.txLevelSartMetin1);
		TextView tv2 =(TextView)dialog.findViewById(R.id.txLevelSartMetin2);
		TextView tv3 =(TextView)dialog.findViewById(R.id.txLevelSartMetin3);
		TextView tvG =(TextView)dialog.findViewById(R.id.txLevelSartMetinG);
		TextView tvPuan =(TextView)dialog.findViewById(R.id.txLevelBitisToplam);

		if(levelPuan>0) tvPuan.setText("Bölüm Puanı : "+levelPuan);

		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/nx.ttf");

		TextView txLevelSartTamamBtn = (TextView)dialog.findViewById(R.id.txLevelSartTamamBtn);
		TextView txLevelSartCikisBtn = (TextView)dialog.findViewById(R.id.txLevelSartCikisBtn);

		txLevelSartTamamBtn.setTypeface(tf);
		txLevelSartCikisBtn.setTypeface(tf);

		LinearLayout l1 = (LinearLayout)dialog.findViewById(R.id.layoutSart1);
		LinearLayout l2 = (LinearLayout)dialog.findViewById(R.id.layoutSart2);
		LinearLayout l3 = (LinearLayout)dialog.findViewById(R.id.layoutSart3);
		LinearLayout lg = (LinearLayout)dialog.findViewById(R.id.layoutSartG);

		ImageView d1= (ImageView)dialog.findViewById(R.id.divider1);
		ImageView d2= (ImageView)dialog.findViewById(R.id.divider2);
		ImageView d3= (ImageView)dialog.findViewById(R.id.divider3);
		ImageView dg= (ImageView)dialog.findViewById(R.id.dividerG);

		tvBaslik.setText(level+". Bölüm");

		ArrayList<String> ozelSartlar = BolumSart.getBolumSartOzelMetin();
		ArrayList<String> genelSartlar = BolumSart.getBolumSartGenelMetin();

		// Up to three special texts fill slots 1 to 3 in order. Each empty slot and its divider
		// become INVISIBLE, which still keeps their space. Texts past the third are not shown.
		if(ozelSartlar.size() < 1 ){
			l1.setVisibility(View.INVISIBLE);
			d1.setVisibility(View.INVISIBLE);
		}else{
			tv1.setText(ozelSartlar.get(0));
		}

		if(ozelSartlar.size() < 2 ){
			l2.setVisibility(View.INVISIBLE);
			d2.setVisibility(View.INVISIBLE);
		}else{
			tv2.setText(ozelSartlar.get(1));
		}

		if(ozelSartlar.size() < 3 ){
			l3.setVisibility(View.INVISIBLE);
			d3.setVisibility(View.INVISIBLE);
		}else{
			tv3.setText(ozelSartlar.get(2));
		}

		if(genelSartlar.size()<1 ){
			lg.setVisibility(View.INVISIBLE);
			dg.setVisibility(View.INVISIBLE);
		}else{
			// Texts are joined with <br>, then the trailing 4-character <br> is cut off: ["a","b"]
			// gives "<html>a<br>b</html>". This branch needs at least one text, so the cut never
			// reaches into "<html>".
			String metin = "<html>";
			for(int i = 0; i < genelSartlar.size() ; i++){
				metin += (genelSartlar.get(i) + "<br>");
			}

			metin = metin.substring(0, metin.length()-4);
			tvG.setText( Html.fromHtml(metin+"</html>"));
		}


		final ImageButton btnTamam = (ImageButton)dialog.findViewById(R.id.btnLevelSartTamam);
		btnTamam.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Acts on ACTION_UP only; returning false leaves the touch to the button's normal
				// handling.
				if(event.getAction() == MotionEvent.ACTION_UP)
				{
					dialog.dismiss();
					//oyun ekraninda bolum ayari
					Intent intent = new Intent(getApplicationContext(),OyunActivity.class);
	    			// OyunActivity receives the 1-based level number, and finish() closes the
	    			// level list behind it.
	    			intent.putExtra("level", level);
	    			LevelActivity.this.startActivity(intent);
	    			LevelActivity.this.finish();
				}

				return false;
			}
		});

		final ImageButton btnCikis = (ImageButton)dialog.findViewById(R.id.btnLevelSartCikis);
		btnCikis.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_UP)
				{
					dialog.dismiss();
				}

				return false;
			}
		});

	}

}
