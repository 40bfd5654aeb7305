/*
 * Drives a falling-letter word game on a 10 by 7 grid by posting itself as a Runnable on a
 * Handler. The first ticks wait until the board layout has a size. Once it does, they draw grid
 * lines, place block and prefilled letters and prepare a preview of the next letter. Later ticks
 * spawn a letter at the top centre, drop it one row per tick and bring in the next one once it
 * stops. ekranTablo is the shared model of every placed letter: the drop, sideways-move, hard-drop
 * and bomb methods update it, and the row and column scans read it to build word candidates. The
 * loop stops rescheduling once oyunBitti is set, either when a letter stops in the top centre cell
 * or when all three level conditions are met.
 */
package com.teldevia.uygulama;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.teldevia.Listeners.HarfTouchCizListener;
import com.teldevia.Listeners.HarfTouchKaydirListener;
import com.teldevia.dvos.BolumSart;
import com.teldevia.dvos.BolumSartGenelDVO;
import com.teldevia.dvos.BolumSartSonucDVO;
import com.teldevia.dvos.CizgiYon;
import com.teldevia.dvos.HarflerTR;
import com.teldevia.dvos.KelimeAraDVO;
import com.teldevia.views.Harf;

import java.util.Random;

public class HarfIslem implements Runnable {
    /**
     * Cell size in pixels, set in setLayoutSize; both stay zero until the layout has been
     * measured.
     */
    private int harfHeight,harfWidth;
    private Handler handler = new Handler();
    /**
     * Board dimensions used for ekranTablo and every bounds check; the spawn column maxCol/2 and
     * the game-over column (maxCol-1)/2 are both 3 for 7 columns.
     */
    private int maxRow=10, maxCol=7;
    /**
     * While true, run keeps rescheduling at the normal interval but neither spawns nor drops
     * letters; changed through setPaused.
     */
    boolean paused = false;
    /**
     * Once true, run returns without posting itself again, which ends the game loop.
     */
    boolean oyunBitti = false;
    /**
     * Zero means the layout is not measured yet; run uses this to choose between the setup branch
     * and the game branch.
     */
    private int layoutWidth=0, layoutHeight=0;
    /**
     * Id for the next spawned or prefilled letter; starts at 1, while the preview and block
     * letters use -1.
     */
    private Long harfId = 1l;
    /**
     * The letter currently falling, or the one that just landed until the next tick replaces it;
     * the sideways moves, the hard drop and bombaDustu all act on this field.
     */
    public Harf harf;
    /**
     * Carries the upcoming letter text and bomb flag; run copies both into each new harf and then
     * rerolls them. This Harf is not added to the layout here.
     */
    public Harf sonrakiHarf;

    private int cizilenKelimeSay = 0;
    /**
     * Sum of letter weights, used as the bound for rnd.nextInt so HarflerTR.getHarfLetter can pick
     * a weighted letter. It stays 0 until setup and must be set before any random letter is drawn,
     * because nextInt(0) throws.
     */
    private int toplamHarfAgirlik = 0;
    private OyunActivity oyunActivity;
    /**
     * Tick interval in milliseconds, fixed at construction from the level.
     */
    private int sure;

    Random rnd;

    public MediaPlayer mpHarfPatla, mpHarfPatlaWithBomb,
            mpHarfCizError, mpHarfIndi, mpBombaFitil, mpHelpKelimeBulundu, mpGizem;
    /**
     * Board model indexed [row][col] with row 0 at the top; a null cell is empty.
     */
    private Harf[][] ekranTablo;

    /**
     * Icons for a met and an unmet level condition, shown by bolumGecildiMiKontrol.
     */
    private Drawable dSartOk, dSartNo;

    public Harf[][] getTablo() {
        return ekranTablo;
    }

    /**
     * Loads every sound effect and both condition icons once; later code only starts, loops or
     * pauses these players.
     */
    public HarfIslem(OyunActivity activity) {
        oyunActivity = activity;
        // Each level shortens the tick by 18 ms: level 1 gives 1432 ms and level 10 gives 1270 ms.
        sure = 1450-activity.getLevel()*18; // Level arttıkça hızlan
        rnd = new Random();

        mpHarfPatla = MediaPlayer.create(getOyunActivity().getApplicationContext(), R.raw.harf_patla);
        mpHarfPatlaWithBomb = MediaPlayer.create(getOyunActivity().getApplicationContext(), R.raw.harf_with_bomb);
        mpHarfCizError = MediaPlayer.create(getOyunActivity().getApplicationContext(), R.raw.bulunamadi);
        mpHarfIndi = MediaPlayer.create(getOyunActivity().getApplicationContext(), R.raw.harf_indi);
        mpBombaFitil = MediaPlayer.create(getOyunActivity().getApplicationContext(), R.raw.bomba_fitil);
        mpHelpKelimeBulundu = MediaPlayer.create(getOyunActivity().getApplicationContext(), R.raw.help_bulundu);
        mpGizem = MediaPlayer.create(getOyunActivity().getApplicationContext(), R.raw.gizem);

        ekranTablo = new Harf[maxRow][maxCol];

        dSartOk = activity.getResources().getDrawable(R.drawable.sart_ok);
        dSartNo = activity.getResources().getDrawable(R.drawable.sart_no);
    }

