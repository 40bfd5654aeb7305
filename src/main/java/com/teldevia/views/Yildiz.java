/*
 * Shows a star image that starts at a random spot near a Harf view and moves 3 pixels per call
 * toward that view's centre, with random transparency changes. setXYAdim must run before
 * adimIlerle, because it sets the remaining offsets and their starting signs.
 */
package com.teldevia.views;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.teldevia.uygulama.R;

import java.util.Random;

public class Yildiz extends ImageView {

    private int adimX;
    private int adimXYon;
    private int adimY;
    private int adimYYon;
    private Harf harf;
    private Random random;
    private RelativeLayout.LayoutParams yildizParams;
    private int size;

    public Yildiz(Harf harf) {
        super(harf.getHarfIslem().getOyunActivity().getApplicationContext());
        random = new Random();
        this.harf = harf;
        // Gives a square size from 18 to 92 pixels.
        size = random.nextInt(75) + 18;
        yildizParams = new RelativeLayout.LayoutParams(size, size);
        setImageResource(R.drawable.yildiz);
        setLayoutParams(yildizParams);
        // Gives an opacity from 0.80 to 0.99.
        float alpha = (random.nextInt(20) + 80) / 100f;
        setAlpha(alpha);
    }

    public void setXYAdim() {
        int x = (int) (harf.getX() + random.nextInt(harf.getHarfIslem().getHarfWidth()) - this.getWidth());
        int y = (int) (harf.getY() + random.nextInt(harf.getHarfIslem().getHarfHeight()) - this.getHeight());
        setX(x);
        setY(y);
        // The offset from the Harf centre is the distance still to travel, and its starting sign
        // is kept in adimXYon. An offset of zero counts as -1.
        adimX = (int) (getX() - (harf.getX() + harf.getWidth() / 2));
        adimXYon = adimX > 0 ? 1 : -1;
        adimY = (int) (getY() - (harf.getY() + harf.getHeight() / 2));
        adimYYon = adimY > 0 ? 1 : -1;
    }

    public void adimIlerle() {
        // An axis keeps moving while its offset still has its starting sign. For example, 7 with
        // sign 1 becomes 4, then 1, then -2, and then it stops. Once both axes stop, the star is
        // hidden.
        if (getAdimX() * adimXYon > 0 || getAdimY() * adimYYon > 0) {
            if (getAdimX() * adimXYon > 0) {
                int step = getAdimX() > 0 ? -3 : 3;
                setX(getX() + step);
                setAdimX(getAdimX() + step);
            }
            if (getAdimY() * adimYYon > 0) {
                int step = getAdimY() > 0 ? -3 : 3;
                setY(getY() + step);
                setAdimY(getAdimY() + step);
            }
        } else {
            setAlpha(0);
        }
    }

    public void increaseAlpha(){
        if (getAlpha()<1) {
            // Adds a random amount less than the gap to full opacity, so 0.7 adds 0 to 0.29. The
            // max with 1 keeps nextInt from getting zero.
            float alpha = (random.nextInt(Math.max((int)(100 -(getAlpha()*100)), 1))) / 100f;
            setAlpha(getAlpha() + alpha);
        }
    }

    public void decreaseAlpha(){
        int yuzde = (int)(getAlpha()*100);
        if (getAlpha() > 0) {
            // Replaces opacity with a random value below the current one, so 0.5 becomes 0.00 to
            // 0.49.
            float alpha = (random.nextInt(Math.max(yuzde, 1))) / 100f;
            setAlpha(alpha);
        }
    }

    public int getAdimX() {
        return adimX;
    }

    public void setAdimX(int adimX) {
        this.adimX = adimX;
    }

    public int getAdimY() {
        return adimY;
    }

    public void setAdimY(int adimY) {
        this.adimY = adimY;
    }
}
