/*
 * A letter tile placed in a RelativeLayout at col * width and row * height, with its size taken
 * from its HarfIslem. The full constructor records grid position and flags and registers the tile
 * in HarfIslem's table when its id is positive. It then styles the tile and creates twelve star
 * views and one ring. The star and ring methods add those views to the OyunActivity's middle
 * layout, step, fade and remove them, using the star count chosen by showYildizlar. The block and
 * bomb flags choose the background, and the table methods forward to HarfIslem.
 */
package com.teldevia.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldevia.uygulama.HarfIslem;
import com.teldevia.uygulama.R;

@SuppressLint({ "ViewConstructor", "DrawAllocation" })
public class Harf extends TextView {
	private String harfLetter = "";
	int row = -1;
	int col = -1;
	private boolean stopped = false;
	private boolean dragging;
    // All twelve are created in initialize; only the first yildizAdet are shown, stepped, faded or
    // removed.
    private Yildiz[] yildizlar = new Yildiz[12];
    private Halka halka;
    // Direction flags with plain getters and setters; nothing in this class reads them.
    private boolean saga = false, sola = false, yukari = false, asagi = false,solCapraz = false, sagCapraz = false;
    // Star count used by every star loop; it starts at 3 and only showYildizlar changes it.
    private int yildizAdet = 3;
    private boolean isBlock = false;
    private boolean isBomb = false;
    private boolean isPatliyor = false;
	
	//harf tablo id - harfleri harf tablosuna eklerken kullanilacak
	private Long harfID;

	private HarfIslem harfIslem;

	private int width;
	private int height;

    // Builds a bare view with no HarfIslem, size, stars or ring, so only plain TextView behaviour
    // and the simple fields are usable.
    public Harf(Activity activity)
    {
        super(activity.getApplicationContext() );
    }

	public Harf(Long harfId, HarfIslem harfIslem, String harfLetter, int row, int col, boolean isBlock, boolean isBomb)
    {
		super(harfIslem.getOyunActivity().getApplicationContext());

        this.harfID = harfId;
        this.harfIslem = harfIslem;
		this.harfLetter = harfLetter;
		this.row = row;
		this.col = col;
        this.setBlock(isBlock);
        this.setBomb(isBomb);
        // width and height must be set before initialize, because the layout params and the ring
        // are built from them.
        width = harfIslem.getHarfWidth();
        height = harfIslem.getHarfHeight();

        // Only positive ids are entered in the table, and this happens before the view is styled.
        if(harfId>0) addHarfToTablo();
		initialize();
	}

	private void initialize()
	{
    	setText(harfLetter);// Set the text
    	setWidth(width);// set size of this view
    	setHeight(height);
    	setGravity(Gravity.CENTER);// Center align the text vertically and horizontally
    	setTextColor(Color.WHITE);// Set color
    	setAlpha(1f);
    	setLayoutParams(getHarfParams());
    	setTypeface(this.harfIslem.getOyunActivity().tfHarf);
    	setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
    	setShadowLayer(2f, 1f, 1f, Color.DKGRAY);
        // The ring's constructor reads harfIslem and the letter width through this tile, so it is
        // made only after those fields are set.
        for(int i = 0; i < yildizlar.length ; i++ ) yildizlar[i] = new Yildiz(this);
        halka = new Halka(this);
	}

	private ViewGroup.LayoutParams getHarfParams() {
		
		// Grid cell to pixels: with a 60x60 tile, row 2 and col 3 give leftMargin 180 and
		// topMargin 120.
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(this.width, this.height);
		param.leftMargin = this.col * this.width;
	    param.topMargin = this.row * this.height;		
		
		return param;
	}

    public void showYildizlar(int harfAdet,boolean bonus)
    {
        // Two letters give 4 stars, 3 give 6, 4 give 8 and 5 or more give 10. Any other count
        // keeps the previous value, and bonus overrides all of these with 12.
        if(harfAdet==2) yildizAdet = 4;
        else if(harfAdet==3) yildizAdet = 6;
        else if(harfAdet==4) yildizAdet = 8;
        else if(harfAdet>=5) yildizAdet = 10;

        if(bonus) yildizAdet = 12;

        for(int i=0;i<yildizAdet;i++) harfIslem.getOyunActivity().getOyunLayoutOrta().addView(yildizlar[i]);
    }

    public void setYildizlarXYAdim()
    {
        // Like the other star loops, this acts on the set chosen by the latest showYildizlar.
        for(int i=0;i<yildizAdet;i++) yildizlar[i].setXYAdim();
    }
    
    public void removeYildizlar()
    {
        for(int i=0;i<yildizAdet;i++) harfIslem.getOyunActivity().getOyunLayoutOrta().removeView( yildizlar[i] );
    }

    public void yildizlarAdimIlerle()
    {
    	for(int i=0;i<yildizAdet;i++) yildizlar[i].adimIlerle();
    }
    
    public void increaseYildizlarAlpha()
    {    	
    	for(int i=0;i<yildizAdet;i++) yildizlar[i].increaseAlpha();
    }

    public void decreaseYildizlarAlpha()
    {
        for(int i=0;i<yildizAdet;i++) yildizlar[i].decreaseAlpha();
    }

    public void setHalkaXY()
    {
        halka.setX(this.getX() + (this.getWidth() / 2) - (halka.getWidth()) );
        halka.setY(this.getY() + (this.getWidth() / 2) - (halka.getWidth()) );
    }