    public void start(){
        // Posts the first tick with no delay; every later tick is scheduled by run itself, on the
        // thread whose looper the Handler was created with.
        handler.postDelayed(this, 0);
    }

    public void setLayoutSize(){
        setLayoutHeight(oyunActivity.getOyunLayoutOrta().getHeight());
        setLayoutWidth(oyunActivity.getOyunLayoutOrta().getWidth());

        // Cell sizes use integer division, so leftover pixels are dropped: a 700 by 1200 layout
        // gives cells 100 wide and 120 high.
        setHarfHeight(layoutHeight/maxRow);
        setHarfWidth(layoutWidth/maxCol);
    }

    @Override
    public void run() {
        // Setup branch: repeats every 50 ms until the layout reports a size; once both sizes are
        // nonzero, later ticks take the game branch below.
        if ((layoutHeight == 0)
                || (layoutWidth == 0)) {
            setLayoutSize();
            // Setup proceeds only when the cell width is positive, which means the layout is at
            // least maxCol pixels wide.
            if (getHarfWidth() > 0) {
                addLines();
                oyunActivity.setTouchListener(new HarfTouchCizListener(this));

                // Must be computed before the block and prefill steps and the preview, because all
                // of them draw random letters bounded by it.
                toplamHarfAgirlik = HarflerTR.getToplamAgirlik(); // Harfleri Hesapla

                // Blocks are placed before the prefilled rows, so the row filler skips any cell a
                // block already occupies.
                Integer blockHarfAdet = BolumSart.getBolumSartGenelDVO().getBlockHarfAdet();
                if (blockHarfAdet != null
                        && blockHarfAdet>0) {
                    blokHarfleriEkle(blockHarfAdet);
                }

                Integer doluSatirAdet = BolumSart.getBolumSartGenelDVO().getDoluSatir();
                Integer doluSatirSesliSessiz = BolumSart.getBolumSartGenelDVO().getDoluSatirSesliSessiz();
                if (doluSatirAdet != null
                        && doluSatirAdet>0) {
                    doluSatirlariEkle(doluSatirAdet, doluSatirSesliSessiz);
                }

                /*************** Sonraki Harf oluşturma ************************/
                ViewGroup.LayoutParams txSonrakiHarfLayoutParams = oyunActivity.getTxSonrakiHarf().getLayoutParams();
                // The preview box is 90% of a cell, with the double results truncated to int: a
                // 100 by 120 cell gives 90 by 108.
                txSonrakiHarfLayoutParams.width = (int) (getHarfWidth()-(getHarfWidth()*0.1));
                txSonrakiHarfLayoutParams.height = (int) (getHarfHeight()-(getHarfHeight()*0.1));
                getOyunActivity().getTxSonrakiHarf().setLayoutParams(txSonrakiHarfLayoutParams);

                // The first preview is never a bomb; bombs only come from the reroll in the game
                // branch.
                sonrakiHarf = new Harf(-1l, this, HarflerTR.getHarfLetter(rnd.nextInt(toplamHarfAgirlik)), 1, maxCol, false, false);
                getOyunActivity().getTxSonrakiHarf().setText(sonrakiHarf.getHarfLetter());

            }
            handler.postDelayed(this, 50);
        }
        else {
            // Game branch: when oyunBitti is true nothing is posted, so the loop stops here.
            if (!oyunBitti){ // Bölüm bitmediyse
                if (!isPaused()) { // Bekletme yoksa
                    // A new letter is spawned on the first game tick and on the tick after the
                    // current one stopped, whether it landed through harfIndir or harfiHizlaIndir.
                    if ((harf == null)
                            || (harf.isStopped())) { // Yeni harf oluştur.
                        // Spawns at row 0, column maxCol/2, taking the text and bomb flag from the
                        // preview.
                        harf = new Harf(harfId, this, sonrakiHarf.getHarfLetter(), 0, maxCol/2, false, sonrakiHarf.isBomb());
                        oyunActivity.getOyunLayoutOrta().addView(harf);
                        if (harf.isBomb()
                                && oyunActivity.isSound()){
                            // The fuse sound keeps looping until bombaDustu pauses it after the
                            // explosion.
                            mpBombaFitil.start(); // Fitil sesi
                            mpBombaFitil.setLooping(true);
                        }
                        harf.setOnTouchListener(new HarfTouchKaydirListener());
                        harfId++;

                        boolean isBomb = false;
                        // Two of the 80 outcomes qualify, so each new preview is a bomb with
                        // probability 1 in 40.
                        if (rnd.nextInt(80)<2){ // İhtimal Bombanın doğma olasılığı
                            isBomb = true;
                        }

                        sonrakiHarf.setBomb(isBomb);
                        if (isBomb){
                            // A bomb has empty text, and the preview shows the bomb animation
                            // instead of a letter.
                            sonrakiHarf.setHarfLetter("");
                            oyunActivity.getTxSonrakiHarf().setText("");
                            oyunActivity.getTxSonrakiHarf().setBackgroundResource(R.drawable.bomb_animation);

                            // The cast relies on bomb_animation being an animation-list drawable;
                            // getBackground returns the drawable set just above.
                            AnimationDrawable frameAnimation = (AnimationDrawable) oyunActivity.getTxSonrakiHarf().getBackground();
                            frameAnimation.start();
                        }
                        else{
                            // Restores the normal tile background, replacing any bomb animation
                            // left from the previous preview.
                            oyunActivity.getTxSonrakiHarf().setBackgroundDrawable(oyunActivity.getResources().getDrawable(R.drawable.harf_arka));
                            sonrakiHarf.setHarfLetter(HarflerTR.getHarfLetter(rnd.nextInt(toplamHarfAgirlik)));
                            oyunActivity.getTxSonrakiHarf().setText(sonrakiHarf.getHarfLetter());
                        }

                        // The new letter waits one full interval before its first drop.
                        handler.postDelayed(this, sure);
                    } else { // Harfin indiği kısım
                        // harfIndir returns false once the letter stops, so the next tick runs at
                        // once and spawns the following letter without waiting.
                        if (harfIndir(harf)) {
                            handler.postDelayed(this, sure);
                        } else {
                            handler.postDelayed(this, 0);
                        }

                    }
                } else { // Bekletme esnasında
                    // While paused the loop keeps ticking at the normal interval, so play resumes
                    // by itself as soon as paused turns false.
                    handler.postDelayed(this, sure);
                }
            }
        }
    }

    /**
     * Fills the bottom doluSatirAdet rows: i = 1 is row maxRow-1, i = 2 is row maxRow-2, and so
     * on. Only empty cells get a letter. Depending on sesliSessiz, the letter is drawn from all
     * letters by weight, from vowels only or from consonants only. Each new letter is already
     * stopped and is added to the layout.
     */
    private void doluSatirlariEkle(int doluSatirAdet, int sesliSessiz) {
        String[]sesliler = HarflerTR.getSesliler();
        String[]sessizler = HarflerTR.getSessizler();
        for (int i=1; i<=doluSatirAdet; i++) {
            // Alttan başlayarak satırın boş hücrelerine harf yerleştir
            for (int j=0; j<maxCol; j++){
                if (ekranTablo[maxRow-i][j] == null) { // Belirtilen satırda boş hücre
                    if (sesliSessiz == BolumSartGenelDVO.TUMU) { // SesliSessiz
                        ekranTablo[maxRow - i][j] = new Harf(harfId, HarfIslem.this, HarflerTR.getHarfLetter(rnd.nextInt(toplamHarfAgirlik)), maxRow - i, j, false, false);
                    } else if (sesliSessiz == BolumSartGenelDVO.SESLI) { // Sesli Doldur
                        ekranTablo[maxRow - i][j] = new Harf(harfId, HarfIslem.this, sesliler[rnd.nextInt(sesliler.length)], maxRow - i, j, false, false);
                    } else if (sesliSessiz == BolumSartGenelDVO.SESSIZ) { // Sessiz Doldur
                        ekranTablo[maxRow - i][j] = new Harf(harfId, HarfIslem.this, sessizler[rnd.nextInt(sessizler.length)], maxRow - i, j, false, false);
                    }
                    ekranTablo[maxRow - i][j].setStopped(true);
                    ekranTablo[maxRow - i][j].setBlock(false);
                    oyunActivity.getOyunLayoutOrta().addView(ekranTablo[maxRow - i][j]);
                }
                // harfId grows for every cell visited, filled or not, so ids stay unique but are
                // not consecutive.
                harfId++;
            }
        }
    }
    /**
     * Places blockHarfAdet fixed obstacles at random. The column is redrawn while it equals the
     * centre column 3, which keeps the spawn column clear. Rows run from 3 to 9, since
     * nextInt(7)+3 never gives 0 to 2. Blocks have id -1 and empty text and are stopped, so the
     * drop probes treat them as occupied cells.
     */
    private void blokHarfleriEkle(int blockHarfAdet) {
        Point[] noktalar = new Point[blockHarfAdet];
        for (int i=0; i<blockHarfAdet; i++){
            int col = rnd.nextInt(maxCol);
            while (col==((maxCol-1)/2)){ // Merkez Harf
                col = rnd.nextInt(maxCol);
            }
            int row = rnd.nextInt(maxRow-3)+3; // İlk 3 satıra engeli geçme.
            noktalar[i] = new Point(col, row);
            // Point stores the column as x and the row as y, while the Harf constructor takes the
            // row before the column.
            Harf blokHarf = new Harf(-1l, HarfIslem.this, "", noktalar[i].y, noktalar[i].x, true, false);
            blokHarf.setStopped(true);
            blokHarf.setBlock(true);
            ekranTablo[noktalar[i].y][noktalar[i].x] = blokHarf;
            oyunActivity.getOyunLayoutOrta().addView(blokHarf);
        }
    }