    public void showHalka()
    {
        harfIslem.getOyunActivity().getOyunLayoutOrta().addView(halka);
    }

    public void halkaBuyut()
    {
        halka.sekilBuyut();
    }

    public void removeHalka()
    {
    	harfIslem.getOyunActivity().getOyunLayoutOrta().removeView( halka );
    }

	public int getCol() {
		return this.col;
	}

	public void setCol(int col) {
		this.col = col;
	}

	public int getRow() {
		return row;
	}

	public void setRow(int row) {
		this.row = row;
	}

	public void rowArtir()
	{
		// Stops at maxRow - 1, the last row index, so row never passes the bottom.
		if(row < this.getHarfIslem().getMaxRow() - 1 ) this.row++;
	}
	
	public boolean isStopped() {
		return stopped;
	}

	public void setStopped(boolean stopped) {
		// The landing sound, or the bomb sound for a bomb tile, plays on every call while sound is
		// on, whatever value is passed. The touch listener is then cleared, so the tile no longer
		// takes touches.
		if(harfIslem.getOyunActivity().isSound())
            if(this.isBomb()) harfIslem.mpHarfPatlaWithBomb.start();
            else harfIslem.mpHarfIndi.start();

		this.stopped = stopped;
		this.setOnTouchListener(null);
	}

	
	public boolean equals(Object karsilastir)
	{	
			// Equality is by harfID only, and two tiles with null ids count as equal.
			if (karsilastir == null) return false;
			Long digerID = ((Harf)karsilastir).getHarfID();
			return digerID == null ? this.getHarfID() == null : digerID.equals(this.getHarfID());
	}
		
	//harf hafizadan sil
	public void removeHarfToTablo(int row, int col)
	{
		harfIslem.removeHarfToTablo(row, col);
	}
	
	//harf hafizadan sil
	public void removeHarfToTablo()
	{
		harfIslem.removeHarfToTablo(this);
	}
	
	//harf hafizaya kaydet
	public void addHarfToTablo()
	{
		harfIslem.addHarfToTablo(this);
	}
	
	//hafizadan gelen harf
	public Harf getHarfFromTablo(int row, int col)
	{
		return harfIslem.getHarfFromTablo(row,col);
	}
	
	//harf satir sutun hesapla
	public int getRowFromTop(int top)
    {
		// Rounds to the nearest row using the view's measured height: with height 60, top 89 gives
		// (30 + 89) / 60 = 1 and top 90 gives 2. A top of 0 or less gives 0.
		return (top > 0 ) ? (int) Math.floor((this.getHeight()/2 + top)/this.getHeight()) : 0;
	}
	
	public int getColFromLeft(int left)
    {
		// Same rounding for columns, using the measured width; a left of 0 or less gives column 0.
		return (left > 0) ? (int) Math.floor((this.getWidth()/2+left)/this.getWidth()) : 0;
	}

	public Long getHarfID() {
		return harfID;
	}

	public void setHarfID(Long harfID) {
		this.harfID = harfID;
	}
	
	public boolean isDragging() {
		return dragging;
	}

	public void setDragging(boolean dragging) {
		this.dragging = dragging;
	}

	public String toString()
	{
		return this.getHarfID() + " " + this.harfLetter;
	}

	public HarfIslem getHarfIslem() {
		return harfIslem;
	}

	public String getHarfLetter() {
		return harfLetter;
	}

	public void setHarfLetter(String harfLetter) {
		this.harfLetter = harfLetter;
	}

	public boolean isSaga() {
		return saga;
	}

	public void setSaga(boolean saga) {
		this.saga = saga;
	}

	public boolean isSola() {
		return sola;
	}

	public void setSola(boolean sola) {
		this.sola = sola;
	}

	public boolean isAsagi() {
		return asagi;
	}

	public void setAsagi(boolean asagi) {
		this.asagi = asagi;
	}

	public boolean isSolCapraz() {
		return solCapraz;
	}

	public void setSolCapraz(boolean solCapraz) {
		this.solCapraz = solCapraz;
	}

	public boolean isSagCapraz() {
		return sagCapraz;
	}

	public void setSagCapraz(boolean sagCapraz) {
		this.sagCapraz = sagCapraz;
	}
    
	public boolean isYukari() {
		return yukari;
	}

	public void setYukari(boolean yukari) {
		this.yukari = yukari;
	}

    public boolean isBlock() {
        return isBlock;
    }

    public void setBlock(boolean isBlock)
    {
        this.isBlock = isBlock;

        // Block and bomb both set the background; whichever is set last is the one shown, and
        // clearing the bomb keeps a block's background.
        if(isBlock) {
            this.setBackgroundDrawable(getResources().getDrawable(R.drawable.harf_block));
        }else{
            this.setBackgroundDrawable(getResources().getDrawable(R.drawable.harf_arka));
        }
    }

    public boolean isBomb() {
        return isBomb;
    }

    public void setBomb(boolean isBomb) {
        this.isBomb = isBomb;

        // The bomb background is an animation drawable that is started at once. Clearing the flag
        // restores the block or plain background through setBlock.
        if(isBomb) {
            this.setBackgroundResource(R.drawable.bomb_animation);
            ((AnimationDrawable)this.getBackground()).start();
        }else{
            this.setBlock(isBlock);
        }
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean isPatliyor() {
        return isPatliyor;
    }

    public void setPatliyor(boolean isPatliyor) {
        this.isPatliyor = isPatliyor;
    }

}