    /**
     * Performs one drop step for a falling letter. A probe result above 1 (2, 3 or 4) means at
     * least one probe cell below is free, so the letter moves down. A result of 0 (bottom row) or
     * 1 (both probes blocked) lands it.
     */
    public boolean harfIndir(Harf harf) { // Harf durursa false, inmeye devam ederse true döner
        boolean sonuc = true;
        int satirSonraki = isSonrakiSatirIncludeHarf(harf); // Sonraki Satira basabilrmi durumu
        if (satirSonraki>1){
            // A letter being dragged is not re-entered in the table while it falls; only its row
            // and screen position advance.
            if (!harf.isDragging()){
                // Clearing the old cell before incrementing the row leaves the letter in exactly
                // one table cell.
                removeHarfToTablo(harf.getRow(), harf.getCol());
                harf.rowArtir();
                addHarfToTablo(harf, harf.getRow(), harf.getCol());
            }
            else{ // Elde Harf Sürüklenerken otomatik Aşağı ininde
                harf.rowArtir();
                harf.setY(harf.getRow() * harf.getHeight()); // Pozisyonu aşağı çek.
                harf.setX(harf.getCol() * harf.getWidth());
            }
        }
        else{ // Belirtilen yere indi (Alta basamaz)
            harf.setStopped(true);
            harf.setY(harf.getRow()*harf.getHeight()); // Pozisyonu aşağı çek.
            harf.setX(harf.getCol()*harf.getWidth());
            // The landing cell is written only if it is empty, because this overload of
            // addHarfToTablo refuses occupied cells.
            addHarfToTablo(harf, harf.getRow(), harf.getCol());
            // bombaDustu acts on the field harf, which is this same letter when harfIndir is
            // called from run.
            if (harf.isBomb()){ // Bomba düşerse.
                bombaDustu();
            }
            // Game over when a letter stops in row 0 of the centre column, which is the cell where
            // new letters spawn.
            if ((harf.getRow() == 0)
                    && (harf.getCol()==(maxCol-1)/2)){ // En başa ulaşan oyun biter.
                oyunBitti = true;
                oyunActivity.setTouchListener(null);
                // The condition results are fetched and then all three are forced to false, so the
                // end dialog reports a failed level.
                BolumSartSonucDVO[] sartDVOs = BolumSart.isBolumSartOzelTamam(oyunActivity.getTamamlananSart());
                sartDVOs[0].setDurum(false);
                sartDVOs[1].setDurum(false);
                sartDVOs[2].setDurum(false);
                oyunActivity.getBolumBittiAlert(sartDVOs);
            }
            sonuc = false;
        }
        return sonuc;
    }

    /**
     * Draws maxCol-1 = 6 vertical and maxRow-1 = 9 horizontal 2-pixel lines at 20% opacity, placed
     * at multiples of the cell size; setLayoutSize must have run first.
     */
    private void addLines() { // Oyun Tablosuna çizgiler çekilir.
        RelativeLayout.LayoutParams planeCizgiColLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        planeCizgiColLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        // One LayoutParams object is shared by all vertical lines; each line's position comes from
        // setX, not from the params.
        planeCizgiColLayoutParams.width = 2;

        RelativeLayout.LayoutParams planeCizgiRowLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        planeCizgiRowLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        planeCizgiRowLayoutParams.height = 2;

        // Boyuna Çizgiler
        for (int i=1;i<maxCol;i++){
            View planeCizgiCol = new View(oyunActivity.getApplicationContext());
            planeCizgiCol.setBackgroundColor(Color.LTGRAY);
            planeCizgiCol.setAlpha(0.2f);
            oyunActivity.getOyunLayoutOrta().addView(planeCizgiCol, planeCizgiColLayoutParams);
            planeCizgiCol.setX(getHarfWidth()*i);
        }

        // Enine Çizgiler
        for (int i=1;i<maxRow;i++){
            View planeCizgiRow = new View(oyunActivity.getApplicationContext());
            planeCizgiRow.setBackgroundColor(Color.LTGRAY);
            planeCizgiRow.setAlpha(0.2f);
            oyunActivity.getOyunLayoutOrta().addView(planeCizgiRow, planeCizgiRowLayoutParams);
            planeCizgiRow.setY(getHarfHeight()*i);
        }
    }

    /**
     * Places harf only if the cell is empty and snaps its view to the cell's pixel position; when
     * the cell is occupied it returns false and changes nothing.
     */
    public boolean addHarfToTablo(Harf harf, int row, int col){
        boolean sonuc = false;
        if (ekranTablo[row][col] == null) {
            ekranTablo[row][col] = harf;
            harf.setY(harf.getHeight() * row); // Pozisyonu aşağı çek.
            harf.setX(harf.getWidth() * col);
            sonuc = true;
        }
        return sonuc;
    }
    /**
     * Writes the letter at its own row and column unconditionally, replacing whatever was there.
     */
    public boolean addHarfToTablo(Harf harf){ // Aşağı inerken tabloya eklemek için
        ekranTablo[harf.getRow()][harf.getCol()] = harf;
        harf.setY(harf.getRow() * harf.getHeight()); // Pozisyonu aşağı çek.
        harf.setX(harf.getCol() * harf.getWidth());
        return true;
    }

    public void removeHarfToTablo(int row, int col){

        ekranTablo[row][col] = null;
    }
    /**
     * Scans the whole table and clears every cell holding this letter by equals, so it works even
     * when the letter's stored row and column no longer match its cell.
     */
    public void removeHarfToTablo(Harf harf){ // Harf tabloda hangi satır ya da sütünda ise kaldırmak için
        for (int i=0;i<maxRow;i++){
            for (int j=0;j<maxCol;j++){
                if (harf.equals(ekranTablo[i][j])) {
                    removeHarfToTablo(i, j);
                }
            }
        }

    }

    /**
     * There is no bounds check; row and col must lie inside the board.
     */
    public Harf getHarfFromTablo(int row, int col){
        return ekranTablo[row][col];
    }

    /********************** Satirdaki Kelimeleri Bul ********************************/
    public KelimeAraDVO getSatirToAramaDVO(int row){ // Belirtilen Satırdan kelime toplamdaki kelimeleri yakalar.
        String satir = "";
        KelimeAraDVO kelimeAraDVO = null;
        Harf baslangicHarf = null;
        int adim = 0;
        if (row<maxRow) {
            for (int j = 0; j < maxCol; j++) {
                if (isHarfNormal(ekranTablo[row][j])) { // Gerçekten normal bir harf ise ilerle
                    if (adim == 0){
                        // Remembers the first letter of the current run, which KelimeAraDVO
                        // receives as the run's start.
                        baslangicHarf = ekranTablo[row][j];
                    }
                    satir += ekranTablo[row][j].getHarfLetter();
                    adim++;
                }
                else{ // Harvuzu uyumadığı için harf yok (Bekleyen veya kelimelere dahil olmuş
                    if (satir.length() >= oyunActivity.minHarf){
                        kelimeAraDVO = new KelimeAraDVO(satir, baslangicHarf);
                        break;
                    }
                    else{
                        satir = ""; // Tekrar üstüne yazmak için
                    }
                    adim = 0; // Sıfıra çek
                }
            }
        }
        if (satir.length() >= oyunActivity.minHarf
                && kelimeAraDVO == null){ // FOR içinde dönmeyen ayrı değerler için
            kelimeAraDVO = new KelimeAraDVO(satir, baslangicHarf);
        }
        return kelimeAraDVO;
    }

    /**
     * A cell counts for word search only if it holds a landed letter that is not a block, not
     * exploding and not a bomb; empty cells fail.
     */
    public boolean isHarfNormal(Harf harf) {
        return (harf != null
                && !harf.isBlock() // Harf Blok olmamalı
                && harf.isStopped() // Harf Duruyor olmalı
                && !harf.isPatliyor() // Harf Patlıyor olmamalı
                && !harf.isBomb());
    }

    /********************** Sütunnaki Kelimeleri Bul ********************************/
    public KelimeAraDVO getSutunToAramaDVO(int col){ // Belirtilen Sütundan kelime toplamdaki kelimeleri yakalar.
        String satir = "";
        KelimeAraDVO kelimeAraDVO = null;
        Harf baslangicHarf = null;
        int adim = 0;
        if (col<maxCol) {
            for (int j = 0; j < maxRow; j++) {
                if (isHarfNormal(ekranTablo[j][col])) { // Gerçekten normal bir harf ise ilerle
                    if (adim == 0){
                        baslangicHarf = ekranTablo[j][col];
                    }
                    satir += ekranTablo[j][col].getHarfLetter();
                    adim++;
                }
                else{ // Harvuzu uyumadığı için harf yok (Bekleyen veya kelimelere dahil olmuş
                    if (satir.length() >= oyunActivity.minHarf){
                        kelimeAraDVO = new KelimeAraDVO(satir, baslangicHarf);
                        break;
                    }
                    else{
                        satir = ""; // Tekrar üstüne yazmak için
                    }
                    adim = 0; // Sıfıra çek
                }
            }
        }
        if (satir.length() >= oyunActivity.minHarf
                && kelimeAraDVO == null){ // FOR içinde dönmeyen ayrı değerler için
            kelimeAraDVO = new KelimeAraDVO(satir, baslangicHarf);
        }
        return kelimeAraDVO;
    }

    /**
     * Probes the row below at two points, each a fifth of the width in from one edge of the view,
     * so a letter straddling two columns is checked under both. Example: width 100 and x 130 give
     * col1 = floor(150/100) = 1 and col2 = floor(210/100) = 2; y 260 with height 100 gives row
     * (260+50)/100 = 3. Returns 0 when the stored row is the last row or lies outside the board.
     */
    public int isSonrakiSatirIncludeHarf(Harf harf) { // 0: son satır, 1: alt iki nokta dolu, 2/3: tek köşe dolu, 4: alt boş
        int sonuc = 0;

        int col1 = (int) Math.floor((harf.getX()+(harf.getWidth()/5))/harf.getWidth());
        int col2 = (int) Math.floor(((harf.getX()+harf.getWidth())-(harf.getWidth()/5))/harf.getWidth());
        // row comes from the pixel position, while the bound check below uses the stored row.
        int row = (int )((harf.getY()+(harf.getHeight()/2))/harf.getHeight()); // Daha çok yarıdan alıyoruz normalde.

        if ((harf.getRow()>=0)
                && (harf.getRow()<maxRow-1) ){ // Son satırda değilse

            if ((getHarfFromTablo(row+1, col1) != null)
                    && (getHarfFromTablo(row+1, col2) != null)){ // İki nokta da doluyor ise
                sonuc = 1;
            }
            else{
                if (getHarfFromTablo(row+1, col1) != null){
                    // Köşe takılırsa
                    if (harf.isDragging()){
                        harf.setCol(col2);
                    }
                    sonuc = 2;
                }
                else if (getHarfFromTablo(row+1, col2) != null){
                    // Köşe takılırsa
                    if (harf.isDragging()){
                        harf.setCol(col1);
                    }
                    sonuc = 3;
                }
                else{
                    sonuc = 4;
                }
            }
        }
        return sonuc;
    }

    /**
     * Runs only for levels above 0. It refreshes the three condition icons from the
     * completed-condition data. When all three conditions are met, it shows the end dialog and
     * stops both the loop and touch input.
     */
    public void bolumGecildiMiKontrol() {
        if (oyunActivity.getLevel() > 0){
            BolumSartSonucDVO[] sartDVOs = BolumSart.isBolumSartOzelTamam(oyunActivity.getTamamlananSart());
            if (sartDVOs[0].isDurum()){
                oyunActivity.imgSart1.setImageDrawable(dSartOk);
            }
            else{
                oyunActivity.imgSart1.setImageDrawable(dSartNo);
            }
            if (sartDVOs[1].isDurum()){
                oyunActivity.imgSart2.setImageDrawable(dSartOk);
            }
            else{
                oyunActivity.imgSart2.setImageDrawable(dSartNo);
            }
            if (sartDVOs[2].isDurum()){
                oyunActivity.imgSart3.setImageDrawable(dSartOk);
            }
            else{
                oyunActivity.imgSart3.setImageDrawable(dSartNo);
            }

            if (sartDVOs[0].isDurum()
                    && sartDVOs[1].isDurum()
                    && sartDVOs[2].isDurum()){
                oyunActivity.getBolumBittiAlert(sartDVOs);
                oyunBitti = true;
                oyunActivity.setTouchListener(null);
            }
        }
    }

    public OyunActivity getOyunActivity() {
        return oyunActivity;
    }

    public int getHarfWidth() {
        return harfWidth;
    }
    public void setHarfWidth(int harfWidth) {
        this.harfWidth = harfWidth;
    }
    public int getHarfHeight() {
        return harfHeight;
    }
    public void setHarfHeight(int harfHeight) {
        this.harfHeight = harfHeight;
    }

    /**
     * Moves the falling letter left within its current row. A long press counts free cells to the
     * left until the edge or the first occupied cell and jumps that far: from column 3, with
     * columns 2 and 1 empty and column 0 occupied, the letter lands in column 1. A short press
     * moves one column, and only when the cell to the left is empty. Both cases need an unstopped
     * letter and no pause.
     */
    public void harfiSolaKaydir(boolean longPress) {
        if (longPress){ // Ekranı uzun basıyor ise
            if (harf != null
                    && !harf.isStopped()
                    && harf.getCol() > 0
                    && !isPaused()){ // En Sola uzun basarsa

                int adim = 0;
                int hCol = harf.getCol();
                for (int col=harf.getCol()-1; col>=0; col--){
                    if (ekranTablo[harf.getRow()][col] == null){
                        adim++;
                    }
                    else{ // Herhangi bir harf denk gelirse
                        break;
                    }
                }
                if (adim >0) {
                    harf.setCol(hCol - adim);
                    harf.setX(harf.getCol() * harf.getWidth()); // Pozisyonu değiştir.
                    // The new cell is written before the old one is cleared; with adim above 0 the
                    // two cells always differ.
                    ekranTablo[harf.getRow()][harf.getCol()] = harf; // İlerlet
                    ekranTablo[harf.getRow()][hCol] = null; // Eskiyi boşalt
                }
            }
        }
        else{ // Ekrana kısa basıyor ise
            if (harf != null
                    && !harf.isStopped()
                    && harf.getCol() > 0
                    && !isPaused()
                    && ekranTablo[harf.getRow()][harf.getCol()-1] == null){  // Hareket edecek yer varsa
                removeHarfToTablo(harf.getRow(), harf.getCol());
                harf.setCol(harf.getCol() - 1); // İlerlet
                addHarfToTablo(harf, harf.getRow(), harf.getCol());
            }
        }
    }

    /**
     * Mirrors harfiSolaKaydir toward the right edge, column maxCol-1.
     */
    public void harfiSagaKaydir(boolean isLongPress) {
        if (isLongPress){
            if (harf != null
                    && !harf.isStopped()
                    && harf.getCol() < maxCol-1
                    && !isPaused()){ // En Sağa uzun basarsa
                int adim = 0;
                int hCol = harf.getCol();
                for (int col=harf.getCol()+1; col<maxCol;col++){
                    if (ekranTablo[harf.getRow()][col] == null){
                        adim++;
                    }
                    else{ // Herhangi bir harf denk gelirse
                        break;
                    }
                }
                if (adim >0) {
                    harf.setCol(hCol + adim);
                    harf.setX(harf.getCol() * harf.getWidth()); // Pozisyonu değiştir.
                    ekranTablo[harf.getRow()][harf.getCol()] = harf; // İlerlet
                    ekranTablo[harf.getRow()][hCol] = null; // Eskiyi boşalt
                }
            }
        }
        else{ // Kısa
            if (harf != null
                    && !harf.isStopped()
                    && harf.getCol() < maxCol-1
                    && !isPaused()
                    && ekranTablo[harf.getRow()][harf.getCol()+1] == null) {  // Hareket edecek yer varsa
                removeHarfToTablo(harf.getRow(), harf.getCol());
                harf.setCol(harf.getCol() + 1); // İlerlet
                addHarfToTablo(harf,harf.getRow(), harf.getCol());
            }
        }
    }

    /**
     * Hard drop: counts the empty cells below in the letter's column, moves the letter straight to
     * the lowest one and marks it stopped, so the next tick of run spawns the following letter.
     */
    public void harfiHizlaIndir() {
        if (harf != null
                && !harf.isStopped()
                && harf.getRow() < maxRow-1
                && !isPaused()){ // Alt boşluk varsa
            /*********** Alt Drop ********************/
            int hRow = harf.getRow();
            int adim = 0;
            for (int row=hRow+1; row<maxRow; row++){
                if (ekranTablo[row][harf.getCol()] == null){
                    adim++;
                }
                else{
                    break;
                }
            }
            if (adim != 0){ // Kaydirilacak toplam adim
                harf.setStopped(false);
                // Harfi Kaydır.
                harf.setRow(hRow+adim);
                harf.setY(harf.getRow()*harf.getHeight()); // Pozisyonu aşağı çek.
                harf.setX(harf.getCol()*harf.getWidth());

                ekranTablo[hRow+adim][harf.getCol()] = harf;
                ekranTablo[hRow][harf.getCol()] = null;
                harf.setStopped(true);
                // A bomb explodes where it lands, as it does in harfIndir.
                if (harf.isBomb()){
                    bombaDustu();
                }
            }
        }

    }

    /**
     * Gathers the non-block, non-exploding letters in the 3 by 3 area around the current letter,
     * clamped at the board edges, scanning from bottom-right to top-left. The bomb's own cell is
     * part of that area. Example: a bomb at row 9, column 0 covers rows 8 to 9 and columns 0 to 1,
     * at most 4 cells.
     */
    public void bombaDustu() {
        Harf[] temp = new Harf[8]; // 3x3 alan; harfin geldiği üst hücre boş kalır
        int hMinCol, hMaxCol, hMinRow, hMaxRow, harfSay = 0;

        if (harf.getCol()>0){
            hMinCol = harf.getCol()-1;
        }
        else{
            hMinCol = harf.getCol();
        }
        if (harf.getCol()<maxCol-1){
            hMaxCol = harf.getCol()+1;
        }
        else{
            hMaxCol = harf.getCol();
        }
        if (harf.getRow()>0){
            hMinRow = harf.getRow()-1;
        }
        else{
            hMinRow = harf.getRow();
        }
        if (harf.getRow()<maxRow-1){
            hMaxRow = harf.getRow()+1;
        }
        else{
            hMaxRow = harf.getRow();
        }
        for (int i=hMaxRow;i>=hMinRow; i--){
            for (int j=hMaxCol;j>=hMinCol; j--){
                if (ekranTablo[i][j] != null
                        && !ekranTablo[i][j].isBlock()
                        && !ekranTablo[i][j].isPatliyor()){
                    temp[harfSay] = ekranTablo[i][j]; // Tabloda bulunan kelimeyi ekliyoruz.
                    harfSay++;
                }
            }
        }
        if (harfSay>0) {
            Harf[] secilenHarfler = new Harf[harfSay]; // Tüm geçerli harfleri ekle
            // Copies until the first null slot; temp is filled from index 0 without gaps, so
            // exactly harfSay letters are copied.
            for (int i=0, j=0; i<temp.length && temp[i] != null; i++, j++) {
                secilenHarfler[j] = temp[i];
            }
            if (getOyunActivity().isSound()){
                mpBombaFitil.pause(); // stop() would need prepare() before the next fuse starts
                mpHarfPatla.start(); // Patlama sesi
            }
            // The score rises by one less than the number of collected letters: a bomb with three
            // neighbouring letters adds 3.
            getOyunActivity().levelPuanArtir(secilenHarfler.length-1);
            new HarfPatlat(secilenHarfler, new CizgiYon(), secilenHarfler.length-1, 1, false);
        }
    }

    /**
     * Pausing releases the wake lock, detaches both touch listeners and shows the play icon.
     * Resuming reacquires the lock, reinstalls the drawing listener and restores the current
     * letter's drag listener only if that letter is still falling. The isHeld checks keep acquire
     * and release balanced when the same value is set twice.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
        if (oyunActivity.harfCizilmeDinle != null)
        oyunActivity.harfCizilmeDinle.setPaused(paused);
        if (paused){
            if (oyunActivity.wakeLock.isHeld()){
                oyunActivity.wakeLock.release();
            }
            oyunActivity.setTouchListener(null);
            oyunActivity.getBtnPause().setImageResource(R.drawable.play_button);
            if (harf != null){
                harf.setOnTouchListener(null);
            }
        }
        else{
            if (!oyunActivity.wakeLock.isHeld()) {
                oyunActivity.wakeLock.acquire();
            }
            oyunActivity.setTouchListener(new HarfTouchCizListener(this));
            oyunActivity.getBtnPause().setImageResource(R.drawable.pause_button);
            if (harf != null
                    && !harf.isStopped()){
                harf.setOnTouchListener(new HarfTouchKaydirListener());
            }
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public int getMaxRow() {
        return maxRow;
    }

    public int getMaxCol() {
        return maxCol;
    }

    public int getLayoutWidth() {
        return layoutWidth;
    }

    public void setLayoutWidth(int layoutWidth) {
        this.layoutWidth = layoutWidth;
    }

    public int getLayoutHeight() {
        return layoutHeight;
    }

    public void setLayoutHeight(int layoutHeight) {
        this.layoutHeight = layoutHeight;
    }

    public Handler getHandler() {
        return handler;
    }

    public int getCizilenKelimeSay() {
        return cizilenKelimeSay;
    }

    /**
     * The drawn-word counter only changes here, one step per call.
     */
    public void increaseCizilenKelimeSay(){
        cizilenKelimeSay++;
    }

    /**
     * Counts landed, non-block, non-exploding letters; unlike isHarfNormal, it also counts bombs.
     */
    public int getEkranTabloHarfSayisi(){ // Ekrandaki harfleri say
        int harfSay = 0;
        for (int i=0; i<maxRow; i++){
            for (int j=0; j<maxCol; j++){
                if ((ekranTablo[i][j]!=null) // Ekranda dolu olanları sayıyoruz.
                        && !ekranTablo[i][j].isBlock() // Harf Blok olmamalı
                        && ekranTablo[i][j].isStopped() // Harf Duruyor olmalı
                        && !ekranTablo[i][j].isPatliyor()){ // Harf Patlıyor olmamalı
                    harfSay++;
                }
            }
        }
        return harfSay;
    }

    public void showKelimeBulamadim(){
        // Shows a short toast telling the player that no word was found and suggesting diagonal or
        // reversed words.
        Toast.makeText(getOyunActivity().getApplicationContext(),
                "Kelime Bulamadım. Çapraz veya ters kelimelere bakın.", Toast.LENGTH_SHORT).show();
    }
}
